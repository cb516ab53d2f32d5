/*
 * Loads the script of its source and runs it in a DoricPanel. newInstance stores source, alias and
 * extra as arguments, and onCreateView builds a FrameLayout holding the panel. onViewCreated asks
 * DoricJSLoaderManager for the bundle while a loading view covers the panel. A result removes the
 * status view and configures the panel; an error or empty source shows the error view instead.
 * onDestroyView releases and nulls the panel, which the asynchronous callback checks before
 * touching it.
 */
package com.velvatra.doric.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import pub.doric.DoricPanel;
import pub.doric.async.AsyncResult;
import pub.doric.loader.DoricJSLoaderManager;

/**
 * Shows a dynamic page: loads the bundle of its source ("bundle://Project_Page", an asset or a
 * url) and runs it in a DoricPanel with its alias and extra (JSON). A loading view shows until
 * the bundle is there, an error view when it cannot be had (YPPDoricInit's creators when set).
 */
public class YPPDoricFragment extends Fragment {

    /**
     * Argument keys. Each getter below returns null when the arguments or that key are missing.
     */
    public static final String KEY_SOURCE = "source";
    public static final String KEY_ALIAS = "alias";
    public static final String KEY_EXTRA = "extra";

    public DoricPanel doricPanel;
    public View statusView;

    /**
     * Values go into the arguments bundle so they are still there when the system recreates the
     * fragment.
     */
    public static YPPDoricFragment newInstance(String source, String alias, String extra) {
        YPPDoricFragment fragment = new YPPDoricFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SOURCE, source);
        args.putString(KEY_ALIAS, alias);
        args.putString(KEY_EXTRA, extra);
        fragment.setArguments(args);
        return fragment;
    }

    public String getSource() {
        return getArguments() == null ? null : getArguments().getString(KEY_SOURCE);
    }

    public String getAlias() {
        return getArguments() == null ? null : getArguments().getString(KEY_ALIAS);
    }

    public String getExtra() {
        return getArguments() == null ? null : getArguments().getString(KEY_EXTRA);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The panel fills the root. Status views are later added on top of it in the same
        // FrameLayout, so they cover it until removed.
        doricPanel = new DoricPanel(inflater.getContext());
        root.addView(doricPanel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String source = getSource();
        // Without a source nothing is loaded, and the error view is shown at once.
        if (TextUtils.isEmpty(source)) {
            showStatus(false);
            return;
        }
        showStatus(true);
        DoricJSLoaderManager.getInstance().loadJSBundle(source).setCallback(new AsyncResult.Callback<String>() {
            @Override
            public void onResult(String script) {
                // The script can arrive after the view is gone. onDestroyView nulls doricPanel, so
                // this check stops config on a released panel.
                if (!isAdded() || doricPanel == null) {
                    return;
                }
                hideStatus();
                String page = source.contains("://") ? source.substring(source.indexOf("://") + 3) : source;
                doricPanel.config(script, YPPDoricLocalResource.getSpliceAlias(getAlias(), page), getExtra());
            }

            @Override
            public void onError(Throwable t) {
                // Only isAdded is checked here, because showStatus itself returns when the view is
                // already gone.
                if (isAdded()) {
                    showStatus(false);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void showStatus(boolean loading) {
        // Any earlier status view is removed first, so at most one is attached at a time.
        hideStatus();
        FrameLayout root = (FrameLayout) getView();
        if (root == null) {
            return;
        }
        // YPPDoricInit's creator, when set, supplies both views. Otherwise a centred TextView with
        // the loading or failure string is used.
        YPPDoricInit.DefaultStatusViewCreator creator = YPPDoricInit.getInstance().getDefaultStatusViewCreator();
        if (creator != null) {
            statusView = loading ? creator.createLoadingView(requireContext()) : creator.createErrorView(requireContext());
        } else {
            TextView text = new TextView(requireContext());
            text.setGravity(Gravity.CENTER);
            text.setText(loading ? R.string.briralio_loading : R.string.briralio_load_failed);
            statusView = text;
        }
        root.addView(statusView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void hideStatus() {
        // The parent check lets this run safely when no status view is attached.
        if (statusView != null && statusView.getParent() instanceof ViewGroup) {
            ((ViewGroup) statusView.getParent()).removeView(statusView);
        }
        statusView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing and nulling the panel here pairs with the null check in onResult.
        if (doricPanel != null) {
            doricPanel.release();
            doricPanel = null;
        }
    }
}

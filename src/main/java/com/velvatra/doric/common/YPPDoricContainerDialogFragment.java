/*
 * Shows a dynamic page inside a dialog. onCreateView supplies a bare FrameLayout carrying the
 * container id. onViewCreated derives source and alias from the arguments the way the container
 * screen does, and adds a YPPDoricFragment as a child into that layout. onStart then widens the
 * dialog window to full width. The child is added only on a fresh creation, so a restore does not
 * add a second page.
 */
package com.velvatra.doric.common;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * A dynamic page in a dialog (/briralio/container/dialog): the page of "bundle" or "source", with
 * "alias" and "extra" as on the screen.
 */
@Route(path = "/briralio/container/dialog")
public class YPPDoricContainerDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The child transaction in onViewCreated adds into R.id.container, so this id must be set
        // on the root for it to find a place.
        root.setId(R.id.container);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            // Missing arguments count as an empty bundle, so every key read below is null.
            Bundle args = getArguments() == null ? new Bundle() : getArguments();
            String bundle = args.getString("bundle");
            String source = args.getString("source");
            if (TextUtils.isEmpty(source) && !TextUtils.isEmpty(bundle)) {
                source = "bundle://" + bundle;
            }
            String alias = args.getString("alias");
            // Alias falls back to the text after the first '_', so "Project_Page" gives "Page". A
            // bundle without '_' leaves alias null here, where the screen gives "".
            if (TextUtils.isEmpty(alias) && bundle != null && bundle.contains("_")) {
                alias = bundle.substring(bundle.indexOf('_') + 1);
            }
            getChildFragmentManager().beginTransaction()
                    .add(R.id.container, YPPDoricFragment.newInstance(source, alias, args.getString("extra")))
                    .commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Width fills the parent and height follows the page content; the null checks cover a
            // dialog or window that is not there.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}

/*
 * Shows a caller-built view inside a dialog fragment. The deprecated constructors take the view
 * directly and store it in a static map under a new id from a static counter. onCreateView later
 * takes it from there, detaching it from any earlier parent, or falls back to an empty View.
 * onCreate settles the gravity and style; onStart lays the window out full width with the chosen
 * gravity and makes it non-cancelable; onDetach removes the map entry.
 */
package com.elralix.zedui.widget.multiselectcard;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.tracker.annotation.PageId;

import java.util.HashMap;
import java.util.Map;

import res.ResStyles;

@PageId(name = "PageId-3A9F73HD")
public class MultiSelectFragment extends DialogFragment {
    /**
     * BOTTOM unless a position constructor or the gravity argument read in onCreate changes it;
     * the argument wins because onCreate runs after construction.
     */
    public int gravity = Gravity.BOTTOM;

    /**
     * -1 means no view was cached for this instance.
     */
    public int fragmentId = -1;

    public static String gravityKey;
    // Content views handed to the deprecated constructors, keyed by fragment id
    public static final Map<Integer, View> viewCache;
    /**
     * Next id to hand out: the first deprecated construction gets 0 and leaves the counter at 1.
     */
    public static int instanceCount;

    static {
        AppMethodBeat.i(106291);
        gravityKey = "key_gravity";
        viewCache = new HashMap<>();
        instanceCount = 0;
        AppMethodBeat.o(106291);
    }

    @Deprecated
    public MultiSelectFragment(View contentView) {
        AppMethodBeat.i(106279);
        fragmentId = instanceCount++;
        viewCache.put(fragmentId, contentView);
        AppMethodBeat.o(106279);
    }

    @Deprecated
    public MultiSelectFragment(View contentView, int position) {
        AppMethodBeat.i(106281);
        fragmentId = instanceCount++;
        viewCache.put(fragmentId, contentView);

        // Any position other than 0, 1 or 2 keeps the default BOTTOM.
        switch (position) {
            case 0:
                this.gravity = Gravity.CENTER;
                break;
            case 1:
                this.gravity = Gravity.TOP;
                break;
            case 2:
                this.gravity = Gravity.BOTTOM;
        }
        AppMethodBeat.o(106281);
    }

    /**
     * An instance built here, including one the system recreates, keeps fragmentId -1, under which
     * no view is cached.
     */
    public MultiSelectFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 4591, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(106282);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // For example, position 1 gives TOP, but arguments holding key_gravity set to CENTER turn
        // it into CENTER here.
        if (bundle != null && bundle.containsKey(gravityKey)) {
            this.gravity = bundle.getInt(gravityKey);
        }
        // The style must be set before the dialog is created, which DialogFragment does after
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, ResStyles.dialog_theme);
        // One the system recreates has no content view of its own, and cannot be cancelled, so it
        // is dismissed at once rather than shown empty.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
        AppMethodBeat.o(106282);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{inflater, container, savedInstanceState}, this, false, 4591, 3);
        if (result.isSupported) {
            return (View) result.result;
        }
        AppMethodBeat.i(106289);
        // Null for id -1, or after onDetach has removed the entry; in either case an empty
        // placeholder is shown.
        View contentView = viewCache.get(fragmentId);
        if (contentView == null) {
            View view = new View(getContext());
            AppMethodBeat.o(106289);
            return view;
        } else {
            // A view can have only one parent, so it is removed from any previous container, such
            // as an earlier dialog, before being returned.
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            AppMethodBeat.o(106289);
            return contentView;
        }
    }

    @Override
    public void onStart() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4591, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(106285);
        super.onStart();
        Dialog dialog = getDialog();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(attributes);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This replaces the BOTTOM set in the attributes above, so the gravity field decides the
        // final placement.
        dialogWindow.setGravity(gravity);

        dialogWindow.setWindowAnimations(ResStyles.dialog_animation);
        // Neither an outside tap nor the back key closes the dialog; only a dismiss call does.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        AppMethodBeat.o(106285);
    }

    @Override
    public void onDetach() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4591, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(106287);
        super.onDetach();
        // Drops the static map's reference to the content view; for id -1 there is nothing to
        // remove.
        viewCache.remove(fragmentId);
        AppMethodBeat.o(106287);
    }

    public interface ViewCreator extends Parcelable {
        View getView();
    }
}

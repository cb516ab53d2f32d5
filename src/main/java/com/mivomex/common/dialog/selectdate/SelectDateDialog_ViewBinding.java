/*
 * Connects a SelectDateDialog to its inflated view the way Butter Knife does: the constructor
 * writes the three wheel views into the dialog's fields and attaches debounced click listeners to
 * the cancel and sure views, which call onClickCancel and onClickSure. unbind undoes all of this
 * once.
 */
package com.mivomex.common.dialog.selectdate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.spinnerwheel.WheelVerticalView;

import res.ViewIds;

public class SelectDateDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    public SelectDateDialog target;

    public View cancelView;
    public View sureView;

    @UiThread
    public SelectDateDialog_ViewBinding(SelectDateDialog target, View source) {
        AppMethodBeat.i(136979);
        this.target = target;

        // Butter Knife throws if a required view is missing or has another type, so the layout
        // must contain all three wheels.
        target.wvYear = Utils.findRequiredViewAsType(source, ViewIds.wvYear, "field 'wvYear'", WheelVerticalView.class);
        target.wvMonth = Utils.findRequiredViewAsType(source, ViewIds.wvMonth, "field 'wvMonth'", WheelVerticalView.class);
        target.wvDay = Utils.findRequiredViewAsType(source, ViewIds.wvDay, "field 'wvDay'", WheelVerticalView.class);
        View view;
        view = Utils.findRequiredView(source, ViewIds.cancel, "method 'onClickCancel'");
        cancelView = view;
        // The debouncing listener ignores further clicks that arrive in quick succession, so
        // onClickSure does not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                AppMethodBeat.i(136973);
                target.onClickCancel(clickedView);
                AppMethodBeat.o(136973);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.sure, "method 'onClickSure'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                AppMethodBeat.i(136974);
                target.onClickSure(clickedView);
                AppMethodBeat.o(136974);
            }
        });
        AppMethodBeat.o(136979);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(136980);
        SelectDateDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(136980);
            throw illegalStateException;
        }
        this.target = null;

        target.wvYear = null;
        target.wvMonth = null;
        target.wvDay = null;

        // Clearing the listeners stops the views from keeping references to the dialog through the
        // anonymous classes.
        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;

        AppMethodBeat.o(136980);
    }
}

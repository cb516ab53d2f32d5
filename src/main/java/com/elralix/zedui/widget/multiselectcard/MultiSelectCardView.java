/*
 * Builds a multi-select card by inflating a layout with a title, a list, and confirm and cancel
 * buttons; callers assign the adapter, the result listener and the hosting fragment through its
 * fields. The adapter is bound to the list on attach. Confirm hands the adapter's data to the
 * listener and then closes, while cancel only closes. Closing goes through the fragment field, so
 * without it nothing is dismissed.
 */
package com.elralix.zedui.widget.multiselectcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import java.util.List;

import app.select.Selectable;
import app.select.SelectAdapter;

import res.LayoutIds;
import res.ResIds;

public class MultiSelectCardView extends LinearLayout {

    public TextView titleText;
    public SelectAdapter adapter;
    public ResultListener resultListener;
    public MultiSelectFragment fragment;

    public MultiSelectCardView(Context context) {
        super(context);
        AppMethodBeat.i(106227);
        init(context);
        AppMethodBeat.o(106227);
    }

    public void init(Context context) {
        if (PatchDispatcher.dispatch(new Object[]{context}, this, false, 4589, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(106229);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(LayoutIds.dlg_multi_select, this, true);
        titleText = findViewById(ResIds.titleText);
        RecyclerView recyclerView = findViewById(ResIds.recyclerView);

        // Both buttons call private handlers that end in dismiss.
        findViewById(ResIds.yubMultiConfirm).setOnClickListener(this::onConfirmClick);
        findViewById(ResIds.yubMultiCancel).setOnClickListener(this::onCancelClick);
        AppMethodBeat.o(106229);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RecyclerView recyclerView = findViewById(ResIds.recyclerView);
        // Binding happens here rather than in init because the adapter field is assigned after
        // construction; the identity check keeps a re-attach from setting the same adapter again.
        if (recyclerView != null && adapter != null && recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }

    private void onCancelClick(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 4589, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(106246);
        dismiss();
        AppMethodBeat.o(106246);
    }

    private void onConfirmClick(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 4589, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(106248);
        // With no listener or no adapter, nothing is reported, but the card still closes.
        if (resultListener != null && adapter != null) {
            resultListener.onConfirm(adapter.getData(), true);
        }
        dismiss();
        AppMethodBeat.o(106248);
    }

    public void dismiss() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4589, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(106241);
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
        }
        // Cleared so that a second dismiss, such as from a repeated tap, calls nothing.
        fragment = null;
        AppMethodBeat.o(106241);
    }

    public void setOnResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /** Told when a tap would select more cards than allowed. */
    public interface MaxSelectListener {
        void onMaxSelected();
    }

    /**
     * onConfirm receives whatever adapter.getData() returns, with isAutoDismiss always true
     * because confirm dismisses right after.
     */
    public interface ResultListener {
        void onConfirm(List<Selectable> result, boolean isAutoDismiss);

        void onCancel();
    }
}

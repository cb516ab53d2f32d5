/*
 * Full-width, bottom-anchored dialog that shows WalletFilterType options in a grid, lets the user
 * pick one and reports it through SelectListener. newInstance puts the list in the arguments
 * bundle; initView reads it back, wires the confirm and cancel buttons and builds the adapter.
 * Tapping an item makes it the selected entry and refreshes the grid; confirm passes the first
 * selected entry to the listener and dismisses, while every dismissal calls onDismiss. Each method
 * first asks PatchDispatcher and returns early, with its result where there is one, when
 * isSupported is set.
 */
package wallet.filter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bx.core.ui.ExpandGridView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.bx.wallet.repository.model.WalletFilterType;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import dialog2.BaseDialogFragment;

import i8.BannerNotifyModel;
import i8.FilterAdapter;

import java.util.ArrayList;

import qe.Ids;
import qe.Layouts;

public class WalletFilterDialog extends BaseDialogFragment {

    public ArrayList<WalletFilterType> filterTypes;
    public SelectListener listener;
    public FilterAdapter<WalletFilterType> adapter;
    public ExpandGridView gridView;

    public static WalletFilterDialog newInstance(ArrayList<WalletFilterType> levels) {
        // When the dispatcher reports isSupported, its result replaces the whole method body.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{levels}, null, true, 2518, 0);
        if (result.isSupported) {
            return (WalletFilterDialog) result.result;
        }
        AppMethodBeat.i(33640);
        WalletFilterDialog dialog = new WalletFilterDialog();
        Bundle bundle = new Bundle();
        // The key "levels" must match the one read back in initView.
        bundle.putSerializable("levels", levels);
        dialog.setArguments(bundle);
        AppMethodBeat.o(33640);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return Layouts.filterDialog;
    }

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2518, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(33644);
        if (getArguments() != null) {
            filterTypes = (ArrayList<WalletFilterType>) getArguments().getSerializable("levels");
        }
        // With no arguments or no list the dialog stays without button listeners or adapter.
        if (filterTypes == null) {
            AppMethodBeat.o(33644);
            return;
        }
        rootView.findViewById(Ids.confirm).setOnClickListener(this::onConfirm);
        rootView.findViewById(Ids.cancel).setOnClickListener(this::onCancel);

        gridView = rootView.findViewById(Ids.grid);
        // Must follow the gridView lookup, since initAdapter sets the adapter on it.
        initAdapter();
        AppMethodBeat.o(33644);
    }

    public final void initAdapter() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2518, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(33647);
        // Binds each entry of filterTypes with the filterItem layout; convert hands every position
        // to bindItem.
        adapter = new FilterAdapter<WalletFilterType>(context, filterTypes, Layouts.filterItem) {
            @Override
            public void convert(BannerNotifyModel holder, WalletFilterType filterType, int index) {
                AppMethodBeat.i(33630);
                bindItem(holder,filterType, index);
                AppMethodBeat.o(33630);
            }

            public void bindItem(BannerNotifyModel holder, WalletFilterType filterType, int index) {
                if (PatchDispatcher.dispatch(new Object[]{holder, filterType, new Integer(index)}, this, false, 2517, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(33629);
                TextView mTv = (TextView) holder.getView(Ids.itemText);
                // Selection is re-applied from the model flag on every bind, so the view always
                // mirrors isSelected.
                mTv.setSelected(filterType.isSelected);
                mTv.setText(filterType.type);
                // Setting a listener replaces any earlier one on this view, so rebinding does not
                // stack clicks.
                mTv.setOnClickListener(v -> selectItem(filterType, v));
                AppMethodBeat.o(33629);
            }

            private void selectItem(WalletFilterType filterType, View v) {
                if (PatchDispatcher.dispatch(new Object[]{filterType, v}, this, false, 2517, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(33632);
                updateSelection(filterType);
                AppMethodBeat.o(33632);
            }
        };
        gridView.setAdapter(adapter);
        AppMethodBeat.o(33647);
    }

    public final void updateSelection(WalletFilterType selectedType) {
        if (PatchDispatcher.dispatch(new Object[]{selectedType}, this, false, 2518, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(33649);
        // Matches by type text, so every entry whose text equals the tapped one is selected and
        // all others are cleared; e.g. tapping "B" among A, B, C leaves only B set.
        for (int i = 0; i<filterTypes.size(); i++) {
            WalletFilterType filterType = filterTypes.get(i);
            filterType.isSelected = TextUtils.equals(filterType.type, selectedType.type);
        }
        // Rebinds the grid so the changed flags become visible.
        adapter.notifyDataSetChanged();
        AppMethodBeat.o(33649);
    }

    private void onCancel(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 2518, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(33658);
        dismiss();
        AppMethodBeat.o(33658);
    }

    private void onConfirm(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 2518, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(33659);
        // The listener gets onSelect before dismiss triggers onDismiss.
        notifySelected();
        dismiss();
        AppMethodBeat.o(33659);
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public float dimAmount() {
        return 0.5f;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchDispatcher.dispatch(new Object[]{dialog}, this, false, 2518, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(33655);
        super.onDismiss(dialog);
        // Runs on every dismissal, whether by cancel, outside touch or after confirm.
        if (listener != null) {
            listener.onDismiss();
        }
        AppMethodBeat.o(33655);
    }

    public final void notifySelected() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 2518, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(33653);
        // Only the first selected entry is reported; with none selected the listener is not
        // called.
        for (WalletFilterType type : filterTypes) {
            if (type.isSelected) {
                if (listener != null) {
                    listener.onSelect(type);
                }
                AppMethodBeat.o(33653);
                return;
            }
        }
        AppMethodBeat.o(33653);
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public WalletFilterDialog setListener(SelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    /**
     * onSelect fires only on confirm with a selection, onDismiss on every dismissal.
     */
    public interface SelectListener {
        void onSelect(WalletFilterType type);
        void onDismiss();
    }
}

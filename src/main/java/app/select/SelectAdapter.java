/*
 * Shows a list of Selectable items as tappable cards and lets the user toggle them, up to maxCount
 * selections. bindItem draws each card from its item's selected flag and wires a click listener;
 * onItemClick enforces the limit, flips the flag, keeps selectedCount in step, tells
 * selectionListener and asks for the row to be rebound. selectedCount is the adapter's own tally
 * and is not recomputed from the data, so items already selected in the list passed in are not
 * counted unless selectedCount is set to match.
 */
package app.select;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.zedui.widget.multiselectcard.MultiSelectCardView;
import com.velvatra.adapter.BaseQuickAdapter;
import com.velvatra.avenger.base.PatchDispatcher;

import java.util.List;

import res.LayoutIds;
import res.ResDrawables;
import res.ResIds;

import app.adapter3.BaseViewHolder;

public class SelectAdapter extends BaseQuickAdapter {
    public interface SelectionListener {
        void onSelectionChanged();
    }

    /**
     * Defaults to 0, so until it is set every unselected item hits the limit and
     * multiSelectListener is notified instead.
     */
    public int maxCount;
    public SelectionListener selectionListener;
    // 多选卡片最大数量限制监听器
    public MultiSelectCardView.MaxSelectListener multiSelectListener;
    public int selectedCount;

    public SelectAdapter(@NonNull List data) {
        super(LayoutIds.app_item_choose_card, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        AppMethodBeat.i(106205);
        // Each data item is cast to Selectable, so a list holding any other type fails here with a
        // ClassCastException.
        bindItem(baseViewHolder, (Selectable) item);
        AppMethodBeat.o(106205);
    }

    /**
     * 绑定item内容
     *
     * @param baseViewHolder 当前holder
     * @param selectable 当前item
     */
    public void bindItem(BaseViewHolder baseViewHolder, Selectable selectable) {
        if (PatchDispatcher.dispatch(new Object[]{baseViewHolder, selectable}, this, false, 4587, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(106203);
        baseViewHolder.setText(ResIds.atvCardTip, selectable.getName());
        TextView textView = (TextView) baseViewHolder.getView(ResIds.atvCardTip);
        if (selectable.isSelected()) {
            textView.setTextColor(Color.parseColor("#3EC4FF"));
            textView.setBackgroundResource(ResDrawables.app_bg_choose_card_sel);
        } else {
            textView.setTextColor(Color.parseColor("#111111"));
            textView.setBackgroundResource(ResDrawables.app_bg_choose_card_un_sel);
        }
        // The adapter position is read when the item is tapped.
        baseViewHolder.itemView.setOnClickListener(v -> onItemClick(selectable, baseViewHolder.getAdapterPosition(), v));
        AppMethodBeat.o(106203);
    }

    private void onItemClick(Selectable selectable, int position, View v) {
        if (PatchDispatcher.dispatch(new Object[]{selectable, new Integer(position), v}, this, false, 4587, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(106207);
        // 当前没有选中且达到上限，不能选中
        if (!selectable.isSelected() && selectedCount >= maxCount) {
            if (multiSelectListener != null) {
                multiSelectListener.onMaxSelected();
            }
            AppMethodBeat.o(106207);
            return;
        }

        if (selectable.isSelected()) {
            selectedCount--;
        } else {
            selectedCount++;
        }
        selectable.setSelected(!selectable.isSelected());
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
        // The listener runs before the row is refreshed; notifyItemChanged asks for that position
        // to be rebound with the new colors.
        notifyItemChanged(position);
        AppMethodBeat.o(106207);
    }
}

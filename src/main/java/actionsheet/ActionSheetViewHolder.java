/*
 * Binds one action sheet row. The constructor looks up the title, tips, divider and content views
 * and computes three padding sizes once. bind then fills those views from an ActionSheetModel each
 * time the holder is given an item. Rows without tips get taller vertical padding and a hidden
 * tips view; rows with tips get shorter padding so both lines fit.
 */
package actionsheet;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.lux.utils.LuxResourcesKt;
import com.velvatra.lux.widget.dialog.actionsheet.ActionSheetModel;

import app.text2.DensityUtils;

import lux.Dimens;
import lux.ViewIds;

/**
 * @Description : ActionSheet 选项条目
 */
public class ActionSheetViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView tipsView;
    public View divider;
    public LinearLayout contentLayout;

    /**
     * Vertical paddings in pixels, converted from 12dp and 18dp once per holder; horizontalPadding
     * comes from a dimension resource.
     */
    public int smallPadding;
    public int largePadding;
    public int horizontalPadding;

    public ActionSheetViewHolder(@NonNull View itemView) {
        super(itemView);
        AppMethodBeat.i(125344);
        titleView = itemView.findViewById(ViewIds.title);
        tipsView = itemView.findViewById(ViewIds.tips);
        contentLayout = itemView.findViewById(ViewIds.content);
        divider = itemView.findViewById(ViewIds.divider);

        horizontalPadding = LuxResourcesKt.getDimensionPixelSize(Dimens.actionSheetPaddingHorizontal);
        largePadding = DensityUtils.dp2px(18.0F);
        smallPadding = DensityUtils.dp2px(12.0F);
        AppMethodBeat.o(125344);
    }

    public void bind(ActionSheetModel item, boolean isLast) {
        // When the patch dispatcher reports the call as supported, bind returns at once and none
        // of the binding below runs.
        if (PatchDispatcher.dispatch(new Object[]{item, new Boolean(isLast)}, this, false, 7352, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(125346);
        // The last row hides its divider so no line is drawn under the final item.
        if (isLast) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        // A null or empty titleTips selects the single-line layout, and the tips text is cleared
        // so text from an earlier item bound to this view is not kept.
        if (TextUtils.isEmpty(item.titleTips)) {
            contentLayout.setPadding(horizontalPadding, largePadding, horizontalPadding, largePadding);
            tipsView.setVisibility(View.GONE);
            titleView.setText(item.title);
            tipsView.setText("");
        } else {
            contentLayout.setPadding(horizontalPadding, smallPadding, horizontalPadding, smallPadding);
            tipsView.setVisibility(View.VISIBLE);
            titleView.setText(item.title);
            tipsView.setText(item.titleTips);
        }

        itemView.setEnabled(item.enable);
        // A color of 0 or a size of 0 or below means unset: the view keeps whatever color or size
        // it already has, including one set for an earlier item.
        if (item.titleColor != 0) {
            titleView.setTextColor(item.titleColor);
        }
        if (item.titleSize > 0) {
            titleView.setTextSize(item.titleSize);
        }
        if (item.tipsColor != 0) {
            tipsView.setTextColor(item.tipsColor);
        }
        if (item.tipsSize > 0) {
            tipsView.setTextSize(item.tipsSize);
        }
        AppMethodBeat.o(125346);
    }

}

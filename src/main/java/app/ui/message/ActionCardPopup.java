/*
 * Shows a bot message card whose inline rows are drawn by a ProductCardPopup.SectionHolder, plus
 * an optional link and a bottom popup with a grid of two-cell items. findViews locates the views,
 * and bindData reads the attachment, fills the inline rows and shows or hides the link. onFloat
 * needs bindData to have run first, since it reads the attachment field. It opens the popup, dims
 * the activity window, and builds the grid through RowBuilder from attachment.d(). The popup's
 * confirm and dismiss buttons close it, and onDismiss restores full window alpha. Both onFloat and
 * onDismiss cast context to Activity.
 */
package app.ui.message;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.List;

import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.res4.ThemeIds;
import app.text2.DensityUtils;
import app.window.WindowAlphaHelper;

/**
 * 行式卡片消息，弹窗中按行展示成对的内容格。
 */
public class ActionCardPopup
        extends BotMessageViewHolder
        implements View.OnClickListener,
        PopupWindow.OnDismissListener {

    /**
     * Set by bindData and read later by onClick and onFloat.
     */
    public com.qiyukf.unicorn.f.a.a.a.c attachment;

    public ProductCardPopup.SectionHolder sectionHolder;
    public View linkContainer;
    public TextView linkText;

    /**
     * A new PopupWindow is created on each onFloat call, and the confirm and dismiss listeners are
     * attached only there.
     */
    public PopupWindow popup;
    public View confirmButton;
    public View dismissButton;

    @Override
    public int getLayoutRes() {
        return LayoutRes2.actionCardMessage;
    }

    @Override
    public void findViews() {
        AppMethodBeat.i(125994);
        LinearLayout rows = (LinearLayout) findChild(IdRes2.actionCardRows);
        linkContainer = findChild(IdRes2.linkContainer);
        linkText = (TextView) findChild(IdRes2.linkText);

        // The holder is built with centered set to true. It looks up its row container and divider
        // inside the rows view passed to it.
        sectionHolder = new ProductCardPopup.SectionHolder(rows, true);
        AppMethodBeat.o(125994);
    }

    @Override
    public final void bindData() {
        AppMethodBeat.i(125996);
        attachment = (com.qiyukf.unicorn.f.a.a.a.c) message.getAttachment();

        // bindRows removes all existing child views first, so rebinding a recycled holder does not
        // stack old rows.
        sectionHolder.bindRows(attachment.c());

        // A link is shown only when attachment.c().a() is non-null. The GONE branch keeps a
        // recycled view from showing a previous message's link.
        if (attachment.c().a() != null) {
            linkContainer.setVisibility(View.VISIBLE);
            linkText.setText(attachment.c().a().d());
            linkText.setOnClickListener(this);
        } else {
            linkContainer.setVisibility(View.GONE);
        }
        AppMethodBeat.o(125996);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(125997);
        // Views are matched by identity, so one listener serves the link and both popup buttons.
        if (v == linkText) {
            ActionDispatcher.dispatch(attachment.c().a(), this);
        } else if (v == dismissButton || v == confirmButton) {
            popup.dismiss();
        }
        AppMethodBeat.o(125997);
    }

    @Override
    public void onDismiss() {
        AppMethodBeat.i(126003);
        // Undoes the 0.3 dimming that onFloat applied.
        WindowAlphaHelper.setAlpha(((Activity) context).getWindow(), 1.0f);
        AppMethodBeat.o(126003);
    }

    @Override
    public final void onFloat() {
        AppMethodBeat.i(126002);
        popup = new PopupWindow(context);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // For example, a screen height of 2000 px gives 1600 px, and the cast drops any fraction.
        popup.setHeight((int) (DensityUtils.getScreenHeight() * 0.8));
        View content = LayoutInflater.from(context).inflate(LayoutRes2.actionCardPopup, null);
        popup.setContentView(content);
        // The colour int has a zero alpha byte, so the background is fully transparent.
        popup.setBackgroundDrawable(new ColorDrawable(0x000000));
        popup.setOutsideTouchable(false);
        popup.setFocusable(true);
        popup.setOnDismissListener(this);
        popup.setAnimationStyle(ThemeIds.bottomPopupAnimation);
        View view = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // Anchors the popup at the bottom centre of the activity's content view with zero offsets.
        popup.showAtLocation(view, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL, 0, 0);
        // 弹窗显示期间压暗背景
        WindowAlphaHelper.setAlpha(((Activity) context).getWindow(), 0.3f);

        // These views are looked up in the popup's own content view, not in the message item view.
        confirmButton = popup.getContentView().findViewById(IdRes2.actionPopupConfirm);
        TextView title = (TextView) popup.getContentView().findViewById(IdRes2.popupTitle);
        dismissButton = popup.getContentView().findViewById(IdRes2.popupDismiss);
        LinearLayout rows = (LinearLayout) popup.getContentView().findViewById(IdRes2.actionPopupRows);

        title.setText(attachment.d().a());
        confirmButton.setOnClickListener(this);
        dismissButton.setOnClickListener(this);

        // A fresh RowBuilder fills a freshly inflated rows container, so a second onFloat call
        // does not duplicate rows.
        new RowBuilder(rows).bindRows(attachment.d().b());

        getSessionHost().getPermissions().onShown();
        AppMethodBeat.o(126002);
    }

    /**
     * Builds a grid in the container. Each outer list becomes an inflated actionCardRow, and each
     * inner entry becomes an actionCardItem holding two cells added through RichTextHelper with
     * count 2 and no centring. Gap views are hidden after the last item of a row and after the
     * last row. The container is never cleared here.
     */
    public static final class RowBuilder {
        public LinearLayout container;

        public RowBuilder(LinearLayout container) {
            this.container = container;
        }

        public final void bindRows(List<List<com.qiyukf.unicorn.f.a.a.a.c.a.a_2>> rows) {
            AppMethodBeat.i(125982);
            for (int i = 0; i < rows.size(); i++) {
                List<com.qiyukf.unicorn.f.a.a.a.c.a.a_2> actionRows = rows.get(i);
                LinearLayout rowContainer = (LinearLayout) LayoutInflater.from(container.getContext())
                        .inflate(LayoutRes2.actionCardRow, container, false);
                LinearLayout actionRowContainer = (LinearLayout) rowContainer.findViewById(IdRes2.actionRowItems);
                View gapView = rowContainer.findViewById(IdRes2.actionRowGap);
                for (int j = 0; j < actionRows.size(); j++) {
                    com.qiyukf.unicorn.f.a.a.a.c.a.a_2 actionRow = actionRows.get(j);
                    LinearLayout actionContainer = (LinearLayout) LayoutInflater.from(rowContainer.getContext())
                            .inflate(LayoutRes2.actionCardItem, rowContainer, false);
                    LinearLayout actionItemContainer = (LinearLayout) actionContainer.findViewById(IdRes2.actionItemCells);
                    View itemGapView = actionContainer.findViewById(IdRes2.actionItemGap);
                    com.qiyukf.unicorn.f.a.a.a.e.b[] cells = actionRow.a();
                    // 每个条目固定展示两格
                    for (int k = 0; k < 2; k++) {
                        com.qiyukf.unicorn.f.a.a.a.e.b cell = cells[k];
                        actionRow.a();
                        RichTextHelper.addContent(cell, actionItemContainer, 2, false);
                    }
                    // For a row with 3 items, only j == 2 hides its trailing gap.
                    if (j == actionRows.size() - 1) {
                        itemGapView.setVisibility(View.GONE);
                    }
                    actionRowContainer.addView(actionContainer);
                }
                // Only the final outer row loses its bottom gap.
                if (i == rows.size() - 1) {
                    gapView.setVisibility(View.GONE);
                }
                container.addView(rowContainer);
            }
            AppMethodBeat.o(125982);
        }
    }
}

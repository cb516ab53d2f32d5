/*
 * Builds a horizontal quick-menu bar inside a given container and rebuilds it when setItems
 * receives a different list. One or two items appear inline; with three or more, only the first is
 * inline, followed by a more icon whose popup, built by showMorePopup, lists the rest.
 * createItemView makes every entry, choosing icons and text colors by placement and title-bar
 * style, and wires its click to dismiss the popup before calling the listener. MoreClickListener
 * opens the popup and dims the window, and the popup's dismiss listener restores full alpha.
 */
package ui.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.ui.tip.b;

import java.util.List;

import app.res4.ColorRes2;
import app.res4.DimenRes2;
import app.res4.DrawableRes2;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.text2.DensityUtils;

import decor.ViewDecorator;

import image.ImageLoader2;

import widget.ViewStateHelper;

public final class QuickMenuView {
    public Context context;
    public ViewGroup container;
    public LinearLayout menuLayout;
    public List<b> items;

    public PopupWindow popupWindow;
    public UICustomization uiCustomization;
    public OnItemClickListener listener;
    public ViewDecorator viewDecorator;

    /**
     * Replaces whatever the container held with the menu layout; with a null container nothing is
     * set up and setItems returns at once.
     */
    public QuickMenuView(ViewGroup container) {
        AppMethodBeat.i(125537);
        if (container != null) {
            this.container = container;
            context = container.getContext();
            menuLayout = new LinearLayout(context);
            menuLayout.setOrientation(LinearLayout.HORIZONTAL);
            menuLayout.setGravity(Gravity.CENTER_VERTICAL);
            menuLayout.setPadding(DensityUtils.dp2px(10.0F), 0, DensityUtils.dp2px(10.0F), 0);
            container.removeAllViews();
            container.addView(menuLayout);
        }
        AppMethodBeat.o(125537);
    }

    /**
     * Static accessors give MoreClickListener this view's popup, layout and listener.
     */
    public static PopupWindow getPopupWindow(QuickMenuView menuView) {
        return menuView.popupWindow;
    }

    /**
     * Sets the alpha of the hosting activity's window.
     */
    public static void setWindowAlpha(QuickMenuView menuView, float alpha) {
        // Only an Activity context has a window to change; any other context leaves this a no-op.
        AppMethodBeat.i(125560);
        Context context = menuView.context;
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.alpha = alpha;
            window.setAttributes(wlp);
        }
        AppMethodBeat.o(125560);
    }

    public static LinearLayout getMenuLayout(QuickMenuView menuView) {
        return menuView.menuLayout;
    }

    public static OnItemClickListener getListener(QuickMenuView menuView) {
        return menuView.listener;
    }

    public static void dismissPopup(QuickMenuView menuView) {
        AppMethodBeat.i(125563);
        menuView.dismiss();
        AppMethodBeat.o(125563);
    }

    /**
     * inPopup selects the popup or inline layout; the returned view is not yet attached to a
     * parent.
     */
    public final View createItemView(final b item, final boolean inPopup) {
        AppMethodBeat.i(125556);
        View contentView = LayoutInflater.from(context).inflate(
                inPopup ? LayoutRes2.world_quick_menu_item_popup : LayoutRes2.world_quick_menu_item, null);

        ImageView ivTipIcon = (ImageView) contentView.findViewById(IdRes2.iv_quick_menu_item_icon);
        TextView tvTipName = (TextView) contentView.findViewById(IdRes2.tv_quick_menu_item_text);
        tvTipName.setText(item.c());

        // Only an inline entry under title-bar style uses f() and the plain color selector; popup
        // entries always use e() and the text selector.
        if (inPopup || !isTitleBarStyle()) {
            ivTipIcon.setImageResource(item.e());
            tvTipName.setTextColor(context.getResources().getColorStateList(ColorRes2.world_quick_menu_item_text_selector));
        } else {
            ivTipIcon.setImageResource(item.f());
            tvTipName.setTextColor(context.getResources().getColorStateList(ColorRes2.world_quick_menu_item_text_color_selector));
        }

        // A non-empty d() is loaded into the icon at the configured icon size, over the resource
        // set just above.
        if (!TextUtils.isEmpty(item.d())) {
            int iconSize = (int) context.getResources().getDimension(DimenRes2.world_sdk_quick_menu_item_icon_size);
            ImageLoader2.displayImage(item.d(), ivTipIcon, iconSize, iconSize);
        }

        // Entries of kind b.a.b show at most 3 ems of text, ending in an ellipsis.
        if (item.a() == b.a.b) {
            tvTipName.setMaxEms(3);
            tvTipName.setEllipsize(TextUtils.TruncateAt.END);
        }

        ViewStateHelper.setState(contentView, item.g());
        // Kind b.a.d overrides the state from g() with false and, if a decorator is set, passes
        // the view to it.
        if (item.a() == b.a.d) {
            ViewStateHelper.setState(contentView, false);
            if (viewDecorator != null) {
                viewDecorator.decorate(contentView);
            }
        }
        // Dismissing first closes the popup when the click came from inside it; for inline entries
        // with no popup showing it does nothing.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AppMethodBeat.i(125529);
                dismissPopup(QuickMenuView.this);
                if (listener != null) {
                    listener.onItemClick(item);
                }
                AppMethodBeat.o(125529);
            }
        });
        AppMethodBeat.o(125556);
        return contentView;
    }

    /**
     * Does nothing when no popup has been built or it is not showing.
     */
    public final void dismiss() {
        AppMethodBeat.i(125557);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        AppMethodBeat.o(125557);
    }

    /**
     * Styling is read only while views are built, so a new customization shows after the next
     * setItems call with a changed list.
     */
    public final void setUiCustomization(UICustomization value) {
        uiCustomization = value;
    }

    public final void setListener(OnItemClickListener value) {
        listener = value;
    }

    public final void setViewDecorator(ViewDecorator viewDecorator) {
        this.viewDecorator = viewDecorator;
    }

    /**
     * items must be non-null. An empty list only hides the container and keeps the previous items
     * and views, so sending that same list again shows them without a rebuild.
     */
    public final void setItems(List<b> items) {
        AppMethodBeat.i(125546);
        if (container == null) {
            AppMethodBeat.o(125546);
            return;
        } else if (items.isEmpty()) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);

            // Skip rebuilding when the new list equals the current one
            boolean changed = true;
            // Elements are compared in order with equals, so a reordered list counts as changed.
            if (this.items != null && this.items.size() == items.size()) {
                changed = false;
                for (int i = 0; i < this.items.size(); i++) {
                    if (!this.items.get(i).equals(items.get(i))) {
                        changed = true;
                        break;
                    }
                }
            }

            if (!changed) {
                AppMethodBeat.o(125546);
                return;
            }
            this.items = items;
            // The popup built for the old list is closed before new views replace it.
            dismiss();

            for (b it : this.items) {
                // Each item's b(context) runs before any view is built from it.
                it.b(context);
            }
            menuLayout.removeAllViews();

            // With two items both sit inline, the second 10dp to the right of the first.
            if (this.items.size() < 3) {
                for (int i = 0; i < this.items.size(); i++) {
                    View itemView = createItemView(this.items.get(i), false);
                    if (i > 0) {
                        LinearLayout.LayoutParams iParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        iParams.leftMargin = DensityUtils.dp2px(10.0F);
                        itemView.setLayoutParams(iParams);
                    }
                    menuLayout.addView(itemView);
                }
            } else {
                // Only the first item is shown inline; the rest go into the "more" popup
                View itemView = createItemView(this.items.get(0), false);
                menuLayout.addView(itemView);

                // Example: five items give item 0 inline, this more icon, and items 1 to 4 in the
                // popup.
                ImageView ivMore = new ImageView(context);
                ivMore.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ivMore.setImageResource(isTitleBarStyle() ? DrawableRes2.world_quick_menu_op_bar_more
                        : DrawableRes2.world_quick_menu_op_more);
                ivMore.setOnClickListener(new MoreClickListener(this));

                int iconSize = (int) context.getResources().getDimension(DimenRes2.world_sdk_quick_menu_item_icon_size);
                LinearLayout.LayoutParams iParams = new LinearLayout.LayoutParams(iconSize, iconSize);
                iParams.leftMargin = DensityUtils.dp2px(10.0F);
                menuLayout.addView(ivMore, iParams);

                // The popup is built now but only shown when the more icon is clicked.
                showMorePopup(this.items);
            }
        }
        AppMethodBeat.o(125546);
    }

    public final void showMorePopup(List<b> items) {
        AppMethodBeat.i(125549);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(DrawableRes2.world_shape_quick_menu_popup_bg);

        // Index 0 is already inline, so the popup starts at 1; a 0.5dp divider precedes every
        // popup entry after the first, giving three dividers for items 1 to 4.
        for (int i = 1; i < items.size(); i++) {
            b item = items.get(i);
            if (i > 1) {
                View divider = LayoutInflater.from(context).inflate(LayoutRes2.ysf_divider_horizontal, layout, false);
                layout.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.5F));
            }
            View menuItem = createItemView(item, true);
            layout.addView(menuItem, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Each call replaces popupWindow, so only the popup from the latest list is dismissed or
        // shown.
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(DensityUtils.dp2px(100.0F));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(layout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Undoes the half alpha set by MoreClickListener however the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                AppMethodBeat.i(125527);
                setWindowAlpha(QuickMenuView.this, 1.0F);
                AppMethodBeat.o(125527);
            }
        });
        AppMethodBeat.o(125549);
    }

    /**
     * True only when a customization is set and its titleBarStyle equals 1.
     */
    public final boolean isTitleBarStyle() {
        return uiCustomization != null && uiCustomization.titleBarStyle == 1;
    }

    /**
     * Receives the clicked entry, or, from the more icon, a new entry built from b.a.a.
     */
    public interface OnItemClickListener {
        void onItemClick(b tip);
    }
}

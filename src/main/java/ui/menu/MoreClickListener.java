/*
 * Click handler for the menu's more icon: shows the popup below the menu layout, 30dp left and
 * 10dp down, dims the hosting window to half alpha (restored when the popup is dismissed), then
 * reports an item built from b.a.a to the listener.
 */
package ui.menu;

import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.ui.tip.b;

import app.text2.DensityUtils;

public final class MoreClickListener implements View.OnClickListener {
    public final QuickMenuView menuView;

    public MoreClickListener(QuickMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public final void onClick(View v) {
        AppMethodBeat.i(125526);
        if (QuickMenuView.getPopupWindow(menuView) != null) {
            QuickMenuView.getPopupWindow(menuView).showAsDropDown(QuickMenuView.getMenuLayout(menuView),
                    -DensityUtils.dp2px(30.0F), DensityUtils.dp2px(10.0F));
            QuickMenuView.setWindowAlpha(menuView, 0.5F);
        }
        if (QuickMenuView.getListener(menuView) != null) {
            QuickMenuView.getListener(menuView).onItemClick(new b(b.a.a));
        }
        AppMethodBeat.o(125526);
    }
}

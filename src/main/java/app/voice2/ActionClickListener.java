/*
 * Handles taps on quick-menu items for a ConsultSessionFragment. The tapped item's tipConfig.a()
 * value becomes a case number through ActionTypeIndex, and each case calls back into the fragment,
 * the session manager or the configured shop listener. Values that map to no case fall to the
 * default branch and do nothing.
 */
package app.voice2;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.ui.tip.b;

import app.res4.AppUtils2;
import ui.menu.QuickMenuView;
import shop.ShopEventListener;
import keyboard.TextViewUtils;

public final class ActionClickListener implements QuickMenuView.OnItemClickListener {

    private final ConsultSessionFragment fragment;

    public ActionClickListener(ConsultSessionFragment consultSessionFragment) {
        this.fragment = consultSessionFragment;
    }

    @Override
    public void onItemClick(b tipConfig) {
        AppMethodBeat.i(126730);
        // tipConfig.a() is read as 1-based, so a value of 1 reads slot 0. A slot that
        // ActionTypeIndex left at 0 lands in the default branch.
        switch (ActionTypeIndex.actionTypeIndex[tipConfig.a() - 1]) {
            case 1:
                ShopEventListener onShopEventListener = AppUtils2.getConfig().onShopEventListener;
                // The shop listener comes from optional app configuration; when it is not set, the
                // tap has no effect.
                if (onShopEventListener != null) {
                    onShopEventListener.onShopEntranceClick(this.fragment.getContext(), ConsultSessionFragment.getSessionIdForShop(this.fragment));
                }
                break;
            case 2:
                AppUtils2.getSessionManager().connect(ConsultSessionFragment.getSessionIdForAction(this.fragment), true, null, 5);
                break;
            case 3:
                ConsultSessionFragment.getSessionController(this.fragment).showMenu();
                break;
            case 4:
                this.fragment.showQueuePrompt();
                break;
            case 5:
                TextViewUtils.hideKeyboard(this.fragment.getActivity());
                break;
            default:
                break;
        }
        AppMethodBeat.o(126730);
    }
}

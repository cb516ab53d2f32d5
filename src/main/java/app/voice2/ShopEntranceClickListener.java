/*
 * Click handler for the session-list button that onActivityCreated shows when the source has a
 * SessionListEntrance. It calls onSessionListEntranceClick on the configured ShopEventListener
 * with the fragment's context, and does nothing when no listener is configured.
 */
package app.voice2;

import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.res4.AppUtils2;
import shop.ShopEventListener;

public final class ShopEntranceClickListener implements View.OnClickListener {

    private final ConsultSessionFragment fragment;

    public ShopEntranceClickListener(ConsultSessionFragment consultSessionFragment) {
        this.fragment = consultSessionFragment;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(130466);
        ShopEventListener onShopEventListener = AppUtils2.getConfig().onShopEventListener;
        if (onShopEventListener != null) {
            onShopEventListener.onSessionListEntranceClick(this.fragment.getContext());
        }
        AppMethodBeat.o(130466);
    }
}

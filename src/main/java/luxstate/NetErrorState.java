package luxstate;

import android.view.View;

import state.StateProperty;
import statelayout.BaseState;

/**
 * The Lux network error state ("LuxNetErrorState"). Its retry button sends
 * "BxNetErrorState_CLICK", the event the screens on the base classes listen for to reload.
 */
public class NetErrorState extends BaseState<BaseState.Callback> {

    public static final String EVENT_CLICK = "BxNetErrorState_CLICK";

    @Override
    public int getLayoutId() {
        return R.layout.lux_state_net_error;
    }

    @Override
    public String getState() {
        return "LuxNetErrorState";
    }

    @Override
    public void onViewCreated(View stateView) {
        stateView.findViewById(R.id.lux_state_retry).setOnClickListener(v -> {
            if (stateEventListener != null) {
                stateEventListener.onEventListener(EVENT_CLICK, v);
            }
        });
    }

    public static class NetErrorMo extends StateProperty {
        @Override
        public String getState() {
            return "LuxNetErrorState";
        }
    }
}

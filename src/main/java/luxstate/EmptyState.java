package luxstate;

import android.view.View;

import state.StateProperty;
import statelayout.BaseState;

/**
 * The Lux empty state ("LuxEmptyState"): an icon and a line of text.
 */
public class EmptyState extends BaseState<BaseState.Callback> {

    @Override
    public int getLayoutId() {
        return R.layout.lux_state_empty;
    }

    @Override
    public String getState() {
        return "LuxEmptyState";
    }

    @Override
    public void onViewCreated(View stateView) {
    }

    public static class EmptyMo extends StateProperty {
        @Override
        public String getState() {
            return "LuxEmptyState";
        }
    }
}

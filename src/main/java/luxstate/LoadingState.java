package luxstate;

import android.view.View;

import state.StateProperty;
import statelayout.BaseState;

/**
 * The Lux loading state ("LuxLoadingState"): a progress indicator and a line of text.
 */
public class LoadingState extends BaseState<BaseState.Callback> {

    @Override
    public int getLayoutId() {
        return R.layout.lux_state_loading;
    }

    @Override
    public String getState() {
        return "LuxLoadingState";
    }

    @Override
    public void onViewCreated(View stateView) {
    }

    public static class LoadingMo extends StateProperty {
        @Override
        public String getState() {
            return "LuxLoadingState";
        }
    }
}

package state;

import android.view.View;

import statelayout.BaseState;

/**
 * The content of a StateLayout, given as a ready view.
 */
public class CoreState extends BaseState<BaseState.Callback> {

    public CoreState(View content) {
        this.view = content;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public String getState() {
        return "CoreState";
    }

    @Override
    public void onViewCreated(View stateView) {
    }
}

package states;

import state.StateProperty;
import statelayout.BaseState;

/**
 * Base of the app's loading state views.
 */
public abstract class LoadingState extends BaseState<BaseState.Callback> {

    public abstract static class LoadingProperty extends StateProperty {
    }
}

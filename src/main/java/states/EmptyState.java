package states;

import state.StateProperty;
import statelayout.BaseState;

/**
 * Base of the app's empty state views.
 */
public abstract class EmptyState extends BaseState<BaseState.Callback> {

    public abstract static class EmptyProperty extends StateProperty {
    }
}

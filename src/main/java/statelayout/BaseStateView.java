package statelayout;

import state.StateProperty;

/**
 * A state whose view is filled from a property of type P.
 */
public abstract class BaseStateView<P extends StateProperty> extends BaseState<BaseState.Callback> {
}

package statelayout;

import android.content.Context;
import android.view.View;

import state.StateEventListener;
import state.StateProperty;

/**
 * One state of a StateLayout: a layout inflated the first time the state is shown, a name, and
 * the listener that state views send their events (such as a retry click) to.
 */
public abstract class BaseState<C extends BaseState.Callback> {

    public Context context;
    public View view;
    public StateEventListener stateEventListener;
    public StateProperty property;

    public abstract int getLayoutId();

    public abstract String getState();

    public abstract void onViewCreated(View stateView);

    public void onStatePause() {
    }

    public void onStateResume() {
    }

    public void setViewProperty(StateProperty property) {
        this.property = property;
    }

    public Context getContext() {
        return context;
    }

    public View getView() {
        return view;
    }

    public interface Callback {
    }
}

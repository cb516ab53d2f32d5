package state;

import android.view.View;

/**
 * Receives the events of a StateLayout's state views (such as "BxNetErrorState_CLICK").
 */
public interface StateEventListener {
    void onEventListener(String event, View view);
}

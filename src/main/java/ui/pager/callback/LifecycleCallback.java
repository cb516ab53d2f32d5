/*
 * A pair of callbacks with no arguments or return values, one for start and one for stop.
 */
package ui.pager.callback;

public interface LifecycleCallback {
    void onStart();

    void onStop();
}

/*
 * Two-method callback for start and stop events.
 */
package app.listener;

public interface Callback2 {
    void onStart();

    void onStop();
}

/*
 * Callback contract with three lifecycle hooks: start, pause and stop.
 */
package app.callback;

public interface LifecycleListener {

    void onStart();

    void onPause();

    void onStop();

}

/*
 * Callback that receives either a boolean outcome or the error that prevented one.
 */
package app.callback3;

public interface ResultCallback {
    void onResult(boolean result);

    void onFailure(Throwable error);
}

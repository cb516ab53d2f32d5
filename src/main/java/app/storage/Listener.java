/*
 * Callbacks for a transfer's start, progress, total and done amounts, and final string result.
 */
package app.storage;

public interface Listener<T> {

    void onStart();

    void onProgress(int progress);

    void onTransfer(long total, long amount);

    void onResult(String run);
}

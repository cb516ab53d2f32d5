/*
 * Per-task callbacks; all except onCancelled arrive through main-thread runnables.
 */
package net.download;

public interface TaskListener {
    void onCompleted();

    void onProgress(long length);

    void onFailed();

    void onAdded(long length);

    void onCancelled();
}

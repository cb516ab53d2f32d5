/* Stand-in for the Qiniu cloud storage SDK: asked whether an upload is to stop. */
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}

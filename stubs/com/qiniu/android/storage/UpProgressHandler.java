/* Stand-in for the Qiniu cloud storage SDK: told how far an upload is (0..1). */
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}

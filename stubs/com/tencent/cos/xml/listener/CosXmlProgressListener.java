/* Stand-in for the Tencent Cloud COS SDK: told how many bytes of the target went out. */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}

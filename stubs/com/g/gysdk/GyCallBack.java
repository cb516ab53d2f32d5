// Stand-in for the GeYan (Getui) carrier one-key login SDK's callback, which is not served.
package com.g.gysdk;

public interface GyCallBack {
    void onSuccess(GYResponse response);

    void onFailed(GYResponse response);
}

/*
 * PaySdkManager reports through this callback: a result code plus a message built by PayHelper.
 */
package app.pay3;

public interface PayCallback {
    void onResult(String code, String message);
}

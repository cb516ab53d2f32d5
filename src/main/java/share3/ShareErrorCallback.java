/*
 * Share callback that reports a failure with channel name and error code.
 */
package share3;

public interface ShareErrorCallback extends ShareTarget {
    void onError(String channel, String errorCode);
}

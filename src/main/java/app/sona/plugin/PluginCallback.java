/*
 * Reports a plugin call's outcome: success, or failure with a code and message.
 */
package app.sona.plugin;

public interface PluginCallback {
    void onSuccess();

    void onFailure(int errorCode, String msg);
}

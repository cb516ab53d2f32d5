/*
 * Receives login event ids, each with a context, and also receives user-facing messages.
 */
package login;

import android.content.Context;

public interface LoginStatusCallback {
    void onEvent(Context context, String id);

    void onShowMessage(String message);

}

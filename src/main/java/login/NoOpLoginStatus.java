/*
 * Implements LoginStatusCallback with empty bodies, so callers can pass it whenever events and
 * messages should be ignored.
 */
package login;

import android.content.Context;

public class NoOpLoginStatus implements LoginStatusCallback {
    @Override
    public void onEvent(Context context, String id) {

    }

    @Override
    public void onShowMessage(String message) {

    }
}

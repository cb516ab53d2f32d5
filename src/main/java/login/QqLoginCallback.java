/*
 * Declares one callback method that passes a JSON object response to whoever implements it.
 */
package login;

import org.json.JSONObject;

public interface QqLoginCallback {
    /**
     * QQ授权登录完成回调
     */
    void onQQLoginComplete(JSONObject response);
}

/*
 * Carries traffic both ways between a web page and native plugins. Inbound, JavaScript calls
 * call() with an event string, which is parsed into an H5Event and, through dispatchEvent, posted
 * via the H5Context so each plugin the PluginManager lists for the event's action handles it; if
 * no list exists the page gets an error result. Outbound, plugins answer through the
 * sendBridgeResult variants, which wrap the callback id and payload as JSON and leave delivery to
 * the subclass's callbackToWeb. onEvent and sendToWeb build javascript: commands themselves and
 * post their evaluation through the context.
 */
package h5.bridge;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velvatra.android.h5container.core.H5Event;
import com.velvatra.android.h5container.web.ResponseData;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.util7.H5Logger;
import webpage.H5Context;
import webpage.H5Plugin;
import webpage.PluginManager;

import java.util.List;

/**
 * 主要用于和H5之间的通信
 */
public abstract class H5BridgeContext {

    /**
     * The START/END pair is for callbacks split into several arguments: a subclass puts the
     * already quoted pieces between them, giving callbackToWeb('a','b',...).
     */
    public static final String JS_CALLBACK_COMMAND_MULTI_START = "javascript:window._YPP_JS_BRIDGE_ && _YPP_JS_BRIDGE_.callbackToWeb('";
    public static final String JS_CALLBACK_COMMAND_MULTI_END = "');";
    public static final String JS_CALLBACK_COMMAND = "javascript:window._YPP_JS_BRIDGE_ && _YPP_JS_BRIDGE_.callbackToWeb('%s');";
    public static final String INVOKE_JS_COMMAND = "javascript:window._YPP_JS_BRIDGE_ && _YPP_JS_BRIDGE_.%s();";
    public static final String INVOKE_JS_COMMAND_WITH_PARAMS = "javascript:window._YPP_JS_BRIDGE_ && _YPP_JS_BRIDGE_.%s('%s');";

    /**
     * Takes the event name and the data as two single-quoted JavaScript string arguments, so both
     * must pass through escapeJsString before formatting.
     */
    private static final String JS_EVENT_COMMAND = "javascript:window._YPP_JS_BRIDGE_ && _YPP_JS_BRIDGE_.onEvent('%s', '%s');";
    public static final String PARAMS = "params";
    private static final String RESPONSE_DATA = "responseData";
    private static final String CALLBACK_ID = "callbackId";

    public H5Context h5Context;
    private PluginManager pluginManager;

    public H5BridgeContext(H5Context h5Context) {
        this(h5Context, null);
    }

    public H5BridgeContext(H5Context h5Context, PluginManager pluginManager) {
        this.h5Context = h5Context;
        // A null manager is replaced by a new one built on the same context, so getPluginManager
        // does not return null after construction.
        this.pluginManager = pluginManager == null ? new PluginManager(h5Context) : pluginManager;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public H5Context getH5Context() {
        return h5Context;
    }

    /**
     * 执行回调，向Web侧发送数据
     *
     * @param callbackId 回调id
     * @param params     执行结果
     */
    public abstract void callbackToWeb(String callbackId, String params);

    /**
     * 执行js
     *
     * @param function 函数名
     * @param params   参数
     */
    public abstract void invokenJsFunction(String function, Object params);

    /**
     * 接收H5抛来的事件
     */
    @JavascriptInterface
    public void call(String eventString) {
        // Each method here opens with the same check: when the dispatcher's result is marked
        // supported, the method returns at once (getContext instead returns that result) and skips
        // its own body.
        if (PatchDispatcher.dispatch(new Object[]{eventString}, this, false, 4116, 0).isSupported) {
            return;
        }

        H5Event event = H5Event.toH5Event(eventString);
        dispatchEvent(event);
    }

    public void dispatchEvent(H5Event event) {
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 4116, 1).isSupported) {
            return;
        }

        // Events with no action are dropped without any result, so a callback the page registered
        // for such an event is never answered.
        if (event == null || TextUtils.isEmpty(event.action)) {
            return;
        }
        // Plugin handling is handed to h5Context.post rather than run inline inside call().
        h5Context.post(() -> {
            dispatchToPlugins(event);
        });
    }

    private void dispatchToPlugins(H5Event event) {
        if (PatchDispatcher.dispatch(new Object[]{event}, this, false, 4116, 9).isSupported) {
            return;
        }

        // Plugins for the action run in list order, each given this context so it can reply
        // through sendBridgeResult; a null list sends error -10001, while an empty list runs
        // nothing and sends nothing.
        List<H5Plugin> plugins = getPluginManager().getPlugins(event.action);
        if (plugins != null) {
            for (int i = 0; i < plugins.size(); i++) {
                plugins.get(i).handleEvent(this, event);
                if (H5Logger.isDebugEnabled()) {
                    H5Logger.logInfo("H5BridgeContext", "dispatchEvent " + event.toString());
                }
            }
        } else {
            sendBridgeResult(event, new ResponseData(-10001, "未实现相关桥", null));
        }
    }

    public void onEvent(String eventName, String data) {
        if(PatchDispatcher.dispatch(new Object[]{eventName, data}, this, false, 4116, 2).isSupported){
            return;
        }

        // Returns before formatting when there is no context, since the posted evaluation needs
        // it.
        if (h5Context == null) return;
        // Example: eventName "login" and data it's give onEvent('login', 'it\'s') inside the
        // command.
        final String eventCommand = String.format(JS_EVENT_COMMAND, escapeJsString(eventName), escapeJsString(data));
        if (h5Context == null) return;
        h5Context.post(()->{
            sendEventToWeb(eventCommand);
        });
    }

    private void sendEventToWeb(String eventCommand) {
        if (PatchDispatcher.dispatch(new Object[]{eventCommand}, this, false, 4116, 7).isSupported) {
            return;
        }

        h5Context.evaluateJs(eventCommand);
        Log.i("H5BridgeContext", "sendToWeb onEvent:" + eventCommand);
    }

    /**
     * Puts the data under responseData unchanged, so the page receives exactly that object; null
     * data leaves out the responseData key and sends only the callback id.
     */
    public void sendBridgeResultWithoutWrapper(H5Event event, Object data) {
        if (PatchDispatcher.dispatch(new Object[]{event, data}, this, false, 4116, 5).isSupported) {
            return;
        }

        if (event == null) return;

        JSONObject callbackJson = new JSONObject();
        callbackJson.put(CALLBACK_ID, event.callbackId);
        if (data != null)
            callbackJson.put(RESPONSE_DATA, data);
        callbackToWeb(event.callbackId, JSON.toJSONString(callbackJson));
    }

    /**
     * Wraps non-null data in a ResponseData with status 0 and an empty message, the same shape
     * dispatchToPlugins uses for its -10001 error.
     */
    public void sendBridgeResult(H5Event event, Object data) {
        if (PatchDispatcher.dispatch(new Object[]{event, data}, this, false, 4116, 4).isSupported) {
            return;
        }

        if (event == null) return;

        JSONObject callbackJson = new JSONObject();
        callbackJson.put(CALLBACK_ID, event.callbackId);
        if (data != null)
            callbackJson.put(RESPONSE_DATA, new ResponseData(0, "", data));
        callbackToWeb(event.callbackId, JSON.toJSONString(callbackJson));
    }

    /**
     * Sends the given ResponseData unchanged so callers can report their own non-zero codes; Java
     * picks this overload over the Object one whenever the argument's static type is ResponseData.
     */
    public void sendBridgeResult(H5Event event, ResponseData responseData) {
        if (PatchDispatcher.dispatch(new Object[]{event, responseData}, this, false, 4116, 3).isSupported) {
            return;
        }

        if (event == null) return;

        JSONObject callbackJson = new JSONObject();
        callbackJson.put(CALLBACK_ID, event.callbackId);
        if (responseData != null)
            callbackJson.put(RESPONSE_DATA, responseData);
        callbackToWeb(event.callbackId, JSON.toJSONString(callbackJson));
    }

    @Deprecated
    public void sendToWeb(String methodName, String params) {
        // Empty method names are ignored; otherwise the call is built and evaluated later through
        // the context's post.
        if (TextUtils.isEmpty(methodName)) return;
        h5Context.post(() -> sendCallbackToWeb(params, methodName));
    }

    private void sendCallbackToWeb(String params, String methodName) {
        if(PatchDispatcher.dispatch(new Object[]{params, methodName}, this, false, 4116, 8).isSupported){
            return;
        }

        // Example: methodName "cb" with params a'b becomes javascript:cb('a\'b'); with empty
        // params it becomes javascript:cb().
        String callback = !TextUtils.isEmpty(params) ?
                methodName + "('" + escapeJsString(params) + "')" : methodName + "()";
        h5Context.evaluateJs("javascript:" + callback);
        H5Logger.logInfo("H5BridgeContext", " sendToWeb callback:" + methodName + ",params:" + params);
    }

    private static String escapeJsString(String value) {
        if (value == null) return null;
        return value.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\f", "\\f")
                .replace("<", "\\u003C")
                .replace(">", "\\u003E")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * Falls back to the context's activity when the dispatcher does not supply one.
     */
    public FragmentActivity getContext() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 4116, 6);
        if (patchResult.isSupported) return (FragmentActivity) patchResult.result;

        return h5Context.getActivity();
    }
}

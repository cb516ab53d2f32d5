/*
 * Delivers bridge output to the page by evaluating javascript: commands through the H5Context.
 * callbackToWeb escapes the JSON payload into a callbackToWeb('...') call, splitting payloads of
 * 5000 characters or more with a piece size of 2500 and passing the pieces as separate arguments;
 * invokenJsFunction calls a named bridge function with its params wrapped as {"params": ...}. Both
 * build the full command first and then post its evaluation through the context. AppMethodBeat.i
 * and .o bracket each method body with matching numbers, and the early returns inside a bracket
 * close it first.
 */
package h5.bridge;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import webpage.H5Context;

import java.util.List;

import app.util7.H5Logger;
import app.util7.StringSplitter;

public class WebViewBridge extends H5BridgeContext {
    public WebViewBridge(H5Context h5Context) {
        super(h5Context);
    }

    @Override
    public void callbackToWeb(String callbackId, String params) {
        if (PatchDispatcher.dispatch(new Object[]{callbackId, params}, this, false, 4117, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(29402);
        // An empty callback id means there is nowhere to deliver the result, so nothing is sent.
        if (TextUtils.isEmpty(callbackId)) {
            AppMethodBeat.o(29402);
            return;
        }

        final String callback;

        if (params.length() >= 5000) {
            // long payloads are passed to the web side as several string arguments
            List<String> split = StringSplitter.split(params, 2500);
            StringBuilder callbackBuilder = new StringBuilder();
            // Each piece is escaped on its own and joined with ',' so pieces a and b give
            // callbackToWeb('a','b') between the START and END strings.
            for (int i = 0; i != split.size(); i++) {
                String part = escapeForJs(split.get(i));
                if (i != split.size() - 1) {
                    callbackBuilder.append(part).append("','");
                } else {
                    callbackBuilder.append(part);
                }
            }
            callback = JS_CALLBACK_COMMAND_MULTI_START + callbackBuilder.toString() + JS_CALLBACK_COMMAND_MULTI_END;
        } else {
            callback = String.format(JS_CALLBACK_COMMAND, escapeForJs(params));
        }

        h5Context.post(() -> {
            sendCallback(callback);
        });

        AppMethodBeat.o(29402);
    }

    private void sendCallback(String callback) {
        if (PatchDispatcher.dispatch(new Object[]{callback}, this, false, 4117, 4).isSupported) {
            return;
        }

        AppMethodBeat.i(29408);
        h5Context.evaluateJs(callback);
        H5Logger.logInfo("H5BridgeContext", "sendToWeb callback:" + callback);
        AppMethodBeat.o(29408);
    }

    /**
     * Applies the same replacements as escapeJsString except that angle brackets are kept;
     * backslash goes first so later escapes are not doubled.
     */
    public final String escapeForJs(String jsonString) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{jsonString}, this, false, 4117, 1);
        if (patchResult.isSupported) return (String) patchResult.result;

        AppMethodBeat.i(29404);
        String escaped = jsonString.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\f", "\\f")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
        AppMethodBeat.o(29404);
        return escaped;
    }

    @Override
    public void invokenJsFunction(String function, Object params) {
        if (PatchDispatcher.dispatch(new Object[]{function, params}, this, false, 4117, 2).isSupported) {
            return;
        }

        AppMethodBeat.i(29406);
        if (TextUtils.isEmpty(function)) {
            H5Logger.logDebug("没有传入需要调用的函数名");
            AppMethodBeat.o(29406);
            return;
        }

        // Example: params {"a":1} become {"params":{"a":1}}, escaped to {\"params\":{\"a\":1}} and
        // passed as one quoted argument; null params keep paramsStr empty so the no-argument form
        // fn() is chosen.
        String paramsStr = "";
        if (params != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(PARAMS, params);
            paramsStr = escapeForJs(JSON.toJSONString(jsonObject));
        }

        final String command = String.format(INVOKE_JS_COMMAND, function);
        final String commandWithParams = String.format(INVOKE_JS_COMMAND_WITH_PARAMS, function, paramsStr);
        final String finalCommand = !TextUtils.isEmpty(paramsStr) ? commandWithParams : command;

        h5Context.post(() -> {
            sendInvokeToWeb(finalCommand);
        });

        AppMethodBeat.o(29406);
    }

    private void sendInvokeToWeb(String finalCommand) {
        if (PatchDispatcher.dispatch(new Object[]{finalCommand}, this, false, 4117, 3).isSupported) {
            return;
        }

        AppMethodBeat.i(29407);
        h5Context.evaluateJs(finalCommand);
        H5Logger.logInfo("H5BridgeContext", "invokenJsFunction:" + finalCommand);
        AppMethodBeat.o(29407);
    }
}

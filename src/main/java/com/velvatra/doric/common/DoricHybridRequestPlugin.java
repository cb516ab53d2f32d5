/*
 * Runs one HTTP request per call through a shared OkHttpClient and settles the page's promise with
 * the status code and body text. The call uses execute(), so it blocks whichever thread the bridge
 * runs this method on until the response arrives or the call fails.
 */
package com.velvatra.doric.common;

import com.github.midatix.jscore.JSObject;
import com.github.midatix.jscore.JSONBuilder;
import com.github.midatix.jscore.JSValue;
import com.github.midatix.jscore.JavaValue;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.plugin.DoricJavaPlugin;

/**
 * A page's own HTTP request: hybridRequest.request({url, method, body}) answers {code, body}.
 */
@DoricPlugin(name = "hybridRequest")
public class DoricHybridRequestPlugin extends DoricJavaPlugin {

    /**
     * One client serves every instance, so all pages share its connection pool and default
     * settings.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public DoricHybridRequestPlugin(DoricContext doricContext) {
        super(doricContext);
    }

    @DoricMethod
    public void request(JSObject args, DoricPromise promise) {
        JSValue url = args.getProperty("url");
        if (!url.isString()) {
            promise.reject(new JavaValue("url missing"));
            return;
        }
        JSValue method = args.getProperty("method");
        JSValue body = args.getProperty("body");
        Request.Builder request = new Request.Builder().url(url.asString().value());
        // Only a method of POST, in any case, sends a body. Any other or missing method leaves the
        // builder's default GET, and the body is ignored.
        if (method.isString() && "POST".equalsIgnoreCase(method.asString().value())) {
            // A non-string body is sent as its JSON text, and the content type is JSON either way.
            String content = body.isString() ? body.asString().value() : body.toJSON();
            request.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content));
        }
        // A non-2xx status still resolves, and only exceptions reject. try-with-resources closes
        // the response after its body has been read.
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            promise.resolve(new JavaValue(new JSONBuilder()
                    .put("code", response.code())
                    .put("body", response.body() == null ? "" : response.body().string())
                    .toJSONObject()));
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            promise.reject(new JavaValue(String.valueOf(e.getMessage())));
        }
    }
}

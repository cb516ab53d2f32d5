/*
 * Posts one local file as a multipart form to a url through a shared OkHttpClient and resolves
 * with the response code and body text. The request runs with execute(), so it blocks the calling
 * thread until it completes or throws.
 */
package com.velvatra.doric.common;

import com.github.midatix.jscore.JSObject;
import com.github.midatix.jscore.JSONBuilder;
import com.github.midatix.jscore.JSValue;
import com.github.midatix.jscore.JavaValue;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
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
 * Uploads a local file for a page: upload.upload({url, path}) posts it as the multipart field
 * "file" and answers {code, body}.
 */
@DoricPlugin(name = "upload")
public class DoricUploadPlugin extends DoricJavaPlugin {

    /**
     * One client serves every instance, so uploads from all pages share its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public DoricUploadPlugin(DoricContext doricContext) {
        super(doricContext);
    }

    @DoricMethod
    public void upload(JSObject args, DoricPromise promise) {
        JSValue url = args.getProperty("url");
        JSValue path = args.getProperty("path");
        // Rejects unless both fields are strings and the path names an existing regular file. A
        // directory path or a missing file fails here.
        if (!url.isString() || !path.isString() || !new File(path.asString().value()).isFile()) {
            promise.reject(new JavaValue("url or file missing"));
            return;
        }
        File file = new File(path.asString().value());
        // The file goes under the form field "file" with its own name and a generic binary type.
        // For example, a path ending in photo.jpg is sent with filename photo.jpg.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // Any HTTP status resolves, and only exceptions such as a network failure reject. The
        // response is closed after its body has been read.
        try (Response response = CLIENT.newCall(new Request.Builder().url(url.asString().value()).post(body).build()).execute()) {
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

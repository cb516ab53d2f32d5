/* Stand-in for the Qiniu cloud storage SDK: uploads a file, bytes or a content uri under a key with
 * an upload token, to the storage the backend stand-in keeps (POST /storage/put, the app's
 * environment setting "key_api_host" gives its address). Runs on its own thread and answers the
 * completion handler there, as the SDK does. */
package com.qiniu.android.storage;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Base64;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class UploadManager {

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        run(key, token, handler, options, () -> {
            try (InputStream in = new FileInputStream(new File(filePath))) {
                return readAll(in);
            }
        });
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        run(key, token, handler, options, () -> data);
    }

    public void put(Uri uri, ContentResolver resolver, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        run(key, token, handler, options, () -> {
            try (InputStream in = resolver.openInputStream(uri)) {
                if (in == null) {
                    throw new IOException("no content for " + uri);
                }
                return readAll(in);
            }
        });
    }

    private interface Source {
        byte[] read() throws IOException;
    }

    private void run(String key, String token, UpCompletionHandler handler, UploadOptions options, Source source) {
        new Thread(() -> {
            try {
                byte[] data = source.read();
                // The cancel signal is asked only once, after reading and before posting, so a
                // cancel during the post goes unnoticed; the Qiniu SDK checks it as the upload
                // proceeds.
                if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                    handler.complete(key, new ResponseInfo(-2, "cancelled"), null);
                    return;
                }
                // Progress comes only as 0.5 once the bytes are read and 1.0 after the server
                // accepts them, not as data is sent, unlike the Qiniu SDK.
                progress(options, key, 0.5);
                JSONObject answer = post(key, token, data, options == null ? null : options.mimeType);
                // Any answer whose code is not "8000" is reported as status 401 with the server's
                // msg, whereas the Qiniu SDK reports the storage server's own HTTP status.
                if (!"8000".equals(answer.optString("code"))) {
                    handler.complete(key, new ResponseInfo(401, answer.optString("msg")), null);
                    return;
                }
                progress(options, key, 1.0);
                handler.complete(key, new ResponseInfo(200, null), answer.optJSONObject("data"));
            } catch (Exception e) {
                handler.complete(key, new ResponseInfo(-1, String.valueOf(e.getMessage())), null);
            }
        }, "qiniu-upload").start();
    }

    private static void progress(UploadOptions options, String key, double percent) {
        if (options != null && options.progressHandler != null) {
            options.progressHandler.progress(key, percent);
        }
    }

    private static JSONObject post(String key, String token, byte[] data, String mimeType) throws Exception {
        JSONObject body = new JSONObject();
        body.put("key", key);
        body.put("token", token);
        body.put("mimeType", mimeType);
        body.put("data", Base64.encodeToString(data, Base64.NO_WRAP));
        String base = debugprefs.DebugPrefs.get("key_api_host", "");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/storage/put").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

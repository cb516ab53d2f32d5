/* Stand-in for the Tencent Cloud COS SDK: one upload; it starts once its result listener is set, on its own thread, and answers the
 * listeners there. */
package com.tencent.cos.xml.transfer;

import android.net.Uri;
import android.util.Base64;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.utils.DigestUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class COSXMLUploadTask {
    interface Source {
        byte[] read() throws IOException;
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }

    private final CosXmlSimpleService service;
    private final CosXmlRequest request;
    private final Source source;
    private volatile CosXmlProgressListener progressListener;
    private volatile boolean cancelled;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, Source source) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.source = source;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void cancel() {
        cancelled = true;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        new Thread(() -> run(listener), "cos-upload").start();
    }

    private void run(CosXmlResultListener listener) {
        byte[] data;
        try {
            data = source.read();
        } catch (IOException e) {
            listener.onFail(request, new CosXmlClientException(10001, e.getMessage()), null);
            return;
        }
        // Cancel is checked only here, before the POST; the COS SDK's cancel also stops a transfer
        // already under way.
        if (cancelled) {
            listener.onFail(request, new CosXmlClientException(10002, "cancelled"), null);
            return;
        }
        try {
            // No bucket or region is sent, unlike COS, where each bucket keeps its own objects
            // under a key.
            JSONObject body = new JSONObject();
            body.put("key", request.cosPath);
            body.put("token", service.getToken());
            body.put("data", Base64.encodeToString(data, Base64.NO_WRAP));
            JSONObject answer = post(body);
            if (!"8000".equals(answer.optString("code"))) {
                listener.onFail(request, null, new CosXmlServiceException(answer.optString("msg")));
                return;
            }
            // Progress comes once, complete equal to target, after the server accepted; the COS
            // SDK reports it repeatedly as bytes go out.
            CosXmlProgressListener progress = progressListener;
            if (progress != null) {
                progress.onProgress(data.length, data.length);
            }
            // accessUrl stays null, unlike the COS SDK's upload result, which carries the object's
            // URL.
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            result.httpCode = 200;
            result.eTag = DigestUtils.getMD5(data);
            listener.onSuccess(request, result);
        } catch (Exception e) {
            listener.onFail(request, new CosXmlClientException(10003, e.getMessage()), null);
        }
    }

    private static JSONObject post(JSONObject body) throws Exception {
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

    static byte[] readFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        }
    }

    static byte[] readUri(Uri uri) throws IOException {
        android.content.Context context = com.velvatra.environment.EnvironmentService.getInstance().getContext();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("no content for " + uri);
            }
            return readAll(in);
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

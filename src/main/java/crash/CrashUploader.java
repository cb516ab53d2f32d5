/*
 * Sends one report body to CrashReporter.reportUrl with a shared OkHttp client and reacts to the
 * outcome asynchronously. upload encodes the content, enqueues a POST and returns at once. On a
 * 2xx response, the static listener gets the report's reason and crashTime, and the caller's
 * UploadCallback is told of the success.
 */
package crash;

import android.text.TextUtils;
import android.util.Log;

import app.logan.LoganManager;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import java.io.IOException;

import ks.BodyEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 崩溃信息上传
 *
 */
public class CrashUploader {
    /**
     * One client shared by all uploads, so OkHttp can reuse its connections and threads.
     */
    public static OkHttpClient mOkClient = new OkHttpClient();

    /**
     * Static hook assigned outside this class. It is notified only after a successful upload,
     * never on failure.
     */
    public static CrashUploadCallback listener;

    public static void upload(final String content, final UploadCallback callback) {
        if (PatchDispatcher.dispatch(new Object[]{content, callback}, null, true, 6799, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(88781);
        if (TextUtils.isEmpty(content)) {
            AppMethodBeat.o(88781);
            return;
        }

        LoganManager.logClient("Crash开始上报...", 5);
        // The body is the BodyEncoder output of the content, sent with a multipart/form-data
        // content type.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"),
                BodyEncoder.encode(content, null));

        // reportUrl comes from CrashReporter.initialize, so upload relies on that having run.
        Request request = new Request.Builder()
                .url(CrashReporter.reportUrl)
                .header("Accept-Encoding", "gzip")
                .post(body)
                .build();

        mOkClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                if (PatchDispatcher.dispatch(new Object[]{call, e}, this, false, 6798, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(88762);
                LoganManager.logClient("Crash上报失败!!!", 5);
                Log.e(CrashReporter.tag, "error=" + e.getMessage());
                AppMethodBeat.o(88762);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (PatchDispatcher.dispatch(new Object[]{call, response}, this, false, 6798, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(88766);
                LoganManager.logClient("Crash上报成功.", 5);
                Log.i(CrashReporter.tag, "response code=" + response.code());
                // The response is closed here; after this point only its status code is consulted.
                response.close();

                // isSuccessful means status 200–299. The JSON parse reads the original content
                // rather than the response, and a parse failure is swallowed so that the callback
                // still runs.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        if (listener != null) {
                            listener.onResult(jsonObject.optString("reason"), jsonObject.optString("crashTime"));
                        }
                    } catch (Exception e) {
                    }
                    if (callback != null) {
                        callback.onUploadSuccess();
                    }
                }
                AppMethodBeat.o(88766);
            }
        });
        AppMethodBeat.o(88781);
    }

    /**
     * 文件上传回调
     */
    public interface UploadCallback {
        void onUploadSuccess();
    }


}

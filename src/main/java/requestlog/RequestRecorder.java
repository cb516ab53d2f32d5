package requestlog;

import com.velvatra.debug.menu.request.RequestItem;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Keeps the app's API requests of this process for the debug menu's request list, newest first
 * (at most 100): an interceptor of the API client records each call with its answer.
 */
public class RequestRecorder implements Interceptor {
    private static final int MAX = 100;
    private static final RequestRecorder INSTANCE = new RequestRecorder();

    private final List<RequestItem> requests = new ArrayList<>();
    private volatile Runnable listener;
    private final Map<String, Object> extraParams = new ConcurrentHashMap<>();

    public static RequestRecorder getInstance() {
        return INSTANCE;
    }

    public List<RequestItem> getRequests() {
        return requests;
    }

    public void clear() {
        synchronized (requests) {
            requests.clear();
        }
        notifyListener();
    }

    /** Parameters the online debug session adds; shown with every request recorded after. */
    public void addExtraParams(Map<String, Object> params) {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                extraParams.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /** Told (on the calling thread) whenever the list changes; null to stop. */
    public void setListener(Runnable listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestItem item = new RequestItem();
        item.url = request.method() + " " + request.url();
        item.header = request.headers().toString() + (extraParams.isEmpty() ? "" : "extra: " + extraParams + "\n");
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            item.request = buffer.readString(StandardCharsets.UTF_8);
        }
        Response response = chain.proceed(request);
        ResponseBody peek = response.peekBody(1024 * 1024);
        item.response = peek.string();
        synchronized (requests) {
            requests.add(0, item);
            while (requests.size() > MAX) {
                requests.remove(requests.size() - 1);
            }
        }
        notifyListener();
        return response;
    }

    private void notifyListener() {
        Runnable l = listener;
        if (l != null) {
            l.run();
        }
    }
}

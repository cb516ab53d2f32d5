package com.igexin.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Getui push SDK's entry point. initialize() finds the app's GTIntentService
 * subclass in the manifest, asks the push server (the backend stand-in at the environment setting
 * "key_api_host": /getui/register) for this device's client id and hands it to the service, then
 * pulls the messages sent to that client id (/getui/pull) every two seconds. While push is turned
 * off the pulled messages are dropped, as a switched-off SDK does.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static final long PULL_MS = 2000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ScheduledExecutorService worker;
    private Context context;
    private GTIntentService receiver;
    private Class<?> pushActivity;
    private volatile String clientId;
    private volatile boolean pushOn = true;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app == this.context) {
            return;
        }
        // A new application (a new process of the app) registers again with the push server.
        this.context = app;
        receiver = findReceiver(this.context);
        clientId = null;
        if (worker != null) {
            return;
        }
        worker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "getui-stand-in");
            t.setDaemon(true);
            return t;
        });
        worker.scheduleWithFixedDelay(this::connect, 0, PULL_MS, TimeUnit.MILLISECONDS);
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }

    private void registerPushActivity(Context context, Class<?> activity) {
        pushActivity = activity;
    }

    /** The SDK's wake-up activity ran: connect now rather than at the next pull. */
    synchronized void wake(Context context) {
        if (worker != null) {
            worker.execute(this::connect);
        }
    }

    private void connect() {
        try {
            if (clientId == null) {
                JSONObject body = new JSONObject().put("packageName", context.getPackageName());
                String cid = ((JSONObject) post("/getui/register", body)).getString("cid");
                clientId = cid;
                deliver(r -> {
                    r.onReceiveClientId(context, cid);
                    r.onReceiveOnlineState(context, true);
                });
                return;
            }
            JSONArray messages = (JSONArray) post("/getui/pull", new JSONObject().put("cid", clientId));
            for (int i = 0; i < messages.length(); i++) {
                JSONObject m = messages.getJSONObject(i);
                if (!pushOn) {
                    continue;
                }
                GTTransmitMessage msg = new GTTransmitMessage(m.optString("messageId"), m.optString("taskId"),
                        m.optString("payloadId"), m.optString("payload").getBytes(StandardCharsets.UTF_8));
                deliver(r -> r.onReceiveMessageData(context, msg));
            }
        } catch (Exception e) {
            // no push server reachable: stay offline and try again at the next pull
        }
    }

    private interface Event {
        void on(GTIntentService receiver);
    }

    private void deliver(Event event) {
        GTIntentService r = receiver;
        if (r != null) {
            main.post(() -> event.on(r));
        }
    }

    private static GTIntentService findReceiver(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            for (ServiceInfo service : info.services == null ? new ServiceInfo[0] : info.services) {
                Class<?> type = Class.forName(service.name);
                if (GTIntentService.class.isAssignableFrom(type)) {
                    return (GTIntentService) type.getDeclaredConstructor().newInstance();
                }
            }
        } catch (Exception e) {
            // no receiver declared: events are dropped
        }
        return null;
    }

    private static Object post(String path, JSONObject body) throws Exception {
        String base = debugprefs.DebugPrefs.get("key_api_host", "");
        if (base == null || base.isEmpty()) {
            throw new IllegalStateException("no push server");
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setConnectTimeout(3000);
        c.setReadTimeout(3000);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
        }
        JSONObject answer = new JSONObject(buf.toString("UTF-8"));
        if (!"8000".equals(answer.optString("code"))) {
            throw new IllegalStateException(answer.optString("msg"));
        }
        return answer.get("data");
    }
}

package com.daltedex.andoridclient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import backend.BackendServer;
import backend.PassportEndpoints;
import backend.PushEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): Robolectric plays Android. The manifest's Application is created,
 * the launcher activity starts and the main looper runs; then an optional route or deep link is
 * opened through the app's router, and steps are played: "tap:<id name or text>", "hold:<id name or text>" (a long press),
 * "type:<id name>=<text>" ("sms:<phone>" as text: the code the backend last texted there), "back",
 * "scroll:<id name>" (the list scrolls to its end), "mercury:<json>" (the app's server pushes JSON over the long connection), "network:off"/"network:on" (the phone loses/gets back its network), "push:<payload>" (the app's server pushes a message to the
 * device), "notification:<title>" (the user taps that notification), "camera:<text>" (from then on the camera's preview frames show a QR code of the text), "gps:<lat>,<lng>[,<place>,<address>]" (the phone's GPS fix, and what its geocoder names there), "allow" (the
 * user allows the permissions an activity asked for in the system dialog, and turns on the overlay setting if its page was opened), "press:<id name or text>"
 * and "release:<id name or text>" (a finger held down on a view from one step to a later one), "click:<element id>" (a tap on
 * that element of the web page shown, whose scripts PageWebView runs). After each, the foreground activity and its visible views are
 * printed (with the voice engine's microphone while in a voice room) and a screenshot is saved under
 * target/screens/. The device is a phone of 360x780dp, the size the song room's boards are placed for.
 * Run: mvn -q test -Dtest=AppStart -Dstart.args="[route|deep link] [steps...]"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp", shadows = {PageWebView.class, HostGeocoder.class, HostPackageManager.class})
public class AppStart {
    private final List<Activity> started = new ArrayList<>();
    /** Activities started for a result: [caller, intent, child]; the result goes back when the child finishes. */
    private final List<Object[]> forResult = new ArrayList<>();
    private final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers = new java.util.IdentityHashMap<>();
    private final Set<SurfaceHolder> surfaces = new HashSet<>();
    private String cameraShows;
    private final Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /** The system permission dialogs shown (their intents), which the step "allow" answers. */
    private final List<Intent> permissionDialogs = new ArrayList<>();
    /** The overlay setting page is open (the step "allow" turns the setting on). */
    private boolean overlaySetting;
    private int shot;
    private long pressedAt;
    private int toasts;
    private Intent tapped;
    /** When (world time) the device's clock last moved on with the world's (a wait). */
    private long deviceClockAt;
    private final Set<Object> notified = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    @Test
    public void start() throws Exception {
        // The backend stand-in on this machine, and the app's environment setting pointing at it.
        BackendServer backend = BackendServer.start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("debug_prefs", Context.MODE_PRIVATE).edit()
                .putString("key_api_host", backend.baseUrl()).commit();
        // The phone's media store holds a few pictures (the album and picker screens list them).
        HostMediaStore.install();
        HostMediaStore.addSamples(RuntimeEnvironment.getApplication());
        // ... and a 15-second video, older than the pictures (the picker lists it last).
        HostMediaStore.addVideo(RuntimeEnvironment.getApplication(), "Camera", "VID_0.mp4", 15_000, 1_600_000_000L);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        deviceClockAt = System.currentTimeMillis();
        open(launcher);
        show("start");
        String args = System.getProperty("start.args", "").trim();
        for (String arg : args.isEmpty() ? new String[0] : args.split("\\s+")) {
            if (arg.startsWith("/")) {
                // The route's query goes on as string extras, as the app's callers hand them (withString).
                com.alibaba.android.arouter.facade.Postcard card = ARouter.getInstance().build(arg.split("\\?", 2)[0]);
                // (read under a scheme of its own: a colon in a value, as in a content URI, is no scheme)
                Uri query = Uri.parse("route:" + arg);
                for (String key : query.getQueryParameterNames()) card.withString(key, query.getQueryParameter(key));
                Object target = card.navigation(foreground());
                // A fragment route: the app shows it in the foreground activity, over its content.
                if (target instanceof androidx.fragment.app.Fragment && foreground() instanceof androidx.fragment.app.FragmentActivity) {
                    ((androidx.fragment.app.FragmentActivity) foreground()).getSupportFragmentManager().beginTransaction()
                            .add(android.R.id.content, (androidx.fragment.app.Fragment) target).addToBackStack(arg).commit();
                }
            } else if (arg.startsWith("mercury:")) {
                // The app's server pushes JSON over the long connection (Mercury) to each signed-in
                // connection; the app acks it by its MSG_ID.
                backend.MercuryEndpoints mercury = backend.area(backend.MercuryEndpoints.class);
                for (int i = 0; i < 100 && mercury.connections.stream().noneMatch(c -> c.uid != null); i++) Thread.sleep(100);
                for (String uid : mercury.connections.stream().map(c -> c.uid).filter(u -> u != null).distinct().toArray(String[]::new)) {
                    String id = mercury.push(uid, arg.substring(8));
                    for (int i = 0; i < 100 && !mercury.acked.contains(id); i++) Thread.sleep(100);
                    System.out.println("mercury push " + id + " to " + uid + (mercury.acked.contains(id) ? ", acked" : ", not acked"));
                }
            } else if (arg.equals("network:off") || arg.equals("network:on")) {
                // The phone loses / gets back its network: the long connection's server is out of
                // reach meanwhile, and the system broadcasts the connectivity change.
                boolean on = arg.endsWith("on");
                backend.MercuryEndpoints mercury = backend.area(backend.MercuryEndpoints.class);
                int before = mercury.handshakes.get();
                if (on) mercury.resume(); else mercury.pause();
                android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                        .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
                android.net.NetworkInfo info = org.robolectric.shadows.ShadowNetworkInfo.newInstance(on
                        ? android.net.NetworkInfo.DetailedState.CONNECTED : android.net.NetworkInfo.DetailedState.DISCONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, on ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED);
                shadowOf(cm).setActiveNetworkInfo(info);
                shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, info);
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
                shadowOf(android.os.Looper.getMainLooper()).idle();
                if (on) for (int i = 0; i < 100 && mercury.connections.stream().noneMatch(c -> c.uid != null); i++) Thread.sleep(100);
                System.out.println("network " + (on ? "on" : "off") + ": mercury handshakes +" + (mercury.handshakes.get() - before)
                        + ", signed-in connections " + mercury.connections.stream().filter(c -> c.uid != null).map(c -> c.uid).collect(java.util.stream.Collectors.toList())
                        + ", tunnel exception reports " + mercury.reports);
            } else if (arg.startsWith("im:")) {
                // Another IM account sends the signed-in user a chat message: im:<from account>:<text>,
                // with the name and avatar its client puts on a message.
                backend.NimEndpoints nim = backend.area(backend.NimEndpoints.class);
                String[] parts = arg.substring(3).split(":", 2);
                com.google.gson.JsonObject ext = new com.google.gson.JsonObject();
                ext.addProperty("name", parts[0]);
                ext.addProperty("avatar", backend.baseUrl() + "/files/avatar-" + parts[0] + ".png");
                for (String to : nim.tokens.keySet()) {
                    if (!to.equals(parts[0])) nim.send(parts[0], to, 0, parts[1], ext);
                }
            } else if (arg.startsWith("call:")) {
                // Another IM account calls the signed-in user (audio): call:<from account>. Its client
                // makes the call's room on the server and sends the call engine's invite (event 15)
                // as an IM custom notification of type 1231.
                backend.NimEndpoints nim = backend.area(backend.NimEndpoints.class);
                String from = arg.substring(5);
                for (String to : nim.tokens.keySet()) {
                    if (to.equals(from)) continue;
                    com.google.gson.JsonObject invite = backend.area(backend.SonaEndpoints.class).createCallRoom("IM_SDK", from + "_" + to, from);
                    invite.addProperty("isAgoraCustomNotification", true);
                    invite.addProperty("chatEventType", 15);
                    invite.addProperty("senderAccId", from);
                    com.google.gson.JsonObject content = new com.google.gson.JsonObject();
                    content.addProperty("type", "1231");
                    content.add("data", invite);
                    nim.sendNotification(from, to, content.toString());
                }
            } else if (arg.startsWith("staff:")) {
                // The customer-service staff answers the newest consult message (session type Ysf,
                // 10002): from the shop the user wrote to, back to the user. Follow with wait:.
                backend.NimEndpoints nim = backend.area(backend.NimEndpoints.class);
                com.google.gson.JsonObject consult = null;
                for (com.google.gson.JsonObject e : nim.events) {
                    if ("message".equals(e.get("kind").getAsString()) && e.get("sessionType").getAsInt() == 10002
                            && nim.tokens.containsKey(e.get("from").getAsString())) consult = e;
                }
                if (consult != null) {
                    nim.send(consult.get("sessionId").getAsString(), consult.get("from").getAsString(), 10002, arg.substring(6));
                    System.out.println("staff of " + consult.get("sessionId").getAsString() + " answers " + consult.get("from").getAsString());
                }
            } else if (arg.startsWith("push:")) {
                // The app's server pushes a message with this payload to the device: the push
                // service's server queues it for each registered client, whose SDK pulls it.
                java.util.Map<String, java.util.List<com.google.gson.JsonObject>> queues = backend.area(PushEndpoints.class).queues;
                for (String cid : queues.keySet()) backend.area(PushEndpoints.class).send(cid, arg.substring(5));
                for (int i = 0; i < 100 && queues.values().stream().anyMatch(q -> !q.isEmpty()); i++) Thread.sleep(100);
            } else if (arg.startsWith("camera:")) {
                cameraShows = arg.substring(7);
            } else if (arg.contains("://")) {
                // "@backend" in a link stands for the backend stand-in's address (its port is free-chosen).
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(arg.replace("@backend", backend.baseUrl()))));
            } else if (arg.startsWith("tap:")) {
                View view = find(arg.substring(4));
                // Not on screen: the user scrolls the lists down to it.
                if (view == null && scrollLists()) view = find(arg.substring(4));
                // A touch goes to the nearest view that takes clicks (a list row for its title); a row
                // of a list or grid widget (AdapterView) is that widget's item click.
                while (view != null && !view.isClickable() && !(view.getParent() instanceof android.widget.AdapterView)
                        && view.getParent() instanceof View) view = (View) view.getParent();
                String nothing = view == null ? null : untouched(view);
                System.out.println("tap " + describe(view) + (nothing == null ? "" : " (" + nothing + ": nothing)"));
                if (view != null && nothing == null && !view.isClickable() && view.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else if (view != null && nothing == null) view.performClick();
            } else if (arg.startsWith("click:")) {
                // The user taps the element with this id in the web page shown (PageWebView).
                if (PageWebView.current == null || !PageWebView.current.click(arg.substring(6))) System.out.println("no page element " + arg);
            } else if (arg.startsWith("hold:")) {
                // A long press goes to the nearest view that takes long clicks.
                View view = find(arg.substring(5));
                while (view != null && !view.isLongClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                String nothing = view == null ? null : untouched(view);
                System.out.println("hold " + describe(view) + (nothing == null ? "" : " (" + nothing + ": nothing)"));
                if (view != null && nothing == null) view.performLongClick();
            } else if (arg.startsWith("type:")) {
                String[] kv = arg.substring(5).split("=", 2);
                View view = find(kv[0]);
                String text = kv.length > 1 ? kv[1] : "";
                // "sms:<phone>" types the code the backend last texted to that +86 phone.
                if (text.startsWith("sms:")) text = backend.area(PassportEndpoints.class).lastTexted("86", text.substring(4));
                // A text field widget that wraps its EditText takes the text in that EditText.
                if (view instanceof ViewGroup && !(view instanceof EditText)) view = editTextIn((ViewGroup) view);
                // The user taps the field first, so it has focus while the text goes in.
                if (view instanceof EditText) {
                    view.requestFocus();
                    ((EditText) view).setText(text);
                }
            } else if (arg.startsWith("scroll:")) {
                // The user scrolls the list (or scroll view) to its end.
                View view = find(arg.substring(7));
                if (view != null) view.scrollBy(0, 100000);
            } else if (arg.startsWith("press:") || arg.startsWith("release:")) {
                // A finger put down on a view, and lifted from it later: the time held passes on the
                // device's clock before it is lifted.
                boolean down = arg.startsWith("press:");
                View view = find(arg.substring(arg.indexOf(':') + 1));
                if (!down) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(System.currentTimeMillis() - pressedAt));
                if (down) pressedAt = System.currentTimeMillis();
                System.out.println((down ? "press " : "release ") + describe(view));
                if (view != null) {
                    long now = android.os.SystemClock.uptimeMillis();
                    android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now,
                            down ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_UP, 1, 1, 0);
                    view.dispatchTouchEvent(event);
                    event.recycle();
                }
                settle();
            } else if (arg.startsWith("wait:")) {
                // The user waits this many seconds: the time passes in the world (the backend) and
                // on the device's clock alike, the app running meanwhile.
                // The device's clock first catches up with the time the earlier steps took in the world.
                long end = System.currentTimeMillis() + Long.parseLong(arg.substring(5)) * 1000L;
                while (System.currentTimeMillis() < end) {
                    Thread.sleep(100);
                    long now = System.currentTimeMillis();
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - deviceClockAt));
                    deviceClockAt = now;
                    startNext();
                }
                settle();
            } else if (arg.startsWith("sim:")) {
                // The phone has a SIM card with this line 1 number.
                shadowOf((android.telephony.TelephonyManager) RuntimeEnvironment.getApplication()
                        .getSystemService(android.content.Context.TELEPHONY_SERVICE)).setLine1Number(arg.substring(4));
            } else if (arg.startsWith("gps:")) {
                // The phone is at <lat>,<lng>: its GPS has that fix, and its geocoder names the
                // place there (<name>, an address line) the way the phone's geocoder service would.
                String[] at = arg.substring(4).split(",", 4);
                android.location.LocationManager manager = (android.location.LocationManager) RuntimeEnvironment.getApplication()
                        .getSystemService(android.content.Context.LOCATION_SERVICE);
                android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(at[0]));
                fix.setLongitude(Double.parseDouble(at[1]));
                fix.setTime(System.currentTimeMillis());
                shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
                shadowOf(manager).simulateLocation(fix);
                if (at.length == 4) {
                    android.location.Address place = new android.location.Address(java.util.Locale.CHINA);
                    place.setFeatureName(at[2]);
                    place.setAddressLine(0, at[3]);
                    place.setLatitude(fix.getLatitude());
                    place.setLongitude(fix.getLongitude());
                    HostGeocoder.PLACES.add(place);
                }
            } else if (arg.startsWith("notification:")) {
                // The user taps, in the notification shade, the notification with this title.
                for (android.app.Notification n : notifications()) {
                    CharSequence title = n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE);
                    if (title == null || !arg.substring(13).equals(title.toString()) || n.contentIntent == null) continue;
                    System.out.println("tap notification \"" + title + "\"");
                    tapped = shadowOf(n.contentIntent).getSavedIntent();
                    n.contentIntent.send();
                    break;
                }
            } else if (arg.startsWith("crash:")) {
                // A fault in the app: an exception no code catches, on one of its threads.
                Thread thread = new Thread(() -> { throw new IllegalStateException(arg.substring(6)); }, "worker");
                thread.start();
                thread.join();
            } else if ("launch".equals(arg)) {
                // The user opens the app again from its icon: the screens of the last visit are
                // gone, and the launcher activity starts anew with what the app stored.
                for (Activity activity : started) if (!activity.isFinishing()) activity.finish();
                settle();
                open(launcher);
            } else if ("back".equals(arg)) {
                // The back key goes to the focused window, the top one that takes focus: a dialog or a
                // pop-up of the foreground activity takes it (a pop-up's window dismisses it).
                View top = null;
                for (View root : onScreen()) if ((params(root).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) top = root;
                if (top != null && top != foreground().getWindow().getDecorView()) {
                    top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
                } else {
                    foreground().onBackPressed();
                }
            } else if ("allow".equals(arg)) {
                allowPermissions();
            }
            show(arg);
        }
        // What the app uploaded meanwhile: tracking events (a batch goes the analytics SDK's flush
        // interval after its first event), crash reports, tunnel exception reports, files fetched.
        Thread.sleep((com.velvatra.yppanalytic.sdk.utils.Constant.flushInterval + 1) * 1000L);
        java.util.List<com.google.gson.JsonObject> events = backend.area(backend.AnalyticsEndpoints.class).events;
        System.out.println("backend /analytics/upload: " + events.size() + " events " + events.stream().limit(8)
                .map(e -> { String t = e.toString(); return t.length() > 100 ? "..." + t.substring(t.length() - 100) : t; })
                .collect(java.util.stream.Collectors.toList()));
        System.out.println("backend /crash/report: " + backend.area(backend.CrashEndpoints.class).reports.size()
                + " reports " + backend.area(backend.CrashEndpoints.class).reports.stream().map(r -> r.get("reason").getAsString())
                .collect(java.util.stream.Collectors.toList()) + "; /mercury-report: " + backend.area(backend.MercuryEndpoints.class).reports.size() + " reports; /files/ fetched: "
                + backend.area(backend.FileEndpoints.class).fetched);
    }

    /** Starts an intent as Android would, then every activity it starts in turn. */
    private void open(Intent intent) throws Exception {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(intent);
        settle();
    }

    /** Runs the main looper, giving background work (network calls) up to a second of quiet to answer. */
    private void settle() throws Exception {
        for (int quiet = 0; quiet < 10; quiet++) {
            Thread.sleep(100);
            if (startNext()) quiet = 0;
        }
    }

    private boolean startNext() throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        boolean any = false;
        // Robolectric hands the started intents back last first; the host starts them in the order asked.
        List<Intent> queued = new ArrayList<>();
        Intent asked0;
        while ((asked0 = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) queued.add(0, asked0);
        while (!queued.isEmpty()) {
            Intent next = queued.remove(0);
            any = true;
            Activity caller = foreground();
            ShadowActivity.IntentForResult asked = caller == null ? null : shadowOf(caller).getNextStartedActivityForResult();
            if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                // The system's permission dialog: the user answers it with the step "allow".
                System.out.println("permission dialog " + java.util.Arrays.toString(next.getStringArrayExtra(
                        android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
                permissionDialogs.add(next);
                continue;
            }
            if (android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(next.getAction())) {
                // The system's overlay setting ("display over other apps"): the user turns it on with "allow".
                System.out.println("overlay permission setting " + next.getData());
                overlaySetting = true;
                continue;
            }
            try {
                android.content.ComponentName target = next.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
                if (target == null) {
                    // No app on the phone takes it (another app's link): nothing starts.
                    System.out.println("no app takes " + next.getData());
                    continue;
                }
                // A singleTask activity already running gets the intent (onNewIntent); the activities above it finish.
                Activity running = null;
                for (Activity a : started) if (!a.isFinishing() && a.getComponentName().equals(target)) running = a;
                if (running != null && RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(target, 0).launchMode
                        == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                    for (Activity a : started.subList(started.indexOf(running) + 1, started.size())) if (!a.isFinishing()) a.finish();
                    controllers.get(running).newIntent(next);
                    continue;
                }
                Class<? extends Activity> cls = Class.forName(next.resolveActivity(
                        RuntimeEnvironment.getApplication().getPackageManager()).getClassName()).asSubclass(Activity.class);
                org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
                Activity child = controller.get();
                controllers.put(child, controller);
                started.add(child);
                // A notification's intent is sent by the system, for no activity's result.
                if (asked != null && asked.requestCode >= 0 && (tapped == null || !tapped.filterEquals(next))) forResult.add(new Object[]{caller, next, child});
            } catch (Exception e) {
                System.out.println("could not start " + next + ": " + e);
            }
            shadowOf(android.os.Looper.getMainLooper()).idle();
            List<Intent> more = new ArrayList<>();
            while ((asked0 = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) more.add(0, asked0);
            queued.addAll(more);
        }
        // As on a phone, the activities started come up before those finished meanwhile stop.
        return hostParts() || any;
    }

    /**
     * What the device does besides the user: a shown surface is created, the camera's preview
     * frames show what is held in front of it, and a finished activity's result goes to the
     * activity that asked for it. True when a result was handed back.
     */
    private boolean hostParts() throws Exception {
        for (View root : windows()) createSurfaces(root);
        Camera camera = HostCameraDevice.opened;
        if (cameraShows != null && camera != null) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            BitMatrix code = new QRCodeWriter().encode(cameraShows, BarcodeFormat.QR_CODE, size.width, size.height);
            byte[] nv21 = new byte[size.width * size.height * 3 / 2];
            for (int y = 0; y < size.height; y++) {
                for (int x = 0; x < size.width; x++) nv21[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
            shadowOf(camera).invokePreviewCallback(nv21);
        }
        boolean any = false;
        for (Object[] asked : new ArrayList<>(forResult)) {
            Activity child = (Activity) asked[2];
            if (!child.isFinishing()) continue;
            forResult.remove(asked);
            any = true;
            shadowOf((Activity) asked[0]).receiveResult((Intent) asked[1], shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
        // A finished activity is destroyed.
        for (Activity activity : started) {
            if (!activity.isFinishing() || activity.isDestroyed() || isWaitedOn(activity)) continue;
            try {
                controllers.get(activity).pause().stop().destroy();
            } catch (RuntimeException e) {
                System.out.println("could not destroy " + activity.getClass().getName() + ": " + e);
            }
        }
        return any;
    }

    private boolean isWaitedOn(Activity activity) {
        for (Object[] asked : forResult) if (asked[2] == activity) return true;
        return false;
    }

    private void createSurfaces(View view) {
        if (!view.isShown()) return;
        if (view instanceof SurfaceView) {
            SurfaceHolder holder = ((SurfaceView) view).getHolder();
            if (surfaces.add(holder)) {
                for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf((SurfaceView) view).getFakeSurfaceHolder().getCallbacks())) {
                    callback.surfaceCreated(holder);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) createSurfaces(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The user allows, in the system dialog, what each activity asked for and has no answer yet. */
    private void allowPermissions() {
        if (overlaySetting) {
            overlaySetting = false;
            org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
            System.out.println("allow overlay");
        }
        for (Activity activity : started) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request == null || !answered.add(request)) continue;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            System.out.println("allow " + java.util.Arrays.toString(request.requestedPermissions));
            // The system answers through the activity's result dispatch, which also ends the request
            // (so the activity may ask again); an activity whose dialog was not seen gets the plain callback.
            Intent dialog = null;
            for (Intent shown : permissionDialogs) {
                if (java.util.Arrays.equals(shown.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES), request.requestedPermissions)) dialog = shown;
            }
            if (dialog == null) {
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                continue;
            }
            permissionDialogs.remove(dialog);
            shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                    .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                    .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        }
    }

    private Activity foreground() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).isFinishing()) return started.get(i);
        }
        return null;
    }

    private List<View> windows() throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Method views = global.getClass().getMethod("getWindowViews");
        @SuppressWarnings("unchecked") List<View> roots = new ArrayList<>((List<View>) views.invoke(global));
        roots.removeIf(v -> v.getWindowToken() == null || !v.isShown());
        // A finished activity's window is gone from the screen.
        for (Activity activity : started) if (activity.isFinishing()) roots.remove(activity.getWindow().getDecorView());
        return roots;
    }

    /**
     * The windows on screen for the foreground activity, bottom first. The windows of the activities
     * behind it are behind it, with the dialogs they show (their token is the activity's); a pop-up
     * (a sub-window, whose token is the window token of the window it is anchored in) goes with that
     * window, as on a phone, so the pop-ups of an activity behind or finished are gone too. The
     * system's windows (the app's overlays) are above the app's.
     */
    private List<View> onScreen() throws Exception {
        List<View> roots = windows();
        Activity activity = foreground();
        for (Activity behind : started) {
            if (behind == activity) continue;
            Object token = behind.getWindow().getAttributes().token;
            roots.removeIf(root -> root == behind.getWindow().getDecorView() || (token != null && params(root).token == token));
        }
        Set<Object> anchors = new HashSet<>();
        for (View root : new ArrayList<>(roots)) {
            int type = params(root).type;
            if (type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW
                    && !anchors.contains(params(root).token)) roots.remove(root);
            else anchors.add(root.getWindowToken());
        }
        roots.sort(java.util.Comparator.comparing(root -> params(root).type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW));
        return roots;
    }

    /** A window's layout parameters (its root view holds those it was added with). */
    private static WindowManager.LayoutParams params(View root) {
        return (WindowManager.LayoutParams) root.getLayoutParams();
    }

    /**
     * Why a touch on the view does nothing, as on a phone, or null when the view takes it: a window
     * above the view's that is touch-modal (none of not focusable, not touch-modal, not touchable,
     * as a dialog) takes every touch, and a disabled view takes the touch and does nothing.
     */
    private String untouched(View view) throws Exception {
        List<View> roots = onScreen();
        for (View above : roots.subList(roots.indexOf(view.getRootView()) + 1, roots.size())) {
            if ((params(above).flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)) == 0) return "under a touch-modal window";
        }
        return view.isEnabled() ? null : "disabled";
    }

    private void show(String step) throws Exception {
        settle();
        Activity activity = foreground();
        System.out.println("== " + step + ": " + (activity == null ? "no activity" : activity.getClass().getName()));
        List<View> roots = onScreen();
        for (View root : roots) print(root);
        // The toast shown last since the previous step, with its text (a toast with its own view: the view's texts).
        List<android.widget.Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        if (toasts < shown.size()) {
            toasts = shown.size();
            android.widget.Toast toast = shown.get(toasts - 1);
            System.out.println("  toast \"" + (toast.getView() == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : texts(toast.getView())) + "\"");
        }
        // The voice engine's microphone, while the app is in a voice room.
        for (com.zego.zegoliveroom.ZegoLiveRoom engine : com.zego.zegoliveroom.ZegoLiveRoom.live()) {
            if (engine.micState() != null) System.out.println("  voice engine mic " + engine.micState());
        }
        // Notifications posted since the step before, as the notification shade shows them.
        for (android.app.Notification n : notifications()) {
            if (!notified.add(n)) continue;
            CharSequence text = n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT);
            System.out.println("  notification \"" + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                    + "\"" + (text == null ? "" : " \"" + text + "\""));
        }
        View decor = activity == null ? null : activity.getWindow().getDecorView();
        if (decor == null || decor.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Robolectric places no window on the screen: each goes where its gravity and offsets put it, as
        // the window manager does, and one that dims what is behind it does so.
        android.graphics.Rect screen = new android.graphics.Rect(0, 0, decor.getWidth(), decor.getHeight());
        for (View root : roots) {
            WindowManager.LayoutParams p = params(root);
            if ((p.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb(Math.round(p.dimAmount * 255), 0, 0, 0));
            android.graphics.Rect at = new android.graphics.Rect();
            android.view.Gravity.apply(p.gravity, root.getWidth(), root.getHeight(), screen, p.x, p.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + (shot++) + "-" + step.replaceAll("[^A-Za-z0-9]+", "_") + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file);
    }

    private List<android.app.Notification> notifications() {
        return shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private void print(View view) {
        if (!view.isShown()) return;
        if (!(view instanceof ViewGroup) || view.getId() != View.NO_ID) System.out.println("  " + describe(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    private String describe(View view) {
        if (view == null) return "(none)";
        String id = "";
        try {
            if (view.getId() != View.NO_ID) id = " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (Exception ignored) {
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }

    /** Scrolls every shown list to its end; true when one moved. */
    private boolean scrollLists() throws Exception {
        List<androidx.recyclerview.widget.RecyclerView> lists = new ArrayList<>();
        for (View root : onScreen()) listsIn(root, lists);
        boolean moved = false;
        for (androidx.recyclerview.widget.RecyclerView list : lists) {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0 || !list.canScrollVertically(1)) continue;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            moved = true;
        }
        if (moved) System.out.println("scroll down");
        return moved;
    }

    private static void listsIn(View view, List<androidx.recyclerview.widget.RecyclerView> lists) {
        if (!view.isShown()) return;
        if (view instanceof androidx.recyclerview.widget.RecyclerView) lists.add((androidx.recyclerview.widget.RecyclerView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) listsIn(((ViewGroup) view).getChildAt(i), lists);
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static EditText editTextIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) return (EditText) child;
            if (child instanceof ViewGroup && editTextIn((ViewGroup) child) != null) return editTextIn((ViewGroup) child);
        }
        return null;
    }

    private View find(String key) throws Exception {
        // "<id name or text>@<n>": the n-th such view on screen (from 1, in layout order), e.g. a grid's cells.
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)@(\\d+)").matcher(key);
        if (nth.matches()) {
            List<View> hits = new ArrayList<>();
            for (View root : onScreen()) findAll(root, nth.group(1), hits);
            int n = Integer.parseInt(nth.group(2));
            return n >= 1 && n <= hits.size() ? hits.get(n - 1) : null;
        }
        List<View> roots = onScreen();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View hit = find(roots.get(i), key);
            if (hit != null) return hit;
        }
        return null;
    }

    private void findAll(View view, String key, List<View> hits) {
        if (!view.isShown()) return;
        if (describe(view).contains("#" + key + " ") || describe(view).endsWith("#" + key)
                || (view instanceof TextView && key.equals(((TextView) view).getText().toString()))) hits.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findAll(((ViewGroup) view).getChildAt(i), key, hits);
        }
    }

    private View find(View view, String key) {
        if (!view.isShown()) return null;
        if (describe(view).contains("#" + key + " ") || describe(view).endsWith("#" + key)
                || (view instanceof TextView && key.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = find(((ViewGroup) view).getChildAt(i), key);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}

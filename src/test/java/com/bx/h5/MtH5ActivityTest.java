/*
 * Tests the H5 container opened through the /webpage/entry route. setUp serves a page from the
 * test backend, navigates to its url, builds MtH5Activity from the intent that was started, and
 * finds the H5WebView in its view tree. Tests call the JavaScript interface registered as
 * "YppJsBridge" with JSON holding an action, a callbackId and params. They read the reply from the
 * last script the web view evaluated, matched by its callbackId. The cases cover a known action,
 * an unknown one, a refused reminder date, a permission answer that arrives after another call,
 * and a bridge kept across recreation.
 */
package com.bx.h5;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$webpage;
import com.velvatra.android.h5container.widget.H5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.H5Endpoints;
import backend.TestBackend;
import h5.bridge.H5BridgeContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * /webpage/entry with a page of the server: the container loads it, and the page's bridge calls
 * reach the plugins and come back to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MtH5ActivityTest {

    private BackendServer server;
    private MtH5Activity activity;
    private H5WebView webView;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // The page is registered under its path before navigation, so the container's load finds
        // it on the backend.
        server.area(H5Endpoints.class).pages.put("/h5/hello.html", "<html><body>Hello</body></html>");
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$webpage());
        Application app = RuntimeEnvironment.getApplication();
        // Navigating from the application only records the started intent under Robolectric, so
        // the next line takes that intent and builds the activity from it.
        ARouter.getInstance().build("/webpage/entry").withString("url", server.baseUrl() + "/h5/hello.html").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        activity = Robolectric.buildActivity(MtH5Activity.class, intent).setup().get();
        // The web view is searched for from the decor view, so it is found wherever the
        // container's layout puts it.
        webView = find(activity.getWindow().getDecorView());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The page's web view inside a view tree. */
    public static H5WebView find(android.view.View view) {
        if (view instanceof H5WebView) {
            return (H5WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                H5WebView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void loadsTheServedPageAndAnswersItsBridgeCalls() throws Exception {
        assertNotNull(webView);
        // The loaded url is exactly the backend base url plus the page path that was passed as the
        // route's "url" extra.
        assertEquals(server.baseUrl() + "/h5/hello.html", shadowOf((WebView) webView).getLastLoadedUrl());

        H5BridgeContext bridge = (H5BridgeContext) shadowOf((WebView) webView).getJavascriptInterface("YppJsBridge");
        bridge.call("{\"action\":\"app_getAppInfo\",\"callbackId\":\"c1\"}");
        // The reply comes later, so the test polls for its callbackId. String.valueOf turns a
        // null, before any script has run, into "null", so contains does not throw.
        TestBackend.await(() -> String.valueOf(shadowOf((WebView) webView).getLastEvaluatedJavascript()).contains("c1"));
        String answer = shadowOf((WebView) webView).getLastEvaluatedJavascript();
        // The whole reply is the assertion message, so a failure shows what the page was actually
        // sent.
        assertTrue(answer, answer.contains("c1") && answer.contains("appName"));
    }

    @Test
    public void aRecreatedScreenKeepsItsPagesBridge() throws Exception {
        // As after a rotation: the activity is made anew and finds the page fragment restored.
        ActivityController<MtH5Activity> controller = Robolectric.buildActivity(MtH5Activity.class, activity.getIntent()).setup();
        controller.recreate();
        // After recreation the delegate still holds a bridge context, found through the restored
        // page fragment.
        assertNotNull(controller.get().getH5Delegate().getBridgeContext());
    }

    @Test
    public void anActionNoPluginAnswersIsRefused() throws Exception {
        H5BridgeContext bridge = (H5BridgeContext) shadowOf((WebView) webView).getJavascriptInterface("YppJsBridge");
        bridge.call("{\"action\":\"no_such_action\",\"callbackId\":\"c2\"}");
        TestBackend.await(() -> String.valueOf(shadowOf((WebView) webView).getLastEvaluatedJavascript()).contains("c2"));
        // The refusal is recognised by the code -10001 in the reply for c2.
        assertTrue(shadowOf((WebView) webView).getLastEvaluatedJavascript().contains("-10001"));
    }

    @Test
    public void aReminderAtADateOfAnotherFormatIsAnsweredRefused() throws Exception {
        // Both calendar permissions are granted first, so the refused status can only come from
        // the date's format.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        H5BridgeContext bridge = (H5BridgeContext) shadowOf((WebView) webView).getJavascriptInterface("YppJsBridge");
        bridge.call("{\"action\":\"app_addReminder\",\"callbackId\":\"c3\",\"params\":{\"title\":\"开播提醒\",\"date\":\"2024-06-01 20:00\"}}");
        TestBackend.await(() -> String.valueOf(shadowOf((WebView) webView).getLastEvaluatedJavascript()).contains("c3"));
        // The reply's JSON sits escaped inside the script string; dropping backslashes lets
        // "status":-1 be matched as plain text.
        String answer = shadowOf((WebView) webView).getLastEvaluatedJavascript().replace("\\", "");
        assertTrue(answer, answer.contains("\"status\":-1"));
    }

    @Test
    public void aPermissionAskedForIsAnsweredToItsOwnCallAfterAnotherCall() throws Exception {
        H5BridgeContext bridge = (H5BridgeContext) shadowOf((WebView) webView).getJavascriptInterface("YppJsBridge");
        bridge.call("{\"action\":\"app_checkAuthGranted\",\"callbackId\":\"c4\",\"params\":{\"type\":3}}");
        // c5 is sent while c4 is still waiting for the permission result, so the next check shows
        // c4's answer is not lost or sent to the later call.
        bridge.call("{\"action\":\"app_getAppInfo\",\"callbackId\":\"c5\"}");
        // Waiting for c5's reply and for the RxPermissions fragment to exist means the permission
        // request is pending before its result is delivered.
        TestBackend.await(() -> String.valueOf(shadowOf((WebView) webView).getLastEvaluatedJavascript()).contains("c5")
                && activity.getSupportFragmentManager().findFragmentByTag("RxPermissions") != null);
        // The user allows location in the system's dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The result is delivered straight to the permission fragment, just as the system dialog
        // would return it.
        activity.getSupportFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf((WebView) webView).getLastEvaluatedJavascript().replace("\\", "");
        // The last script evaluated now answers c4 with status 1, even though c5's reply came
        // before it.
        assertTrue(answer, answer.contains("c4") && answer.contains("\"status\":1"));
    }
}

/*
 * Opens a local page in the H5 container through the webpage route and takes its WebView. It calls
 * the "YppJsBridge" interface with the audio record check twice and reads the JavaScript the
 * container evaluates in reply. Before the microphone permission is granted the answer carries
 * recordAudio 0, and after granting it carries 1. Each call uses its own callback id so the second
 * wait cannot match the first answer.
 */
package com.velvatra.android.h5container.plugin.audio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$webpage;
import com.bx.h5.MtH5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.H5Endpoints;
import backend.TestBackend;
import h5.bridge.H5BridgeContext;

/** An H5 page asks the container's audio plugin whether it may record: the answer follows the microphone permission. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioPluginTest {

    private BackendServer server;
    /**
     * Found once in setUp and shared by both bridge calls.
     */
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // The container loads this page from the test server.
        server.area(H5Endpoints.class).pages.put("/h5/rec.html", "<html><body>rec</body></html>");
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$webpage());
        Application app = RuntimeEnvironment.getApplication();
        // The route carries the page URL as the "url" extra; the intent is captured and the
        // activity is built from it.
        ARouter.getInstance().build("/webpage/entry").withString("url", server.baseUrl() + "/h5/rec.html").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        MtH5Activity activity = Robolectric.buildActivity(MtH5Activity.class, intent).setup().get();
        // Walks the decor view with the finder from the container's own test.
        webView = com.bx.h5.MtH5ActivityTest.find(activity.getWindow().getDecorView());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sends the action with the given callback id and waits until the last evaluated JavaScript
     * names both that id and "recordAudio".
     */
    private String ask(String callbackId) throws InterruptedException {
        H5BridgeContext bridge = (H5BridgeContext) shadowOf(webView).getJavascriptInterface("YppJsBridge");
        bridge.call("{\"action\":\"audio_checkRecordGranted\",\"callbackId\":\"" + callbackId + "\"}");
        TestBackend.await(() -> {
            // String.valueOf turns a null before any evaluation into "null", so contains works and
            // the wait keeps polling.
            String last = String.valueOf(shadowOf(webView).getLastEvaluatedJavascript());
            return last.contains(callbackId) && last.contains("recordAudio");
        });
        // The page's answer, its JSON unescaped.
        return shadowOf(webView).getLastEvaluatedJavascript().replace("\\", "");
    }

    @Test
    public void theRecordCheckFollowsTheMicrophonePermission() throws Exception {
        // Robolectric grants no permissions by default, so the first answer is recordAudio 0.
        String denied = ask("a1");
        assertTrue(denied, denied.contains("\"recordAudio\":0"));

        // Granting RECORD_AUDIO on the application changes the next answer to 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        String granted = ask("a2");
        assertTrue(granted, granted.contains("\"recordAudio\":1"));
    }
}

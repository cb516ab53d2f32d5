/*
 * Loads a page in the H5 container as AudioPluginTest does and calls its "YppJsBridge" interface
 * with the video verification action. The params carry a video code, a camera choice and a scene.
 * It waits for the next started activity, which must be the recording page, and checks that the
 * VideoParam in its "PARAM" extra carries those three values unchanged.
 */
package com.velvatra.android.h5container.plugin.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$webpage;
import com.bx.h5.MtH5Activity;
import com.elralix.verification.video.RecordVideoActivity;
import com.elralix.verification.video.VideoParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.H5Endpoints;
import backend.TestBackend;
import h5.bridge.H5BridgeContext;

/** An H5 page asks the container for the video verification: the recording page opens with the page's parameters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoVerifyBridgeTest {

    /**
     * Started in setUp and stopped in tearDown.
     */
    private BackendServer server;
    /**
     * Located once in setUp; the test takes its bridge interface.
     */
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Page served by the test backend at this path.
        server.area(H5Endpoints.class).pages.put("/h5/verify.html", "<html><body>verify</body></html>");
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$webpage());
        Application app = RuntimeEnvironment.getApplication();
        // The route records an intent carrying the page URL, and the container activity is then
        // built from it.
        ARouter.getInstance().build("/webpage/entry").withString("url", server.baseUrl() + "/h5/verify.html").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        MtH5Activity activity = org.robolectric.Robolectric.buildActivity(MtH5Activity.class, intent).setup().get();
        webView = com.bx.h5.MtH5ActivityTest.find(activity.getWindow().getDecorView());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void videoVerifyOpensTheRecordingPageWithTheCode() throws Exception {
        H5BridgeContext bridge = (H5BridgeContext) shadowOf(webView).getJavascriptInterface("YppJsBridge");
        // The action's params give videoCode "4321", the back camera (isFrontCamera false) and the
        // scene "verify_video".
        bridge.call("{\"action\":\"app_videoVerifyIdentity\",\"callbackId\":\"v1\",\"params\":{\"videoCode\":\"4321\",\"isFrontCamera\":false,\"scene\":\"verify_video\"}}");
        // A one-element array lets the lambda store the intent, since locals it captures must stay
        // effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes what it returns, so the intent is kept inside the wait
        // rather than fetched again after it.
        TestBackend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        assertNotNull(next[0]);
        // The started component must be the verification module's recording activity.
        assertEquals(RecordVideoActivity.class.getName(), next[0].getComponent().getClassName());
        // The page's parameters reach the recording page: its code, camera and upload scene.
        VideoParam param = (VideoParam) next[0].getSerializableExtra("PARAM");
        // The code arrives as the same string the page sent.
        assertEquals("4321", param.getVideoCode());
        assertFalse(param.isFrontCamera());
        assertEquals("verify_video", param.getScene());
    }
}

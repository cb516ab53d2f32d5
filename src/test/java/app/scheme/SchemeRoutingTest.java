package app.scheme;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$matrix;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * App links: "st://webpage?url=..." opens the H5 screen on that page, whether the link is opened
 * through the router or tapped inside a page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SchemeRoutingTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Pages are keyed by path; link() appends the same paths to the server's base URL.
        server.area(H5Endpoints.class).pages.put("/h5/a.html", "<html><body>A</body></html>");
        server.area(H5Endpoints.class).pages.put("/h5/b.html", "<html><body>B</body></html>");
        // The generated route groups are added directly because no router initialisation runs with
        // the plain Application.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$webpage());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$matrix());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The page address goes in as it is: the screen keeps everything after "url=" undecoded. */
    private String link(String page) {
        return "st://webpage?url=" + server.baseUrl() + page;
    }

    /**
     * Pops the next started activity from the shadow application, so each call consumes one start.
     * It fails if no activity was started or if the started one is not MtH5Activity. Otherwise it
     * builds that activity and runs it through setup() to the resumed, visible state.
     */
    private MtH5Activity startNext() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(MtH5Activity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MtH5Activity.class, intent).setup().get();
    }

    /**
     * Depth-first search of the view tree: returns the view itself if it is a WebView, otherwise
     * the first WebView found among its children in child order, or null if there is none.
     */
    private static WebView webView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = webView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void appLinkOpensThePageAndALinkInItOpensTheNext() throws Exception {
        // Navigation uses the Application as context; the resulting start is captured by the
        // shadow application, not run.
        ARouter.getInstance().build(Uri.parse(link("/h5/a.html"))).navigation(app);
        WebView first = webView(startNext().getWindow().getDecorView());
        assertEquals(server.baseUrl() + "/h5/a.html", shadowOf(first).getLastLoadedUrl());

        WebViewClient client = shadowOf(first).getWebViewClient();
        client.shouldOverrideUrlLoading(first, link("/h5/b.html"));
        // The start may come after the call returns, so the test waits by peeking; peeking leaves
        // the intent in place for startNext() to take.
        TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        WebView second = webView(startNext().getWindow().getDecorView());
        assertEquals(server.baseUrl() + "/h5/b.html", shadowOf(second).getLastLoadedUrl());
    }

    @Test
    public void phoneLinkOpensTheDialerOnceCallsAreAllowed() throws Exception {
        // The call permission is granted up front, so only the allowed case is covered.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        ARouter.getInstance().build(Uri.parse(link("/h5/a.html"))).navigation(app);
        WebView page = webView(startNext().getWindow().getDecorView());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:10086");
        TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // A tel: URL leads to an ACTION_DIAL start.
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());
    }
}

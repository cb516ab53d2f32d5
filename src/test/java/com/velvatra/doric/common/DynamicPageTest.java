/*
 * Runs Doric script bundles served by the test backend inside YPPDoricContainerActivity. setUp
 * registers the script under Demo_Hello, adds the route group for "/briralio/container" and adds
 * YPPDoricBundleLoader, so that navigating with bundle=Demo_Hello loads the script from the
 * server. The tests read the views the script builds in the DoricPanel and click one. With
 * MapiPlugin registered, a script's native "mtMapi" post must get the current user back from the
 * backend.
 */
package com.velvatra.doric.common;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$briralio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.photos.MapiPlugin;
import backend.BackendServer;
import backend.DoricEndpoints;
import backend.TestBackend;
import pub.doric.DoricPanel;
import pub.doric.DoricRegistry;
import pub.doric.loader.DoricJSLoaderManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * /briralio/container with bundle=Demo_Hello: the bundle comes from the server, runs in the page
 * and answers a tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DynamicPageTest {

    /**
     * The script reads name from the page's init data, which the test supplies through the "extra"
     * JSON. Clicking the second text changes the first one to "Waved".
     */
    private static final String SCRIPT = "var doric = require('doric');\n"
            + "function Hello() {}\n"
            + "Hello.prototype = Object.create(doric.Panel.prototype);\n"
            + "Hello.prototype.build = function (root) {\n"
            + "  var greeting = doric.text({text: 'Hello ' + this.getInitData().name});\n"
            + "  var button = doric.text({text: 'Wave', onClick: function () { greeting.text = 'Waved'; }});\n"
            + "  doric.vlayout([greeting, button]).in(root);\n"
            + "};\n"
            + "doric.Entry(Hello);\n";

    /**
     * The script calls the native mtMapi plugin's post with host 1, a path and an object of
     * params. It then shows "uid " plus the result's uid, or "failed" if the call is rejected.
     */
    private static final String POST_SCRIPT = "var doric = require('doric');\n"
            + "function Home() {}\n"
            + "Home.prototype = Object.create(doric.Panel.prototype);\n"
            + "Home.prototype.build = function (root) {\n"
            + "  var answer = doric.text({text: 'asking'});\n"
            + "  doric.vlayout([answer]).in(root);\n"
            + "  this.context.callNative('mtMapi', 'post', {host: 1, path: '/commonUser/query/user/home', params: {from: 'page'}})\n"
            + "    .then(function (r) { answer.text = 'uid ' + r.result.uid; }, function () { answer.text = 'failed'; });\n"
            + "};\n"
            + "doric.Entry(Home);\n";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // The component's script is the body the page receives when it asks the server for
        // "Demo_Hello".
        server.area(DoricEndpoints.class).components.put("Demo_Hello",
                new DoricEndpoints.Component("3", SCRIPT, "Demo", "1"));
        // The route group is added by hand so ARouter can resolve "/briralio/container" in this
        // test.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$briralio());
        // YPPCommonLibrary adds this loader when the app's start registers it (FastModuleInit);
        // until that start compiles, the test adds it.
        DoricJSLoaderManager.getInstance().addJSLoader(new YPPDoricBundleLoader());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void containerRunsTheServedBundle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/briralio/container")
                .withString("bundle", "Demo_Hello")
                .withString("extra", "{\"name\":\"Ann\"}")
                .navigation(app);
        // navigation(app) only records the start, so the activity is then built from that intent
        // and gets the bundle and extra values.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        YPPDoricContainerActivity activity = Robolectric.buildActivity(YPPDoricContainerActivity.class, intent).setup().get();
        DoricPanel panel = activity.mDoricFragment.doricPanel;
        // The script loads and runs asynchronously, so the test waits until the panel has a child
        // before reading it.
        TestBackend.await(() -> panel.getChildCount() > 0);

        ViewGroup column = (ViewGroup) panel.getChildAt(0);
        TextView greeting = (TextView) column.getChildAt(0);
        // "Hello " plus the name from extra {"name":"Ann"} gives "Hello Ann".
        assertEquals("Hello Ann", greeting.getText().toString());
        assertEquals("Hello", ((TextView) activity.findViewById(R.id.briralioTitle)).getText().toString());

        // Clicking the second text runs its onClick in the script, and the new text reaches the
        // view later, hence the wait.
        column.getChildAt(1).performClick();
        TestBackend.await(() -> "Waved".contentEquals(greeting.getText()));
        assertEquals("Waved", greeting.getText().toString());
    }

    @Test
    public void mapiPostWithObjectParamsGoesToItsPath() throws Exception {
        // The backend answers the user home query for user "2001", so the script should end up
        // showing "uid 2001".
        server.currentUser = "2001";
        server.area(DoricEndpoints.class).components.put("Demo_Post",
                new DoricEndpoints.Component("3", POST_SCRIPT, "Demo", "1"));
        // Registering MapiPlugin gives the script's callNative('mtMapi', ...) a native plugin to
        // reach.
        DoricRegistry.getInstance().registerNativePlugin(MapiPlugin.class);
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/briralio/container").withString("bundle", "Demo_Post").navigation(app);
        YPPDoricContainerActivity activity = Robolectric.buildActivity(YPPDoricContainerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        DoricPanel panel = activity.mDoricFragment.doricPanel;
        TestBackend.await(() -> panel.getChildCount() > 0);
        TextView answer = (TextView) ((ViewGroup) panel.getChildAt(0)).getChildAt(0);

        // The text starts as "asking"; any other value means the post has settled, either with a
        // uid or with "failed".
        TestBackend.await(() -> !"asking".contentEquals(answer.getText()));
        assertEquals("uid 2001", answer.getText().toString());
    }
}

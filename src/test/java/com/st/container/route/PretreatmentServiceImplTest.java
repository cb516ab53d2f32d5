/*
 * Robolectric test of the router's pretreatment service, looked up by its route path rather than
 * constructed. Before the test the fake backend starts and the two route groups the test navigates
 * through are registered by hand. The postcard is completed by LogisticsCenter, so it carries the
 * target route's declared parameter types, which decide which null String extras become empty
 * strings.
 */
package com.st.container.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$briralio;
import com.alibaba.android.arouter.routes.ARouter$$Group$$mt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.TestBackend;

/** The router's pretreatment, found by its route: empty String extras stand in for null ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PretreatmentServiceImplTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Registering the generated groups by hand lets build resolve the /mt and /briralio paths
        // used below.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$mt());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$briralio());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNullStringExtraArrivesAsAnEmptyStringAndNavigationGoesOn() {
        // navigation on a provider route returns the service instance instead of opening a screen.
        PretreatmentService service = (PretreatmentService) ARouter.getInstance().build("/mt/pretreatment").navigation();
        Postcard postcard = ARouter.getInstance().build("/briralio/container").withString("bundle", null).withString("hideNavBar", null);
        // completion fills the postcard with the route's metadata, including the declared type of
        // each parameter, before the service sees it.
        LogisticsCenter.completion(postcard);

        // A true result means navigation goes on; the context passed here is null.
        assertTrue(service.onPretreatment(null, postcard));
        assertEquals("", postcard.getExtras().getString("bundle"));
        // hideNavBar is declared as an int, so it is left alone.
        assertEquals(null, postcard.getExtras().getString("hideNavBar"));
    }
}

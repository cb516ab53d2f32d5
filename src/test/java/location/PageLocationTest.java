package location;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvatra.doric.common.YPPDoricContainerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import agreement.AgreementEvent;
import backend.BackendServer;
import backend.LocationEndpoints;
import backend.TestBackend;
import cache.CacheManager;
import org.greenrobot.eventbus.EventBus;
import pub.doric.DoricPanel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Location from the app's start (STApplication from the manifest): a dynamic page asks the app's
 * location plugin, which locates through /amap/location; the server gives the fix's address.
 */
@RunWith(RobolectricTestRunner.class)
public class PageLocationTest {
    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aPageShowsWhereThePhoneIs() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // The user accepts the agreement (as the splash page's pop-up does): the SDKs start.
        CacheManager.getInstance().put("is_agreement_accept", true);
        EventBus.getDefault().post(new AgreementEvent("splash"));
        // the app's start-up work runs on its worker (the map's privacy consent is given there):
        // the user opens the page after it
        TestBackend.awaitStartup();
        server.area(LocationEndpoints.class).regions.add(
                new LocationEndpoints.Region("中国", "广东省", "广州市", "天河区", 23.0, 23.3, 113.2, 113.5));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.33);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        ARouter.getInstance().build("/briralio/container").withString("bundle", "Demo_Location").navigation(app);
        // the app's route interceptors hand the page on from their own thread
        TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(YPPDoricContainerActivity.class.getName(), intent.getComponent().getClassName());
        YPPDoricContainerActivity activity = Robolectric.buildActivity(YPPDoricContainerActivity.class, intent).setup().get();
        DoricPanel panel = activity.mDoricFragment.doricPanel;
        TestBackend.await(() -> panel.getChildCount() > 0);
        ViewGroup column = (ViewGroup) panel.getChildAt(0);
        TextView place = (TextView) column.getChildAt(1);

        column.getChildAt(0).performClick();
        TestBackend.await(() -> place.getText().length() > 0);
        assertEquals("中国广东省广州市天河区 23.13,113.33", place.getText().toString());
    }
}

/*
 * Tests the online debug entry. DebugService.attachToActivity asks the backend whether this device
 * may debug. Only once the device id is in the backend's debug device list does it enable
 * debugging and add an EnFloatingView to the activity's content frame. hidePanel removes the view,
 * turns debugging off and also clears the mock preference. A second test sends a short touch to an
 * EnFloatingView and expects exactly one start of the debug menu.
 */
package com.velvatra.debug;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.velvatra.debug.online.menu.floatwindow.floatingview.EnFloatingView;
import com.velvatra.debugservice.DebugService;
import com.velvatra.environment.EnvironmentService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import androidx.appcompat.app.AppCompatActivity;

import backend.BackendServer;
import backend.DebugEndpoints;
import backend.TestBackend;
import debugprefs.DebugPrefs;
import floatwindow.FloatWindowManager;
import requestlog.RequestRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online debug service (/debug_online/service): a device the server allows gets the debug float button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnlineDebugServiceTest {
    private BackendServer server;

    @After
    public void stop() {
        // The float window is dismissed before the server stops so the next test starts without
        // one.
        FloatWindowManager.getInstance().dismiss();
        if (server != null) server.stop();
    }

    /**
     * Looks only at direct children of android.R.id.content; a float view nested deeper would not
     * be found.
     */
    private static boolean hasFloat(AppCompatActivity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof EnFloatingView) return true;
        }
        return false;
    }

    @Test
    public void allowedDeviceGetsFloatButtonAndHideTurnsDebugOff() throws Exception {
        server = TestBackend.start();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DebugService debug = DebugService.getInstance();

        debug.attachToActivity(activity);
        // A recorded request shows the device check was sent. Idling the looper lets its reply be
        // handled before the asserts, which expect no button because the device is not yet
        // allowed.
        TestBackend.await(() -> !RequestRecorder.getInstance().getRequests().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(debug.isEnabled());
        assertFalse(hasFloat(activity));

        // Adding this device's id to the backend list and attaching again repeats the check, this
        // time with an allowed answer.
        server.area(DebugEndpoints.class).debugDevices.add(EnvironmentService.getInstance().getDeviceId());
        debug.attachToActivity(activity);
        TestBackend.await(debug::isEnabled);
        assertTrue(debug.isEnabled());
        assertTrue(hasFloat(activity));

        // The mock flag is set true so the assert after hidePanel can show that hiding turned it
        // off.
        DebugPrefs.put("key_mock", true);
        debug.hidePanel();
        assertFalse(debug.isEnabled());
        assertFalse(hasFloat(activity));
        assertFalse(DebugPrefs.get("key_mock", true));
    }

    @Test
    public void quickTapOnFloatButtonOpensTheDebugMenuOnce() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        EnFloatingView view = new EnFloatingView(app);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, make a tap with no movement.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();

        Intent menu = shadowOf(app).getNextStartedActivity();
        assertEquals("com.velvatra.debug.menu.DebugMenuActivity", menu.getComponent().getClassName());
        // A null second intent shows the tap started the menu only once.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

/*
 * Opens the publish, record and camera routes through an ARouter set up on the test application,
 * with camera and microphone permissions granted. The publish screen must return RESULT_OK with
 * the videoUrl it was given. The record route only has its intent checked for class and flag. The
 * camera screen is tapped to start and stop a take three simulated seconds apart and must finish
 * with a non-empty file.
 */
package com.velvatra.android.luxalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.album.ui.activity.RecordVideoActivity;
import com.bx.media.materialcamera.CaptureActivity;
import com.velvatra.android.luxalbum.video.VideoPunlishActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

/**
 * The screens the route table names without a class in the first commit: /luxalbum/publish,
 * /luxalbum/record and /capture/camera, opened through ARouter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteScreensTest {
    /**
     * Set for each test in setUp.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Initialised on every setUp so each test navigates with the current application.
        ARouter.init(app);
        // Granted up front so the camera screen does not stop to ask for them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Looks the view id up by resource name at run time, then idles the main looper so work posted
     * by the click has run before assertions.
     */
    private static void tap(Activity activity, String idName) {
        activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aVideoIsPublishedBackToTheCaller() {
        // The videoUrl extra is the value the screen is expected to hand back.
        ARouter.getInstance().build("/luxalbum/publish").withString("videoUrl", "file:///sdcard/Movies/take.mp4").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPunlishActivity.class.getName(), intent.getComponent().getClassName());
        VideoPunlishActivity activity = Robolectric.buildActivity(VideoPunlishActivity.class, intent).setup().get();

        // Pressing done sets the result that the next lines check.
        tap(activity, "lux_publish_done");

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result returns the same URL string the route was given.
        assertEquals("file:///sdcard/Movies/take.mp4", shadowOf(activity).getResultIntent().getStringExtra("videoUrl"));
    }

    @Test
    public void theLuxRecordRouteOpensTheRecordScreen() {
        // Only the intent is checked here; the record screen itself is never built.
        ARouter.getInstance().build("/luxalbum/record").withBoolean("isFromPublish", true).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RecordVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isFromPublish", false));
    }

    @Test
    public void theCameraHandsBackItsTake() {
        ARouter.getInstance().build("/capture/camera").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        // Idles once after setup so work the screen posted at start has run before the first tap.
        shadowOf(Looper.getMainLooper()).idle();

        // The first tap starts a take, the clock moves 3 seconds, and the second tap stops it.
        tap(activity, "mcam_record");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        tap(activity, "mcam_record");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The take's location comes back as the result intent's data URI; its path names the
        // written file.
        File take = new File(shadowOf(activity).getResultIntent().getData().getPath());
        assertTrue(take.length() > 0);
    }
}

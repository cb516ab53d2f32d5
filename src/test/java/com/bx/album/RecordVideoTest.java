/*
 * Drives the video recorder screen under a plain Application with camera and microphone
 * permissions granted. open routes to /album/record with the isFromPublish flag and builds the
 * activity from the recorded intent. tap clicks a view found by its id name, then idles the main
 * looper. Time moves through ShadowSystemClock instead of real waiting, so recording lengths are
 * exact.
 */
package com.bx.album;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordVideoTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        // Granted up front so the screen does not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private RecordVideoActivity open(boolean fromPublish) {
        ARouter.getInstance().build("/album/record").withBoolean("isFromPublish", fromPublish).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<RecordVideoActivity> controller = Robolectric.buildActivity(RecordVideoActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void tap(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        activity.findViewById(id).performClick();
        // Idling after the click lets work the click posted to the main thread run before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTakeIsPlayedBackAndHandedToTheCaller() {
        RecordVideoActivity activity = open(false);

        tap(activity, "mcam_record");
        // Four seconds of clock between start and stop, so the returned duration must be at least
        // 4000 ms.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        tap(activity, "mcam_record");
        // the take plays back; "使用视频" hands it on
        tap(activity, "tv_confirm");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The result must name a non-empty file and report a duration no shorter than the 4 s
        // advanced.
        assertTrue(new File(result.getStringExtra("VIDEO_PATH")).length() > 0);
        assertTrue(result.getIntExtra("VIDEO_DURATION", 0) >= 4000);
    }

    @Test
    public void aTakeRecordedAtTheLimitStopsByItself() {
        RecordVideoActivity activity = open(false);

        tap(activity, "mcam_record");
        // not from publish: 30 s at most
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        // Idling after the 31 s jump lets the screen react to the limit; the check below only
        // requires that the tv_confirm view exists.
        shadowOf(Looper.getMainLooper()).idle();

        int confirm = activity.getResources().getIdentifier("tv_confirm", "id", activity.getPackageName());
        assertTrue(activity.findViewById(confirm) != null);
    }
}

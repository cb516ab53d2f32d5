/*
 * Drives video verification under Robolectric, from VideoVerifyService.startVideoVerify through
 * the recording screen and the playback screen to the callback, against a TestBackend that
 * receives the upload. setUp gives the device a front camera and grants the camera and microphone
 * permissions. Each screen the test builds is put at the front of screens, so tearDown pauses,
 * stops and destroys the newest screen first and stops the backend last. Robolectric's media
 * shadows know only what they are told, so the test hands them the recorded file's metadata before
 * playback.
 */
package com.elralix.verification.video;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appcontext.AppContextHolder;
import backend.BackendServer;
import backend.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Video verification: the recording screen records the code being read, the preview uploads the
 * video, and the verification that started it hears the uploaded video's key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoVerifyScreenTest {
    private BackendServer server;
    private Application app;
    /**
     * Screens started so far, newest first, so tearDown closes the latest one before the ones
     * beneath it.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestBackend.start();
        server.currentUser = "3001";
        AppContextHolder.init(app, new AppContextHolder.Config());
        // The device: a front camera, and camera and microphone allowed.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera id 0 is registered as front-facing.
        ShadowCamera.addCameraInfo(0, front);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        // Leaving the screens ends the recording, as leaving them on a device does.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Consumes the next started intent, checks that it targets type, and builds that screen. The
     * screen is placed at the front of screens for tearDown.
     */
    private <T extends Activity> T startNext(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, next).setup();
        screens.add(0, screen);
        return screen.get();
    }

    /** What a page asks: the code 4321 read to the front camera, for the scene "verify_video". */
    private static VideoParam param() {
        VideoParam param = new VideoParam();
        param.setVideoCode("4321");
        param.setScene("verify_video");
        return param;
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text exactly equals text,
     * returning null if none matches. contentEquals compares against any CharSequence, including
     * spanned text.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void recordedVideoIsUploadedAndItsKeyHandedBack() throws Exception {
        List<UploadResult> results = new ArrayList<>();
        // The callback is a Kotlin function type that returns Unit, so the Java lambda returns
        // Unit.INSTANCE.
        VideoVerifyService.startVideoVerify(app, param(), result -> {
            results.add(result);
            return kotlin.Unit.INSTANCE;
        });
        RecordVideoActivity record = startNext(RecordVideoActivity.class);
        // The test expects a TextView holding only 4, the first digit of the code 4321, so the
        // digits are shown one to a view.
        assertNotNull(withText(record.getWindow().getDecorView(), "4"));

        View button = record.findViewById(verification.R.id.btnRecord);
        button.performClick();
        assertEquals("结束录制", ((TextView) record.findViewById(verification.R.id.recordText)).getText().toString());
        // Idling five seconds of main-looper time runs the recording timer long enough for a kept
        // take. The two-second take in the other test is thrown away.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        // What the device's media framework reads from the recorded file.
        File[] files = new File(app.getCacheDir(), "video").listFiles();
        // Exactly one file should be written, in the video folder of the cache dir.
        assertEquals(1, files.length);
        ShadowMediaMetadataRetriever.addMetadata(files[0].getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        // The duration of 5000 ms matches the five seconds recorded, and the playback shadow is
        // given the same length below.
        ShadowMediaMetadataRetriever.addMetadata(files[0].getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(files[0].getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The second click stops recording and starts the playback screen.
        button.performClick();

        VideoPlayActivity play = startNext(VideoPlayActivity.class);
        withText(play.getWindow().getDecorView(), "确认").performClick();
        // Confirming on the playback screen starts the upload, and the result arrives
        // asynchronously, so the test waits for it.
        TestBackend.await(() -> !results.isEmpty());
        assertEquals(1, results.size());
        assertTrue(results.get(0).isSuccess());
        assertTrue(results.get(0).getVideoKey() != null && !results.get(0).getVideoKey().isEmpty());
        assertTrue(play.isFinishing());
        // The playback screen finishes with RESULT_OK once the key has been handed back.
        assertEquals(Activity.RESULT_OK, shadowOf(play).getResultCode());
    }

    @Test
    public void aTakeShorterThanTheMinimumIsThrownAway() throws Exception {
        VideoVerifyService.startVideoVerify(app, param(), result -> kotlin.Unit.INSTANCE);
        RecordVideoActivity record = startNext(RecordVideoActivity.class);
        View button = record.findViewById(verification.R.id.btnRecord);
        button.performClick();
        // Two seconds is under the minimum, so the stop click deletes the file, resets the label
        // and starts no playback screen.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        button.performClick();
        assertEquals(0, new File(app.getCacheDir(), "video").listFiles().length);
        assertEquals("点击录制", ((TextView) record.findViewById(verification.R.id.recordText)).getText().toString());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}

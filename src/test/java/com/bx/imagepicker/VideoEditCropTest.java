/*
 * Drives the video editing flow screen by screen, since Robolectric starts no activity on its own:
 * each started intent is read from a shadow and built with its own controller, and the crop
 * screen's result intent is passed to the editor by hand. The video is a file of zero bytes whose
 * duration the shadow player takes from the registered media info, and the checks compare the
 * editor's result with the range the crop screen returned.
 */
package com.bx.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.imagepicker.imagepick.video.VideoCropActivity;
import com.bx.imagepicker.imagepick.video.VideoEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The picked video's screens: the editor (/mediaPick/videoPreview, as the record screen opens it
 * from publish and the picker for a short video) opens the crop screen, takes its range back and
 * hands the video on with that range.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoEditCropTest {
    private Application app;

    @Before
    public void setUp() {
        // Router and app context are set up again before each test, on the application Robolectric
        // creates for it.
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        // what the app's Application does at its start
        appcontext.AppContextHolder.init(app, new appcontext.AppContextHolder.Config());
    }

    private static void tap(Activity activity, String idName) {
        activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCroppedRangeGoesBackWithTheVideo() throws Exception {
        // The file only has to exist at its path; its bytes are never decoded, because the shadow
        // media player answers from the info registered for that path.
        File file = new File(app.getExternalFilesDir(null), "VID_1.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        // The phone's player knows the file as a 15-second video.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(file.getAbsolutePath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(15_000, 0));
        // The item carries the same 15_000 as the player's media info, so the item and the player
        // agree on the video.
        AlbumItem video = new AlbumItem(7, "video/mp4", file.length(), 15_000, file.getAbsolutePath());
        // Navigating with the application as context only records the started intent on the
        // application's shadow, which is why it is read back and built here.
        ARouter.getInstance().build("/mediaPick/videoPreview").withParcelable("DATA", video).navigation(app);
        Intent editIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoEditActivity.class.getName(), editIntent.getComponent().getClassName());
        VideoEditActivity edit = Robolectric.buildActivity(VideoEditActivity.class, editIntent).setup().get();

        // The crop screen is started for a result and told, through is_from_preview, that the
        // editor opened it.
        tap(edit, "edit_crop");
        Intent cropIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(VideoCropActivity.class.getName(), cropIntent.getComponent().getClassName());
        assertTrue(cropIntent.getBooleanExtra("is_from_preview", false));
        VideoCropActivity crop = Robolectric.buildActivity(VideoCropActivity.class, cropIntent).setup().get();
        // crop_next finishes the crop screen with RESULT_OK, and its result intent holds the
        // chosen range; receiveResult delivers it to the editor, and the idle lets the editor
        // apply it.
        tap(crop, "crop_next");
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent range = shadowOf(crop).getResultIntent();
        shadowOf(edit).receiveResult(cropIntent, Activity.RESULT_OK, range);
        shadowOf(Looper.getMainLooper()).idle();

        tap(edit, "edit_done");
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Intent result = shadowOf(edit).getResultIntent();
        AlbumItem back = result.getParcelableExtra("DATA");
        assertEquals(file.getAbsolutePath(), back.path);
        // The defaults differ, -1 against -2, so a range key missing from both intents still fails
        // instead of comparing equal.
        assertEquals(range.getLongExtra("start_position_key", -1), result.getLongExtra("start_position_key", -2));
        assertEquals(range.getLongExtra("end_position_key", -1), result.getLongExtra("end_position_key", -2));
    }
}

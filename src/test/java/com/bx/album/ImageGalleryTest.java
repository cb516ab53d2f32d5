/*
 * Exercises the preview screen over real files and the host's media store. setUp installs
 * HostMediaStore and writes a red and a blue PNG. open routes the files to the preview and builds
 * the activity from the recorded intent, and saveShownPicture drives the long-press menu and
 * returns the toast it produces. Saved pictures are counted through the content resolver's images
 * table, so each test checks both the toast and whether a row was added. The video test waits on
 * the adapter's player itself rather than on the looper alone.
 */
package com.bx.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.album.ui.preview.NewImageGalleryActivity;
import com.daltedex.andoridclient.HostMediaStore;
import com.mt.repository.model.PicUrlModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import aboutme.Screens;
import backend.TestBackend;

/**
 * The picture preview (/bximage/preview): opened through the app's router with two pictures, it
 * counts the page shown, and the long-press menu saves the shown picture to the phone's pictures;
 * a video page opened on plays, and stops when the user pages away.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageGalleryTest {
    /**
     * Set afresh in setUp for every test; the two files live in the app's cache directory.
     */
    private Application app;
    private File red;
    private File blue;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Installed first in each test, ahead of the files and screens that use it.
        HostMediaStore.install();
        red = picture("red.png", Color.RED);
        blue = picture("blue.png", Color.BLUE);
    }

    private File picture(String name, int color) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Each file becomes a PicUrlModel holding its absolute path. The list travels as a
     * Serializable extra and the preview starts at position 0, so two files give a title of 1/2.
     */
    private NewImageGalleryActivity open(File... files) {
        ArrayList<PicUrlModel> pictures = new ArrayList<>();
        for (File file : files) {
            pictures.add(new PicUrlModel(file.getAbsolutePath()));
        }
        ARouter.getInstance().build("/bximage/preview")
                .withSerializable("key_picurl_model", pictures)
                .withInt("key_photo_position", 0)
                .navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        NewImageGalleryActivity activity = Robolectric.buildActivity(NewImageGalleryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps "保存到手机" in the long-press menu and waits for the save's toast. */
    private String saveShownPicture(NewImageGalleryActivity activity) throws Exception {
        // The long press is triggered by calling onLongPress directly, and the menu is taken as
        // the latest dialog Robolectric saw.
        activity.onLongPress();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull(menu);
        row(menu.getWindow().getDecorView(), "保存到手机").performClick();
        // await idles the main looper in rounds until a toast is recorded, failing after 30 s;
        // that toast's text is the save's result.
        TestBackend.await(() -> Screens.latestToast() != null);
        return Screens.latestToast();
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals text; it
     * returns null when no view matches.
     */
    private static View row(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = row(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private int savedPictures() {
        // Counts every row of the external images table; try-with-resources closes the cursor.
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void pagesAreCountedAndTheShownPictureIsSaved() throws Exception {
        NewImageGalleryActivity activity = open(red, blue);
        assertEquals("1/2", activity.tvTitle.getText().toString());

        activity.mViewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", activity.tvTitle.getText().toString());

        assertEquals("保存成功", saveShownPicture(activity));
        // Exactly one row, the saved blue picture, since nothing else in this test adds images.
        assertEquals(1, savedPictures());
    }

    @Test
    public void aVideoOpenedOnPlaysAndStopsWhenPagedAway() throws Exception {
        HostMediaStore.addVideo(app, "Camera", "clip.mp4", 15_000, 1_700_000_000L);
        String video = new File(app.getExternalFilesDir(null), "DCIM/Camera/clip.mp4").getAbsolutePath();
        ArrayList<PicUrlModel> pages = new ArrayList<>();
        pages.add(new PicUrlModel(red.getAbsolutePath()));
        // The video page passes the same path for both PicUrlModel arguments, built from the
        // folder and file name given to addVideo.
        pages.add(new PicUrlModel(video, video));
        ARouter.getInstance().build("/bximage/preview")
                .withSerializable("key_picurl_model", pages)
                .withInt("key_photo_position", 1)
                .navigation(app);
        NewImageGalleryActivity activity = Robolectric.buildActivity(NewImageGalleryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The condition idles the looper itself on each round, so player start-up posted to the
        // main thread runs before isPlaying is read. playerViews is keyed by page, and page 1 is
        // the video.
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return activity.galleryAdapter.playerViews.get(1).isPlaying();
        });

        // Paging to the red picture must stop the video page's player.
        activity.mViewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.galleryAdapter.playerViews.get(1).isPlaying());
    }

    @Test
    public void aPictureThatCannotBeFetchedIsNotSaved() throws Exception {
        // gone.png is never written, so the second page points at a missing file and the save must
        // report failure with no row added.
        NewImageGalleryActivity activity = open(red, new File(app.getCacheDir(), "gone.png"));
        activity.mViewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("保存失败", saveShownPicture(activity));
        assertEquals(0, savedPictures());
    }
}

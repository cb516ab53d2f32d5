/*
 * Drives the picture browser end to end. Two solid PNG files are written to the cache directory,
 * the browser is opened through the router on the second one, and its page indicator text is read
 * before and after paging back. Robolectric records the intent the router starts rather than
 * launching it, so the test takes that intent and builds the activity from it.
 */
package com.bx.album;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.album.ui.activity.ImageBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The picture browser (/album/browse): opened on the second of two pictures it shows "2/2", and
 * paging back shows "1/2".
 */
@RunWith(RobolectricTestRunner.class)
public class ImageBrowserTest {

    /**
     * Writes a 60x40 PNG filled with one colour and returns its absolute path, which the browser
     * takes as the picture's address. The quality of 100 does not matter, since PNG is lossless.
     */
    private static String picture(Application app, String name, int color) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void theChosenPictureIsShownAndPagesAreCounted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> uris = new ArrayList<>();
        uris.add(picture(app, "red.png", Color.RED));
        uris.add(picture(app, "blue.png", Color.BLUE));
        // The position is zero-based, so 1 opens the second picture and the indicator must read
        // 2/2.
        ARouter.getInstance().build("/album/browse")
                .withStringArrayList(ImageBrowserActivity.KEY_URIS, uris)
                .withInt(ImageBrowserActivity.KEY_POSITION, 1)
                .navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ImageBrowserActivity activity = Robolectric.buildActivity(ImageBrowserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Ids are looked up by name at run time instead of through an R class.
        int indicator = activity.getResources().getIdentifier("tv_indicator", "id", activity.getPackageName());
        assertEquals("2/2", ((TextView) activity.findViewById(indicator)).getText().toString());

        ViewPager pager = activity.findViewById(activity.getResources().getIdentifier("view_pager", "id", activity.getPackageName()));
        pager.setCurrentItem(0);
        // Idling the main looper lets the page change reach the indicator before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", ((TextView) activity.findViewById(indicator)).getText().toString());
    }
}

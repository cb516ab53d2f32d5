package com.velvatra.android.luxalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.velvatra.android.luxalbum.paint.PhotoPaintView;
import com.velvatra.android.luxalbum.ui.paint.PaintActivity;

import org.junit.Test;

import appcontext.AppContextHolder;
import backend.TestBackend;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The paint page: a picture handed in as "input_uri" is drawn on in the first palette colour after
 * the mosaic, undo takes the stroke back (and is enabled only while there is one), and done saves
 * the painted picture and answers RESULT_OK with its "output_path".
 */
@RunWith(RobolectricTestRunner.class)
public class PaintActivityTest {

    @Test
    public void drawUndoDrawAndSave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what the app's Application does at its start
        AppContextHolder.init(app, new AppContextHolder.Config());
        File file = new File(app.getCacheDir(), "white.png");
        Bitmap white = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        new Canvas(white).drawColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, PaintActivity.class).putExtra("input_uri", Uri.fromFile(file));
        PaintActivity page = Robolectric.buildActivity(PaintActivity.class, intent).setup().get();
        PhotoPaintView paint = page.findViewById(com.velvatra.android.luxalbum.R.id.photoPaintView);
        // the picture loads on the app's loader thread
        TestBackend.await(() -> paint.exportBitmap() != null);
        paint.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        paint.layout(0, 0, 100, 100);

        // the second option is the first palette colour (the first is the mosaic): a doodle in it
        android.widget.LinearLayout colors = page.findViewById(com.velvatra.android.luxalbum.R.id.paintColorLl);
        colors.getChildAt(1).performClick();
        assertTrue(paint.exportBitmap() != null);
        assertTrue(!page.findViewById(com.velvatra.android.luxalbum.R.id.paintUndo).isEnabled());
        stroke(paint);
        assertTrue(paint.canUndo());
        assertTrue(page.findViewById(com.velvatra.android.luxalbum.R.id.paintUndo).isEnabled());
        assertEquals(0xFFFF3B30, paint.getCurrentColor());
        page.findViewById(com.velvatra.android.luxalbum.R.id.paintUndo).performClick();
        assertTrue(!paint.canUndo());
        assertTrue(!page.findViewById(com.velvatra.android.luxalbum.R.id.paintUndo).isEnabled());

        stroke(paint);
        page.findViewById(com.velvatra.android.luxalbum.R.id.paintDone).performClick();
        TestBackend.await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        String path = shadowOf(page).getResultIntent().getStringExtra("output_path");
        assertTrue(path, new File(path).length() > 0);
    }

    private static void stroke(PhotoPaintView paint) {
        long t = SystemClock.uptimeMillis();
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 50, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 50, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 80, 50, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 80, 50, 0));
    }
}

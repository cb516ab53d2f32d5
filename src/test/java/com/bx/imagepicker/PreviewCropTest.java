/*
 * Robolectric tests of the picture preview screen. Before each test the host media store gets two
 * pictures, a selection limit is set through SelectionCreator, and the first album row and the
 * first image row of that album are loaded into all and newest, which both tests pass to
 * PreviewActivity as extras. The first test checks the picture, opens the crop screen, hands a
 * cropped file back as the crop result and reads the screen's result bundle. The second test opens
 * the screen with the selection already at its limit and checks that a further pick is refused.
 */
package com.bx.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.imagepicker.imagepick.imagepicker.helper.MimeType;
import com.bx.imagepicker.imagepick.imagepicker.model.Album;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.imagepicker.imagepick.imagepicker.ui.crop.CropActivity;
import com.bx.imagepicker.imagepick.imagepicker.ui.preview.PreviewActivity;
import com.daltedex.andoridclient.HostMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;

import media.AlbumCursorLoader;
import media.MediaCursorLoader;
import media.SelectedMedia;
import picker.SelectionCreator;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreviewCropTest {
    private Application app;
    private Album all;
    private AlbumItem newest;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        HostMediaStore.install();
        HostMediaStore.addImage(app, "Camera", "a.jpg", Color.RED, 100);
        HostMediaStore.addImage(app, "Camera", "b.jpg", Color.BLUE, 200);
        // A limit of 9 leaves room for the one pick in the first test; the second test sets the
        // limit again, to 1, before it opens the screen.
        new SelectionCreator(null, MimeType.ofImage(), true).maxSelectable(9);
        // Only the first album row is read, so all is whichever album the loader returns first.
        Cursor albums = AlbumCursorLoader.newInstance(app, false).loadCursor();
        albums.moveToFirst();
        all = Album.valueOf(albums);
        // The items are restricted to images of that album, and newest is its first row; the
        // second test takes row 1, the other picture.
        Cursor items = MediaCursorLoader.newInstance(app, all, false, MimeType.ofImage()).loadCursor();
        items.moveToFirst();
        newest = AlbumItem.valueOf(items);
    }

    /**
     * Looks the id up by its resource name at run time, then idles the main looper so work the
     * click posts has run before the caller asserts.
     */
    private static void tap(Activity activity, String idName) {
        activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPictureIsPickedCroppedAndHandedBackWithTheCroppedFile() throws Exception {
        // An empty SelectedMedia bundle means the screen opens with nothing selected.
        Intent intent = new Intent(app, PreviewActivity.class)
                .putExtra("extra_default_bundle", new SelectedMedia().toBundle())
                .putExtra("extra_item", newest)
                .putExtra("extra_album", all);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        // Lets the setup work the activity posts to the main looper run before any view is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        // Checking the shown picture selects it, and the next-step label then carries the count 1.
        tap(preview, "check_view");
        assertEquals("完成(1)", ((TextView) preview.findViewById(preview.getResources().getIdentifier("tv_nextStep", "id", preview.getPackageName()))).getText().toString());

        // The crop tap starts CropActivity for a result with the picture's uri as input_uri;
        // Robolectric records it without running it.
        tap(preview, "iv_crop");
        Intent crop = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(newest.uri, crop.getParcelableExtra("input_uri"));

        // No cropping runs here: an empty file in the cache directory stands as the crop's output,
        // and its path and file uri go back as the crop's result.
        File cropped = new File(app.getCacheDir(), "cropped.jpg");
        cropped.createNewFile();
        Intent result = new Intent().putExtra("output_path", cropped.getAbsolutePath()).putExtra("output_uri", Uri.fromFile(cropped));
        shadowOf(preview).receiveResult(crop, Activity.RESULT_OK, result);
        // The next step only counts if the selection now points at the cropped file instead of the
        // original picture.
        tap(preview, "tv_nextStep");

        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // The selection comes back as a list under STATE_SELECTION inside extra_result_bundle: one
        // item whose file path is the cropped file, still typed image/jpeg, and source_page 1; the
        // default -1 stands for a missing extra.
        Bundle picked = shadowOf(preview).getResultIntent().getBundleExtra("extra_result_bundle");
        ArrayList<AlbumItem> items = picked.getParcelableArrayList(SelectedMedia.STATE_SELECTION);
        assertEquals(1, items.size());
        assertEquals(cropped.getAbsolutePath(), items.get(0).getFilePath());
        assertEquals("image/jpeg", items.get(0).mimeType);
        assertEquals(1, shadowOf(preview).getResultIntent().getIntExtra("source_page", -1));
    }

    @Test
    public void aPictureBeyondTheLimitIsRefused() {
        // With a limit of 1 and the second picture already in the default bundle, the selection is
        // full before newest is checked.
        new SelectionCreator(null, MimeType.ofImage(), true).maxSelectable(1);
        SelectedMedia full = new SelectedMedia();
        Cursor items = MediaCursorLoader.newInstance(app, all, false, MimeType.ofImage()).loadCursor();
        items.moveToPosition(1);
        full.add(AlbumItem.valueOf(items));
        Intent intent = new Intent(app, PreviewActivity.class)
                .putExtra("extra_default_bundle", full.toBundle())
                .putExtra("extra_item", newest)
                .putExtra("extra_album", all);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        tap(preview, "check_view");

        // The refused tap leaves the count at 1, and newest stays out of the selection.
        assertEquals(1, preview.selectionManager.getCount());
        assertTrue(!preview.selectionManager.isSelected(newest));
    }
}

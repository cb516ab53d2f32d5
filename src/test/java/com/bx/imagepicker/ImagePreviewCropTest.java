/*
 * Drives the image picker's folder preview, crop and re-crop screens under Robolectric, passing
 * intents between activities by hand. setUp writes two small PNG files into the cache directory,
 * puts them in one folder in the SelectionManager singleton, and clears its selection. Each step
 * takes the intent an activity asked to start from that activity's shadow and builds the next
 * activity with it. Results go back through receiveResult in place of the system's activity
 * handling. The first test follows select, crop, re-crop and done; the second starts the camera
 * re-crop screen directly.
 */
package com.bx.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bx.imagepicker.imagepick.data.model.MediaFolder;
import com.bx.imagepicker.imagepick.data.model.image.ImageItem;
import com.bx.imagepicker.imagepick.ui.crop.ImageCropActivity;
import com.bx.imagepicker.imagepick.ui.preview.ImageFolderPreviewActivity;
import com.bx.imagepicker.imagepick.ui.recrop.CameraReCropImageActivity;
import com.bx.imagepicker.imagepick.ui.recrop.PreviewReCropImageActivity;
import com.velvatra.android.luxalbum.crop.PhotoCropView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import app.media.picker.SelectionManager;
import app.media2.CameraUtils;
import backend.TestBackend;

/**
 * The image picker's folder preview: a picture is selected (the done button counts it), then
 * cropped (crop screen, re-crop screen, back to the preview with the cut-out); the camera's
 * re-crop screen puts its picture in the selection and answers 99.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewCropTest {
    private Application app;
    private ImageItem red;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        red = picture("red.png", Color.RED);
        MediaFolder folder = new MediaFolder();
        folder.name = "Camera";
        folder.path = app.getCacheDir().getPath();
        folder.imageItems = new ArrayList<>(java.util.Arrays.asList(red, picture("blue.png", Color.BLUE)));
        SelectionManager.getInstance().setFolders(Collections.singletonList(folder));
        // The selection lives in a singleton shared across tests, so it is cleared here. The
        // second test's selected count of 1 depends on this.
        SelectionManager.getInstance().getSelectedImages().clear();
    }

    /**
     * Draws a 60 by 40 bitmap filled with one colour and saves it as a PNG, so the crop screen has
     * a real file to decode. The item is given only a path and a name.
     */
    private ImageItem picture(String name, int color) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        item.name = name;
        return item;
    }

    @Test
    public void selectThenCropAndReCrop() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageFolderPreviewActivity.startPreview(host, new View(host), 7, 0);
        Intent asked = shadowOf(host).getNextStartedActivity();
        ImageFolderPreviewActivity preview = Robolectric.buildActivity(ImageFolderPreviewActivity.class, asked).setup().get();
        // The header text is compared only when it is a TextView; otherwise the empty string makes
        // the assertion fail. "1/2" means the preview opened on the first of the folder's two
        // pictures.
        assertEquals("1/2", preview.headerView instanceof android.widget.TextView ? ((android.widget.TextView) preview.headerView).getText().toString() : "");
        assertEquals("完成", preview.countText.getText().toString());

        preview.findViewById(R.id.preview_check).performClick();
        // The check box on the first picture selects red, the item shown at position 1.
        assertTrue(SelectionManager.getInstance().isImageSelected(red));
        // After one selection, the done text gains the count shown as 1/9.
        assertEquals("完成(1/9)", preview.countText.getText().toString());

        // crop: the crop screen cuts the picture out and hands it back
        preview.findViewById(R.id.preview_crop).performClick();
        // The system does not start the crop screen here. Its intent is taken from the preview's
        // shadow, and the next line checks its class.
        Intent cropAsked = shadowOf(preview).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), cropAsked.getComponent().getClassName());
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, cropAsked).setup().get();
        // the picture loads on the app's loader thread; the user confirms once it shows
        PhotoCropView cropView = crop.findViewById(R.id.crop_view);
        // The bitmap arrives from another thread, so the confirm click waits until the crop view
        // holds it.
        TestBackend.await(() -> cropView.getBitmap() != null);
        crop.findViewById(R.id.view_crop_confirm).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Uri cut = shadowOf(crop).getResultIntent().getParcelableExtra("key_intent_image_crop_result_uri");
        assertNotNull(cut);
        // Feeds the crop result back to the preview. After this, the preview asks for the re-crop
        // screen, as the next intent taken shows.
        shadowOf(preview).receiveResult(cropAsked, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        // the re-crop screen shows the cut-out; confirming puts it on the previewed picture
        Intent reCropAsked = shadowOf(preview).getNextStartedActivity();
        assertEquals(PreviewReCropImageActivity.class.getName(), reCropAsked.getComponent().getClassName());
        assertEquals(cut, reCropAsked.getParcelableExtra("KEY_URI_RESULT"));
        PreviewReCropImageActivity reCrop = Robolectric.buildActivity(PreviewReCropImageActivity.class, reCropAsked).setup().get();
        reCrop.confirmButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(reCrop).getResultCode());
        // The re-crop result is delivered with no data. The cut-out Uri still ends up on the red
        // item, as the next assertion checks.
        shadowOf(preview).receiveResult(reCropAsked, Activity.RESULT_OK, null);
        assertEquals(cut, red.cropUri);

        // done hands the preview back
        preview.countText.performClick();
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
    }

    @Test
    public void cameraReCropSelectsThePhotoAndAnswers99() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Uri source = Uri.fromFile(new File(red.path));
        // The static photo file is pointed at red's file before the screen starts, so the camera
        // path has a file on disk.
        CameraUtils.photoFile = new File(red.path); // the camera's shot
        CameraReCropImageActivity.startCameraReCrop(host, 5, source, source);
        CameraReCropImageActivity page = Robolectric.buildActivity(CameraReCropImageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        page.confirmButton.performClick();
        // This screen answers 99 on confirm, unlike the preview's re-crop screen, which answered
        // RESULT_OK.
        assertEquals(99, shadowOf(page).getResultCode());
        assertEquals(1, SelectionManager.getInstance().getSelectedImages().size());
        // The single selected item carries the source Uri passed in as its crop Uri.
        assertEquals(source, SelectionManager.getInstance().getSelectedImages().get(0).cropUri);
    }
}

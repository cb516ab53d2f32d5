package com.bx.imagepicker.imagepick.ui.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bx.imagepicker.imagepick.imagepicker.ui.crop.CropActivity;

/**
 * The crop screen of the image picker's preview and re-crop pages (BaseImageCropActivity): crops
 * the picture as the media picker's crop screen does, and answers request 27 with RESULT_OK and
 * the cut-out under "key_intent_image_crop_result_uri", or 199 when the user cancels.
 */
public class ImageCropActivity extends CropActivity {

    public static void start(Activity activity, Uri sourceUri) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra("input_uri", sourceUri);
        activity.startActivityForResult(intent, 27);
    }

    @Override
    protected void onCropped(Uri outputUri, String outputPath) {
        setResult(Activity.RESULT_OK, new Intent().putExtra("key_intent_image_crop_result_uri", outputUri));
        finish();
    }

    @Override
    protected void onCancel() {
        setResult(199);
        finish();
    }
}

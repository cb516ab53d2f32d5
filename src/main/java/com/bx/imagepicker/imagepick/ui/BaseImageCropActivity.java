/*
 * Launches the crop screen for an image and turns its results into hook calls that subclasses
 * override. startCrop saves the source URI so that onActivityResult can report it together with
 * the cropped URI, which is kept for a later result under request code 28.
 */
package com.bx.imagepicker.imagepick.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bx.imagepicker.imagepick.ui.crop.ImageCropActivity;
import com.elralix.ui.base.BaseAppCompatActivity;
import com.velvatra.avenger.base.PatchDispatcher;

public abstract class BaseImageCropActivity extends BaseAppCompatActivity {

    /**
     * Set only by an OK result for request code 27, and null until then.
     */
    public Uri cropResultUri;
    public Uri sourceUri;

    public void startCrop(Uri sourceUri) {
        // If the dispatcher reports isSupported, the method returns without running its own body.
        if (PatchDispatcher.dispatch(new Object[]{sourceUri}, this, false, 3933, 0).isSupported) {
            return;
        }
        // Stored before launching so that onCropSuccess can pass on which image was cropped.
        this.sourceUri = sourceUri;
        ImageCropActivity.start(this, sourceUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, false, 3933, 1).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 27: result of the crop screen
        if (requestCode == 27) {
            if (resultCode == Activity.RESULT_OK) {
                // An OK result with no Intent calls no hook.
                if (data != null) {
                    cropResultUri = data.getParcelableExtra("key_intent_image_crop_result_uri");
                    onCropSuccess(sourceUri, cropResultUri);
                }
            } else if (resultCode == 199) {
                onCropCancelled();
            }
        } else if (requestCode == 28) {
            if (resultCode == Activity.RESULT_OK) {
                // Passes the URI saved from the earlier crop, which is null if no crop succeeded.
                onCropResultReady(cropResultUri);
            } else if (resultCode == 99) {
                this.finish();
            }
        }
    }

    /**
     * These hooks are empty, so a subclass overrides only the ones it needs.
     */
    public void onCropCancelled() {

    }

    public void onCropSuccess(Uri sourceUri, Uri resultUri) {

    }

    public void onCropResultReady(Uri resultUri) {

    }
}

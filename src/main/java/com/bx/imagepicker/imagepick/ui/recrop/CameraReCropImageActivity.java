/*
 * Re-crop screen for a photo just taken with the camera, opened for a result with source and
 * result URIs passed in extras. The base activity provides confirmButton, sourceUri and resultUri.
 * On confirm, a new ImageItem holding the source path and the crop URI is selected in
 * SelectionManager, the photo file is passed to CameraUtils.scanMediaFile, and the activity
 * finishes with result code 99.
 */
package com.bx.imagepicker.imagepick.ui.recrop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bx.imagepicker.imagepick.data.model.image.ImageItem;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import app.media2.CameraUtils;
import app.media.picker.SelectionManager;

public class CameraReCropImageActivity extends BaseReCropImageActivity implements View.OnClickListener {

    /**
     * The extra keys differ in case ("key_uri_source" and "KEY_URI_RESULT") and must be read with
     * exactly the same spelling.
     */
    public static void startCameraReCrop(AppCompatActivity activity, int requestCode, Uri sourceUri, Uri resultUri) {
        if (PatchDispatcher.dispatch(new Object[]{activity, new Integer(requestCode), sourceUri, resultUri}, null, true, 3953, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(148353);
        Intent intent = new Intent(activity, CameraReCropImageActivity.class);
        intent.putExtra("key_uri_source", sourceUri);
        intent.putExtra("KEY_URI_RESULT", resultUri);
        activity.startActivityForResult(intent, requestCode);
        AppMethodBeat.o(148353);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 3953, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(148354);
        super.onCreate(savedInstanceState);
        // This is set after super.onCreate and replaces any click listener already on
        // confirmButton.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 3952, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(148352);
                ImageItem imageItem = new ImageItem();
                Uri uri = sourceUri;
                // When sourceUri is null, nothing is selected, but the media scan, result 99 and
                // finish still happen.
                if (uri != null) {
                    imageItem.path = uri.getPath();
                    imageItem.cropUri = resultUri;
                    // The true flag is passed along with the item; the stored path is the URI's
                    // path part, while cropUri keeps the whole result URI.
                    SelectionManager.getInstance().selectImage(imageItem, true);
                }
                CameraUtils.scanMediaFile(CameraReCropImageActivity.this, CameraUtils.getPhotoFile());
                // 99 is not RESULT_OK (-1), so the caller has to check for 99 to detect this
                // confirm.
                setResult(99);
                finish();
                AppMethodBeat.o(148352);
            }
        });
        AppMethodBeat.o(148354);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 3953, 2).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}

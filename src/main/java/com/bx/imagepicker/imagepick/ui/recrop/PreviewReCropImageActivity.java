/*
 * Re-crop screen reached from preview, opened for a result the same way as the camera variant,
 * with source and result URIs in extras. Confirming only sets RESULT_OK and finishes: nothing is
 * added to SelectionManager and no file is scanned, so any use of the crop is left to whoever
 * handles the result.
 */
package com.bx.imagepicker.imagepick.ui.recrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

public class PreviewReCropImageActivity extends BaseReCropImageActivity {

    /**
     * The extra keys must match the case-sensitive names used by the camera launcher, because both
     * screens share the base activity. The requestCode identifies this result in the caller.
     */
    public static void startPreviewReCrop(AppCompatActivity activity, int requestCode, Uri sourceUri, Uri resultUri) {
        if (PatchDispatcher.dispatch(new Object[]{activity, new Integer(requestCode), sourceUri, resultUri}, null, true, 3955, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(148356);
        Intent intent = new Intent(activity, PreviewReCropImageActivity.class);
        intent.putExtra("key_uri_source", sourceUri);
        intent.putExtra("KEY_URI_RESULT", resultUri);
        activity.startActivityForResult(intent, requestCode);
        AppMethodBeat.o(148356);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 3955, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(148357);
        super.onCreate(savedInstanceState);
        // This replaces any listener the base may have set on confirmButton, because a view keeps
        // only one click listener.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 3954, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(148355);
                // RESULT_OK here, unlike the 99 of the camera flow, lets a shared result handler
                // tell the two confirms apart.
                setResult(Activity.RESULT_OK);
                finish();
                AppMethodBeat.o(148355);
            }
        });
        AppMethodBeat.o(148357);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The base handler runs first, then AppMethodBeat.at receives this activity and the focus
        // flag.
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 3955, 2).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}

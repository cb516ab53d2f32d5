package com.bx.media.materialcamera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * The camera screen (/capture/camera): records one take with the camera page and hands it back
 * to the caller as the result's data uri; closing the camera cancels.
 */
public class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new CaptureFragment())
                    .commitNow();
        }
    }

    /** The camera page of this screen. */
    public static class CaptureFragment extends BaseCameraFragment {
        @Override
        protected void onRecorded(File file, long durationMs) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.setResult(Activity.RESULT_OK, new Intent().setDataAndType(Uri.fromFile(file), "video/mp4"));
            activity.finish();
        }

        @Override
        protected void onClose() {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}

/*
 * Launches the system camera with a FileProvider uri for a fresh file and records that file's
 * path. The caller reads getCapturePath once the result for requestCode arrives. imageEngine must
 * be set before startCamera, or nothing happens.
 */
package camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import picker.StringPair;

/**
 * Starts the camera app to take a picture into a new file of the app's pictures folder. The
 * capture strategy (imageEngine) names the FileProvider authority (path) and the sub folder
 * (label) the file goes to.
 */
public class CameraHelper {
    /**
     * Weak references let a closed screen be collected while this helper lives on. The fragment is
     * used in preference to the activity when launching.
     */
    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;
    private StringPair imageEngine;
    private String capturePath;

    public CameraHelper(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public StringPair getImageEngine() {
        return imageEngine;
    }

    public void setImageEngine(StringPair imageEngine) {
        this.imageEngine = imageEngine;
    }

    /**
     * The file the last started capture writes to, or null when none was started.
     */
    public String getCapturePath() {
        return capturePath;
    }

    public void startCamera(Activity context, int requestCode) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Returns quietly when there is no context, no imageEngine, or no app that can take a
        // picture. capturePath then keeps its previous value.
        if (context == null || imageEngine == null || captureIntent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        File photoFile;
        try {
            photoFile = createImageFile(context);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Set before the launch. If both weak references are already cleared, nothing is started,
        // but the path still changes.
        capturePath = photoFile.getAbsolutePath();
        // Throws IllegalArgumentException when the file lies outside the paths configured for the
        // authority imageEngine.path.
        Uri uri = FileProvider.getUriForFile(context, imageEngine.path, photoFile);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the picture through the content uri.
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Fragment host = fragment.get();
        if (host != null) {
            // Started from the fragment, so the result reaches the fragment's onActivityResult
            // rather than the activity's.
            host.startActivityForResult(captureIntent, requestCode);
        } else if (activity.get() != null) {
            activity.get().startActivityForResult(captureIntent, requestCode);
        }
    }

    private File createImageFile(Activity context) throws IOException {
        // The name is stamped to the second, so two captures within one second get the same file
        // name. Locale.US keeps the digits ASCII.
        String name = String.format("JPEG_%s.jpg", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()));
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (imageEngine.label != null) {
            dir = new File(dir, imageEngine.label);
        }
        // A failed mkdirs becomes an IOException, and startCamera then gives up without launching.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new File(dir, name);
    }
}

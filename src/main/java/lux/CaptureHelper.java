/*
 * Starts the camera app to take one photo into a newly made JPEG file, and keeps that file's
 * content uri so it can be read after the result comes back. takePhoto needs a capture strategy
 * set first. It makes the file through createImageFile and turns it into a uri under the
 * strategy's authority. It then grants write access and starts the capture from the fragment while
 * that is alive, otherwise from the activity. Both hosts are held weakly, so once a screen is gone
 * the calls do nothing.
 */
package lux;

import android.app.Activity;
import android.content.Context;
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

import picker.CaptureStrategy;

/**
 * Takes a photo with the camera app into a new file: the capture strategy names the FileProvider
 * authority and whether the file goes to the public pictures folder or the app's own.
 */
public class CaptureHelper {
    /**
     * Weak, so the helper does not keep a finished screen alive; createImageFile needs this
     * activity even when a fragment starts the capture.
     */
    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;
    private CaptureStrategy captureStrategy;
    /**
     * Set only when a capture really starts; an early return in takePhoto leaves the previous
     * value in place.
     */
    private Uri outputUri;

    public CaptureHelper(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public CaptureHelper(Activity activity) {
        this(activity, null);
    }

    public CaptureHelper(Fragment fragment) {
        this(fragment.getActivity(), fragment);
    }

    public void setCaptureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
    }

    public CaptureStrategy getCaptureStrategy() {
        return captureStrategy;
    }

    /** The uri the last started capture writes to. */
    public Uri getOutputUri() {
        return outputUri;
    }

    public void takePhoto(Context context, int requestCode) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Returns silently when there is no context, no strategy, or no app that answers the
        // capture intent.
        if (context == null || captureStrategy == null || captureIntent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        File photoFile;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (photoFile == null) {
            return;
        }
        // getUriForFile throws when the file's directory is not among the paths configured for
        // this authority, so the strategy's isPublic choice must match the provider's paths.
        outputUri = FileProvider.getUriForFile(context, captureStrategy.authority, photoFile);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The fragment goes first so the result reaches its own onActivityResult.
        Fragment host = fragment.get();
        if (host != null) {
            host.startActivityForResult(captureIntent, requestCode);
        } else if (activity.get() != null) {
            activity.get().startActivityForResult(captureIntent, requestCode);
        }
    }

    /** A new empty JPEG file for the camera to write, or null when there is no host. */
    public File createImageFile() throws IOException {
        Activity host = activity.get();
        if (host == null) {
            return null;
        }
        // The name carries the time down to milliseconds, formatted in a US locale, so two
        // captures in the same second still get different files.
        String name = String.format("JPEG_%s.jpg", new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()));
        File dir = captureStrategy != null && captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : host.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // A directory that is null or cannot be made becomes an IOException, which takePhoto
        // prints before it stops.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        // createNewFile gives false when the name already exists, so a clash is an error and no
        // file is reused.
        if (!file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }
}

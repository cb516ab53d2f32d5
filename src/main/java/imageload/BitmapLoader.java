/*
 * load runs decode and pathOf on one background thread shared by every call. It posts the outcome
 * to the main looper: onLoaded with the bitmap, the input path and the output uri's path, or
 * onFailure with whatever exception the work threw. decode reads the whole stream into memory,
 * then asks ByteArrayBitmapDecoder for a sample near the screen's pixel size.
 */
package imageload;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import bitmap.ByteArrayBitmapDecoder;

/**
 * Decodes a picture (content or file uri) off the main thread, scaled down to about the screen
 * size, and hands it back with the file path it came from and the path an edited copy should go
 * to.
 */
public final class BitmapLoader {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BitmapLoader() {
    }

    public static void load(Context context, Uri input, Uri output, BitmapLoadListener listener) {
        // Only the application context goes to the worker, so the caller's screen context is not
        // kept by the queued work.
        Context app = context.getApplicationContext();
        EXECUTOR.execute(() -> {
            try {
                Bitmap bitmap = decode(app, input);
                String inputPath = pathOf(app, input);
                // A null output uri gives a null output path rather than a failure.
                String outputPath = output == null ? null : output.getPath();
                MAIN.post(() -> listener.onLoaded(bitmap, inputPath, outputPath));
            } catch (Exception e) {
                MAIN.post(() -> listener.onFailure(e));
            }
        });
    }

    /**
     * The picture decoded no smaller than the screen (power-of-two scaling).
     */
    public static Bitmap decode(Context context, Uri uri) throws IOException {
        byte[] data;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // openInputStream may return null. Throwing turns that into an onFailure call through
            // load.
            if (in == null) {
                throw new FileNotFoundException(String.valueOf(uri));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            data = bytes.toByteArray();
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = ByteArrayBitmapDecoder.INSTANCE.decodeSampled(data, width, height);
        // A null from the decoder means the bytes are not a picture. Throwing makes load call
        // onFailure instead of handing a null bitmap to onLoaded.
        if (bitmap == null) {
            throw new IOException("not a picture: " + uri);
        }
        return bitmap;
    }

    private static String pathOf(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // Only the first row's DATA column is read. A missing row, or a provider that throws a
            // RuntimeException, gives a null path, which load still passes to onLoaded.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}

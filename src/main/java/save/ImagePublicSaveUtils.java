/*
 * Copies a picture file into the media store's shared images: save runs insert on the io scheduler
 * and emits the new row's uri as a string on the main thread. insert creates the row first, then
 * streams the file's bytes into it, deleting the row if writing fails.
 */
package save;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Saves a picture file into the phone's public pictures (the media store), where the gallery
 * shows it. The saved picture's uri comes on the main thread.
 */
public final class ImagePublicSaveUtils {
    private ImagePublicSaveUtils() {
    }

    public static Observable<String> save(Context context, File file) {
        // The application context is captured so the pending work does not keep the caller's
        // activity.
        Context app = context.getApplicationContext();
        return Observable.fromCallable(() -> insert(app, file).toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    static Uri insert(Context context, File file) throws IOException {
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        // For "a.png" this gives "png" and then image/png; an extension the map does not know
        // gives null, stored as image/jpeg below.
        String mime = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + "_" + file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime == null ? "image/jpeg" : mime);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("the media store took no row for " + file);
        }
        try (InputStream in = new FileInputStream(file);
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // A null resource is allowed in try-with-resources, so the null stream has to be
            // caught here.
            if (out == null) {
                throw new IOException("cannot write " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Drops the half-written row so the gallery keeps no empty entry; both streams are
            // already closed when this runs.
            context.getContentResolver().delete(uri, null, null);
            throw e;
        }
        return uri;
    }
}

package com.bx.core.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import appcontext.AppContextHolder;

/**
 * Camera output helpers.
 */
public final class CameraUtil {
    private CameraUtil() {
    }

    /**
     * Tells the media store about a file the camera wrote, so it shows in the gallery.
     */
    public static void scanFile(Uri fileUri) {
        if (fileUri == null || fileUri.getPath() == null) {
            return;
        }
        Context context = AppContextHolder.getContext();
        MediaScannerConnection.scanFile(context, new String[]{fileUri.getPath()}, null, null);
    }
}

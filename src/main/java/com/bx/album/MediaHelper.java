package com.bx.album;

import android.content.Context;

import com.velvatra.environment.EnvironmentService;

import java.io.File;

/**
 * Working folder of one kind of media the album pages produce (edited or compressed pictures,
 * videos): prepare() makes sure it exists before a page writes into it.
 */
public final class MediaHelper {

    public enum MediaType {
        PIC("pic"),
        VIDEO("video");

        final String folder;

        MediaType(String folder) {
            this.folder = folder;
        }
    }

    private final MediaType type;

    private MediaHelper(MediaType type) {
        this.type = type;
    }

    public static MediaHelper of(MediaType type) {
        return new MediaHelper(type);
    }

    /** Creates the folder (under the app's cache) when it is missing; null without a context. */
    public File prepare() {
        Context context = EnvironmentService.getInstance().getContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "album/" + type.folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}

package cache;

import java.io.File;

import appcontext.AppContextHolder;

/**
 * Output files of image re-encoding (the emoji upload compresses a picked image into one of
 * these before it is sent).
 */
public final class H5Cleaner {

    private H5Cleaner() {
    }

    /**
     * A new file path under the app cache's "compress" folder, or null when that folder cannot be
     * made.
     */
    public static String createOutputPath() {
        File dir = new File(AppContextHolder.getContext().getCacheDir(), "compress");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, "compress_" + System.currentTimeMillis() + ".jpg").getPath();
    }
}

package h5clean;

import android.webkit.WebStorage;

/**
 * Frees what the H5 pages leave behind when one is closed.
 */
public final class H5Cleaner {

    private H5Cleaner() {
    }

    /**
     * Drops the pages' web storage (local storage and databases).
     */
    public static void release() {
        try {
            WebStorage.getInstance().deleteAllData();
        } catch (Throwable ignored) {
        }
    }
}

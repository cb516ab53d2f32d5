package app.lifecycle2;

import java.io.File;

/**
 * The crash log files kept until their report is delivered.
 */
public class CrashLogStore {

    /** Deletes a log file; false when there was none or it could not be deleted. */
    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }
}

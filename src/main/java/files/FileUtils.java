package files;

import java.io.File;

/**
 * File and folder helpers of the video screens.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The last part of a path, e.g. "a.mp4" for "/x/y/a.mp4"; "" for null.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        return new File(path).getName();
    }

    /**
     * A folder name made from a file name: without its extension, with only letters, digits and
     * '_' (e.g. "VID 1.mp4" gives "VID_1").
     */
    public static String toFolderName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String base = dot > 0 ? fileName.substring(0, dot) : fileName;
        return base.replaceAll("[^A-Za-z0-9_]", "_");
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean delete(File file) {
        return file != null && (!file.exists() || file.delete());
    }

    /**
     * The bytes of all files under a folder (or of the file itself); 0 for null or a missing path.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}

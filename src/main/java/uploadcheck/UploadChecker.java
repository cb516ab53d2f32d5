package uploadcheck;

import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

import report.ExceptionReporter;

/**
 * Upload helpers: whether a local file can be uploaded (0, or a failure code), the default file
 * suffix of an upload mode, the storage keys files get, and the report of an upload problem.
 */
public final class UploadChecker {
    /** No path given. */
    public static final int CODE_EMPTY_PATH = 101;
    /** No such file. */
    public static final int CODE_NO_FILE = 102;
    /** The file cannot be read. */
    public static final int CODE_UNREADABLE = 103;

    private UploadChecker() {
    }

    public static int checkFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return CODE_EMPTY_PATH;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return CODE_NO_FILE;
        }
        return file.canRead() ? 0 : CODE_UNREADABLE;
    }

    /** The suffix to store a file of this mode under: the given one, else the mode's default (1 image, 3 audio, 4 video). */
    public static String getSuffix(int mode, String suffix) {
        if (!TextUtils.isEmpty(suffix)) {
            return suffix;
        }
        switch (mode) {
            case 1:
                return "jpg";
            case 3:
                return "aac";
            case 4:
                return "mp4";
            default:
                return "";
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static String createImageKey(String prefix, String suffix) {
        return createKey(prefix, "image", suffix);
    }

    public static String createVideoKey(String prefix, String suffix) {
        return createKey(prefix, "video", suffix);
    }

    public static String createAudioKey(String prefix, String suffix) {
        return createKey(prefix, "audio", suffix);
    }

    public static String createFileKey(String prefix, String suffix) {
        return createKey(prefix, "file", suffix);
    }

    private static String createKey(String prefix, String kind, String suffix) {
        String name = UUID.randomUUID().toString().replace("-", "");
        return (prefix == null ? "" : prefix) + kind + "/" + name + (TextUtils.isEmpty(suffix) ? "" : "." + suffix);
    }

    public static void reportError(String businessType, String reason, String content) {
        ExceptionReporter.INSTANCE.report("upload", businessType, reason, content, null);
    }
}

package status;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import logging.Logger2;

/**
 * Hands a finished download to the tasks that asked for it (net.download.ResourceNotifier). The
 * download lands in the file named by the tag (the first task's key + "@url#" + url hash); each
 * task's key is the path its resource belongs at. report copies the download there, reportLast,
 * for the last key, moves it, so the download file does not stay behind.
 */
public final class ResourceStatus {
    public static void report(String tag, String key) {
        try {
            Files.copy(new File(tag).toPath(), new File(key).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Logger2.error("RES", "copy " + tag + " to " + key + " failed: " + e);
        }
    }

    public static void reportLast(String tag, String key) {
        try {
            Files.move(new File(tag).toPath(), new File(key).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Logger2.error("RES", "move " + tag + " to " + key + " failed: " + e);
        }
    }
}

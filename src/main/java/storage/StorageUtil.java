package storage;

import java.io.File;

import com.velvatra.environment.EnvironmentService;

/** Paths of the customer-service chat's files, under the app's cache by file type. */
public final class StorageUtil {
    private StorageUtil() {
    }

    public static String getWritePath(String fileName, String type) {
        File dir = new File(EnvironmentService.getInstance().getContext().getCacheDir(), "ysf/" + type);
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}

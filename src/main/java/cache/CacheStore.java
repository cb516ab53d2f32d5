/*
 * Hands out one CacheManager per storage/module/content directory, made on first request and
 * reused after that under a name built from those three values. getCache resolves the directory
 * through getDirectory on every call, even when the manager already exists, so each call creates
 * missing folders and, with onlyThis, prunes the module's other entries again. The directory root
 * comes from the Context that EnvironmentService holds.
 */
package cache;

import android.content.Context;

import com.velvatra.environment.EnvironmentService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's caches, one directory each: storage/module/content, where storage 0 is the app's
 * internal files and 2 its external files. Each directory has its key-value CacheManager.
 */
public class CacheStore {

    private static final CacheStore INSTANCE = new CacheStore();

    private final Map<String, CacheManager> caches = new HashMap<>();

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    public CacheManager getModule(int storage, String module) {
        return getCache(storage, module, "", false);
    }

    public CacheManager getCache(int storage, String module, String content) {
        return getCache(storage, module, content, false);
    }

    /** With onlyThis, the module's other contents (older versions, say) are deleted. */
    public synchronized CacheManager getCache(int storage, String module, String content, boolean onlyThis) {
        File directory = getDirectory(storage, module, content, onlyThis);
        // For storage 2, module "chat" and content "v3" the name is "cache_2_chat_v3"; with empty
        // content it is "cache_2_chat". The name is also the SharedPreferences name the manager is
        // built on.
        String name = "cache_" + storage + "_" + module + (content.isEmpty() ? "" : "_" + content);
        // The method is synchronized because this HashMap is shared. A manager keeps the directory
        // it got when it was first made.
        CacheManager cache = caches.get(name);
        if (cache == null) {
            cache = new CacheManager(name, directory);
            caches.put(name, cache);
        }
        return cache;
    }

    public File getDirectory(int storage, String module) {
        return getDirectory(storage, module, "", false);
    }

    public File getDirectory(int storage, String module, String content) {
        return getDirectory(storage, module, content, false);
    }

    public File getDirectory(int storage, String module, String content, boolean onlyThis) {
        Context context = EnvironmentService.getInstance().getContext();
        // Any storage other than 0 asks for the external files folder. When that returns null, the
        // next line uses the internal files folder instead, so storage 2 can land on internal
        // storage.
        File root = storage == 0 ? null : context.getExternalFilesDir(null);
        File moduleDir = new File(root != null ? root : context.getFilesDir(), module);
        File directory = content.isEmpty() ? moduleDir : new File(moduleDir, content);
        // The result of mkdirs is not checked; it is false when the folder already exists.
        directory.mkdirs();
        File[] others = onlyThis ? moduleDir.listFiles() : null;
        if (others != null) {
            for (File other : others) {
                // When content is empty, directory is moduleDir itself, which is not among its own
                // children, so every entry of the module is removed.
                if (!other.equals(directory)) {
                    delete(other);
                }
            }
        }
        return directory;
    }

    /**
     * Children are deleted first because File.delete does not remove a non-empty directory.
     * Failures are ignored.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}

package cache;

import android.content.Context;
import com.velvatra.environment.EnvironmentService;

import java.io.File;

import app.meta.JsonUtils;

/**
 * The key-value cache of one CacheStore directory. getInstance() is the app's default cache, the
 * "BxBase" module.
 */
public class CacheManager extends KeyValueCache {

    private final File directory;

    CacheManager(String name, File directory) {
        super(name);
        this.directory = directory;
    }

    public static CacheManager getInstance() {
        return CacheStore.getInstance().getModule(0, "BxBase");
    }

    public Boolean getBoolean(String key, Boolean defaultValue) {
        return get(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public Integer getInt(String key, Integer defaultValue) {
        return get(key, defaultValue);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    /** Reads a value stored as JSON (see put). */
    public <T> T get(String key, Class<T> cls) {
        return JsonUtils.fromJson(getString(key, ""), cls);
    }

    /** Empties the cache kept under this name. */
    public void clear(String name) {
        EnvironmentService.getInstance().getContext().getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public String getPath() {
        return directory.getPath();
    }
}

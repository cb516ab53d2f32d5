package cache;

import com.velvatra.environment.EnvironmentService;

import app.meta.JsonUtils;
import app.util2.PreferenceStore;

/**
 * A named key-value store on SharedPreferences. Strings and primitives are kept as they are; any
 * other value is kept as its JSON, to be read back with getString.
 */
public class KeyValueCache extends PreferenceStore {

    public KeyValueCache(String name) {
        super(EnvironmentService.getInstance().getContext(), name);
    }

    @Override
    public <T> void put(String key, T value) {
        if (value == null || value instanceof String || value instanceof Integer || value instanceof Boolean
                || value instanceof Float || value instanceof Long) {
            super.put(key, value);
        } else {
            super.put(key, JsonUtils.toJson(value));
        }
    }

    public String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    public void putString(String key, String value) {
        put(key, value);
    }
}

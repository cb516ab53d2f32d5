package engine.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import j4.u_2;

/**
 * Cache of u_2 resources keyed by g4.c, with a single listener and a hook for memory-trim levels.
 */
public interface MemoryCache {

    /**
     * level is a ComponentCallbacks2 TRIM_MEMORY value; an implementation may leave the cache
     * unchanged for low levels.
     */
    void trimMemory(int level);

    // Named to match the method implementations inherit from d5.g_2.
    void b();

    /**
     * Listener which is called when a resource is removed from the cache.
     */
    interface ResourceRemovedListener {
        /**
         * @param removed the removed resource
         */
        void onResourceRemoved(@NonNull u_2<?> removed);
    }

    /**
     * Set a listener to be called when a resources is removed from the cache.
     *
     * <p>Only one listener can be set.
     *
     * @param listener The listener.
     */
    void setResourceRemovedListener(@NonNull MemoryCache.ResourceRemovedListener listener);

    /**
     * Puts the item into the cache under the given key.
     *
     * @param key  A key used to identify this item.
     * @param item The item to cache.
     */
    @Nullable
    u_2<?> put(@NonNull g4.c key, @Nullable u_2<?> item);

    @Nullable
    u_2<?> remove(@NonNull g4.c key);

}

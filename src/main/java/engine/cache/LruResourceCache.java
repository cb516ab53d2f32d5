/*
 * Memory cache of u_2 resources keyed by g4.c, built on d5.g_2 with the size given to the
 * constructor. put and remove forward to the inherited k and l. The i override reports a non-null
 * resource's own getSize, and the j override hands the resource it receives to the single
 * registered listener. trimMemory maps Android memory-pressure levels onto inherited calls.
 */
package engine.cache;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;

import j4.u_2;

/**
 * A cache of resources that adds the ability to explicitly remove resources,
 * add a listener for when resources are removed, and adjust the cache size.
 */
public class LruResourceCache extends d5.g_2<g4.c, u_2<?>> implements MemoryCache {

    /**
     * Single listener: setResourceRemovedListener replaces any earlier one, and while it is null j
     * does nothing.
     */
    public MemoryCache.ResourceRemovedListener listener;

    public LruResourceCache(long size) {
        super(size);
    }

    /**
     * Adjusts the cache size and evicts resources if necessary.
     */
    @SuppressLint("InlinedApi")
    @Override
    public void trimMemory(int level) {
        AppMethodBeat.i(37390);
        // Levels 40 (TRIM_MEMORY_BACKGROUND) and up call b(); levels 20 to 39, and exactly 15
        // (RUNNING_CRITICAL), pass half of h() to m(), so 100 becomes 50; levels such as 5 or 10
        // change nothing.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            b();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            m(h() / 2);
        }
        AppMethodBeat.o(37390);
    }

    @Override
    @Nullable
    public u_2<?> put(@NonNull g4.c key, @Nullable u_2<?> value) {
        AppMethodBeat.i(37396);
        u_2<?> result = super.k(key, value);
        AppMethodBeat.o(37396);
        return result;
    }

    @Override
    @Nullable
    public u_2<?> remove(@NonNull g4.c key) {
        AppMethodBeat.i(37398);
        u_2<?> result = super.l(key);
        AppMethodBeat.o(37398);
        return result;
    }

    @Override
    public void setResourceRemovedListener(@NonNull MemoryCache.ResourceRemovedListener listener) {
        this.listener = listener;
    }

    @Override
    public int i(@Nullable u_2<?> item) {
        AppMethodBeat.i(37388);
        // A null item falls back to the inherited result instead of calling getSize on null.
        if (item == null) {
            int item1 = super.i(null);
            AppMethodBeat.o(37388);
            return item1;
        }
        int size = item.getSize();
        AppMethodBeat.o(37388);
        return size;
    }

    @Override
    public void j(
            @NonNull g4.c key, @Nullable u_2<?> bitmap) {
        AppMethodBeat.i(37385);
        if (listener != null && bitmap != null) {
            listener.onResourceRemoved(bitmap);
        }
        AppMethodBeat.o(37385);
    }

}

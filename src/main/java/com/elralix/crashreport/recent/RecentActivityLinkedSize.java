/*
 * Keeps a bounded history of objects in insertion order: each add through add(T) appends at the
 * tail and, once the limit is reached, first drops the oldest element from the head.
 */
package com.elralix.crashreport.recent;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.LinkedList;

/**
 * Description: 用来保存最近打开的activity
 */
public class RecentActivityLinkedSize<T> extends LinkedList<T> {
    /**
     * Only a default; the sole constructor always replaces it with the caller's limit.
     */
    private int mCapacity = 10;

    public RecentActivityLinkedSize(int initialCapacity) {
        mCapacity = initialCapacity;
    }

    @Override
    public boolean add(T object) {
        // If the dispatcher reports the call as supported, its result is returned and the trimming
        // below is skipped.
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{object}, this, false, 6817, 0);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        AppMethodBeat.i(88929);
        // Exactly one head element is removed per add, so with capacity 3 and [a, b, c], adding d
        // gives 3 + 1 > 3, drops a and leaves [b, c, d].
        if (size() + 1 > mCapacity) {
            super.removeFirst();
        }

        boolean result = super.add(object);
        AppMethodBeat.o(88929);
        return result;
    }
}

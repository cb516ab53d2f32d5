/*
 * Pools fixed-size byte buffers behind one lock. obtain hands out a reused or new buffer with a
 * fresh id, and track registers it as in use. take looks a buffer up by id and decrements its
 * reference count, and recycle puts it back on the free list. Buffers are equal when their ids
 * match, so every contains check in both lists compares ids only.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class BufferPool {
    public final List<PooledBuffer> freeBuffers = new ArrayList<>();
    public final List<PooledBuffer> activeBuffers = new ArrayList<>();
    public final Object lock = new Object();
    private final int size;

    public BufferPool(int bufferSize) {
        size = bufferSize;
    }

    public final PooledBuffer obtain() {
        synchronized (lock) {
            // Reuses the oldest free buffer first, or allocates one of the pool's size. The buffer
            // is not in activeBuffers until track is called.
            PooledBuffer buffer = freeBuffers.size() > 0 ? freeBuffers.remove(0) : new PooledBuffer(size);
            buffer.id = String.valueOf(ByteWriter.nextId());
            return buffer;
        }
    }

    public final PooledBuffer take(String id) {
        synchronized (lock) {
            for (int i = 0; i < activeBuffers.size(); i++) {
                PooledBuffer buffer = activeBuffers.get(i);
                if (TextUtils.equals(buffer.id, id)) {
                    // 引用计数归零后不再跟踪
                    buffer.refCount--;
                    if (buffer.refCount <= 0) {
                        activeBuffers.remove(i);
                    }
                    // The buffer is returned even while its count is still above zero, so a
                    // non-null result does not mean it left the active list.
                    return buffer;
                }
            }
        }
        return null;
    }

    public final void recycle(PooledBuffer buffer) {
        synchronized (lock) {
            if (!freeBuffers.contains(buffer)) {
                freeBuffers.add(buffer);
            }
        }
    }

    /**
     * Returns 0 when the buffer was added and -1 when a buffer with the same id is already
     * tracked.
     */
    public final int track(PooledBuffer buffer) {
        synchronized (lock) {
            if (!activeBuffers.contains(buffer)) {
                activeBuffers.add(buffer);
                return 0;
            }
        }
        return -1;
    }

    public static final class PooledBuffer {
        public String id;
        public int refCount = 0;
        public final byte[] data;

        private PooledBuffer(int size) {
            data = new byte[size];
        }

        @Override
        public final boolean equals(Object obj) {
            // TextUtils.equals treats two null ids as equal, so two buffers that have not yet been
            // given an id match each other.
            return obj instanceof PooledBuffer && TextUtils.equals(((PooledBuffer) obj).id, id);
        }
    }
}

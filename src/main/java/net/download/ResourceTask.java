/*
 * One request for a resource: url groups it with other tasks in DownloadManager, key is what
 * reportUnique reports, and the cancelled flag makes the notify runnables skip it. Without an
 * equals override, manager lookups match it by identity.
 */
package net.download;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.util6.UrlHasher;

public final class ResourceTask {
    public boolean cancelled = false;
    public String fullUrl;
    public String key;
    public TaskListener listener;
    public long offset;
    public String url;

    public ResourceTask(String url, String key, TaskListener listener) {
        this(url, key, listener, (byte) 0);
    }

    public ResourceTask(String url, String key, TaskListener listener, byte b) {
        AppMethodBeat.i(77124);
        this.url = url;
        this.key = key;
        this.listener = listener;
        this.offset = 0;
        // Combines key with a hash of url; the manager uses this as the download's file name and
        // the notifier's tag.
        this.fullUrl = key + "@url#" + UrlHasher.hash(url);
        AppMethodBeat.o(77124);
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getFullUrl() {
        return this.fullUrl;
    }

    public final long getOffset() {
        return this.offset;
    }

    /**
     * Sets the flag, then calls onCancelled on the caller's thread; from removeTask or cancelAll
     * this happens while the manager's lock is held.
     */
    public final void cancel() {
        AppMethodBeat.i(77127);
        this.cancelled = true;
        TaskListener l = this.listener;
        if (l != null) {
            l.onCancelled();
        }
        AppMethodBeat.o(77127);
    }

    public final boolean isCancelled() {
        return this.cancelled;
    }

    public final TaskListener getListener() {
        return this.listener;
    }
}

/*
 * Per-request state: cancel and finish flags plus the cache record for the request, which is
 * looked up through the loader or created when none exists.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

import android.text.TextUtils;

public final class TaskContext {

    /**
     * Volatile so a cancel set on another thread is seen by HlsPlaylist.load, which checks it
     * before and after its network fetch.
     */
    public volatile boolean cancelled;
    public boolean finished;
    public boolean fromCache;
    public ServiceContainer owner;
    public final RequestParams params;
    public CacheRecord entry;

    public TaskContext(ServiceContainer serv, RequestParams params) {
        this.owner = serv;
        this.params = params;
        this.entry = serv.loader.queryRecord(params.url, params.cacheKey);
        if (this.entry == null) {
            this.entry = new CacheRecord(params.url, params.title, params.cacheKey);
        } else {
            // A cached record whose stored name differs from the request title is marked dirty and
            // renamed to that title.
            if (!TextUtils.equals(params.title, entry.fileName)) {
                entry.dirty = true;
                entry.fileName = params.title;
            }
        }
    }
}

/*
 * Loads a playlist document, from the cache when one is configured or else over HTTP, and turns
 * each `#EXT-X-MEDIA:` line into an HlsPlaylist entry. `fetchPlaylist` must run first, with
 * `playlistUrl` set; until it succeeds the entry list stays empty. Callers then read the entries
 * through `getEntries`, which returns a copy, or `findEntry`, which looks one up. The entry list
 * is guarded by a lock on `BgmPlaylist.class`, so one lock is shared by every instance.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.txcopyrightedmedia.ErrorCode;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

public class BgmPlaylist extends BaseResource {
    /**
     * Parsed media entries. They are replaced as a whole by `fetchPlaylist` and read only under
     * the class-level lock.
     */
    private ArrayList<HlsPlaylist> entries;

    /**
     * Raw playlist bytes from the cache or the HTTP body, or null before loading. If there is no
     * cache, bytes from an earlier call are reused.
     */
    private byte[] data;

    /**
     * Must be non-empty before `fetchPlaylist`. It is the key for the cache load and the base for
     * resolving relative entry URIs.
     */
    public String playlistUrl;

    @Override
    public final byte[] getBytes() {
        return this.data;
    }

    @Override
    public final String getName() {
        return this.playlistUrl;
    }

    /**
     * Copies the list under the lock, so the caller can iterate or modify the result without
     * locking, and a later fetch does not change it.
     */
    public final ArrayList<HlsPlaylist> getEntries() {
        AppMethodBeat.i(118208);
        ArrayList<HlsPlaylist> arrayList = new ArrayList<>();
        synchronized (BgmPlaylist.class) {
            arrayList.addAll(this.entries);
        }
        AppMethodBeat.o(118208);
        return arrayList;
    }

    /**
     * Returns the first entry whose `trackType` and `type` both match, or null. `TextUtils.equals`
     * treats two nulls as equal, so a null `trackType` matches entries that have none.
     */
    public final HlsPlaylist findEntry(String trackType, int type) {
        AppMethodBeat.i(118207);
        synchronized (BgmPlaylist.class) {
            Iterator<HlsPlaylist> it = this.entries.iterator();
            while (it.hasNext()) {
                HlsPlaylist next = it.next();
                if (TextUtils.equals(next.trackType, trackType) && next.type == type) {
                    AppMethodBeat.o(118207);
                    return next;
                }
            }
            AppMethodBeat.o(118207);
            return null;
        }
    }

    /**
     * Returns 0 on success, -2 if cancelled before or after the network fetch, -4 for a non-2xx
     * response, and -6 for an empty URL or a parse failure. On any failure the existing entries
     * are left untouched.
     */
    public final ErrorCode fetchPlaylist() {
        ErrorCode errorCode;
        AppMethodBeat.i(118211);
        // Checked before any I/O, so a cancelled task touches neither the cache nor the network.
        if (getCancellation().cancelled) {
            errorCode = new ErrorCode(-2, "Cancel by user.");
        } else {
            if (!TextUtils.isEmpty(this.playlistUrl)) {
                if (getCache() != null) {
                    this.data = getCache().load(this.playlistUrl, getCacheOptions());
                }
                if (this.data == null) {
                    // Reached only on a cache miss.
                    HttpClient httpClient = HttpClient.FetcherHolder.INSTANCE;
                    HttpClient.FetchResult result = httpClient.fetch(getRequest());
                    // Checked again because the fetch can take long; a body that arrives after
                    // cancellation is discarded.
                    if (getCancellation().cancelled) {
                        errorCode = new ErrorCode(-2, "Cancel by user.");
                        AppMethodBeat.o(118211);
                        return errorCode;
                    }
                    // Only 200 to 299 pass. For example, 304 returns -4, with "304" and the server
                    // message in the detail.
                    if (result.statusCode < 200 || result.statusCode >= 300) {
                        errorCode = new ErrorCode(-4, "Fetch " + this.playlistUrl + " fail. Status: " + result.statusCode);
                        errorCode.detail.setCode(String.valueOf(result.statusCode)).setMessage(result.message);
                        AppMethodBeat.o(118211);
                        return errorCode;
                    }
                    this.data = result.body;
                    // The fresh body is saved only when the configured cache size is positive.
                    if (getConfig().getCacheSize() > 0) {
                        getCache().save(this);
                    }
                }
                // The bytes are decoded with the platform default charset.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(this.data)));
                // Entries are collected in a local list and swapped in under one lock,
                // so a concurrent reader never sees a partial list.
                ArrayList<HlsPlaylist> parsed = new ArrayList<>();
                try {
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        // Only media tag lines produce entries. 13 is the length of the
                        // `#EXT-X-MEDIA:` prefix, so the substring holds just the attribute list.
                        if (readLine.startsWith("#EXT-X-MEDIA:")) {
                            // Splits on every comma, so each piece is expected to hold one
                            // `KEY=VALUE` attribute.
                            String[] attributes = readLine.substring(13).split(",");
                            String groupId = null;
                            String name = null;
                            String uri = null;
                            for (int i = 0; i < attributes.length; i++) {
                                String attribute = attributes[i];
                                if (attribute == null) {
                                    continue;
                                }
                                // Matching is by prefix. If a key appears twice, the later value
                                // overwrites the earlier one.
                                if (attribute.startsWith("GROUP-ID")) {
                                    String[] keyValue = ByteWriter.splitKeyValue(attribute);
                                    if (keyValue != null) {
                                        groupId = keyValue[1];
                                    }
                                } else if (attribute.startsWith("NAME")) {
                                    String[] keyValue = ByteWriter.splitKeyValue(attribute);
                                    if (keyValue != null) {
                                        name = keyValue[1];
                                    }
                                } else if (attribute.startsWith("URI")) {
                                    String[] keyValue = ByteWriter.splitKeyValue(attribute);
                                    if (keyValue != null) {
                                        // The URI is resolved against `playlistUrl`, so relative
                                        // entry paths become usable URLs.
                                        uri = ByteWriter.resolveUrl(this.playlistUrl, keyValue[1]);
                                    }
                                }
                            }
                            // An entry is added for every media line, with null for any of the
                            // three attributes that was not found.
                            HlsPlaylist hlsPlaylist = new HlsPlaylist(this.taskContext, groupId, name, uri);
                            parsed.add(hlsPlaylist);
                        }
                    }
                } catch (Exception e) {
                    // Any read or parse exception yields -6, and the previous entries stay in
                    // place.
                    e.printStackTrace();
                    ErrorCode errorCode3 = new ErrorCode(-6, "Init bgm playlist fail.");
                    errorCode3.detail.setMessage(e.toString());
                    AppMethodBeat.o(118211);
                    return errorCode3;
                }
                synchronized (BgmPlaylist.class) {
                    this.entries.clear();
                    this.entries.addAll(parsed);
                }
                ErrorCode errorCode2 = new ErrorCode(0, null);
                AppMethodBeat.o(118211);
                return errorCode2;
            } else {
                errorCode = new ErrorCode(-6, "Get url fail.");
            }
        }
        AppMethodBeat.o(118211);
        return errorCode;
    }

    /**
     * `entries` starts empty, so `getEntries` and `findEntry` can be called safely before the
     * first fetch.
     */
    public BgmPlaylist(TaskContext taskContext) {
        super(taskContext);
        AppMethodBeat.i(118206);
        this.entries = new ArrayList<>();
        AppMethodBeat.o(118206);
    }
}

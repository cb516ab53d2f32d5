/*
 * Represents one HLS media playlist for an audio or subtitle track. load reads the playlist text
 * from the cache or the network and then walks it line by line. Along the way it builds the init
 * segment, the key parameters and either a list of segments or a single subtitle file. The numeric
 * track type is derived once in the constructor from the track name and track type. The segment
 * list is read and written under a lock on the class object, so getSegment can run alongside a
 * reload.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

import android.text.TextUtils;

import com.tencent.txcopyrightedmedia.ErrorCode;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * 对应 m3u8 中的音轨资源
 */
public class HlsPlaylist extends BaseResource {
    /**
     * Guarded by the HlsPlaylist.class lock, which every instance shares.
     */
    public ArrayList<TaggedResource> segments = new ArrayList<>();
    public String trackType; //轨道类型，字幕为 "Subtitles"
    /**
     * Holds 0x01, 0x02 or 0x03, or stays 0 when nothing matches; typeName maps 0 to "unknown".
     */
    public int type;         //原曲、伴奏、字幕、其他
    public MemoryResource initSegment;
    private String kind;     //轨道名称，如 soundtrack、accompaniment
    private String url;
    private byte[] content;
    /**
     * One object is passed to every segment that load creates, and each EXT-X-KEY line writes into
     * this same instance.
     */
    private CipherParams keyInfo = new CipherParams();
    public SubtitleFile subtitleFile;

    public HlsPlaylist(TaskContext context, String trackType, String kind, String url) {
        super(context);
        this.trackType = trackType;
        this.kind = kind;
        // kind is checked before trackType, so a "Subtitles" track whose kind is "soundtrack" gets
        // type 0x01, not 0x03.
        if (TextUtils.equals(kind, "soundtrack") || TextUtils.equals(kind, "原唱")) {
            this.type = 0x01;
        } else if (TextUtils.equals(kind, "accompaniment") || TextUtils.equals(kind, "伴奏")) {
            this.type = 0x02;
        } else if (TextUtils.equals(trackType, "Subtitles")) {
            this.type = 0x03;
        }
        this.url = url;
    }

    public static String typeName(int type) {
        if (type == 0x01) {
            return "Original";
        } else if (type == 0x02) {
            return "Accompaniment";
        } else if (type == 0x03) {
            return "Subtitle";
        } else {
            return "unknown";
        }
    }

    public final TaggedResource getSegment(int index) {
        synchronized (HlsPlaylist.class) {
            // Returns null for an index past the end; the index must not be negative, or
            // ArrayList.get throws.
            if (index < segments.size()) {
                return segments.get(index);
            } else {
                return null;
            }
        }
    }

    @Override
    public final byte[] getBytes() {
        return content;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    /**
     * Returns -2 when cancelled, -6 for an empty url or a parse or key failure, -4 for a non-2xx
     * fetch, and code 0 on success.
     */
    public final ErrorCode load() {
        if (getTaskContext().cancelled) {
            return new ErrorCode(-2, "Cancel by user.");
        }
        if (TextUtils.isEmpty(url)) {
            return new ErrorCode(-6, "Get url fail.");
        }
        // 是否存在缓存
        if (getCache() != null) {
            content = getCache().get(url, getCacheKey());
        }
        // A cache miss, or no cache at all, leaves content null and falls through to the network
        // fetch.
        if (content == null) {
            HttpClient.FetchResult result = HttpClient.FetcherHolder.INSTANCE.fetch(getRequestUrl());
            // Checked again after the fetch, so a cancel raised during the request drops the
            // result and returns before the cache is written.
            if (getTaskContext().cancelled) {
                return new ErrorCode(-2, "Cancel by user.");
            }
            // Only 2xx counts as success, so a 304 or a redirect status is returned as error -4.
            // The body is stored only when the cache capacity is above zero.
            if (result.statusCode >= 200 && result.statusCode < 300) {
                content = result.body;
                if (getCacheConfig().capacity() > 0) {
                    getCache().put(this);
                }
            } else {
                ErrorCode errorCode = new ErrorCode(-4, "Fetch " + url + " fail. Status: " + result.statusCode);
                errorCode.detail.setCode(String.valueOf(result.statusCode)).setMessage(result.message);
                return errorCode;
            }
        }
        ByteArrayInputStream in = new ByteArrayInputStream(content);
        // Decodes the bytes with the platform default charset.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
        try {
            synchronized (HlsPlaylist.class) {
                // Clearing first keeps a second load from appending duplicate segments.
                segments.clear();
            }
            String line;
            // #EXTINF 之后的下一行为分片地址
            boolean isExists = false;
            while ((line = bufferedReader.readLine()) != null) {
                if (line.startsWith("#EXT-X-MAP:")) {
                    // The 11 characters of "#EXT-X-MAP:" are stripped, and the rest is split on
                    // commas. The first URI attribute that splits into exactly two parts wins and
                    // is resolved against the playlist url.
                    String xMapValue = line.substring(11);
                    String[] xMapValues = xMapValue.split(",");
                    for (String temp : xMapValues) {
                        if (temp != null && temp.startsWith("URI")) {
                            String[] attrKeyValuePair = ByteWriter.splitKeyValue(temp);
                            if (attrKeyValuePair != null && attrKeyValuePair.length == 2) {
                                initSegment = new MemoryResource(taskContext, ByteWriter.resolveUrl(url, attrKeyValuePair[1]));
                                break;
                            }
                        }
                    }

                } else if (line.startsWith("#EXT-X-KEY:")) {
                    // Same 11-character prefix length as "#EXT-X-MAP:". Each comma-separated
                    // attribute is handled by its name prefix.
                    String xKeyValue = line.substring(11);
                    String[] xKeyValues = xKeyValue.split(",");
                    for (String temp : xKeyValues) {
                        if (temp != null) {
                            if (temp.startsWith("URI")) {
                                String[] attrKeyValuePair = ByteWriter.splitKeyValue(temp);
                                if (attrKeyValuePair == null) {
                                    return new ErrorCode(-6, "Parse x-key error.");
                                } else {
                                    // The key URI is resolved against the playlist url before it
                                    // is fetched. A null body fails the whole load.
                                    HttpClient.FetchResult keyHttpResult = HttpClient.FetcherHolder.INSTANCE.fetch(ByteWriter.resolveUrl(url, attrKeyValuePair[1]));
                                    // Only a null body is rejected here, and the HTTP status of
                                    // the key fetch is not checked.
                                    byte[] key = keyHttpResult.body;
                                    if (key == null) {
                                        ErrorCode errorCode = new ErrorCode(-6, "Get x-key fail");
                                        errorCode.detail.setCode(String.valueOf(keyHttpResult.statusCode)).setMessage(keyHttpResult.message);
                                        return errorCode;
                                    } else {
                                        try {
                                            // Any decryption exception becomes error -6, with the
                                            // exception text in the detail.
                                            keyInfo.keyBytes = CryptoUtils.decrypt(key, CryptoUtils.hexToBytes(getTaskContext().entry.tokenA), CryptoUtils.hexToBytes(getTaskContext().entry.tokenB), "NoPadding");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ErrorCode errorCode = new ErrorCode(-6, "Decrypt x-key error.");
                                            errorCode.detail.setMessage(e.toString());
                                            return errorCode;
                                        }
                                    }
                                }
                            } else if (temp.startsWith("METHOD")) {
                                String[] attrKeyValuePair = ByteWriter.splitKeyValue(temp);
                                // Unlike URI and IV, a METHOD attribute that fails to split is
                                // skipped instead of ending the load.
                                if (attrKeyValuePair != null) {
                                    keyInfo.method = attrKeyValuePair[1];
                                }
                            } else if (temp.startsWith("IV")) {
                                String[] attrKeyValuePair = ByteWriter.splitKeyValue(temp);
                                if (attrKeyValuePair == null) {
                                    return new ErrorCode(-6, "Parse x-key error.");
                                } else {
                                    // substring(2) drops a two-character prefix before hex
                                    // decoding; for example, "0x1A2B" becomes "1A2B".
                                    keyInfo.ivBytes = CryptoUtils.hexToBytes(attrKeyValuePair[1].substring(2));
                                }
                            }
                        }
                    }
                } else if (line.startsWith("#EXTINF:")) {
                    isExists = true;
                    // continue keeps the tag line itself from being taken as a segment address.
                    continue;
                }

                // The first line after an #EXTINF that is not a MAP or KEY tag is used as the
                // segment address and resolved against the playlist url.
                if (isExists) {
                    if (TextUtils.equals("Subtitles", trackType)) {
                        // A subtitle track keeps one SubtitleFile, and each later #EXTINF entry
                        // replaces it, so the last one wins.
                        subtitleFile = new SubtitleFile(taskContext, ByteWriter.resolveUrl(url, line));
                    } else {
                        TaggedResource trackInfo = new TaggedResource(taskContext, ByteWriter.resolveUrl(url, line), keyInfo);
                        synchronized (HlsPlaylist.class) {
                            segments.add(trackInfo);
                        }
                    }
                    isExists = false;
                }
            }
        } catch (Exception e) {
            // Any exception during parsing, including read or substring errors, ends the load with
            // error -6.
            e.printStackTrace();
            ErrorCode errorCode = new ErrorCode(-6, "Init bgm stream fail.");
            errorCode.detail.setMessage(e.toString());
            return errorCode;
        }
        return new ErrorCode(0, null);
    }

    /**
     * Pairs a string key with an int value.
     */
    public static final class KeyValue {
        public String key;
        public int value;

        public KeyValue(String k, int v) {
            this.key = k;
            this.value = v;
        }
    }
}

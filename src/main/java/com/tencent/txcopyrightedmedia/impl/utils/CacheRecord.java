/*
 * Holds the cached state of one media item: its id, name, local path, address and retry count,
 * plus two random hex tokens generated for each new record.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

public final class CacheRecord {
    /**
     * 名称与请求不一致时置为 true
     */
    public boolean dirty;
    public long timestamp;
    public String fileId;
    public String fileName;
    public String filePath;
    public String url;
    public int retryCount;
    public String tokenA;
    public String tokenB;

    public CacheRecord() {
    }

    public CacheRecord(String id, String name, String url) {
        this.fileId = id;
        this.fileName = name;
        this.filePath = null;
        this.url = url;
        this.retryCount = 0;
        // HlsPlaylist.load hex-decodes tokenA and tokenB into the two byte arrays it passes to
        // CryptoUtils.decrypt when decrypting the playlist key.
        this.tokenA = CryptoUtils.randomHexString();
        this.tokenB = CryptoUtils.randomHexString();
    }
}

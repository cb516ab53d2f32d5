package com.tencent.txcopyrightedmedia.impl.utils;

public final class CipherParams {
    public byte[] keyBytes;    //解密后的 key
    /**
     * Hex-decoded from the IV attribute after its first two characters.
     */
    public byte[] ivBytes;
    public String method;      //EXT-X-KEY 中的 METHOD
}

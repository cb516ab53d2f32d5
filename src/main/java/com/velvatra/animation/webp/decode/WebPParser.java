package com.velvatra.animation.webp.decode;

import reader.ByteBufferReader;

public class WebPParser {

    /** An animated WebP: "RIFF" size "WEBP", then a "VP8X" chunk with the animation flag. */
    public static boolean isWebP(ByteBufferReader reader) {
        if (!reader.readString(4).equals("RIFF")) {
            return false;
        }
        reader.skip(4);
        if (!reader.readString(4).equals("WEBP") || !reader.readString(4).equals("VP8X")) {
            return false;
        }
        reader.skip(4);
        return (reader.readByte() & 0x02) != 0;
    }
}

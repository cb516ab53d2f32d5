package com.velvatra.animation.gif.decode;

import reader.ByteBufferReader;

public class GifParser {

    /** A GIF starts with "GIF87a" or "GIF89a". */
    public static boolean isGif(ByteBufferReader reader) {
        String header = reader.readString(6);
        return header.equals("GIF87a") || header.equals("GIF89a");
    }
}

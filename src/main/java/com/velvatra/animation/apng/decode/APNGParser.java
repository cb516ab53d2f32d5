package com.velvatra.animation.apng.decode;

import reader.ByteBufferReader;

public class APNGParser {

    /** An animated PNG: the PNG signature, then an "acTL" chunk before the first "IDAT". */
    public static boolean isAPNG(ByteBufferReader reader) {
        if (!reader.readString(8).equals("\u0089PNG\r\n\u001a\n")) {
            return false;
        }
        while (reader.available() >= 8) {
            long length = reader.readIntBigEndian();
            String type = reader.readString(4);
            if (type.equals("acTL")) {
                return true;
            }
            if (type.equals("IDAT")) {
                return false;
            }
            reader.skip(length + 4);
        }
        return false;
    }
}

package com.velvatra.animation.webp.decode;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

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

    /** The same check on the head of a file; a file that cannot be read is no WebP. */
    public static boolean isWebP(String filePath) {
        byte[] head = new byte[21];
        int n = 0;
        try (InputStream in = new FileInputStream(filePath)) {
            for (int r; n < head.length && (r = in.read(head, n, head.length - n)) > 0; ) {
                n += r;
            }
        } catch (IOException e) {
            return false;
        }
        return isWebP(new ByteBufferReader(ByteBuffer.wrap(head, 0, n)));
    }
}

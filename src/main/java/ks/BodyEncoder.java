package ks;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Turns a report's text into the bytes of a request body.
 */
public class BodyEncoder {

    /** The text in the named charset; UTF-8 when none is named. */
    public static byte[] encode(String content, String charsetName) {
        Charset charset = charsetName == null ? StandardCharsets.UTF_8 : Charset.forName(charsetName);
        return content.getBytes(charset);
    }
}

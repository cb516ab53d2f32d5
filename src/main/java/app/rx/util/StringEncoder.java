package app.rx.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** URL-encodes (UTF-8) a value handed to an outside SDK; null gives "". */
public class StringEncoder {
    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}

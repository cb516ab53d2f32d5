// Stand-in for the file helpers of the uCrop fork the album module used (com.yalantis.ucrop.util):
// only what the callers use.
package com.yalantis.ucrop.util;

import java.io.File;

public class CommonFileUtils {
    /** The file's size in bytes, 0 when there is no such file. */
    public static long getFileLength(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }
}

/* Stand-in for the Qiyu (NetEase customer service) SDK's picture-send helper: after the picker
 * returns (request 8) the picked file is handed on; the preview step (request 9) hands the confirmed
 * file to the callback, which sends it. */
package com.qiyukf.nim.uikit.session.helper;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;

public final class d {
    public interface a {
        void a(File file, boolean isOrig);
    }

    private d() {
    }

    private static File file(Intent data) {
        if (data == null) return null;
        String path = data.getStringExtra("file_path");
        if (path == null && data.getData() != null) {
            Uri uri = data.getData();
            path = uri.getPath();
        }
        return path == null ? null : new File(path);
    }

    /** The picker's result: the picked picture goes on to the callback. */
    public static void a(Fragment fragment, Intent data, int previewRequest, a callback) {
        File f = file(data);
        if (f != null && f.exists() && callback != null) {
            callback.a(f, data.getBooleanExtra("is_original", false));
        }
    }

    /** The preview's result: the confirmed picture goes to the callback. */
    public static void a(Fragment fragment, Intent data, int requestCode, int pickRequest, a callback) {
        a(fragment, data, requestCode, callback);
    }
}

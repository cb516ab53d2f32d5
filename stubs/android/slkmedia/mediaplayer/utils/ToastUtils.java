// Stand-in for the slkmedia player SDK's toast helper (android.slkmedia.mediaplayer.utils.ToastUtils),
// an outside SDK that cannot be had: shows the text as a short Android toast.
package android.slkmedia.mediaplayer.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Context context, String text) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}

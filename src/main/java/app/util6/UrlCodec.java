package app.util6;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permission requests made from a fragment: with(fragment).permissions(...)
 * .setCallback(...).request(). The fragment hands its onRequestPermissionsResult to
 * handlePermissionsResult, which answers the callback of that request.
 */
public class UrlCodec {
    private static int nextRequestCode = 0x5100;
    private static final SparseArray<PermissionListener> pending = new SparseArray<>();

    private final Fragment fragment;
    private String[] permissions = new String[0];
    private PermissionListener callback;

    public interface PermissionListener {
        void onGranted();

        void onDenied();
    }

    private UrlCodec(Fragment fragment) {
        this.fragment = fragment;
    }

    public static UrlCodec with(Fragment fragment) {
        return new UrlCodec(fragment);
    }

    public UrlCodec permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public UrlCodec setCallback(PermissionListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Answers at once when every permission is already held; otherwise asks the system through the
     * fragment and answers when its result is handed back.
     */
    public void request() {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        int requestCode = nextRequestCode++ & 0xFFFF;
        pending.put(requestCode, callback);
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * Granted only when the system answered for every permission and granted each one.
     */
    public static void handlePermissionsResult(int requestCode, int[] grantResults) {
        PermissionListener listener = pending.get(requestCode);
        if (listener == null) {
            return;
        }
        pending.remove(requestCode);
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            listener.onGranted();
        } else {
            listener.onDenied();
        }
    }
}

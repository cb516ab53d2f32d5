package android.slkmedia.mediastreamer.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

/**
 * Static helpers for MD5 hex strings, choosing a cache directory and prompting for storage or
 * audio permissions.
 */
public class ConstantsUtils {

    /**
     * Returns the file's MD5 as lowercase hex, or null if the path is not a regular file or any
     * read fails.
     */
    public static String getFileMD5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Only the first len bytes of each read go into the digest, because the last read may
            // not fill the 1024-byte buffer.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (in != null) {
                try {
                    in.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
            }
            return null;
        }
        // Signum 1 makes the digest read as a non-negative number, so the hex text never carries a
        // minus sign.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return String.format("%032x", bigInt);
    }

    /**
     * 取得缓存路径
     */
    public static String getSaveCachePath(Context context) {
        // Uses the external cache directory when external storage is mounted or is not removable
        // and that directory is available, and the internal cache directory otherwise.
        File externalCacheDir = context.getExternalCacheDir();
        return (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) && externalCacheDir != null ?
                externalCacheDir.getPath() : context.getCacheDir().getPath();
    }

    /**
     * 字符串转MD5
     */
    public static String stringToMD5(String str) {
        byte[] hash;
        try {
            // UTF-8 is fixed so the same string always gives the same digest. The method returns
            // null only if MD5 or UTF-8 is unavailable.
            hash = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Bytes below 0x10 get a leading zero so every byte takes two hex digits, giving 32
            // characters; for example 0x0A becomes "0a".
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * The result callback can tell storage and audio requests apart by these request codes.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final int GET_RECODE_AUDIO = 2;

    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO};



    /**
     * Checks if the app has permission to access external storage.
     *
     * If the app does not has permission then the user will be prompted to grant permissions
     */
    public static void verifyStoragePermissions(Activity activity) {
        try {
            // Only write access is checked, but both read and write are requested together.
            int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                Log.d("PERMISSION_READ_==","flase");
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
            Log.d("PERMISSION_READ_==","true");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks if the app has permission to record audio.
     *
     * If the app does not has permission then the user will be prompted to grant permissions
     */
    public static void verifyStorageRecoderions(Activity activity) {
        try {
            int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                Log.d("PERMISSION_RECORD==","flase");
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSION_AUDIO,
                        GET_RECODE_AUDIO
                );
            }
            Log.d("PERMISSION_RECORD==","true");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks if the app has permission to write to device storage
     *
     * If the app does not has permission then the user will be prompted to grant permissions
     */
    public static void verifyStorageWritePermissions(Activity activity) {
        try {
            int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                Log.d("PERMISSION_WRITE_==","flase");
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
            Log.d("PERMISSION_WRITE_==","true");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

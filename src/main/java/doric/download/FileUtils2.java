package doric.download;

import android.content.Context;

import com.velvatra.environment.EnvironmentService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cache.CacheStore;

/**
 * File and asset helpers of the JS bundle download: reading and writing files and assets,
 * listing, deleting, md5.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    /**
     * The file's text (UTF-8), or an empty string when it cannot be read.
     */
    public static String readFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static String readText(String path) {
        return readFile(path);
    }

    /**
     * The asset's bytes, or an empty array when it cannot be read.
     */
    public static byte[] readAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return readAll(in);
        } catch (IOException e) {
            return new byte[0];
        }
    }

    public static byte[] readInternalFile(Context context, String path) {
        return readAsset(context, path);
    }

    public static String readAssetString(Context context, String path) {
        return new String(readAsset(context, path), StandardCharsets.UTF_8);
    }

    /**
     * The entries of an asset folder (a trailing '/' is ignored), or null when it cannot be
     * listed.
     */
    public static List<String> listAssets(Context context, String path) {
        try {
            String folder = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            String[] names = context.getAssets().list(folder);
            return names == null ? null : new ArrayList<>(Arrays.asList(names));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes the text into dir/name (creating dir); true when written.
     */
    public static boolean writeFile(String content, String dir, String name, boolean append) {
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, name), append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Where the downloaded components are kept (one folder per component, one file per version).
     */
    public static String getDoricCacheDir(Context context) {
        return CacheStore.getInstance().getDirectory(0, "Briralio", EnvironmentService.getInstance().getVersion(), false).getPath();
    }

    /**
     * The files of a folder (see getSubFiles); empty when there are none.
     */
    public static List<File> listFiles(String path) {
        return getSubFiles(new File(path));
    }

    /**
     * The files of a folder, the most recently written first.
     */
    public static List<File> getSubFiles(File dir) {
        List<File> files = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children != null) {
            files.addAll(Arrays.asList(children));
            files.sort((a, b) -> a.lastModified() != b.lastModified()
                    ? Long.compare(b.lastModified(), a.lastModified()) : b.getName().compareTo(a.getName()));
        }
        return files;
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isDirExists(String path) {
        return path != null && new File(path).isDirectory();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.isFile();
    }

    public static boolean isDirectory(File file) {
        return file != null && file.isDirectory();
    }

    public static boolean isFile(File file) {
        return file != null && file.isFile();
    }

    /**
     * Makes the folder (and its parents).
     */
    public static void prepareDir(File dir) {
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
    }

    /**
     * Removes a file left from an earlier attempt.
     */
    public static void clearFile(File file) {
        if (file != null && file.exists()) {
            deleteFile(file);
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * The md5 of the text's UTF-8 bytes, as 32 lower-case hex digits.
     */
    public static String md5(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

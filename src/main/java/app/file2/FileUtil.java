/*
 * Static file helpers: copying through NIO channels, creating a file together with its missing
 * parent directories, saving a bitmap as JPEG, and deleting a file after first renaming it.
 * copyFile depends on createFile for the destination. Each helper reports failure through its
 * return value (-1, null or false), and exceptions are caught and not rethrown.
 */
package app.file2;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class FileUtil {

    /**
     * 复制单个文件
     *
     * @param srcFile  原文件路径
     * @param destFile 复制后路径
     * @return 文件的长度，如果复制失败则返回-1
     */
    public static long copyFile(String srcFile, String destFile) {
        if (TextUtils.isEmpty(srcFile) || TextUtils.isEmpty(destFile)) {
            return -1;
        }

        File sourceFile = new File(srcFile);
        if (!sourceFile.exists()) {
            return -1;
        }

        // Identical paths skip copying and report the existing length.
        if (srcFile.equals(destFile)) {
            return sourceFile.length();
        }
        FileChannel srcChannel = null, destChannel = null;
        try {
            srcChannel = new FileInputStream(sourceFile).getChannel();
            File dest = createFile(destFile);
            if (dest == null) {
                return -1;
            }
            destChannel = new FileOutputStream(dest).getChannel();
            ByteBuffer buffer = ByteBuffer.allocateDirect(4096);
            // Standard read/flip/write/clear cycle over one reusable 4 KB direct buffer until end
            // of stream.
            while (srcChannel.read(buffer) != -1) {
                buffer.flip();
                destChannel.write(buffer);
                buffer.clear();
            }
            // The returned length is the source file's size and is not counted from the bytes
            // written.
            return sourceFile.length();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != srcChannel) {
                    srcChannel.close();
                }
                if (null != destChannel) {
                    destChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * 创建文件
     *
     * @param path 文件路径
     * @return file
     */
    public static File createFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // 如果目录不存在，则创建
            parent.mkdirs();
        }
        try {
            // 创建文件
            file.createNewFile();
        } catch (IOException ex) {
            if (file.exists()) {
                // Removes anything left over from the failed attempt before reporting failure with
                // null.
                file.delete();
            }
            return null;
        }
        return file;
    }

    /**
     * 保存图片文件
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(path));
            // JPEG at quality 80; the stream is closed in finally.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return true;
        } catch (FileNotFoundException e) {
            return false;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                // The bitmap is recycled on every path past the null check, including failures, so
                // callers must not use it after this call.
                bitmap.recycle();
                return false;
            }
            bitmap.recycle();
        }
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        if (!file.exists()) {
            return false;
        }

        // 先重命名再删除，重命名失败则直接删除原文件
        String fileName = file.getParent() + "/" + System.currentTimeMillis() + "_tmp";
        // Example: /a/b.txt is renamed to /a/1700000000000_tmp and that name is deleted; if the
        // rename fails, the original path is deleted instead.
        File targetFile = new File(fileName);
        if (file.renameTo(targetFile)) {
            file = targetFile;
        }
        return file.delete();
    }
}

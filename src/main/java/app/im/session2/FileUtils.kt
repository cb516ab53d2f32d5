/*
 * Reads a text file into one string and deletes files or whole directory trees. Deletion recurses
 * depth-first: a folder's children are removed before the folder itself, because File.delete fails
 * on a non-empty directory.
 */
package app.im.session2

import logging.Logger2
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

/**
 * FileUtils
 *
 * 功能描述：
 * - 文件操作工具类
 *
 * @constructor 新建一个FileUtils
 */
object FileUtils {
    /**
     * 读取文件内容
     * @param filePath 文件路径
     * @param fileName 文件名称
     * @return 返回文件内容
     */
    fun readFileContent(filePath: String, fileName: String): String? {
        val file = File(filePath,fileName)
        if (!file.exists()) {
            val builder = StringBuffer()
            val files = File(filePath).listFiles()
            if (files != null) {
                for (item in files) {
                    builder.append(item.absolutePath).append(" , ")
                }
            }
            // 本地文件路径不存在
            return null
        }

        // Lines are appended without separators, so a file holding "a\nb" yields "ab".
        val stringBuilder = StringBuilder()
        // The stream is opened outside the try, so an exception while opening reaches the caller
        // instead of producing null.
        val reader =
            BufferedReader(InputStreamReader(FileInputStream(file)))
        try {
            var line: String?
            while (reader.readLine()
                    .also { line = it } != null
            ) {
                stringBuilder.append(line)
            }
        } catch (exception: Exception) {
            Logger2.logTaggedError("IMFileUtils", "读取本地文件内容失败: ${file.absolutePath}")
            return null
        } finally {
            runCatching { reader.close() }
        }
        return stringBuilder.toString()
    }

    /**
     * Deletes a file, or a folder with everything in it; with deleteSelf false a folder is only
     * emptied.
     */
    @JvmStatic
    fun delete(path: String?, deleteSelf: Boolean): Boolean {
        // A null or empty path, or one that does not exist, returns false.
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        if (!file.exists()) return false
        if (file.isDirectory) {
            // Results of the child deletions are ignored, so with deleteSelf false the call
            // returns true even if a child remains.
            file.listFiles()?.forEach { delete(it.absolutePath, true) }
            return if (deleteSelf) file.delete() else true
        }
        return file.delete()
    }

    @JvmStatic
    fun deleteFiles(path: String?, deleteSelf: Boolean): Boolean = delete(path, deleteSelf)
}

/*
 * Decides whether the unpacked emoji directory can be reused for a given version. checkEmojiCache
 * first compares the version with the one stored in IMSpUtil. It then checks that every configured
 * emoji file from IMEmojiStorage exists in the directory, and clears the directory when one is
 * missing. Each method first asks PatchDispatcher and returns the dispatch result when it is
 * supported; otherwise AppMethodBeat.i and a matching AppMethodBeat.o bracket every return path.
 */
package chat.emoji

import com.bx.im.resource.emoji.IMEmojiStorage
import com.bx.im.utils.IMSpUtil
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import logging.Logger2
import app.im.session2.FileUtils
import java.io.File

object EmojiChecker {
    
    /**
     * 表情包缓存检查，是否表情缓存正确
     * @param version 版本号，比本地记录的版本新时返回 false
     * @param filePath 表情文件所在目录路径。
     * 如果任意一个表情文件缺失，则清除该目录并返回 false
     */
    fun checkEmojiCache(version: Int, filePath: String?): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(version, filePath), this, false, 1711, 0)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(171018)
        //版本号比本地记录的新
        if (isNewerVersion(version)) {
            AppMethodBeat.o(171018)
            return false
        }

        //查看文件是否完整
        val emojiDirComplete = isEmojiDirComplete(filePath)
        AppMethodBeat.o(171018)
        return emojiDirComplete
    }

    /**
     * 是否比本地记录的版本新
     */
    private fun isNewerVersion(version: Int?): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(version), this, false, 1711, 2)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(171021)
        // A missing key reads as 0, so any positive version counts as newer until a version has
        // been stored.
        val oldVersion = IMSpUtil.getInt("bixin_new_emojis_version", 0)
        // A null version is never newer.
        val newerVersion: Boolean = version != null && version > oldVersion
        AppMethodBeat.o(171021)
        return newerVersion
    }

    /**
     * Emoji文件夹照片完整性校验，缺失文件校验
     */
    private fun isEmojiDirComplete(filePath: String?): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(filePath), this, false, 1711, 1)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(171020)
        if (filePath.isNullOrEmpty()) {
            AppMethodBeat.o(171020)
            return false
        }
        val dirFile = File(filePath)
        // A path that does not exist fails here. An existing regular file passes, but listFiles
        // returns null for it, so the next check returns false.
        if (!dirFile.exists() && !dirFile.isDirectory) {
            Logger2.error("IMEmojiChecker", "Emoji Error: files is not exist && file is not directory, filePath=$filePath")
            AppMethodBeat.o(171020)
            return false
        }

        val listFiles = dirFile.listFiles()
        if (listFiles.isNullOrEmpty()) {
            Logger2.error("IMEmojiChecker", "Emoji Error: files list is Empty, filePath=$filePath")
            AppMethodBeat.o(171020)
            return false
        }

        val newEmojiConfigs = IMEmojiStorage.getNewEmojiConfigs()

        if (newEmojiConfigs.isNullOrEmpty()) {
            Logger2.error("IMEmojiChecker", "Emoji Error: emoji config list is Empty")
            AppMethodBeat.o(171020)
            return false
        }

        var haveFileError = false
        for (emoji in newEmojiConfigs) {
            // Entries without a tag or a file name are skipped. If no entry has both, the loop
            // checks nothing and the method returns true.
            if (emoji.tag.isNullOrEmpty() || emoji.file.isNullOrEmpty()) {
                continue
            }

            val emojiFile = File(dirFile, emoji.file!!)
            if (!emojiFile.exists()) {
                haveFileError = true
                Logger2.error("IMEmojiChecker", "emoji is not exist: emojiTag=${emoji.tag}" +
                        ", filePath=${emoji.file}" +
                        ", dirFile=${emojiFile.absolutePath}")
                // The loop stops at the first missing file, because one miss is enough to clear
                // the directory and fail.
                break
            }
        }

        //如果任意一个表情文件缺失
        if (haveFileError) {
            //清除已有的文件
            FileUtils.deleteFiles(filePath, false)
        }

        val isEmojiComplete = !haveFileError
        AppMethodBeat.o(171020)
        return isEmojiComplete
    }
}

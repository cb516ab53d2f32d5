/*
 * Records downloaded IM files with a retention code in the database and later deletes the expired
 * ones from disk. scheduleCleanUp waits on the main looper and then starts cleanUpExpiredFiles.
 * That method moves the database read and the deletions to a background thread.
 */
package com.bx.im.files

import android.os.Handler
import android.os.Looper
import com.bx.im.data.BxImDataBase
import com.bx.im.data.FileEntity
import java.io.File
import logging.Logger2
import filemodel.FileBean
import app.image.MainThreadRunner
import app.im.session2.FileUtils

/**
 * IM文件清理管理器
 * 
 * 负责管理IM聊天中文件的生命周期，包括：
 * 1. 记录文件信息到数据库
 * 2. 根据配置的保留时间清理过期文件
 * 3. 延时触发清理
 */
object IMFileCleaner {



    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 延时执行一次过期文件清理
     */
    fun scheduleCleanUp(delayMillis: Long) {
        handler.postDelayed({
            cleanUpExpiredFiles()
        }, delayMillis)
    }

    /**
     * 清理过期文件
     * 实际清理在后台线程执行
     */
    fun cleanUpExpiredFiles() {
        MainThreadRunner.postToBackground {
            val fileEntities = BxImDataBase.getDatabase().fileEntityDao().findAll()

            // Only the files on disk are deleted here; the matching database rows are left as they
            // are.
            val expiredFiles = fileEntities?.filter { isExpired(it.updateTime, it.survivalTime) }

            Logger2.logI("IMFileCleaner", "清理文件：已过期文件size=${expiredFiles?.size}")
            expiredFiles?.forEach {
                deleteFile(it.fullFilePath)
            }
        }
    }

    /**
     * 删除文件
     * @param filePath 文件路径
     */
    fun deleteFile(filePath: String) {
        val file = File(filePath)
        // A path that is already gone is skipped. Plain files are deleted directly, and anything
        // else goes through FileUtils.delete.
        if (!file.exists()) return
        if (file.isFile) {
            file.delete()
        } else {
            FileUtils.delete(filePath, true)
        }
    }

    /**
     * 添加文件信息到数据库
     */
    fun insertFileInfo(fileBean: FileBean) {
        val fileEntity =
            FileEntity(fileBean.url, fileBean.filePath, System.currentTimeMillis(), fileBean.survivalTime)
        MainThreadRunner.postToBackground {
            BxImDataBase.getDatabase().fileEntityDao().insert(fileEntity)
        }

    }


    /**
     * 判断是否已经过期
     */
    private fun isExpired(updateTime: Long, survivalTime: Int): Boolean {
        // Code 0 means keep forever. Codes other than 1, 2 and 3 never expire either.
        if (survivalTime == 0) {
            return false
        }
        val diff = System.currentTimeMillis() - updateTime
        return when (survivalTime) {
            1 -> diff > 7 * 24 * 60 * 60 * 1000  //一周
            // Thirty days is 2,592,000,000 ms, which is more than Int can hold, hence the Long
            // literal. For example, a file stored 8 days ago with code 1 has a diff of 691,200,000
            // ms, which is above 604,800,000 ms, so it counts as expired.
            2 -> diff > 30 * 24 * 60 * 60 * 1000L //一个月
            3 -> diff > 24 * 60 * 60 * 1000  //一天
            else -> false
        }
    }

}

/*
 * Writes a storage report to AppLogger when the volume holding a directory is nearly full.
 * logStorageInfo reads block counts through StatFs, but only while external storage is mounted. It
 * returns early unless free space is at most 150 MB. isSamsung chooses whether MB is counted in
 * base 1024 or base 1000.
 */
package im.recent2

import android.os.Build
import android.os.Environment
import android.os.StatFs
import app.meta.AppInfo
import java.io.File
import logging.AppLogger
import app.user2.UserManager

object StorageLogger {
    // Logs total and free storage once free space is at most 150 MB
    @JvmStatic
    fun logStorageInfo(dir : File?){
        if(dir == null || !dir.exists()){
            return
        }
        if(Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val fs: StatFs = StatFs(dir.getPath())
            val blockSize: Long = fs.blockSizeLong
            val blockCount: Long = fs.blockCountLong
            val availableCount: Long = fs.availableBlocksLong
            // The products are taken on Long values, so byte totals of large volumes cannot
            // overflow.
            val total: Long = blockSize * blockCount
            val free: Long = blockSize * availableCount

            // For example, a non-Samsung device gets k = 1,000,000, so the threshold is
            // 150,000,000 bytes; a Samsung device gets k = 1,048,576 and a threshold of
            // 157,286,400 bytes, which still fits in an Int.
            val mash = if(isSamsung()) 1024 else 1000
            val k = mash * mash
            if(free > (k * 150).toLong()){
                return
            }

            val yppNo = UserManager.getInstance().getYppNo()
            val versionName = AppInfo.getVersion()
            // The report holds yppNo, total and free space in MB to two decimals with the raw byte
            // counts, and the version name.
            val content = "yppNo=$yppNo, 总计:" + String.format("%.2f", (total * 1.0f / k)) + "MB(" + total + "), 可用:" + String.format(
                "%.2f",
                (free * 1.0f / k)
            ) + "MB(" + free + "), versionName=" + versionName
            val tag = AppLogger.tag()
            AppLogger.log(tag, content)

        }
    }

    fun isSamsung():Boolean{
        return Build.MANUFACTURER.equals("samsung", ignoreCase = true)
    }
}

package filemodel

import com.bx.im.files.SurvivalTime

/**
 * How one url is downloaded: how long the file is kept, whether it goes to the head of the
 * queue, and how often a failed download is tried again.
 */
class DownloadConfig(val url: String) {
    var survivalTime: Int = SurvivalTime.FOREVER
    var isPrior: Boolean = false
    var maxRetryCount: Int = 3
}

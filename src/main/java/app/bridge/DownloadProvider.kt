package app.bridge

import webpage.H5Context

/**
 * Downloads a file a page links to.
 */
interface DownloadProvider {
    fun startDownload(context: H5Context?, url: String?, fileName: String?)
}

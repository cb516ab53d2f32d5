package app.download

/**
 * Result of a file download of the IM file manager: the local path of the url's file, or the
 * url that failed.
 */
interface DownloadCallback {
    fun onFile(url: String, filePath: String)

    fun onError(url: String)
}

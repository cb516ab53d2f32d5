/*
 * Reports whether loading the file at a path succeeded or failed.
 */
package app.startup2

/**
 * 加载文件回调
 */
interface FileCallback {

    fun onFileReady(path: String?)

    fun onFileError(path: String?)
}

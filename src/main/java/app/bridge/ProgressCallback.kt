/*
 * Receives an integer progress value for a key that may be null.
 */
package app.bridge

interface ProgressCallback {
    fun onProgress(key: String?, progress: Int)
}

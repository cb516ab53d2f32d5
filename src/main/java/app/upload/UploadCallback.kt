/*
 * Receives the final result, any error, and progress updates for each uploaded path.
 */
package app.upload

import com.velvatra.fileupload.repository.model.UploadResult

interface UploadCallback {
    fun onSuccess(result: UploadResult?)
    fun onError(throwable: Throwable)
    fun progress(path: String?, progress: Double)
}

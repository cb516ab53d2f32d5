package upload

import com.velvatra.fileupload.repository.model.UploadResult
import io.reactivex.subscribers.DisposableSubscriber

/**
 * Subscriber of an upload: each result is progress, a file done or a file failed, and goes to the
 * matching method; an error ends the upload.
 */
abstract class DebugInitializer : DisposableSubscriber<UploadResult>() {

    override fun onNext(result: UploadResult) {
        when {
            result.isSuccess -> onSingleFileUploadSuccess(result)
            result.isUploadFailed -> onSingleFileUploadFailure(result)
            result.isUploading -> onProgress(result)
        }
    }

    abstract fun onSingleFileUploadSuccess(uploadResult: UploadResult?)

    abstract fun onSingleFileUploadFailure(uploadResult: UploadResult?)

    open fun onProgress(uploadResult: UploadResult?) {
    }

    override fun onComplete() {
    }
}

/*
 * Receives upload events: progress ticks, a success or failure per file, errors thrown while
 * starting a transfer, and the end of a batch.
 */
package app.upload.handler;

import com.velvatra.fileupload.repository.model.UploadResult;

public interface UploadCallback {
    /**
     * 上传进度回调
     */
    void onProgress(UploadResult progressResult);

    /**
     * 上传成功回调
     */
    void onSuccess(UploadResult successResult);

    /**
     * 上传失败回调
     */
    void onFailure(UploadResult errResult);

    /**
     * 上传出错
     */
    void onError(Throwable throwable);

    /**
     * 上传完成
     */
    void onComplete();

}

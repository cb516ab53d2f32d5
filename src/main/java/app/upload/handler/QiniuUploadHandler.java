/*
 * Uploads local files, content uris or a byte array to Qiniu storage through the Qiniu
 * UploadManager, and reports each outcome to an UploadCallback as an UploadResult. Path and uri
 * batches are copied into a CopyOnWriteArrayList and drained one element at a time. Each step
 * takes the head file together with the head entries of fileExtInfos and uploadPreModel.fileInfo,
 * builds its results, and starts a transfer whose completion handler runs the next step. Both
 * lists are consumed by position, so setFileExtInfos must be called before an upload for entries
 * to line up with files. The emitter's cancel state both ends the batch and cancels the running
 * transfer.
 */
package app.upload.handler;

import app.meta.ChatConvertUtil;
import app.meta.CollectionUtils;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.velvatra.environment.EnvironmentService;
import com.velvatra.fileupload.repository.model.FileInfo;
import com.velvatra.fileupload.repository.model.QiniuResult;
import com.velvatra.fileupload.repository.model.UploadPreModel;
import com.velvatra.fileupload.repository.model.UploadRecordModel;
import com.velvatra.fileupload.repository.model.UploadResult;
import com.velvatra.fileupload.repository.model.request.UploadRequestBean.UploadRequestFileExtInfo;

import uploadcheck.UploadChecker;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import io.reactivex.FlowableEmitter;

/**
 * The only mutable instance state is fileExtInfos, which every upload call consumes, so concurrent
 * uploads on one instance would draw from the same list.
 */
public class QiniuUploadHandler implements UploadHandler {
    /**
     * Gson target type used in onQiniuResponse to parse the server's response body into a
     * QiniuResult.
     */
    public static final Type resultType = new TypeToken<QiniuResult>() {
    }.getType();
    /**
     * One Gson instance shared by all handlers; it parses response bodies and serializes
     * ResponseInfo for failure records.
     */
    public static final Gson gson = new Gson();
    /**
     * Per-file mimeType and suffix, matched to files by position. Each file started removes the
     * head entry, so the list shrinks as a batch runs; when it is null or exhausted a file gets
     * the default mimeType and an empty suffix.
     */
    @Nullable
    public List<UploadRequestFileExtInfo> fileExtInfos;

    @Override
    public void uploadPaths(@NonNull String businessType, @NonNull final UploadPreModel uploadPreModel,
                            final int fileType, @NonNull List<String> filePaths,
                            UploadCallback callback, FlowableEmitter<UploadResult> emitter) {
        // An empty list with a callback yields one onError and one UploadChecker report and no
        // onComplete; with a null callback nothing is reported at all.
        if (!CollectionUtils.isEmpty(filePaths)) {
            // Copied so that draining the queue leaves the caller's list untouched; uploadNextPath
            // removes from this copy as each file starts.
            final CopyOnWriteArrayList<String> files = new CopyOnWriteArrayList<>(filePaths);
            // One UploadManager is created per batch and reused for every file in it.
            uploadNextPath(businessType, uploadPreModel, fileType, new UploadManager(), files, callback, emitter);
        } else if (null != callback) {
            notifyError(new IllegalArgumentException("QiniuUploadHandler: 文件List为空"), callback);
            UploadChecker.reportError(businessType, "文件不可用", "七牛云， 文件List为空");
        }
    }

    @Override
    public void uploadUris(@NonNull String businessType, @NonNull UploadPreModel uploadPreModel,
                           int fileType, List<Uri> fileUris, UploadCallback callback,
                           FlowableEmitter<UploadResult> emitter) {
        if (!CollectionUtils.isEmpty(fileUris)) {
            // Same flow as uploadPaths, but the queue holds content uris and is drained by
            // uploadNextUri.
            final CopyOnWriteArrayList<Uri> uris = new CopyOnWriteArrayList<>(fileUris);
            uploadNextUri(businessType, uploadPreModel, fileType, new UploadManager(), uris, callback, emitter);
        } else if (null != callback) {
            notifyError(new IllegalArgumentException("QiniuUploadHandler: 文件List为空"), callback);
            UploadChecker.reportError(businessType, "文件不可用", "七牛云， 文件List为空");
        }
    }

    @Override
    public void uploadBytes(@NonNull String businessType, @NonNull UploadPreModel uploadPreModel,
                            int fileType, byte[] bytes, UploadCallback callback,
                            FlowableEmitter<UploadResult> emitter) {
        // Three separate result objects, so progress ticks, the success report and the failure
        // report do not share mutable fields.
        final UploadResult progressResult = new UploadResult();
        final UploadResult successResult = new UploadResult();
        final UploadResult failResult = new UploadResult();
        String mimeType = null;
        String suffix = "";
        // A byte upload still consumes one ext-info entry and one pre-model fileInfo, exactly as a
        // single path in a batch would.
        if (CollectionUtils.isValidIndex(fileExtInfos, 0)) {
            final UploadRequestFileExtInfo extInfo = fileExtInfos.remove(0);
            mimeType = extInfo.mimeType;
            suffix = extInfo.suffix;
        }
        FileInfo fileInfo = null;
        if (CollectionUtils.isValidIndex(uploadPreModel.fileInfo, 0)) {
            fileInfo = uploadPreModel.fileInfo.remove(0);
        }
        // prepareFileInfo returns the given fileInfo, or builds one with a generated key and url
        // when none was supplied.
        fileInfo = prepareFileInfo(fileInfo, uploadPreModel, fileType, suffix);
        // localPath is empty for byte uploads because there is no file behind the data.
        fillCommonFields(uploadPreModel, fileType, /*filePath*/"", fileInfo, businessType, progressResult, successResult, failResult);
        // Code 102 is used both for a null array and for a transfer the server rejects.
        final int failureCode = 102;
        // A null array is a failure found before any transfer starts, hence uploadBeforeError is
        // true.
        if (null == bytes) {
            final String errorMessage = buildErrorMessage("字节数组为空");
            markFailed(failResult, failureCode, errorMessage, true, null, callback);
        } else {
            try {
                final UploadManager uploadManager = new UploadManager();
                final String fileKey = null != fileInfo ? fileInfo.fileKey : "";
                // next is null, so no onComplete follows the single result; callers of uploadBytes
                // get onSuccess, onFailure or onError only.
                final UpCompletionHandler completionHandler = createCompletionHandler(successResult, failResult, failureCode, callback, fileInfo, null);
                final UploadOptions uploadOptions = createUploadOptions(mimeType, progressResult, emitter, callback);
                // Asynchronous: the outcome arrives later in onQiniuResponse through the
                // completion handler.
                uploadManager.put(bytes, fileKey, uploadPreModel.unifyToken, completionHandler, uploadOptions);
            } catch (Exception e) {
                e.printStackTrace();
                notifyError(e, callback);
            }
        }
    }

    /**
     * Prefixes messages with the class tag, so a message m becomes "QiniuUploadHandler: m".
     */
    public final String buildErrorMessage(final String message) {
        return "QiniuUploadHandler: " + message;
    }

    /**
     * Null-safe forward of a thrown error to onError.
     */
    public final void notifyError(final Throwable throwable, final UploadCallback callback) {
        if (callback != null) {
            callback.onError(throwable);
        }
    }

    /**
     * Fills failResult and delivers it to onFailure, attaching the serialized ResponseInfo when
     * the server answered. uploadBeforeError is true for failures found before a transfer
     * (rejected path, null bytes or null uri) and false for failures reported after one.
     */
    public final void markFailed(final UploadResult failResult, final int failureCode, final String failureMessage, final boolean uploadBeforeError,
                            final ResponseInfo info, final UploadCallback callback) {
        failResult.failureCode = failureCode;
        failResult.failureMessage = failureMessage;
        failResult.uploadBeforeError = uploadBeforeError;
        failResult.isUploadFailed = true;
        try {
            if (null != info) {
                // 设置七牛的上传结果数据
                final UploadRecordModel model = new UploadRecordModel();
                model.uploadResultInfo = gson.toJson(info);
                failResult.setUploadRecordModel(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Sits in finally so that onFailure still runs if serializing info throws.
            if (callback != null) {
                callback.onFailure(failResult);
            }
        }
    }

    /**
     * Marks the result as a success and copies the url and extJson planned in FileInfo before the
     * upload, then the media details the server returned, and finally hands the result to
     * onSuccess.
     */
    public final void fillSuccessResult(final UploadResult successResult, final QiniuResult qiniuResult,
                                   final UploadCallback callback, final FileInfo fileInfo) {
        successResult.isSuccess = true;
        successResult.uploadBeforeError = false;

        if (null != fileInfo) {
            successResult.url = fileInfo.url;
            successResult.extJson = fileInfo.extJson;
        }
        if (null != qiniuResult) {
            // rotate, w and h are converted with ChatConvertUtil.toInt, while size, length and
            // persistentId are copied directly.
            successResult.rotation = ChatConvertUtil.toInt(qiniuResult.rotate);
            successResult.remoteFileSize = qiniuResult.size;
            successResult.audioVideoDuration = qiniuResult.length;
            successResult.width = ChatConvertUtil.toInt(qiniuResult.w);
            successResult.height = ChatConvertUtil.toInt(qiniuResult.h);
            successResult.persistentId = qiniuResult.persistentId;
        }
        if (null != callback) {
            callback.onSuccess(successResult);
        }
    }

    /**
     * Completion logic shared by all three upload kinds. A null info fails with uploadBeforeError
     * false; otherwise the body is parsed and info.isOK() decides between success and failure.
     * next runs last in every case, so a batch goes on after a failed file too.
     */
    private void onQiniuResponse(final UploadResult failResult, final int failureCode, final UploadCallback callback,
                                 final UploadResult successResult, final FileInfo fileInfo, final Runnable next,
                                 final String key, final ResponseInfo info, final JSONObject jsonObject) {
        // A missing body becomes an empty string; Gson parses an empty string to null, so
        // fillSuccessResult then skips the server fields.
        final String logJson = null != jsonObject ? jsonObject.toString() : "";
        if (null == info) {
            final String failureMessage = buildErrorMessage("七牛上传失败，info==null");
            markFailed(failResult, failureCode, failureMessage, false, null, callback);
        } else {
            final QiniuResult qiniuResult = gson.fromJson(logJson, resultType);
            if (info.isOK()) {
                fillSuccessResult(successResult, qiniuResult, callback, fileInfo);
            } else {
                final String failureMessage = "info.isOK() is false ==> " + info.error;
                // The message carries info.error, and markFailed attaches info itself to the
                // upload record.
                markFailed(failResult, failureCode, failureMessage, false, info, callback);
            }
        }
        if (null != next) {
            next.run();
        }
    }

    /**
     * Adapts onQiniuResponse to the SDK's UpCompletionHandler, binding the per-file results,
     * failure code, callback, fileInfo and continuation.
     */
    public final UpCompletionHandler createCompletionHandler(final UploadResult successResult, final UploadResult failResult,
                                                        final int failureCode, final UploadCallback callback, final FileInfo fileInfo,
                                                        final Runnable next) {
        return (String key, ResponseInfo info, JSONObject jsonObject) -> onQiniuResponse(failResult, failureCode, callback, successResult, fileInfo, next, key, info, jsonObject);
    }

    /**
     * Builds options with no custom params, the given mimeType, CRC checking off, a progress
     * handler, and the emitter as the cancellation signal, so cancelling the Flowable aborts the
     * running transfer.
     */
    public final UploadOptions createUploadOptions(final String mimeType, final UploadResult progressResult, final FlowableEmitter<UploadResult> emitter,
                                              final UploadCallback callback) {
        return new UploadOptions(null, mimeType, false, (String key, double percent) -> {
            progressResult.isUploading = true;
            progressResult.percent = percent;
            // Only fractions in (0, 1] are reported: 0.0 is dropped, while 0.25 and 1.0 are
            // forwarded. The same progressResult object is changed and sent again on each tick.
            if (null != callback && percent > 0 && percent <= 1) {
                callback.onProgress(progressResult);
            }
        }, emitter::isCancelled);
    }

    /**
     * 依次上传路径列表中的文件，每个文件上传结束后继续上传下一个
     */
    public final void uploadNextPath(@NonNull String businessType, @NonNull final UploadPreModel uploadPreModel,
                                final int fileType, final UploadManager uploadManager,
                                final CopyOnWriteArrayList<String> paths, final UploadCallback callback,
                                final FlowableEmitter<UploadResult> emitter) {
        // Cancelling the emitter skips the remaining files, but onComplete still fires once.
        // callback may be null here.
        if (paths.size() == 0 || emitter.isCancelled()) {
            // 本次批量文件上传结束
            if (null != callback) {
                callback.onComplete();
            }
            return;
        }

        // Fresh result objects for each file, so one file's fields do not carry into the next
        // file's reports.
        final UploadResult progressResult = new UploadResult();
        final UploadResult successResult = new UploadResult();
        final UploadResult failResult = new UploadResult();

        // Removing the head leaves the list holding only the remaining work; a later call sees
        // only files not yet started.
        final String localPath = paths.remove(0);
        String mimeType = "";
        String suffix = "";
        // Here mimeType defaults to an empty string, while byte and uri uploads default to null.
        if (CollectionUtils.isValidIndex(fileExtInfos, 0)) {
            final UploadRequestFileExtInfo extInfo = fileExtInfos.remove(0);
            mimeType = extInfo.mimeType;
            suffix = extInfo.suffix;
        }
        FileInfo fileInfo = null;
        if (CollectionUtils.isValidIndex(uploadPreModel.fileInfo, 0)) {
            fileInfo = uploadPreModel.fileInfo.remove(0);
        }
        fileInfo = prepareFileInfo(fileInfo, uploadPreModel, fileType, suffix);
        fillCommonFields(uploadPreModel, fileType, localPath, fileInfo, businessType, progressResult, successResult, failResult);

        // A non-zero code from UploadChecker.checkFile rejects the file before any transfer and
        // becomes the failureCode of its report.
        final int failureCode = UploadChecker.checkFile(localPath);
        if (failureCode != 0) {
            final String failureMessage = buildErrorMessage("failureCode:" + failureCode + " ,文件不可用");
            markFailed(failResult, failureCode, failureMessage, true, null, callback);
            // Moves on synchronously after a rejected file, so its onFailure comes before any
            // event of the next file.
            uploadNextPath(businessType, uploadPreModel, fileType, uploadManager, paths, callback, emitter);
        } else {
            try {
                final String fileKey = fileInfo != null ? fileInfo.fileKey : "";
                final Runnable next = () ->
                        continuePathUpload(businessType, uploadPreModel, fileType, uploadManager, paths, callback, emitter);
                // A failed transfer of a path is reported with code 102, as for byte and uri uploads.
                final UpCompletionHandler completionHandler = createCompletionHandler(successResult, failResult, 102, callback, fileInfo, next);
                final UploadOptions uploadOptions = createUploadOptions(mimeType, progressResult, emitter, callback);
                // Starts the transfer; the next file starts only from the completion handler, so
                // files go up one at a time in list order.
                uploadManager.put(localPath, fileKey, uploadPreModel.unifyToken, completionHandler, uploadOptions);
            } catch (Exception e) {
                e.printStackTrace();
                notifyError(e, callback);
            }
        }
    }

    /**
     * 当前文件上传结束后继续上传下一个文件
     */
    private void continuePathUpload(String businessType, UploadPreModel uploadPreModel, int fileType, UploadManager uploadManager, CopyOnWriteArrayList<String> filePaths, UploadCallback uploadCallback, FlowableEmitter<UploadResult> emitter) {
        // Runs from the completion handler after this file's onSuccess or onFailure, and starts
        // the next path with the same manager and queue.
        uploadNextPath(businessType, uploadPreModel, fileType, uploadManager, filePaths, uploadCallback, emitter);
    }

    /**
     * Uri counterpart of continuePathUpload, started from the completion handler of the previous
     * uri.
     */
    private void continueUriUpload(String businessType, UploadPreModel uploadPreModel, int fileType, UploadManager uploadManager, CopyOnWriteArrayList<Uri> fileUris, UploadCallback uploadCallback, FlowableEmitter<UploadResult> emitter) {
        uploadNextUri(businessType, uploadPreModel, fileType, uploadManager, fileUris, uploadCallback, emitter);
    }

    /**
     * Uri version of uploadNextPath, with the same queue, cancellation and pairing rules. A uri
     * counts as unusable only when it is null, and the transfer reads its data through the app's
     * ContentResolver.
     */
    public final void uploadNextUri(@NonNull String businessType, @NonNull UploadPreModel uploadPreModel,
                               final int fileType, final UploadManager uploadManager,
                               final CopyOnWriteArrayList<Uri> uris, final UploadCallback callback,
                               final FlowableEmitter<UploadResult> emitter) {
        if (uris.size() == 0 || emitter.isCancelled()) {
            // 本次批量文件上传结束
            if (null != callback) {
                callback.onComplete();
            }
            return;
        }

        final UploadResult progressResult = new UploadResult();
        final UploadResult successResult = new UploadResult();
        final UploadResult failResult = new UploadResult();

        // CopyOnWriteArrayList accepts null elements, so a null uri can reach this point.
        final Uri uri = uris.remove(0);
        String mimeType = null;
        String suffix = "";
        if (CollectionUtils.isValidIndex(fileExtInfos, 0)) {
            final UploadRequestFileExtInfo extInfo = fileExtInfos.remove(0);
            mimeType = extInfo.mimeType;
            suffix = extInfo.suffix;
        }
        FileInfo fileInfo = null;
        if (CollectionUtils.isValidIndex(uploadPreModel.fileInfo, 0)) {
            fileInfo = uploadPreModel.fileInfo.remove(0);
        }
        fileInfo = prepareFileInfo(fileInfo, uploadPreModel, fileType, suffix);
        fillCommonFields(uploadPreModel, fileType, "", fileInfo, businessType, progressResult, successResult, failResult);
        // The results record the uri as a string because localPath stays empty for uri uploads.
        if (null != uri) {
            progressResult.uri2String = uri.toString();        // 只记录uri的String格式
            successResult.uri2String = uri.toString();
            failResult.uri2String = uri.toString();
        }
        if (null == uri) {
            final int failureCode = 102;
            final String failureMessage = buildErrorMessage("failureCode:" + failureCode + " ,文件不可用");
            markFailed(failResult, failureCode, failureMessage, true, null, callback);
            // Like a rejected path, a null uri is reported and the batch continues synchronously.
            uploadNextUri(businessType, uploadPreModel, fileType, uploadManager, uris, callback, emitter);
        } else {
            final int failureCode = 102;
            try {
                // The resolver comes from the application context held by EnvironmentService.
                final ContentResolver resolver = EnvironmentService.getInstance().getContext().getContentResolver();
                final String fileKey = null != fileInfo ? fileInfo.fileKey : "";
                final Runnable next = () ->
                        continueUriUpload(businessType, uploadPreModel, fileType, uploadManager, uris, callback, emitter);
                final UpCompletionHandler completionHandler = createCompletionHandler(successResult, failResult, failureCode, callback, fileInfo, next);
                final UploadOptions uploadOptions = createUploadOptions(mimeType, progressResult, emitter, callback);
                uploadManager.put(uri, resolver, fileKey, uploadPreModel.unifyToken, completionHandler, uploadOptions);
            } catch (Exception e) {
                e.printStackTrace();
                notifyError(e, callback);
            }
        }
    }

    /**
     * 上传进度和失败信息需要添加额外的数据
     *
     * @param uploadPreModel uploadPreModel
     * @param filePath        filePath
     * @param fileInfo        fileInfo
     * @param results         需要做填充的实体
     */
    public final void fillCommonFields(@NonNull final UploadPreModel uploadPreModel, final int fileType, final String filePath,
                                  final FileInfo fileInfo, String businessType, final UploadResult... results) {
        // Stamps the same set of fields onto each result passed in, such as the progress, success
        // and failure objects of one file.
        for (UploadResult result : results) {
            result.host = uploadPreModel.host;
            result.localPath = filePath;
            if (null != fileInfo) {
                result.fileKey = fileInfo.fileKey;
            }
            result.supplier = uploadPreModel.supplier;
            result.fileType = fileType;
            // elapsedRealtime counts milliseconds since boot and ignores wall-clock changes, so it
            // can measure elapsed upload time but is not a calendar time.
            result.uploadDate = SystemClock.elapsedRealtime();      // 记录开始传输的时间
            result.businessType = businessType;
            result.tokenJson = uploadPreModel.tokenJson;
        }
    }

    /**
     * Replaces the list that later uploads consume; that list object itself is drained as files
     * start.
     */
    @Override
    public void setFileExtInfos(@Nullable List<UploadRequestFileExtInfo> extInfos) {
        this.fileExtInfos = extInfos;
    }

    @Override
    public FileInfo prepareFileInfo(FileInfo fileInfo, UploadPreModel uploadPreModel, int fileType, String suffix) {
        // Delegates to UploadHelper, which calls back into generateFileKey on this handler when a
        // new key is needed.
        return UploadHelper.buildFileInfo(this, fileInfo, uploadPreModel, fileType, suffix);
    }

    @Override
    public String generateFileKey(UploadPreModel uploadPreModel, int fileType, String suffix) {
        return UploadHelper.makeFileKey(this, uploadPreModel, fileType, suffix);
    }

    /**
     * UploadHelper runs the check in the background, and an empty remote md5 skips it.
     */
    @Override
    public void verifyMd5(String remoteMd5, String filePath, String sceneType) {
        UploadHelper.verifyFileMd5(this, remoteMd5, filePath, sceneType);
    }

}

/*
 * Uploads in-memory bytes, local file paths or content uris to a Tencent COS bucket described by
 * an UploadPreModel, and reports progress, success, failure and completion through an
 * UploadCallback. Each file takes the first entry of fileExtInfos and of uploadPreModel.fileInfo,
 * so the n-th file sent by this handler is paired with the n-th entries of those lists. Path and
 * uri lists are copied into a queue and sent one at a time. The result listener of each transfer
 * starts the next one, and onComplete fires once the queue is empty or the emitter is cancelled.
 * Each file gets separate progress, success and failure UploadResult objects, and fillResultCommon
 * stamps the fields they share.
 */
package app.upload.handler;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.velvatra.environment.EnvironmentService;
import com.velvatra.fileupload.repository.model.FileInfo;
import com.velvatra.fileupload.repository.model.MediaInfo;
import com.velvatra.fileupload.repository.model.UploadPreModel;
import com.velvatra.fileupload.repository.model.UploadRecordModel;
import com.velvatra.fileupload.repository.model.UploadResult;
import com.velvatra.fileupload.repository.model.request.UploadRequestBean;

import app.meta.CollectionUtils;

import cos.CosServiceFactory;

import util.MediaInfoHelper;
import uploadcheck.UploadChecker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.FlowableEmitter;

/**
 * The only state kept on the instance is fileExtInfos; every other value travels through method
 * arguments and listener closures.
 */
public class TencentUploadHandler implements UploadHandler {

    /**
     * Shared by all uploads made by this instance and consumed from the front, one entry per file,
     * including files rejected before transfer; when it is null or used up, an empty suffix is
     * passed to prepareFileInfo.
     */
    @Nullable
    public List<UploadRequestBean.UploadRequestFileExtInfo> fileExtInfos;

    /**
     * Static entry that the anonymous result listener uses to reach markSuccess on the outer
     * instance; it does nothing beyond that call.
     */
    public static void notifySuccess(TencentUploadHandler handler,
                                     UploadResult uploadResult,
                                     int fileType, String path,
                                     UploadCallback callback,
                                     FileInfo usedFileInfo) {
        handler.markSuccess(uploadResult, fileType, path, callback, usedFileInfo);
    }

    /**
     * Static entry that the anonymous result listener uses to reach markFailure on the outer
     * instance.
     */
    public static void notifyFailure(TencentUploadHandler handler,
                                     UploadResult uploadResult,
                                     int failureCode,
                                     String failureMessage,
                                     boolean uploadBeforeError,
                                     UploadCallback callback) {
        handler.markFailure(uploadResult, failureCode, failureMessage, uploadBeforeError, callback);
    }

    /**
     * Continuation run from a finished path transfer's result listener; it re-enters
     * uploadPathQueue with the same queue and TransferManager, so the next path starts only after
     * the previous one has reported.
     */
    private void continueFileUpload(@NonNull String businessType,
                                    @NonNull UploadPreModel uploadPreModel,
                                    int fileType, @NonNull TransferManager transferManager,
                                    @NonNull CopyOnWriteArrayList<String> list,
                                    UploadCallback callback, FlowableEmitter<UploadResult> emitter) {
        this.uploadPathQueue(businessType, uploadPreModel, fileType, transferManager, list, callback, emitter);
    }

    /**
     * Continuation for the uri queue; it is run after the previous uri's success or failure
     * callback, like continueFileUpload.
     */
    private void continueUriUpload(@NonNull String businessType,
                                   @NonNull UploadPreModel uploadPreModel,
                                   int fileType, @NonNull TransferManager transferManager,
                                   @NonNull CopyOnWriteArrayList<Uri> pathQueue,
                                   UploadCallback callback, FlowableEmitter<UploadResult> emitter) {
        this.uploadUriQueue(businessType, uploadPreModel, fileType, transferManager, pathQueue, callback, emitter);
    }

    /**
     * Suffix rules, one taken per uploaded file.
     */
    @Override
    public void setFileExtInfos(@Nullable List<UploadRequestBean.UploadRequestFileExtInfo> fileExtInfos) {
        // Stores the caller's list itself, so the remove(0) calls in the upload methods also
        // shrink the caller's list.
        this.fileExtInfos = fileExtInfos;
    }

    @Override
    public void uploadBytes(@NonNull String businessType,
                            @NonNull UploadPreModel uploadPreModel,
                            int fileType, byte[] bytes,
                            UploadCallback callback, FlowableEmitter<UploadResult> emitter) {
        // Sends one payload through its own COS service and TransferManager; there is no
        // continuation, so the result arrives only through onSuccess or onFailure.
        UploadResult realUploadProgress = new UploadResult();
        UploadResult realUploadSuccess = new UploadResult();
        UploadResult realUploadFailure = new UploadResult();

        String fileExt = "";
        // The suffix and FileInfo are taken before the null check on bytes, so a rejected null
        // payload still uses up one entry of each list.
        if (CollectionUtils.hasIndex(fileExtInfos, 0)) {
            UploadRequestBean.UploadRequestFileExtInfo fileExtInfo = fileExtInfos.remove(0);
            fileExt = fileExtInfo.suffix;
        }
        List<FileInfo> fileInfo = uploadPreModel.fileInfo;
        FileInfo usedFileInfo = this.prepareFileInfo(
                CollectionUtils.hasIndex(fileInfo, 0) ? fileInfo.remove(0) : null,
                uploadPreModel, fileType, fileExt);
        // The local path is empty here, so markSuccess skips media probing and the result listener
        // skips MD5 verification.
        fillResultCommon(uploadPreModel, fileType, "", usedFileInfo, businessType,
                realUploadProgress, realUploadSuccess, realUploadFailure);

        if (bytes == null) {
            // Code 102 with uploadBeforeError true marks a payload rejected before any transfer
            // began.
            markFailure(realUploadFailure, 102,
                    buildErrorMessage("字节数组为空"), true, callback);
        } else {
            Context context = EnvironmentService.getInstance().getContext();
            CosXmlSimpleService cosXmlService = CosServiceFactory.create(context, uploadPreModel, true);

            TransferConfig transferConfig = new TransferConfig.Builder().build();
            TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
            // Without a prepared FileInfo the object key falls back to an empty string.
            String fileKey = usedFileInfo != null ? usedFileInfo.fileKey : "";
            COSXMLUploadTask uploadTask = transferManager.upload(uploadPreModel.bucket, fileKey, bytes);

            uploadTask.setCosXmlResultListener(createResultListener(realUploadSuccess, realUploadFailure,
                    102, fileType, "", businessType, callback, usedFileInfo,
                    null));
            // For a byte upload, cancellation is checked only here, once per progress event from
            // COS.
            uploadTask.setCosXmlProgressListener(createProgressListener(realUploadProgress,
                    () -> {
                        if (emitter.isCancelled()) {
                            uploadTask.cancel();
                        }
                    },
                    callback));
        }
    }

    @Override
    public void uploadUris(@NonNull String businessType,
                           @NonNull UploadPreModel uploadPreModel,
                           int fileType, List<Uri> uris,
                           UploadCallback callback, FlowableEmitter<UploadResult> emitter) {
        // One COS service and TransferManager are built and shared by every uri in the list;
        // uploadUriQueue consumes a copy of the list, not the caller's list.
        if (!CollectionUtils.isEmpty(uris)) {
            Context context = EnvironmentService.getInstance().getContext();
            CosXmlSimpleService cosXmlService = CosServiceFactory.create(context, uploadPreModel, true);

            TransferConfig transferConfig = new TransferConfig.Builder().build();
            TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
            uploadUriQueue(businessType, uploadPreModel, fileType, transferManager,
                    new CopyOnWriteArrayList<>(uris), callback, emitter);
        } else {
            // An empty list ends with onError instead of onComplete; both the error and the
            // checker report are skipped when callback is null.
            if (callback != null) {
                callback.onError(new IllegalArgumentException("TencentUploadHandler: 文件List为空"));
                UploadChecker.reportError(businessType, "文件不可用", "腾讯云， 文件List为空");
            }
        }
    }

    @Override
    public void uploadPaths(@NonNull String businessType,
                            @NonNull UploadPreModel uploadPreModel,
                            int fileType, @NonNull List<String> path,
                            UploadCallback callback, FlowableEmitter<UploadResult> emitter) {
        // Same setup as uploadUris, but the queued paths also go through a pre-upload check and
        // MD5 verification for each file.
        if (!CollectionUtils.isEmpty(path)) {
            Context context = EnvironmentService.getInstance().getContext();
            CosXmlSimpleService cosXmlService = CosServiceFactory.create(context, uploadPreModel, true);

            TransferConfig transferConfig = new TransferConfig.Builder().build();
            TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
            uploadPathQueue(businessType, uploadPreModel, fileType, transferManager,
                    new CopyOnWriteArrayList<>(path), callback, emitter);
        } else {
            if (callback != null) {
                callback.onError(new IllegalArgumentException("TencentUploadHandler: 文件List为空"));
                UploadChecker.reportError(businessType, "文件不可用", "腾讯云， 文件List为空");
            }
        }
    }

    public final String buildErrorMessage(String message) {
        // For example, "x" becomes "TencentUploadHandler: x".
        return "TencentUploadHandler: " + message;
    }

    /**
     * Records the failure on the given result, copies the message into a new UploadRecordModel
     * attached to it, then calls onFailure. A true uploadBeforeError marks a file rejected before
     * sending, while the result listener passes false for transfers that failed.
     */
    public final void markFailure(UploadResult uploadResult,
                                  int failureCode,
                                  String failureMessage,
                                  boolean uploadBeforeError,
                                  UploadCallback callback) {
        uploadResult.failureCode = failureCode;
        uploadResult.failureMessage = failureMessage;
        uploadResult.uploadBeforeError = uploadBeforeError;
        uploadResult.isUploadFailed = true;

        UploadRecordModel uploadRecordModel = new UploadRecordModel();
        uploadRecordModel.uploadResultInfo = failureMessage;
        uploadResult.setUploadRecordModel(uploadRecordModel);

        if (null != callback) {
            callback.onFailure(uploadResult);
        }
    }

    /**
     * Copies url and extJson from the prepared FileInfo, then reads image metadata for fileType 1
     * and video metadata for fileType 2 from the local path. Only path uploads pass a non-empty
     * path, so byte and uri results keep their default width, height and rotation.
     */
    public final void markSuccess(UploadResult uploadResult,
                                  int fileType, String path,
                                  UploadCallback callback,
                                  FileInfo usedFileInfo) {
        uploadResult.isSuccess = true;
        uploadResult.uploadBeforeError = false;
        if (usedFileInfo != null) {
            uploadResult.url = usedFileInfo.url;
            uploadResult.extJson = usedFileInfo.extJson;
        }

        if (fileType == 1 && !TextUtils.isEmpty(path)) {
            MediaInfo mediaInfo = MediaInfoHelper.getImageInfo(path);
            uploadResult.width = mediaInfo.width;
            uploadResult.height = mediaInfo.height;
            uploadResult.rotation = mediaInfo.rotation;
        } else if (fileType == 2 && !TextUtils.isEmpty(path)) {
            MediaInfo mediaInfo = MediaInfoHelper.getVideoInfo(path);
            uploadResult.width = mediaInfo.width;
            uploadResult.height = mediaInfo.height;
            uploadResult.rotation = mediaInfo.rotation;
        }
        if (callback != null) {
            callback.onSuccess(uploadResult);
        }

    }

    public final CosXmlProgressListener createProgressListener(UploadResult realUploadProgress,
                                                               Runnable runnable,
                                                               UploadCallback callback) {
        return (progress, max) -> {
            // Converts COS byte counts into a fraction; for example, progress 512 of max 2048
            // gives 0.25.
            double percent = progress * 1.0f / max;
            realUploadProgress.percent = percent;
            realUploadProgress.isUploading = true;
            // The runnable runs on every event, before the callback, so cancellation is checked
            // even when no progress is reported.
            if (runnable != null) {
                runnable.run();
            }
            // The endpoints are not reported, since 0 and 1.0 are excluded. A zero max gives NaN
            // or Infinity from the float division, which also fails both comparisons.
            if (callback != null && percent > 0 && percent < 1.0) {
                callback.onProgress(realUploadProgress);
            }
        };
    }

    /**
     * failureCode is used only on the failure path. In both branches the runnable runs after the
     * callback, which is how the queue methods chain the next file.
     */
    public final CosXmlResultListener createResultListener(UploadResult realUploadSuccess,
                                                           UploadResult realUploadFailure,
                                                           int failureCode,
                                                           int fileType, String path,
                                                           String businessType,
                                                           UploadCallback callback,
                                                           FileInfo usedFileInfo,
                                                           Runnable runnable) {
        return new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                // The cast relies on the result coming from a COSXMLUploadTask; every listener
                // this class creates is registered on one.
                COSXMLUploadTask.COSXMLUploadTaskResult cosTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) cosXmlResult;
                // The ETag is checked against the file only when a local path exists, which is the
                // path-queue case; verifyMd5 receives businessType as its third argument.
                if (!TextUtils.isEmpty(path)) {
                    verifyMd5(cosTaskResult.eTag, path, businessType);
                }
                notifySuccess(TencentUploadHandler.this, realUploadSuccess, fileType, path, callback, usedFileInfo);
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                // Either exception may be null. When both are present, the client part comes first
                // and the service part is appended directly after it, with no separator.
                StringBuilder exception = new StringBuilder();
                if (e != null) {
                    exception.append("CosXmlClientException: ");
                    exception.append(" code: ").append(e.errorCode);
                    exception.append(" message: ").append(e.getMessage());
                }

                if (e1 != null) {
                    exception.append("CosXmlServiceException: ");
                    exception.append("message: ").append(e1.getMessage());
                }

                // uploadBeforeError is false because the request reached the transfer stage.
                notifyFailure(TencentUploadHandler.this, realUploadFailure, failureCode,
                        exception.toString(), false, callback);
                if (runnable != null) {
                    runnable.run();
                }
            }
        };
    }

    /**
     * Uploads the first queued path; the next one follows once it has finished.
     */
    public final void uploadPathQueue(@NonNull String businessType,
                                      @NonNull UploadPreModel uploadPreModel,
                                      int fileType, @NonNull TransferManager transferManager,
                                      @NonNull CopyOnWriteArrayList<String> pathQueue,
                                      UploadCallback callback, FlowableEmitter<UploadResult> emitter) {
        // Cancellation is checked before each file, so a cancelled emitter ends the queue with
        // onComplete rather than with an error.
        if (pathQueue.size() == 0 || emitter.isCancelled()) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        // Each call shrinks the queue by one. The suffix and FileInfo are taken in the same step,
        // which keeps them aligned with this path.
        String path = pathQueue.remove(0);
        String fileExt = "";
        if (CollectionUtils.hasIndex(fileExtInfos, 0)) {
            UploadRequestBean.UploadRequestFileExtInfo fileExtInfo = fileExtInfos.remove(0);
            fileExt = fileExtInfo.suffix;
        }
        List<FileInfo> fileInfo = uploadPreModel.fileInfo;
        FileInfo usedFileInfo = this.prepareFileInfo(
                CollectionUtils.hasIndex(fileInfo, 0) ? fileInfo.remove(0) : null,
                uploadPreModel, fileType, fileExt);

        UploadResult realUploadProgress = new UploadResult();
        UploadResult realUploadSuccess = new UploadResult();
        UploadResult realUploadFailure = new UploadResult();

        fillResultCommon(uploadPreModel, fileType, path, usedFileInfo, businessType,
                realUploadProgress, realUploadSuccess, realUploadFailure);

        // A nonzero check code rejects the file before transfer, and that code becomes the failure
        // code.
        int failureCode = UploadChecker.checkFile(path);
        if (failureCode != 0) {
            markFailure(realUploadFailure, failureCode, buildErrorMessage("failureCode:" + failureCode
                    + " , 文件不可用"), true, callback);
            // Moves straight on to the next path by direct recursion, so each consecutive rejected
            // file adds a stack frame while no transfer is running.
            uploadPathQueue(businessType, uploadPreModel, fileType, transferManager, pathQueue, callback, emitter);
            return;
        }

        String fileKey = usedFileInfo != null ? usedFileInfo.fileKey : "";
        // The TransferManager created by uploadPaths is reused for every path in the queue.
        COSXMLUploadTask uploadTask = transferManager.upload(uploadPreModel.bucket, fileKey, path, null);

        // Only a passing check reaches this line, so a failed transfer is reported with code 102,
        // as for byte and uri uploads. The continuation runs after the success or failure callback, so
        // results arrive in queue order.
        uploadTask.setCosXmlResultListener(createResultListener(realUploadSuccess, realUploadFailure,
                102, fileType, path, businessType, callback, usedFileInfo,
                () -> continueFileUpload(businessType, uploadPreModel, fileType,
                        transferManager, pathQueue, callback, emitter)));
        // A cancellation during a transfer is caught here, at each progress event; between files
        // it is caught by the check at the top of the method.
        uploadTask.setCosXmlProgressListener(createProgressListener(realUploadProgress,
                () -> {
                    if (emitter.isCancelled()) {
                        uploadTask.cancel();
                    }
                },
                callback));
    }

    /**
     * Uploads the first queued uri; the next one follows once it has finished.
     */
    public final void uploadUriQueue(@NonNull String businessType,
                                     @NonNull UploadPreModel uploadPreModel,
                                     int fileType, @NonNull TransferManager transferManager,
                                     @NonNull CopyOnWriteArrayList<Uri> pathQueue,
                                     UploadCallback callback, FlowableEmitter<UploadResult> emitter) {
        // Same termination rule as uploadPathQueue: an empty queue or a cancelled emitter ends
        // with onComplete.
        if (pathQueue.size() == 0 || emitter.isCancelled()) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        // A null element can sit in the queue; it still uses up a suffix and a FileInfo entry
        // before it is rejected below.
        Uri path = pathQueue.remove(0);
        String fileExt = "";
        if (CollectionUtils.hasIndex(fileExtInfos, 0)) {
            UploadRequestBean.UploadRequestFileExtInfo fileExtInfo = fileExtInfos.remove(0);
            fileExt = fileExtInfo.suffix;
        }
        List<FileInfo> fileInfo = uploadPreModel.fileInfo;
        FileInfo usedFileInfo = this.prepareFileInfo(
                CollectionUtils.hasIndex(fileInfo, 0) ? fileInfo.remove(0) : null,
                uploadPreModel, fileType, fileExt);

        UploadResult realUploadProgress = new UploadResult();
        UploadResult realUploadSuccess = new UploadResult();
        UploadResult realUploadFailure = new UploadResult();

        fillResultCommon(uploadPreModel, fileType, "", usedFileInfo, businessType,
                realUploadProgress, realUploadSuccess, realUploadFailure);
        if (path != null) {
            // The uri text is the only local identifier on uri results, since localPath is set to
            // an empty string.
            realUploadProgress.uri2String = path.toString();
            realUploadSuccess.uri2String = path.toString();
            realUploadFailure.uri2String = path.toString();
        }

        if (path == null) {
            // A null uri is reported with code 102 and uploadBeforeError true, and the queue then
            // moves on recursively, as for a rejected path.
            markFailure(realUploadFailure, 102, buildErrorMessage("failureCode:" + 102
                    + " , 文件不可用"), true, callback);
            uploadUriQueue(businessType, uploadPreModel, fileType, transferManager, pathQueue, callback, emitter);
            return;
        }

        String fileKey = usedFileInfo != null ? usedFileInfo.fileKey : "";
        COSXMLUploadTask uploadTask = transferManager.upload(uploadPreModel.bucket, fileKey, path, null);

        // The path argument is empty, so uris get neither MD5 verification nor media probing.
        uploadTask.setCosXmlResultListener(createResultListener(realUploadSuccess, realUploadFailure,
                102, fileType, "", businessType, callback, usedFileInfo,
                () -> continueUriUpload(businessType, uploadPreModel, fileType,
                        transferManager, pathQueue, callback, emitter)));
        uploadTask.setCosXmlProgressListener(createProgressListener(realUploadProgress,
                () -> {
                    if (emitter.isCancelled()) {
                        uploadTask.cancel();
                    }
                },
                callback));
    }

    public final void fillResultCommon(UploadPreModel uploadPreModel, int fileType,
                                       String path, FileInfo usedFileInfo,
                                       String businessType, UploadResult... results) {
        // Writes the same host, key, supplier, type, time and token onto a file's progress,
        // success and failure results, so whichever one reaches the callback carries matching
        // fields.
        for (UploadResult result : results) {
            result.host = uploadPreModel.host;

            result.localPath = path;
            // Without a FileInfo, fileKey keeps whatever value the new UploadResult already had.
            if (null != usedFileInfo) {
                result.fileKey = usedFileInfo.fileKey;
            }
            result.supplier = uploadPreModel.supplier;
            result.fileType = fileType;

            // elapsedRealtime counts milliseconds since boot, so uploadDate orders events on this
            // device but is not a wall-clock time.
            result.uploadDate = SystemClock.elapsedRealtime();
            result.businessType = businessType;
            result.tokenJson = uploadPreModel.tokenJson;
        }
    }

    @Override
    public String generateFileKey(UploadPreModel uploadPreModel, int fileType, String path) {
        // Key generation is handed to UploadHelper, with this handler as its first argument.
        return UploadHelper.makeFileKey(this, uploadPreModel, fileType, path);
    }

    @Override
    public FileInfo prepareFileInfo(FileInfo originFileInfo, UploadPreModel uploadPreModel, int fileType, String fileExt) {
        // Called once per file by the upload methods with the FileInfo removed from the front of
        // uploadPreModel.fileInfo, or null when that list is used up; the returned value supplies
        // the object key, url and extJson.
        return UploadHelper.buildFileInfo(this, originFileInfo, uploadPreModel, fileType, fileExt);
    }

    @Override
    public void verifyMd5(String eTag, String localPath, String path) {
        // Receives the ETag from a successful path upload, the local path, and businessType in the
        // parameter named path.
        UploadHelper.verifyFileMd5(this, eTag, localPath, path);
    }


}

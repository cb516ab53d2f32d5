/*
 * Static helpers that turn one upload (file paths, a byte array or content Uris) into a cold
 * Flowable of UploadResult events. The many overloads fill an UploadRequestBean with the business
 * type and pick a mode (1 to 4) and channel. They all funnel into uploadFilePaths, uploadFileUris
 * or uploadBytesWithMode. When a subscriber arrives, requestUploadToken fills in missing
 * file-extension info, asks UploadTokenApi for upload credentials and checks them. doUpload then
 * hands the work to an UploadHandler, whose callbacks are sent back to the main thread as stream
 * events. Each credential failure is also logged through UploadChecker.reportError.
 */
package upload;

import app.meta.CollectionUtils;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qiniu.android.utils.AsyncRun;
import com.elralix.net.bean.ResponseResult;
import com.bx.baseim.net.ApiException;
import com.elralix.net.lift.ResultSubscriber;
import com.velvatra.fileupload.constant.UploadChannel;
import com.velvatra.fileupload.constant.UploadType;
import com.velvatra.fileupload.repository.model.UploadPreModel;
import com.velvatra.fileupload.repository.model.UploadResult;
import com.velvatra.fileupload.repository.model.request.UploadRequestBean;

import app.upload.handler.UploadCallback;
import app.upload.handler.UploadHandler;

import uploadtoken.UploadTokenApi;

import uploadcheck.UploadChecker;

import io.reactivex.BackpressureStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

/**
 * 文件上传扩展封装类
 * - 上传类型：文件路径、字节、Uri
 */
public class UploadHelper {

    /**
     * 文件路径上传，使用默认渠道，自动鉴权和上传
     */
    public static Flowable<UploadResult> uploadFilePath(@NonNull UploadRequestBean bean, @NonNull String filePath) {
        return uploadFilePath(bean, filePath, UploadChannel.DEFAULT);
    }

    /**
     * 文件路径上传，指定渠道，自动鉴权和上传
     */
    public static Flowable<UploadResult> uploadFilePath(@NonNull UploadRequestBean bean, @NonNull String filePath, @NonNull UploadChannel channel) {
        // Path uploads without an explicit mode go out as mode 1.
        return uploadFileWithMode(bean, filePath, 1, channel);
    }

    /**
     * 字节上传，指定渠道，自动鉴权和上传
     */
    public static Flowable<UploadResult> uploadBytes(@NonNull UploadRequestBean bean, @NonNull byte[] bytes, @NonNull UploadChannel channel) {
        // Byte uploads without an explicit mode also use mode 1.
        return uploadBytesWithMode(bean, bytes, 1, channel);
    }

    /**
     * 供开发者调用文件上传，只需要传递文件和业务类型，其他都自动实现
     */
    public static Flowable<UploadResult> uploadFilePath(@NonNull String businessType, @NonNull String filePath) {
        return uploadFilePath(businessType, filePath, UploadChannel.DEFAULT);
    }

    /**
     * The bean is created fresh, so fileExtInfo starts empty and requestUploadToken builds it from
     * the mode.
     */
    public static Flowable<UploadResult> uploadFilePath(@NonNull String businessType, @NonNull String filePath, @NonNull UploadChannel channel) {
        UploadRequestBean bean = new UploadRequestBean();
        bean.businessType = businessType;
        return uploadFilePath(bean, filePath, channel);
    }

    /**
     * 供开发者调用字节上传，只需要传递文件和业务类型，其他都自动实现
     */
    public static Flowable<UploadResult> uploadBytes(@NonNull String businessType, @NonNull byte[] bytes) {
        return uploadBytes(businessType, bytes, UploadChannel.DEFAULT);
    }

    public static Flowable<UploadResult> uploadBytes(@NonNull String businessType, @NonNull byte[] bytes, @NonNull UploadChannel channel) {
        UploadRequestBean bean = new UploadRequestBean();
        bean.businessType = businessType;
        return uploadBytes(bean, bytes, channel);
    }

    /**
     * 上传Uri文件,自动鉴权和上传
     */
    public static Flowable<UploadResult> uploadFiles(@NonNull UploadRequestBean bean, @NonNull List<Uri> uriList) {
        // This Uri entry point always uses mode 1 and the default channel; callers needing another
        // channel must call uploadFileUris directly.
        return uploadFileUris(bean, uriList, 1, UploadChannel.DEFAULT);
    }

    /**
     * 上传Uri文件,自动鉴权和上传
     */
    public static Flowable<UploadResult> uploadFiles(@NonNull String businessType, @NonNull List<Uri> uriList) {
        UploadRequestBean bean = new UploadRequestBean();
        bean.businessType = businessType;
        return uploadFiles(bean, uriList);
    }

    public static Flowable<UploadResult> uploadFiles(@NonNull String businessType, @NonNull Uri uri) {
        // Wraps the single Uri in an immutable one-element list, so the Uri path below produces
        // exactly one ext-info entry.
        return uploadFiles(businessType, Collections.singletonList(uri));
    }

    /**
     * 上传文件（指定文件后缀），自动鉴权和上传
     * @param bean       上传实体
     * @param filePath   文件路径
     * @param uploadChannel 上传渠道
     * @param suffix     文件后缀，bean 未设置 fileExtInfo 时使用
     */
    public static Flowable<UploadResult> uploadFileWithSuffix(@NonNull UploadRequestBean bean, @NonNull String filePath, @NonNull UploadChannel uploadChannel, String suffix) {
        // The suffix is used only when the bean has no ext info yet. If the caller already filled
        // fileExtInfo, that list is kept and the suffix argument is ignored.
        List<UploadRequestBean.UploadRequestFileExtInfo> list = bean.fileExtInfo;
        if (CollectionUtils.isEmpty(bean.fileExtInfo)) {
            // Only one entry is built, matching the single path. The caller's bean is modified in
            // place, so reusing the same bean keeps this entry.
            list = new ArrayList();
            UploadRequestBean.UploadRequestFileExtInfo fileExtInfo = new UploadRequestBean.UploadRequestFileExtInfo();
            fileExtInfo.suffix = suffix;
            list.add(fileExtInfo);
            bean.fileExtInfo = list;
        }
        // Mode 4 makes requestUploadToken skip its own ext-info building, which is why the entry
        // must already exist here.
        return uploadFileWithMode(bean, filePath, 4, uploadChannel);
    }

    /**
     * 上传文件（指定文件后缀），自动鉴权和上传，渠道使用默认
     * @param businessType 业务类型
     * @param filePath     文件路径
     * @param suffix       文件后缀
     */
    public static Flowable<UploadResult> uploadFileWithSuffixDefault(@NonNull String businessType, @NonNull String filePath, String suffix) {
        return uploadFileWithSuffixDefaultChannel(businessType, filePath, UploadChannel.DEFAULT, suffix);
    }

    /**
     * 上传文件（指定文件后缀），自动鉴权和上传
     * @param businessType 业务类型
     * @param filePath 文件路径
     * @param uploadChannel   上传渠道
     * @param suffix       文件后缀
     */
    public static Flowable<UploadResult> uploadFileWithSuffixDefaultChannel(@NonNull String businessType, @NonNull String filePath, @NonNull UploadChannel uploadChannel, String suffix) {
        UploadRequestBean bean = new UploadRequestBean();
        bean.businessType = businessType;
        return uploadFileWithSuffix(bean, filePath, uploadChannel, suffix);
    }

    public static Flowable<UploadResult> uploadFilesMode1(@NonNull UploadRequestBean bean, @NonNull List<Uri> uris) {
        // Despite the method name, the mode passed here is 2.
        return uploadFileUris(bean, uris, 2, UploadChannel.DEFAULT);
    }

    public static Flowable<UploadResult> uploadFileMode1(@NonNull UploadRequestBean bean, @NonNull String filePath, @NonNull UploadChannel uploadChannel) {
        // Single-path variant of the method above, also with mode 2.
        return uploadFileWithMode(bean, filePath, 2, uploadChannel);
    }

    public static Flowable<UploadResult> uploadFilesMode1(@NonNull String businessType, @NonNull Uri uri) {
        // Builds a one-element immutable list and ends up at uploadFilesMode1, so mode 2 and the
        // default channel.
        return uploadFilesBusinessMode1(businessType, Collections.singletonList(uri));
    }

    public static Flowable<UploadResult> uploadFileMode1Default(@NonNull String businessType, @NonNull String filePath) {
        return uploadFileMode1DefaultChannel(businessType, filePath, UploadChannel.DEFAULT);
    }

    /**
     * Uses a fresh bean, so requestUploadToken derives the suffix from mode 2.
     */
    public static Flowable<UploadResult> uploadFileMode1DefaultChannel(@NonNull String businessType, @NonNull String filePath, @NonNull UploadChannel uploadChannel) {
        UploadRequestBean bean = new UploadRequestBean();
        bean.businessType = businessType;
        return uploadFileMode1(bean, filePath, uploadChannel);
    }

    /** A picture by its path (mode 1, jpg), default channel. */
    public static Flowable<UploadResult> uploadPathDefaultChannel(@NonNull String businessType, @NonNull String filePath) {
        // Ends in uploadFilePath with the default channel, so mode 1.
        return uploadFilePath(businessType, filePath);
    }

    /** A video by its path (mode 4, mp4), default channel. */
    public static Flowable<UploadResult> uploadPathDefault(@NonNull String businessType, @NonNull String filePath) {
        // Mode 4 uploads carry their extension info from the start (requestUploadToken builds none
        // for them), as uploadFileWithSuffix gives it.
        UploadRequestBean bean = new UploadRequestBean();
        bean.businessType = businessType;
        // The suffix comes from UploadChecker for mode 4 with an empty fallback and is stored in
        // the bean before the token request.
        return uploadFileWithSuffix(bean, filePath, UploadChannel.DEFAULT, UploadChecker.getSuffix(4, ""));
    }

    /** A sound recording by its path (mode 3, aac), default channel. */
    public static Flowable<UploadResult> uploadPathDefaultBusiness(@NonNull String businessType, @NonNull String filePath) {
        // Mode 3 with the default channel; the bean is built in uploadPathWithMode.
        return uploadPathWithMode(businessType, filePath, 3);
    }

    private static Flowable<UploadResult> uploadPathWithMode(@NonNull String businessType, @NonNull String filePath, int mode) {
        UploadRequestBean bean = new UploadRequestBean();
        bean.businessType = businessType;
        // The fresh bean has no ext info, so for modes other than 4 requestUploadToken fills it
        // from the mode.
        return uploadFileWithMode(bean, filePath, mode, UploadChannel.DEFAULT);
    }

    public static Flowable<UploadResult> uploadFilesBusinessMode1(@NonNull String businessType, @NonNull List<Uri> uris) {
        UploadRequestBean bean = new UploadRequestBean();
        bean.businessType = businessType;
        // Delegates to uploadFilesMode1, so the Uris go out with mode 2.
        return uploadFilesMode1(bean, uris);
    }

    /**
     * 上传文件，指定模式和渠道
     */
    @SuppressLint("CheckResult")
    public static Flowable<UploadResult> uploadFileWithMode(UploadRequestBean bean, String filePath, int mode, @NonNull UploadChannel uploadChannel) {
        // Puts the single path into a one-element mutable list so every path upload shares the
        // list-based flow in uploadFilePaths.
        List<String> list = new ArrayList();
        list.add(filePath);
        return uploadFilePaths(bean, list, mode, uploadChannel);
    }

    /**
     * 上传字节文件，指定模式和渠道
     */
    @SuppressLint("CheckResult")
    public static Flowable<UploadResult> uploadBytesWithMode(UploadRequestBean bean, byte[] bytes, int mode, @NonNull UploadChannel uploadChannel) {
        // Flowable.create is cold: nothing happens until subscription, and every subscription
        // issues its own token request. The returned ResultSubscriber becomes the emitter's
        // disposable, so cancelling downstream disposes the token request. BUFFER queues progress
        // events without limit if the consumer is slow.
        return Flowable.create(emitter -> emitter.setDisposable(tokenSubscriberForBytes(emitter, bean, bytes, mode, uploadChannel, UploadType.TYPE_BYTEDATA)),
                BackpressureStrategy.BUFFER);
    }

    /**
     * 上传文件
     * @param bean        上传实体
     * @param uriList     Uri 列表
     * @param mode        上传模式
     * @param uploadChannel 上传渠道
     */
    @SuppressLint("CheckResult")
    public static Flowable<UploadResult> uploadFileUris(UploadRequestBean bean, List<Uri> uriList, int mode, @NonNull UploadChannel uploadChannel) {
        // Same cold pattern as uploadBytesWithMode, with UploadType.TYPE_URIS selecting the Uri
        // branch in doUpload.
        return Flowable.create(emitter -> emitter.setDisposable(tokenSubscriberForUris(emitter, bean, uriList, mode, uploadChannel, UploadType.TYPE_URIS)),
                BackpressureStrategy.BUFFER);
    }

    /**
     * 上传文件
     * @param bean        上传实体
     * @param filePaths   文件列表
     * @param mode        上传模式
     * @param uploadChannel 上传渠道
     */
    @SuppressLint("CheckResult")
    public static Flowable<UploadResult> uploadFilePaths(UploadRequestBean bean, List<String> filePaths, int mode, @NonNull UploadChannel uploadChannel) {
        // Same cold pattern, with TYPE_FILEPATH selecting uploadPaths in doUpload.
        return Flowable.create(emitter -> emitter.setDisposable(tokenSubscriberForPaths(emitter, bean, filePaths, mode, uploadChannel, UploadType.TYPE_FILEPATH)),
                BackpressureStrategy.BUFFER);
    }

    public static ResultSubscriber<UploadPreModel> tokenSubscriberForPaths(@NonNull FlowableEmitter<UploadResult> emitter, @NonNull UploadRequestBean bean,
                                                                           @NonNull List<String> filePaths, int mode, @NonNull UploadChannel uploadChannel, UploadType type) {
        // data and uriList are null, so ext-info building below follows the filePaths branch.
        return requestUploadToken(emitter, bean, filePaths, null, null, mode, uploadChannel, type);
    }

    /**
     * 请求上传凭证，校验渠道信息后开始上传
     *
     * @param emitter     结果发射器
     * @param bean        上传实体
     * @param filePaths   文件列表
     * @param data        字节数据
     * @param uriList     Uri 列表
     * @param mode        上传模式
     * @param uploadChannel 上传渠道
     * @param type        上传类型
     */
    public static ResultSubscriber<UploadPreModel> requestUploadToken(@NonNull FlowableEmitter<UploadResult> emitter, @NonNull UploadRequestBean bean,
                                                                      @NonNull List<String> filePaths, byte[] data, List<Uri> uriList, int mode, @NonNull UploadChannel uploadChannel, UploadType type) {
        // Ext info is built only when the bean has none and the mode is not 4. One entry is made
        // per path, else one per Uri, else one for the byte data. Each suffix depends only on the
        // mode, so all entries are identical. Example: two paths with mode 1 give two entries,
        // each holding getSuffix(1, ""). With no input at all the bean gets an empty list.
        if (CollectionUtils.isEmpty(bean.fileExtInfo) && mode != 4) {
            List<UploadRequestBean.UploadRequestFileExtInfo> list = new ArrayList();
            // Paths are checked first, then Uris, then bytes. Callers pass null for the sources
            // they don't use, so only one branch applies per call.
            if (!CollectionUtils.isEmpty(filePaths)) {
                for (String filePath : filePaths) {
                    UploadRequestBean.UploadRequestFileExtInfo fileExtInfo = new UploadRequestBean.UploadRequestFileExtInfo();
                    fileExtInfo.suffix = UploadChecker.getSuffix(mode, "");
                    list.add(fileExtInfo);
                }
            } else if (!CollectionUtils.isEmpty(uriList)) {
                for (Uri uri : uriList) {
                    UploadRequestBean.UploadRequestFileExtInfo fileExtInfo = new UploadRequestBean.UploadRequestFileExtInfo();
                    fileExtInfo.suffix = UploadChecker.getSuffix(mode, "");
                    list.add(fileExtInfo);
                }
            } else if (data != null) {
                UploadRequestBean.UploadRequestFileExtInfo fileExtInfo = new UploadRequestBean.UploadRequestFileExtInfo();
                fileExtInfo.suffix = UploadChecker.getSuffix(mode, "");
                list.add(fileExtInfo);
            }
            // The caller's bean is changed in place before the token request. A reused bean
            // therefore keeps this list, and it will not be rebuilt for a later call with a
            // different mode.
            bean.fileExtInfo = list;
        }
        // The bean is sent to the token API only after fileExtInfo is settled, so the request
        // carries one extension entry per file.
        Flowable<ResponseResult<UploadPreModel>> observable2 = UploadTokenApi.getUploadToken(bean, mode);
        ResultSubscriber<UploadPreModel> subscriber = new ResultSubscriber<UploadPreModel>() {
            @Override
            public void onSuccess(UploadPreModel uploadPreModel) {
                super.onSuccess(uploadPreModel);
                // Credentials are checked before any upload starts. isQiniu needs a non-empty
                // unifyToken, isTencent needs both bucket and region, and any other supplier is
                // rejected. Each failure emits an ApiException with code "1001" and reports the
                // bean's business type.
                if (uploadPreModel != null) {
                    if (uploadPreModel.isQiniu()) {
                        if (TextUtils.isEmpty(uploadPreModel.unifyToken)) {
                            emitter.onError(new ApiException("1001", "七牛加密信息为空"));
                            reportKeyFailure(bean.businessType, "七牛加密信息为空");
                            return;
                        }
                    } else if (uploadPreModel.isTencent()) {
                        if (TextUtils.isEmpty(uploadPreModel.bucket) || TextUtils.isEmpty(uploadPreModel.region)) {
                            emitter.onError(new ApiException("1001", "腾讯加密信息为空"));
                            reportKeyFailure(bean.businessType, "腾讯加密信息为空");
                            return;
                        }
                    } else {
                        emitter.onError(new ApiException("1001", "渠道为空"));
                        reportKeyFailure(bean.businessType, "渠道为空");
                        return;
                    }
                    // The business id passed on is the one returned by the server in
                    // uploadPreModel, not the bean's. The bean itself is passed along so its ext
                    // info reaches the handler.
                    startUpload(emitter, uploadPreModel.businessType, uploadPreModel, filePaths, data, uriList, mode, uploadChannel, type, bean);
                } else {
                    emitter.onError(new ApiException("1001", "加密信息模型为空"));
                    reportKeyFailure(bean.businessType, "加密信息模型为空");
                }
            }

            @Override
            public void onFailure(@Nullable String errorCode, @Nullable String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                // A server-side failure ends the stream with the server's own error code and
                // message.
                emitter.onError(new ApiException(errorCode, errorMsg));
                reportKeyFailure(bean.businessType, "token接口失败," + errorMsg);
            }

            @Override
            public void onError(@NotNull Throwable error) {
                super.onError(error);
                // Transport or parsing errors are passed through unchanged, then reported with
                // their message.
                emitter.onError(error);
                reportKeyFailure(bean.businessType, "token接口错误," + error.getMessage());
            }
        };
        // The token request starts immediately, inside the Flowable.create callback. The
        // subscriber is returned so the caller can register it as the emitter's disposable.
        observable2.subscribe(subscriber);
        return subscriber;
    }

    public static ResultSubscriber<UploadPreModel> tokenSubscriberForBytes(@NonNull FlowableEmitter<UploadResult> emitter,
                                                                           @NonNull UploadRequestBean uploadRequestBean, @NonNull byte[] data, int mode, @NonNull UploadChannel uploadChannel, UploadType uploadType) {
        // Only data is non-null, so the single byte-data ext-info entry is built for modes other
        // than 4.
        return requestUploadToken(emitter, uploadRequestBean, null, data, null, mode, uploadChannel, uploadType);
    }

    public static ResultSubscriber<UploadPreModel> tokenSubscriberForUris(@NonNull FlowableEmitter<UploadResult> emitter,
                                                                          @NonNull UploadRequestBean uploadRequestBean, @NonNull List<Uri> uriList, int mode, @NonNull UploadChannel uploadChannel, UploadType uploadType) {
        // filePaths and data are null, so one ext-info entry is built per Uri.
        return requestUploadToken(emitter, uploadRequestBean, null, null, uriList, mode, uploadChannel, uploadType);
    }

    public static void startUpload(FlowableEmitter emitter,
                                   String bid, UploadPreModel uploadPreModel, List filePaths, byte[] data, List uriList, int mode, UploadChannel uploadChannel, UploadType type, UploadRequestBean bean) {
        // Forwards the raw List and FlowableEmitter types to the typed doUpload through unchecked
        // conversions.
        doUpload(emitter, bid, uploadPreModel, filePaths, data, uriList, mode, uploadChannel, type, bean);
    }

    public static void doUpload(FlowableEmitter<UploadResult> emitter,
                                String bid, UploadPreModel uploadPreModel, List<String> filePaths,
                                byte[] data, List<Uri> uriList, int mode, @NonNull UploadChannel uploadChannel, UploadType type, UploadRequestBean bean) {

        // An explicit QINIU or TENCENT channel overwrites the supplier chosen by the server.
        // DEFAULT keeps the server's value. This happens before the model is passed to
        // createHandler below.
        switch (uploadChannel) {
            case QINIU:
                uploadPreModel.supplier = "qiniu";
                break;
            case TENCENT:
                uploadPreModel.supplier = "tencent";
                break;
            default:
                break;
        }
        // 文件上传 回调
        UploadCallback callback = new UploadCallback() {
            @Override
            public void onSuccess(UploadResult result) {
                if (!emitter.isCancelled()) {
                    AsyncRun.runInMain(() -> emitter.onNext(result));
                }
            }

            @Override
            public void onFailure(UploadResult result) {
                if (!emitter.isCancelled()) {
                    AsyncRun.runInMain(() -> emitter.onNext(result));
                }
            }

            @Override
            public void onProgress(UploadResult result) {
                if (!emitter.isCancelled()) {
                    // Progress is emitted directly when already on the main thread, avoiding an
                    // extra post for frequent updates.
                    if (UploadChecker.isMainThread()) {
                        emitter.onNext(result);
                    } else {
                        AsyncRun.runInMain(() -> emitter.onNext(result));
                    }
                }
            }

            @Override
            public void onComplete() {
                if (!emitter.isCancelled()) {
                    // Completion is posted to the main thread like the other events, so it arrives
                    // after any items already queued there.
                    AsyncRun.runInMain(emitter::onComplete);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (!emitter.isCancelled()) {
                    AsyncRun.runInMain(() -> emitter.onError(error));
                }
            }
        };
        // The handler is chosen from the checked credential model. fileExtInfo is copied onto it
        // before any upload call.
        UploadHandler uploadHandler = app.upload.handler.UploadHelper.createHandler(uploadPreModel);
        if (bean != null) {
            uploadHandler.setFileExtInfos(bean.fileExtInfo);
        }
        // 针对不同上传类型，进行文件上传
        if (type == UploadType.TYPE_FILEPATH) { // 路径上传
            uploadHandler.uploadPaths(bid, uploadPreModel, mode, filePaths, callback, emitter);
        } else if (type == UploadType.TYPE_BYTEDATA) { // 字节上传
            uploadHandler.uploadBytes(bid, uploadPreModel, mode, data, callback, emitter);
        } else if (type == UploadType.TYPE_URIS) { // uri 上传
            uploadHandler.uploadUris(bid, uploadPreModel, mode, uriList, callback, emitter);
        }
    }

    /**
     * Called from every token-stage failure in requestUploadToken, with the bean's business type.
     */
    public static void reportKeyFailure(String businessType, String msg) {
        reportKeyFetchFailure(businessType, msg);
    }

    public static void reportKeyFetchFailure(String bid, String msg) {
        // Every report uses the same fixed label and carries the specific reason as the message.
        UploadChecker.reportError(bid, "加密信息获取失败", msg);
    }

    // mode 3

    /**
     * 上传文件，指定渠道
     */
    public static Flowable<UploadResult> uploadFileMode3(@NonNull UploadRequestBean bean, @NonNull String filePath, @NonNull UploadChannel uploadChannel) {
        // Single-path mode 3 upload with a caller-chosen channel.
        return uploadFileWithMode(bean, filePath, 3, uploadChannel);
    }

    public static Flowable<UploadResult> uploadFilesMode3(@NonNull UploadRequestBean bean, @NonNull List<Uri> uris) {
        // Uri uploads in mode 3 always use the default channel.
        return uploadFileUris(bean, uris, 3, UploadChannel.DEFAULT);
    }

    public static Flowable<UploadResult> uploadFilesBusiness(@NonNull String businessType, @NonNull Uri uri) {
        // Wraps one Uri in an immutable list and ends in uploadFilesMode3, so mode 3 with the
        // default channel.
        return uploadFilesBusinessMode3(businessType, Collections.singletonList(uri));
    }

    public static Flowable<UploadResult> uploadFileMode3Default(@NonNull String businessType, @NonNull String filePath) {
        return uploadFileMode3DefaultChannel(businessType, filePath, UploadChannel.DEFAULT);
    }

    /**
     * Builds a fresh bean, so the mode 3 suffix is filled in by requestUploadToken.
     */
    public static Flowable<UploadResult> uploadFileMode3DefaultChannel(@NonNull String businessType, @NonNull String filePath, @NonNull UploadChannel uploadChannel) {
        UploadRequestBean bean = new UploadRequestBean();
        bean.businessType = businessType;
        return uploadFileMode3(bean, filePath, uploadChannel);
    }

    /**
     * Same fresh-bean setup for a Uri list, sent with mode 3 and the default channel.
     */
    public static Flowable<UploadResult> uploadFilesBusinessMode3(@NonNull String businessType, @NonNull List<Uri> uris) {
        UploadRequestBean bean = new UploadRequestBean();
        bean.businessType = businessType;
        return uploadFilesMode3(bean, uris);
    }

}

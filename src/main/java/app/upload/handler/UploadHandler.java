package app.upload.handler;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvatra.fileupload.repository.model.FileInfo;
import com.velvatra.fileupload.repository.model.UploadPreModel;
import com.velvatra.fileupload.repository.model.UploadResult;
import com.velvatra.fileupload.repository.model.request.UploadRequestBean.UploadRequestFileExtInfo;

import java.util.List;

import io.reactivex.FlowableEmitter;

/**
 * A supplier-specific uploader. UploadHelper.createHandler picks the implementation from the
 * UploadPreModel flags. Each upload method reports through the given callback and checks the
 * emitter for cancellation.
 */
public interface UploadHandler {
    /**
     * @param businessType 业务类型
     * @param filePaths    文件本地路径列表
     * @param callback     回调接口
     * @param emitter      取消器
     */
    void uploadPaths(@NonNull final String businessType, @NonNull final UploadPreModel uploadPreModel,
                     final int fileType, @NonNull final List<String> filePaths, UploadCallback callback,
                     FlowableEmitter<UploadResult> emitter);

    /**
     * @param businessType 业务类型
     * @param fileUris     文件uri列表
     * @param callback     回调接口
     * @param emitter      取消器
     */
    void uploadUris(@NonNull final String businessType, @NonNull final UploadPreModel uploadPreModel,
                    final int fileType, final List<Uri> fileUris, final UploadCallback callback,
                    final FlowableEmitter<UploadResult> emitter);

    /**
     * @param businessType 业务类型
     * @param bytes        字节数组
     * @param callback     回调接口
     * @param emitter      取消器
     */
    void uploadBytes(@NonNull final String businessType, @NonNull final UploadPreModel uploadPreModel,
                     final int fileType, final byte[] bytes, UploadCallback callback,
                     FlowableEmitter<UploadResult> emitter);

    /**
     * 设置文件扩展信息
     */
    void setFileExtInfos(@Nullable final List<UploadRequestFileExtInfo> extInfos);

    /**
     * 文件信息为空时生成新的文件信息，并提前计算好fileKey
     *
     * @param fileInfo      文件跟随记录信息
     * @param fileType        文件类型
     * @param suffix          文件后缀名，如.png
     */
    FileInfo prepareFileInfo(@Nullable final FileInfo fileInfo, final UploadPreModel uploadPreModel,
                             final int fileType, final String suffix);

    /**
     * The first argument is the remote digest. The shown helper hashes the file at
     * accompanyFilePath, compares the two, and skips the check when the digest is empty.
     */
    void verifyMd5(String tempMd5, String accompanyFilePath, String businessType);

    /**
     * The key under which the file is stored. The shown helper builds FileInfo.url as host plus
     * this key, so it must be ready before the upload starts.
     */
    String generateFileKey(@NonNull final UploadPreModel uploadPreModel, final int fileType, @Nullable final String suffix);
}

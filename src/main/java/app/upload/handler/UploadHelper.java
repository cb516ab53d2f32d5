/*
 * Static helpers shared by upload handlers: building a FileInfo and its key from the pre-model,
 * checking a file's md5 in the background, and picking a handler for the pre-model's provider.
 */
package app.upload.handler;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.cos.xml.utils.DigestUtils;
import com.velvatra.fileupload.repository.model.FileInfo;
import com.velvatra.fileupload.repository.model.UploadPreModel;

import uploadcheck.UploadChecker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UploadHelper {

    /**
     * Returns at once without waiting for the check. A mismatch is only reported to UploadChecker,
     * never to the caller, and exceptions inside the task, such as an unreadable file, are printed
     * and dropped.
     */
    public static void verifyFileMd5(final UploadHandler handler, final String remoteMd5, final String filePath, final String sceneType) {
        if (TextUtils.isEmpty(remoteMd5)) {
            return;
        }
        final String remoteMd5Temp = remoteMd5;
        final String filePathTemp = filePath;
        final String sceneTypeTemp = sceneType;

        // A new single-thread executor per call; shutdown right after execute lets the queued task
        // finish and then ends the thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            try {
                final String tempMd5 = DigestUtils.getMD5(filePathTemp);
                if (!TextUtils.equals(remoteMd5Temp, tempMd5)) {
                    UploadChecker.reportError(sceneTypeTemp, "文件损坏", "腾讯云文件上传过程中发生损坏，文件md5值校验失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        executorService.shutdown();
    }

    public static FileInfo buildFileInfo(final UploadHandler handler, final FileInfo fileInfo, final UploadPreModel uploadPreModel,
                                  final int fileType, final String suffix) {
        // A supplied fileInfo is returned as is, keeping its key and url.
        if (null != fileInfo) {
            return fileInfo;
        }
        final FileInfo newFileInfo = new FileInfo();
        newFileInfo.fileKey = handler.generateFileKey(uploadPreModel, fileType, suffix);
        // The url is the host with the key appended directly, so host h/ and key a.png give
        // h/a.png.
        newFileInfo.url = uploadPreModel.host + newFileInfo.fileKey;
        newFileInfo.extJson = "";
        return newFileInfo;
    }

    public static String makeFileKey(final UploadHandler handler, final UploadPreModel uploadPreModel, final int fileType, final String suffix) {
        String fileKey = "";
        // fileType 1, 4, 3 and 2 select image, video, audio and generic file keys; any other value
        // yields an empty key.
        switch (fileType) {
            case 1:
                fileKey = UploadChecker.createImageKey(uploadPreModel.prefix, suffix);
                break;
            case 4:
                fileKey = UploadChecker.createVideoKey(uploadPreModel.prefix, suffix);
                break;
            case 3:
                fileKey = UploadChecker.createAudioKey(uploadPreModel.prefix, suffix);
                break;
            case 2:
                fileKey = UploadChecker.createFileKey(uploadPreModel.prefix, suffix);
                break;
        }
        return fileKey;
    }

    public static UploadHandler createHandler(@NonNull final UploadPreModel uploadPreModel) {
        // Qiniu is checked first, and a pre-model matching neither provider also gets a Qiniu
        // handler.
        if (uploadPreModel.isQiniu()) {
            return new QiniuUploadHandler();
        } else if (uploadPreModel.isTencent()) {
            return new TencentUploadHandler();
        }
        return new QiniuUploadHandler();
    }
}

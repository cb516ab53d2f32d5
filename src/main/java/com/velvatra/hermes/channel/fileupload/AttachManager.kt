/*
 * Downloads audio attachments of chat messages into a cache subfolder, and uploads images, videos
 * or audio given as a Uri or a File, reporting each outcome to an optional UploadCallback. For
 * downloads, downloadAudio uses getDownloadableAudio to skip messages whose local file already
 * exists, then marks the message transferring and submits a DownloadTask. That task's success or
 * error callback updates the attachment and status, then notifies every observer in the shared
 * list. For uploads, both upload methods choose an UploadHelper call by fileType inside a
 * coroutine and subscribe an AttachUploadCallback, which forwards progress and results and reports
 * failures.
 */
package com.velvatra.hermes.channel.fileupload

import android.net.Uri
import android.text.TextUtils
import app.hermes.log.HermesLogger
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.environment.EnvironmentService
import com.velvatra.fileupload.repository.model.UploadResult
import com.velvatra.downloadservice.Task
import com.velvatra.hermes.channel.attachment.AudioAttachment
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.attchment.MsgAttachment
import com.velvatra.imservice.constant.AttachStatusEnum
import com.velvatra.imservice.constant.MsgTypeEnum
import download.cache.DownloadManager
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import app.upload.UploadCallback
import com.velvatra.imservice.sdk.IMObserver
import upload.DebugInitializer
import upload.UploadHelper
import io.reactivex.Flowable

/**
 * Description: 附件管理器
 *
 */
object AttachManager {

    /**
     * Read once when the object is first used, so the EnvironmentService context must be available
     * by then.
     */
    val cacheDirPath: String = EnvironmentService.getInstance().context.cacheDir.path
    /**
     * Shared save directory for every audio DownloadTask.
     */
    private val audioDirPath = "$cacheDirPath/imAudio"

    /**
     * Copy-on-write, so notifyObservers can iterate while other threads add or remove observers
     * without a ConcurrentModificationException; it is created on first access.
     */
    private val mMsgStatus by lazy { CopyOnWriteArrayList<IMObserver<IMessage>>() }

    /**
     * Returns the live shared list, not a copy; observers register or unregister by mutating it
     * directly.
     */
    fun getObservers(): CopyOnWriteArrayList<IMObserver<IMessage>> {
        AppMethodBeat.i(83301);
        val list = mMsgStatus
        AppMethodBeat.o(83301);
        return list;
    }

    /**
     * Returns the audio attachment of the message if it still has to be downloaded
     */
    private fun getDownloadableAudio(message: IMessage): AudioAttachment? {
        AppMethodBeat.i(83304);
        // Non-audio messages, and audio messages whose attachment is not an AudioAttachment, have
        // nothing to download, so both give null.
        if (message.getMsgType() != MsgTypeEnum.audio) {
            AppMethodBeat.o(83304);
            return null
        } else {
            val att: MsgAttachment? = message.getAttachment()
            if (att !is AudioAttachment) {
                AppMethodBeat.o(83304);
                return null
            } else {
                val path = att.getHmpath()
                // An empty local path means the audio was never saved, so the attachment is
                // returned for downloading.
                if (TextUtils.isEmpty(path)) {
                    AppMethodBeat.o(83304);
                    return att
                } else {
                    val file: File = File(path)
                    // Only an existing regular file counts as downloaded. A stale path to a
                    // deleted file, or a directory, still returns the attachment.
                    if (file.exists() && file.isFile) {
                        AppMethodBeat.o(83304);
                        return null
                    } else {
                        AppMethodBeat.o(83304);
                        return att
                    }
                }
            }
        }
    }

    /**
     * 下载音频文件
     */
    fun downloadAudio(msg: IMessage) {
        AppMethodBeat.i(83303);
        val audioAttachment: AudioAttachment? = getDownloadableAudio(msg)
        if (audioAttachment != null) {
            // A null url becomes "", so the single isEmpty check covers both cases; the message
            // status is left unchanged.
            val url = audioAttachment.getHmurl() ?: ""
            if (TextUtils.isEmpty(url)) {
                HermesLogger.error(
                    "AttachManager",
                    "url is empty msgId=" + msg.getUuid() + " fromAccId=" + msg.getFromAccount()
                )
                AppMethodBeat.o(83303);
                return
            }
            // The status is set before submitting, so observers see transferring until
            // DownloadTask sets transferred or fail.
            msg.setAttachStatus(AttachStatusEnum.transferring)
            DownloadManager.getInstance().submit(DownloadTask(url, audioAttachment, msg))
        }
        AppMethodBeat.o(83303);
    }

    /**
     * 通过文件路径uri上传
     * @param fileUri uri实例
     * @param fileType 资源类型
     */
    fun uploadFromUri(fileUri: Uri, fileType: Int, callback: UploadCallback?) {
        AppMethodBeat.i(83317);
        // The upload runs asynchronously and this method returns at once. Results arrive only
        // through the callback, which is never invoked for an unsupported fileType.
        CoroutinePool.scope.launch {
            AppMethodBeat.i(83272);
            val type: String
            val msgR: Flowable<UploadResult>
            // Values 1, 2 and 3 select the image, video or audio helper. The type string feeds
            // event names; for example, 2 gives "upload_video_error".
            when (fileType) {
                1 -> {
                    msgR = UploadHelper.uploadFiles("bxIm", fileUri)
                    type = "image"
                }
                2 -> {
                    msgR = UploadHelper.uploadFilesMode1("bxIm", fileUri)
                    type = "video"
                }
                3 -> {
                    msgR = UploadHelper.uploadFilesBusiness("bxIm", fileUri)
                    type = "audio"
                }
                else -> {
                    HermesLogger.error("AttachManager", "暂不支持该类型type=$fileType")
                    AppMethodBeat.o(83272);
                    return@launch
                }
            }
            // Connects the Flowable to the AttachUploadCallback, which then receives progress,
            // success and failure.
            msgR.subscribeWith(createUploadCallback(callback, type))
            AppMethodBeat.o(83272);
        }
        AppMethodBeat.o(83317);
    }

    /**
     * 通过文件路径上传
     * @param file 文件实例
     * @param fileType 资源类型
     */
    fun uploadFromFile(file: File, fileType: Int, callback: UploadCallback?) {
        AppMethodBeat.i(83319);
        CoroutinePool.scope.launch {
            AppMethodBeat.i(83283);
            val type: String
            val msgR: Flowable<UploadResult>
            // Uses the same 1/2/3 mapping as uploadFromUri, but with the path-based helpers and
            // the file's absolute path.
            when (fileType) {
                1 -> {
                    msgR = UploadHelper.uploadFilePath("bxIm", file.absolutePath)
                    type = "image"
                }
                2 -> {
                    msgR = UploadHelper.uploadFileMode1Default("bxIm", file.absolutePath)
                    type = "video"
                }
                3 -> {
                    msgR = UploadHelper.uploadFileMode3Default("bxIm", file.absolutePath)
                    type = "audio"
                }
                else -> {
                    HermesLogger.error("AttachManager", "暂不支持该类型type=$fileType")
                    AppMethodBeat.o(83283);
                    return@launch
                }
            }
            msgR.subscribeWith(createUploadCallback(callback, type))
            AppMethodBeat.o(83283);
        }
        AppMethodBeat.o(83319);
    }

    private fun createUploadCallback(callback: UploadCallback?, type: String): AttachUploadCallback {
        AppMethodBeat.i(83321);
        var customUploadCallback = AttachUploadCallback(callback, type)
        AppMethodBeat.o(83321);
        return customUploadCallback;
    }

    /**
     * 内部处理类型
     */
    private class AttachUploadCallback(private val callback: UploadCallback?, private val type: String) :
        DebugInitializer() {


        /**
         * 上传失败
         * @param reason 失败原因
         */
        override fun onError(reason: Throwable?) {
            AppMethodBeat.i(83235);
            // A null reason is replaced, so the callback always gets a non-null Throwable and the
            // report has a message.
            val error = reason ?: Exception("unknown reason")
            callback?.onError(error)
            HermesLogger
                .reportEvent(
                    "AttachManager",
                    "upload_${type}_error",
                    "${type}上传失败",
                    error.message ?: ""
                )
            AppMethodBeat.o(83235);
        }

        /**
         * 上传成功
         * @param uploadResult 上传结果
         */
        override fun onSingleFileUploadSuccess(uploadResult: UploadResult?) {
            AppMethodBeat.i(83237);
            // The result is passed through as is and may be null.
            callback?.onSuccess(uploadResult)
            AppMethodBeat.o(83237);
        }

        /**
         * 上传失败
         */
        override fun onSingleFileUploadFailure(uploadResult: UploadResult?) {
            AppMethodBeat.i(83239);
            // With a null result, both the code and the msg fields render as "null".
            val error = "上传失败 error code=${uploadResult?.failureCode} msg=${uploadResult?.failureMessage}"
            callback?.onError(Exception(error))
            HermesLogger
                .reportEvent("AttachManager", "upload_${type}_error", "${type}上传失败", error)
            AppMethodBeat.o(83239);
        }

        /**
         * 上传过程中
         */
        override fun onProgress(uploadResult: UploadResult?) {
            AppMethodBeat.i(83240);
            // The base class runs first. Progress is forwarded as fileKey and percent only when a
            // result is present.
            super.onProgress(uploadResult)
            uploadResult?.let {
                callback?.progress(it.fileKey, it.percent)
            }
            AppMethodBeat.o(83240);
        }
    }

    /**
     * Observers run on whichever thread invokes the DownloadTask callback.
     */
    private fun notifyObservers(message: IMessage) {
        AppMethodBeat.i(83326);
        getObservers().forEach {
            it?.onEvent(message)
        }
        AppMethodBeat.o(83326);
    }

    /**
     * Binds one download to its message and attachment; the callbacks mutate that message
     * directly.
     */
    class DownloadTask(private val url: String, private val attachment: AudioAttachment, val message: IMessage) : Task() {

        override fun getUrl(): String = url

        override fun getPriority(): Task.TaskPriority = Task.TaskPriority.NORMAL

        override fun getSaveDir(): String {
            AppMethodBeat.i(83247);
            val s = audioDirPath
            AppMethodBeat.o(83247);
            return s
        }


        override fun onDownloadSuccess(path: String?) {
            AppMethodBeat.i(83248);
            super.onDownloadSuccess(path)
            // The path is stored first and the attachment is set back on the message, so observers
            // notified afterwards see both the new path and the transferred status.
            attachment.setHmpath(path)
            message.setAttachStatus(AttachStatusEnum.transferred)
            message.setAttachment(attachment)
            notifyObservers(message)
            AppMethodBeat.o(83248);
        }

        override fun onDownloadError(e: Exception?) {
            AppMethodBeat.i(83250);
            super.onDownloadError(e)
            HermesLogger.error(
                "AttachManager",
                "download error msgId=${message.getUuid()} exception=${e?.message}"
            )
            // The attachment path stays unchanged, so getDownloadableAudio still returns it and a
            // later downloadAudio call retries the download.
            message.setAttachStatus(AttachStatusEnum.fail)
            notifyObservers(message)
            AppMethodBeat.o(83250);
        }
    }


}

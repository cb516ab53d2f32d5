/*
 * Sends messages into a room, uploading a file first when the type calls for it. dispatchMessage
 * sends types 100 and 101 directly and routes the rest to uploadFile, whose listener builds a
 * media JSON from a successful upload and then calls sendRoomMessage. sendRoomMessage checks the
 * room's connection config, packs the fields into JSON for the MessageSocket and maps its result
 * code onto the PluginCallback.
 */
package app.im.message

import app.sona.net.BaseComponent
import app.sona.plugin.PluginCallback
import app.user3.RoomDriver
import com.alibaba.fastjson.JSONObject
import com.velvatra.fileupload.repository.model.UploadResult
import com.velvatra.sona.data.ConnectSupplierEnum
import com.velvatra.sona.plugin.internal.ConnectMessage
import config.ConnectionConfig
import upload.UploadHelper
import upload.DebugInitializer as UploadListener
import util.IdGenerator
import logging.Logger2
import com.elralix.net.lift.RxSchedulers

class ImMessageSender(
    private val roomDriver: RoomDriver,
    private var apiRegister: BaseComponent,
    private var sender: MessageSocket
) {


    fun uploadFile(
        connectMessage: ConnectMessage,
        roomId: String,
        needToSave: Int,
        callback: PluginCallback?
    ) {
        // Assigned only inside apply below, so it stays null when the type maps to no upload; then
        // nothing is subscribed or registered.
        var uploadListener: UploadListener? = null
        when (connectMessage.messageType) {
            // Types 102, 104 and 105 each use a different UploadHelper channel with the same first
            // argument and the file's absolute path; any other type yields null.
            102 -> UploadHelper.uploadPathDefaultChannel("yuerUser", connectMessage.file.absolutePath)
            104 -> UploadHelper.uploadPathDefault("yuerUser", connectMessage.file.absolutePath)
            105 -> UploadHelper.uploadPathDefaultBusiness("yuerUser", connectMessage.file.absolutePath)
            else -> null
        }?.compose(RxSchedulers.ioToMain())?.apply {
            uploadListener = object : UploadListener() {
                override fun onSingleFileUploadFailure(result: UploadResult?) {
                    callback?.onFailure(50026, "发送失败")
                }

                override fun onSingleFileUploadSuccess(result: UploadResult?) {
                    // A null result or isSuccess false goes to the same failure code as an upload
                    // error.
                    if (result?.isSuccess == true) {
                        val mediaInfo = JSONObject().apply {
                            put("host", result.host)
                            put("key", result.fileKey)
                            put("url", result.url)
                            // image messages carry dimensions, other media carry duration and size
                            if (connectMessage.messageType == 102) {
                                put("w", result.width.toString())
                                put("h", result.height.toString())
                                put("rotate", result.rotation.toString())
                            } else {
                                put("length", result.audioVideoDuration)
                                put("size", result.remoteFileSize.toString())
                                put("persistentId", result.persistentId.toString())
                            }
                        }

                        Logger2.log("UploadResult = $result")
                        Logger2.log("mediaInfo = $mediaInfo")
                        // The uploaded file key becomes the message text and the original content
                        // rides along as attach.
                        sendRoomMessage(
                            connectMessage.messageType,
                            result.fileKey,
                            connectMessage.content,
                            mediaInfo.toString(),
                            roomId,
                            needToSave,
                            callback
                        )
                    } else {
                        callback?.onFailure(50026, "发送失败")
                    }
                }

                override fun onError(th: Throwable?) {
                    callback?.onFailure(50026, "发送失败")
                }
            }
            // The cast is needed because a local var captured and changed in a lambda cannot be
            // smart-cast.
            subscribeWith(uploadListener as UploadListener)
        }
        if (uploadListener != null) {
            apiRegister.register(uploadListener as UploadListener)
        }
    }

    private fun sendRoomMessage(
        messageType: Int,
        message: String?,
        attach: String?,
        mediaInfo: String?,
        roomId: String,
        needToSave: Int,
        callback: PluginCallback?
    ) {
        // If the config or its imConfig is null, nothing is sent and the callback is not called.
        roomDriver.acquire(ConnectionConfig::class.java)?.imConfig?.run {
            // run is inline, so this return leaves sendRoomMessage itself; suppliers other than
            // these two send nothing.
            if (imSupplier != ConnectSupplierEnum.NETEASE.value && imSupplier != ConnectSupplierEnum.MERCURY.value) {
                return
            }
            val dataMap = JSONObject().apply {
                put("message", message)
                put("messageType", messageType)
                put("attach", attach)
                put("mediaInfo", mediaInfo)
                put("roomId", roomId)
                // A new id is generated per call, so a resend of the same content carries a
                // different messageId.
                put("messageId", IdGenerator.newId())
                // Zero leaves the needToSave key out of the payload.
                if (needToSave != 0) {
                    put("needToSave", needToSave)
                }
            }.toJSONString()

            // Code 0 maps to onSuccess; any other code is passed with the socket's message to
            // onFailure.
            sender.sendRaw(dataMap) { code, message ->
                if (code == 0) {
                    callback?.onSuccess()
                } else {
                    callback?.onFailure(code, message)
                }
            }
        }
    }

    fun dispatchMessage(
        connectMessage: ConnectMessage,
        needToSave: Int,
        roomId: String,
        pluginCallback: PluginCallback?
    ) {
        when (connectMessage.messageType) {
            // Types 100 and 101 need no upload: the label is sent as the message, the content as
            // attach, with no mediaInfo.
            100, 101 -> sendRoomMessage(
                connectMessage.messageType,
                connectMessage.label,
                connectMessage.content,
                null,
                roomId,
                needToSave,
                pluginCallback
            )
            else -> uploadFile(
                connectMessage, roomId, needToSave,
                pluginCallback
            )
        }
    }
}

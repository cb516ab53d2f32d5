/*
 * Notification payload for a chat call, read from JSON by Gson through parse. Its getters fill
 * gaps: chatEventType falls back to eventType when zero, and roomId falls back to agoraChannelName
 * when null or empty. isAvailable and toString read these resolved values rather than the raw
 * fields. Patchable methods first ask PatchDispatcher, which may return a result in their place.
 */
package com.bx.phoenix.message.model

import com.bx.soraka.trace.core.AppMethodBeat
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.velvatra.avenger.base.PatchDispatcher
import java.io.Serializable

open class CustomNotificationModel : Serializable {
    @SerializedName("isAgoraCustomNotification")
    var isAgoraCustomNotification: Boolean = false

    @SerializedName("chatEventType")
    var chatEventType: Int = 0
        get() = if (field == 0) eventType else field

    var agoraChannelName: String? = null
    var bizRoomId: String? = null
    var streamId: String? = null
    var roomId: String? = null
        get() {
            val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5802, 0)
            if (result.isSupported) {
                return result.result as String?
            }
            AppMethodBeat.i(69142)
            // A payload that carries only agoraChannelName therefore still reports a roomId.
            val value = if (field.isNullOrEmpty()) agoraChannelName else field
            AppMethodBeat.o(69142)
            return value
        }
    var eventType: Int = 0
    var productCode: String? = null

    @SerializedName("senderAccId")
    var senderToken: String? = null

    private var sessionId: String? = null

    fun getSessionId(): String? {
        return senderToken
    }

    fun isAvailable(): Boolean {
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5802, 2)
        if (result.isSupported) {
            return result.result as Boolean
        }
        AppMethodBeat.i(69149)
        // This check goes through the roomId getter, so agoraChannelName alone satisfies it.
        if (roomId.isNullOrEmpty()) {
            AppMethodBeat.o(69149)
            return false
        }
        if (bizRoomId.isNullOrEmpty()) {
            AppMethodBeat.o(69149)
            return false
        }
        // Reaching here means roomId and bizRoomId are present, so the result depends only on
        // streamId.
        val available = !streamId.isNullOrEmpty()
        AppMethodBeat.o(69149)
        return available
    }

    override fun toString(): String {
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5802, 1)
        if (result.isSupported) {
            return result.result as String
        }
        AppMethodBeat.i(69146)
        val text = "AgoraCustomNotificationModel{" +
                "isAgoraCustomNotification=" + isAgoraCustomNotification +
                ", chatEventType=" + chatEventType +
                ", agoraChannelName='" + roomId + '\'' +
                ", bizRoomId='" + bizRoomId + '\'' +
                ", streamId='" + streamId + '\'' +
                ", productCode='" + productCode + '\'' +
                ", senderToken='" + senderToken + '\'' +
                ", sessionId='" + getSessionId() + '\'' +
                '}'
        AppMethodBeat.o(69146)
        return text
    }

    companion object {
        fun parse(content: String?): CustomNotificationModel {
            val result = PatchDispatcher.dispatch(arrayOf<Any?>(content), this, false, 5801, 0)
            if (result.isSupported) {
                return result.result as CustomNotificationModel
            }
            AppMethodBeat.i(65400)
            // Gson returns null for null or empty content, and that case becomes a default model.
            // Malformed JSON makes Gson throw, and the exception is not caught here.
            val model: CustomNotificationModel = Gson().fromJson(content, CustomNotificationModel::class.java)
                ?: CustomNotificationModel()
            AppMethodBeat.o(65400)
            return model
        }
    }
}

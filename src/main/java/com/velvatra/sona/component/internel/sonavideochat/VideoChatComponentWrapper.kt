/*
 * Holds the setup and teardown steps shared by supplier-specific video chat implementations,
 * leaving stream start, the precondition check and reactions to phone calls to subclasses.
 * assembling checks preconditions, starts listening to the phone call state, resolves the supplier
 * room id from the acquired ConnectionConfig and hands it to startStream. Any missing piece stops
 * the listener and dispatches VIDEO_CHAT_INIT_FAIL. The container methods dispatchMessage,
 * acquire, provide, observe, remove and clear are all forwarded to the target component, so
 * subclasses share the target's data and message channel.
 */
package com.velvatra.sona.component.internel.sonavideochat

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.environment.EnvironmentService
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.videochat.VideoChatComponent
import com.velvatra.sona.data.entity.RoomInfo

import observable.ComponentObservable

import callback.ViewCallback

import app.videochat2.AudioMixerHolder

import config.ConnectionConfig

/**
 * @des 视频对象的代理类，可以加一些各资料都需要的通用设置到这里
 */
abstract class VideoChatComponentWrapper(private val target: VideoChatComponent) :
    VideoChatComponent() {

    /**
     * Raised at the very start of assembling, even when preconditions then fail, and lowered by
     * unAssembling. Because of it, startStream results that arrive after unAssembling are dropped.
     */
    private var assembled = false

    /**
     * True from a RINGING state until the next IDLE, so onCallEnded runs only after a matching
     * onCallStarted.
     */
    private var inCall = false

    private var autoMode = false

    /**
     * Non-null only between listenPhoneState and stopListeningPhoneState; stopping while it is
     * null does nothing.
     */
    private var phoneStateListener: CallStateListener? = null

    /**
     * Set from outside this class; unAssembling releases its audio mixer when it is present.
     */
    var subscription: AudioMixerHolder? = null

    override fun assembling() {
        assembled = true
        val ready = checkPreconditions()
        // Returns before the phone listener is registered, so there is nothing to stop on this
        // path.
        if (!ready) {
            dispatchMessage(
                ComponentMessage.VIDEO_CHAT_INIT_FAIL,
                "音视频初始化失败"
            )
            return
        }
        // 监听电话通话
        listenPhoneState()

        val connectionConfig = acquire(ConnectionConfig::class.java)
        val supplierRoomId = resolveSupplierRoomId(connectionConfig)

        // 供应商房间号获取成功
        if (connectionConfig != null && !supplierRoomId.isNullOrEmpty()) {
            val streamConfig = connectionConfig.streamConfig
            if (streamConfig != null) {
                // On success the callback dispatches VIDEO_CHAT_INIT_SUCCESS with an empty
                // message. On failure it dispatches VIDEO_CHAT_INIT_FAIL, then ERROR_MSG with
                // 70007. Both depend on assembled still being true.
                startStream(supplierRoomId,streamConfig,object :ViewCallback{
                    override fun onSuccess() {
                        AppMethodBeat.i(94156)
                        if (assembled) {
                            dispatchMessage(ComponentMessage.VIDEO_CHAT_INIT_SUCCESS, "")
                        }
                        AppMethodBeat.o(94156)
                    }

                    override fun onFailure(errCode: Int, reason: String) {
                        AppMethodBeat.i(94159)
                        if (assembled) {
                            dispatchMessage(
                                ComponentMessage.VIDEO_CHAT_INIT_FAIL,
                                "音视频初始化失败"
                            )
                            dispatchMessage(ComponentMessage.ERROR_MSG, 70007)
                        }
                        AppMethodBeat.o(94159)
                    }
                })
                // Leaves the phone listener registered until unAssembling.
                return
            }

        }

        // Undoes the listenPhoneState call above, since the stream was never started.
        stopListeningPhoneState()

        dispatchMessage(
            ComponentMessage.VIDEO_CHAT_INIT_FAIL,
            "音视频初始化失败"
        )
    }

    abstract fun startStream(supplierRoomId:String ,streamConfig : RoomInfo.StreamConfig ,componentCallback: ViewCallback?)

    abstract fun checkPreconditions(): Boolean

    /**
     * Reads the config again on each call, so the result reflects whatever ConnectionConfig the
     * target holds at that moment.
     */
    open fun getSupplierRoomId(): String? {
        val roomInfo = acquire(ConnectionConfig::class.java)
        return resolveSupplierRoomId(roomInfo)
    }

    fun listenPhoneState() {
        phoneStateListener = CallStateListener()
        val telephonyManager = EnvironmentService.getInstance().context
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    fun stopListeningPhoneState() {
        phoneStateListener?.apply {
            val telephonyManager = EnvironmentService.getInstance().context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE)
            phoneStateListener = null
        }
    }

    abstract fun onCallStarted()

    abstract fun onCallEnded()

    /**
     * Example: with supplier s and streamRoomId holding s -> r, the result is r. A null config, a
     * null stream config, or a null or empty streamRoomId gives null.
     */
    open fun resolveSupplierRoomId(roomData: ConnectionConfig?): String? {
        return roomData?.run {
            val streamConfig = streamConfig
            val streamRoomId = streamConfig?.streamRoomId
            if (streamConfig == null || streamRoomId == null || streamRoomId.isEmpty()) {
                null
            } else streamRoomId[streamConfig.supplier]
        }
    }

    override fun unAssembling() {
        if (subscription != null) {
            // Released before the listener is stopped; the subscription reference itself stays
            // set.
            subscription!!.releaseAudioMixer()
        }
        stopListeningPhoneState()
        assembled = false
    }

    override fun dispatchMessage(roomMessage: ComponentMessage, message: Any?) {
        // Going through target means messages reach the target's listeners rather than this
        // wrapper's own.
        target.dispatchMessage(roomMessage, message)
    }

    override fun clear() {
        target.clear()
    }

    override fun <T> remove(clazz: Class<T>?) {
        target.remove(clazz)
    }

    override fun <T> observe(clazz: Class<T>?): ComponentObservable<T>? {
        return target.observe(clazz)
    }

    override fun provide(instance: Any) {
        target.provide(instance)
    }

    override fun <T> acquire(clazz: Class<T>?): T? {
        return target.acquire(clazz)
    }

    fun isAutoMode(): Boolean {
        return autoMode
    }

    fun setAutoMode(autoMode: Boolean) {
        this.autoMode = autoMode
    }

    /**
     * Registered by listenPhoneState. As an inner class it updates inCall and calls the subclass's
     * onCallStarted and onCallEnded directly.
     */
    inner class CallStateListener : PhoneStateListener() {

        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            AppMethodBeat.i(94154)
            // Only RINGING starts a call. A change straight to OFFHOOK, as with an outgoing call,
            // leaves inCall false, so the following IDLE triggers nothing.
            super.onCallStateChanged(state, incomingNumber)
            // state 可能为三种状态 , 我们只需处理接电话和挂电话两种即可
            // 1.CALL_STATE_RINGING    等待接电话
            // 2.CALL_STATE_IDLE       电话挂断
            // 3.CALL_STATE_OFFHOOK    通话中
            when (state) {
                TelephonyManager.CALL_STATE_RINGING -> {
                    inCall = true
                    onCallStarted()
                }
                TelephonyManager.CALL_STATE_IDLE ->                     // 挂断
                    if (inCall) {
                        inCall = false
                        onCallEnded()
                    }
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                }
                else -> {
                }
            }
            AppMethodBeat.o(94154)
        }
    }

}

/*
 * Handles incoming audio and video call signals by fetching the caller's profile and then either
 * opening the incoming-call screen or replying busy. onMessageReceived marks the caller pending
 * and starts an asynchronous fetch. Its callbacks send busy when the fetch fails or returns null,
 * or when a room or running media session exists that is not with this caller. Otherwise they
 * start the receiver activity, but only if the caller is still pending. Construction registers a
 * network listener and a lifecycle listener that change the enabled flag.
 */
package avchat.signal

import android.content.Context
import app.avchat.callback.ChatMessageSink
import app.im.convert2.ChatState as AVChatProfile
import com.bx.im.avchat.receiver.AVChatReceiverActivity
import com.bx.im.common.NetWorkStatusUtil
import com.bx.im.repository.model.UserSimpleInfo
import com.bx.phoenix.PAVChatClient
import com.bx.phoenix.message.AVChatMsg
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.accountservice.AccountService
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService
import com.velvatra.imservice.constant.AVChatType
import logging.Logger2
import im.api.ImApiRepository
import session.MediaSessionHolder
import room.RoomState
import java.util.Vector
import lifecycle.AppLifecycleManager

class NimAVChatMessageRepository : ChatMessageSink {

    /**
     * Holds callers whose profile fetch is in flight. A Vector allows duplicates, and remove drops
     * only one copy: two signals from the same caller before the fetch returns add it twice, so
     * both successes find it pending and the screen is started twice.
     */
    private val pendingAccIds = Vector<String>()
    /**
     * Set by a network loss or by any profile success; cleared by onForeground, and by network
     * recovery outside a room.
     */
    var enabled: Boolean = false

    val lifecycleListener = object : AppLifecycleManager.AppLifecycleListener {
        override fun onExit() {
            PatchDispatcher.dispatch(arrayOf(), this, false, 633, 1).apply {
                if (isSupported) {
                    return@apply
                }
                AppMethodBeat.i(140859)
                // Only the network listener is detached here; lifecycleListener stays registered
                // with AppLifecycleManager.
                NetWorkStatusUtil.removeListener(networkListener)
                AppMethodBeat.o(140859)
            }
        }

        override fun onForeground() {
            PatchDispatcher.dispatch(arrayOf(), this, false, 633, 0).apply {
                if (isSupported) {
                    return@apply
                }
                AppMethodBeat.i(140857)
                // The flag is reset before the login, room and network checks. Each later
                // foreground therefore sees false until the network listener or a profile success
                // sets it again.
                if (!enabled) {
                    AppMethodBeat.o(140857)
                    return@apply
                }
                enabled = false
                val iAccount = AccountService.getInstance()
                if (iAccount.isLogin() && !RoomState.isInRoom()) {
                    val netWorkUtils = NetWorkStatusUtil
                    val env = EnvironmentService.getInstance()
                    if (netWorkUtils.isNetworkAvailable(env.getContext())) {
                        AppMethodBeat.o(140857)
                        return@apply
                    }
                }
                AppMethodBeat.o(140857)
            }
        }

        override fun onBackground() {

        }
    }

    val networkListener = object : NetWorkStatusUtil.NetworkStateListener {
        override fun onNetworkStatusChanged(isEnable: Boolean) {
            PatchDispatcher.dispatch(arrayOf(isEnable), this, false, 635, 0).apply {
                if (isSupported) {
                    return@apply
                }
                AppMethodBeat.i(140887)
                // Regaining the network while in a room leaves the flag unchanged; losing the
                // network sets it whatever the room state.
                if (isEnable && !RoomState.isInRoom()) {
                    enabled = false
                } else if (!isEnable) {
                    enabled = true
                }
                AppMethodBeat.o(140887)
            }
        }
    }

    /**
     * Each new instance adds its own pair of listeners to the shared NetWorkStatusUtil and
     * AppLifecycleManager.
     */
    init {
        AppMethodBeat.i(140912)
        registerListeners()
        AppMethodBeat.o(140912)
    }

    private fun addPending(accId: String) {
        PatchDispatcher.dispatch(arrayOf(accId), this, false, 636, 2).apply {
            if (isSupported) {
                return@apply
            }
            AppMethodBeat.i(140905)
            pendingAccIds.add(accId)
            AppMethodBeat.o(140905)
        }
    }

    private fun removePending(accId: String) {
        PatchDispatcher.dispatch(arrayOf(accId), this, false, 636, 3).apply {
            if (isSupported) {
                return@apply
            }
            AppMethodBeat.i(140907)
            pendingAccIds.remove(accId)
            AppMethodBeat.o(140907)
        }
    }

    private fun containsPending(accId: String): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf(accId), this, false, 636, 4)
        if (patchResult.isSupported) {
            // When the dispatcher handles the call, its result is cast to Boolean and returned in
            // place of the Vector lookup.
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(140909)
        val result = pendingAccIds.contains(accId)
        AppMethodBeat.o(140909)
        return result
    }

    private fun registerListeners() {
        PatchDispatcher.dispatch(arrayOf(), this, false, 636, 0).apply {
            if (isSupported) {
                return@apply
            }
            AppMethodBeat.i(140898)
            NetWorkStatusUtil.addListener(networkListener)
            AppLifecycleManager.getInstance().addListener(lifecycleListener)
            AppMethodBeat.o(140898)
        }
    }

    /**
     * Any null among accId, bizRoomId, roomId or productCode ends handling with no reply, because
     * doBusy and CallingInfo need all four values.
     */
    override fun onMessageReceived(callType: Int, avChatMsg: AVChatMsg) {
        PatchDispatcher.dispatch(arrayOf(callType, avChatMsg), this, false, 636, 1).apply {
            if (isSupported) {
                return@apply
            }
            AppMethodBeat.i(140903)
            val accId = avChatMsg.accId
            accId ?: let {
                AppMethodBeat.o(140903)
                return@apply
            }
            val bizRoomId = avChatMsg.bizRoomId
            bizRoomId ?: let {
                AppMethodBeat.o(140903)
                return@apply
            }
            val roomId = avChatMsg.roomId
            roomId ?: let {
                AppMethodBeat.o(140903)
                return@apply
            }
            val productCode = avChatMsg.productCode
            productCode ?: let {
                AppMethodBeat.o(140903)
                return@apply
            }
            // callType 1 maps to audio and 2 to video. Any other value, such as 3, gives UNKNOWN,
            // and the call is still processed.
            val chatType = when (callType) {
                1 -> AVChatType.AUDIO
                2 -> AVChatType.VIDEO
                else -> AVChatType.UNKNOWN
            }
            val streamId = avChatMsg.streamId
            // The caller is marked pending before the fetch, so the callbacks can tell whether the
            // caller is still expected. The fetch itself is retried up to three times.
            addPending(accId)
            ImApiRepository.fetchUserSimpleInfo(avChatMsg.accId).retry(3L).subscribe(object : ResultSubscriber<UserSimpleInfo>() {

                override fun onSuccesses(userInfo: UserSimpleInfo?) {
                    PatchDispatcher.dispatch(arrayOf(userInfo), this, false, 634, 0).apply {
                        if (isSupported) {
                            return@apply
                        }
                        AppMethodBeat.i(140870)
                        // This is set before the null check, so even a null profile leaves the
                        // flag set.
                        enabled = true
                        if (userInfo == null) {
                            Logger2.log("NimAVChatMessageRepository userInfo is null")

                            // A null profile takes the failure path: onFailure removes the pending
                            // mark and replies busy.
                            onFailure(null, null)
                            AppMethodBeat.o(140870)
                            return@apply
                        }
                        val callSession = MediaSessionHolder.getInstance().getSession()
                        // Busy is sent when the user is in a room or a media session is running.
                        // The exception is an active session already targeting this caller; that
                        // case falls through and the screen can still start.
                        if (RoomState.isInRoom()
                            || (callSession != null && callSession.isRunning)
                        ) {
                            Logger2.log("NimAVChatMessageRepository audioSession:$callSession")
                            if (!(AVChatProfile.getInstance().isInSession && AVChatProfile.getInstance().matchesTarget(accId))) {
                                PAVChatClient.doBusy(accId, bizRoomId, roomId, productCode)
                                AppMethodBeat.o(140870)
                                return@apply
                            }
                        }
                        // The current activity is preferred, with the environment context as
                        // fallback. With neither, the caller stays pending and gets no reply.
                        var context: Context? = AppLifecycleManager.getInstance().getCurrentActivity()
                        if (context == null) {
                            context = EnvironmentService.getInstance().getContext()
                        }
                        if (context == null) {
                            Logger2.log("NimAVChatMessageRepository context is null")
                            AppMethodBeat.o(140870)
                            return@apply
                        }
                        // The screen is started only while the caller is still pending.
                        // Registering the call lets hangUpOthers refuse this caller if another
                        // call is answered.
                        if (containsPending(accId)) {
                            removePending(accId)
                            CallingInfoRegistry.register(CallingInfo(accId, bizRoomId, roomId, productCode))
                            AVChatReceiverActivity.start(
                                context,
                                roomId,
                                bizRoomId,
                                chatType,
                                userInfo.nickname,
                                userInfo.avatar,
                                accId,
                                productCode,
                                streamId
                            )
                        }
                        AppMethodBeat.o(140870)
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    PatchDispatcher.dispatch(arrayOf(code, msg), this, false, 634, 1).apply {
                        if (isSupported) {
                            return@apply
                        }
                        AppMethodBeat.i(140874)
                        // On failure the pending mark is dropped and the caller gets a busy reply.
                        super.onFailure(code, msg)
                        removePending(accId)
                        PAVChatClient.doBusy(accId, bizRoomId, roomId, productCode)
                        Logger2.log("NimAVChatMessageRepository onFailure")
                        AppMethodBeat.o(140874)
                    }
                }

                override fun onError(e: Throwable) {
                    PatchDispatcher.dispatch(arrayOf(e), this, false, 634, 2).apply {
                        if (isSupported) {
                            return@apply
                        }
                        AppMethodBeat.i(140877)
                        // An error is treated like a failure: the pending mark is removed and busy
                        // is sent.
                        super.onError(e)
                        removePending(accId)
                        PAVChatClient.doBusy(accId, bizRoomId, roomId, productCode)
                        Logger2.log("NimAVChatMessageRepository onFailure")
                        AppMethodBeat.o(140877)
                    }
                }
            })
            AppMethodBeat.o(140903)
        }
    }

    /**
     * Returns a fixed channel name for this sink.
     */
    override fun getChannelId(): String {
        return "IM_SDK"
    }
}

/*
 * Sends chat-control and room requests through RoomRepository and turns each reactive response
 * into a three-argument callback. Every method shown first offers its arguments to
 * PatchDispatcher.dispatch and returns at once if that reports support; otherwise it brackets its
 * work with AppMethodBeat.i and AppMethodBeat.o under one id. The agree, cancel, hang-up, refuse,
 * busy and mode-change actions set eventType on their request and then pass it to
 * submitChatStatus. submitChatStatus overwrites senderAccId and subscribes a
 * SwitchStatusSubscriber. createRoom and deleteRoomRecord go to their own repository calls and use
 * their own subscribers.
 */
package avchat

import com.bx.phoenix.repository.model.ChatDoAgreeRequest
import com.bx.phoenix.repository.model.ChatDoBusyRequest
import com.bx.phoenix.repository.model.ChatDoCancelRequest
import com.bx.phoenix.repository.model.ChatDoRefuseRequest
import com.bx.phoenix.repository.model.ChatHangUpRequest
import com.bx.phoenix.repository.model.ChatModeChangRequest
import com.bx.phoenix.repository.model.CreateRoomRequest
import com.bx.phoenix.repository.model.CreateRoomResult
import com.bx.phoenix.repository.model.DeleteRoomRecordRequest
import com.bx.phoenix.repository.model.SwitchChatStatusRequest
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import io.reactivex.Flowable
import com.velvatra.avenger.base.PatchDispatcher
import app.room2.RoomRepository
import app.user2.UserManager

/**
 * Each action stamps an eventType on its request, then hands it to submitChatStatus. Callbacks
 * receive (success, result, errorCode).
 */
object ChatRequestSender {

    /**
     * 创建音视频房间
     */
    fun createRoom(
        request: CreateRoomRequest,
        function: ((Boolean, CreateRoomResult?, String?) -> Unit?)?
    ) {
        // When the dispatcher reports support, nothing is subscribed, and nothing in this method
        // calls function, so the caller gets no answer.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(request, function), this, false, 5808, 0).isSupported) {
            return
        }
        // The repository result is cast without a check to Flowable<ResponseResult<Any>>, so
        // CreateRoomSubscriber, a ResultSubscriber<Any>, can subscribe. The payload is narrowed
        // only later, in onSuccesses.
        AppMethodBeat.i(69183)
        (RoomRepository.createRoom(request) as Flowable<ResponseResult<Any>>)
            .subscribe(CreateRoomSubscriber(function))
        AppMethodBeat.o(69183)
    }

    /**
     * 删除房间记录
     */
    fun deleteRoomRecord(request: DeleteRoomRecordRequest) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(request), this, false, 5808, 11).isSupported) {
            return
        }
        AppMethodBeat.i(69210)
        // This is the only action here that takes no callback, so the caller cannot learn whether
        // the record was deleted.
        RoomRepository.deleteRoomRecord(request)
            .subscribe(DeleteRecordSubscriber())
        AppMethodBeat.o(69210)
    }

    /**
     * The caller's request object is changed in place. After this call it holds eventType 1 or 3,
     * and it holds the current account id once submitChatStatus runs.
     */
    fun agreeChat(
        videoOrAudio: Int, request: ChatDoAgreeRequest,
        function: ((Boolean, Boolean?, String?) -> Unit?)?
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(videoOrAudio, request, function), this, false, 5808, 3).isSupported) {
            return
        }
        AppMethodBeat.i(69190)
        // videoOrAudio 1 gives event 1. Every other value, not just 2, gives 3.
        request.eventType = if (videoOrAudio == 1)
            1
        else
            3
        submitChatStatus(request, function)
        AppMethodBeat.o(69190)
    }

    /**
     * When function is left at its default of null, the outcome is not observed. Mode changes 5 to
     * 8 send the event matching their name suffix.
     */
    fun requestModeChangeType6(
        request: ChatModeChangRequest,
        function: ((Boolean, Boolean?, String?) -> Unit?)? = null
    ) {
        // Only eventType differs between the four mode-change methods, so one ChatModeChangRequest
        // keeps whatever eventType the last of them set.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(request, function), this, false, 5808, 8).isSupported) {
            return
        }
        AppMethodBeat.i(69203)
        request.eventType = 6
        submitChatStatus(request, function)
        AppMethodBeat.o(69203)
    }

    /**
     * The request's eventType is set to 9 regardless of any value the caller already set.
     */
    fun sendBusy(
        request: ChatDoBusyRequest,
        function: ((Boolean, Boolean?, String?) -> Unit?)?
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(request, function), this, false, 5808, 5).isSupported) {
            return
        }
        AppMethodBeat.i(69196)
        // ChatNotifier sends busy with a null callback, so busy failures go unseen.
        request.eventType = 9
        submitChatStatus(request, function)
        AppMethodBeat.o(69196)
    }

    fun cancelChat(
        videoOrAudio: Int, request: ChatDoCancelRequest,
        function: ((Boolean, Boolean?, String?) -> Unit?)?
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(videoOrAudio, request, function), this, false, 5808, 2).isSupported) {
            return
        }
        AppMethodBeat.i(69187)
        // Cancel, hang-up and refuse all send 2 for videoOrAudio 1 and 4 otherwise. They differ
        // only in request class.
        request.eventType =
            if (videoOrAudio == 1) 2 else 4
        submitChatStatus(request, function)
        AppMethodBeat.o(69187)
    }

    /**
     * Hang-up sends the same event values as cancel and refuse, so the server can only tell them
     * apart by the request class.
     */
    fun hangUpChat(
        videoOrAudio: Int, request: ChatHangUpRequest,
        function: ((Boolean, Boolean?, String?) -> Unit?)?
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(videoOrAudio, request, function), this, false, 5808, 1).isSupported) {
            return
        }
        AppMethodBeat.i(69185)
        // Example: videoOrAudio 1 gives 2, while 0, 2 or any other value gives 4.
        request.eventType =
            if (videoOrAudio == 1) 2 else 4
        submitChatStatus(request, function)
        AppMethodBeat.o(69185)
    }

    /**
     * A refusal with videoOrAudio 1 sends event 2, and any other value sends 4.
     */
    fun refuseChat(
        videoOrAudio: Int, request: ChatDoRefuseRequest,
        function: ((Boolean, Boolean?, String?) -> Unit?)?
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(videoOrAudio, request, function), this, false, 5808, 4).isSupported) {
            return
        }
        AppMethodBeat.i(69194)
        request.eventType =
            if (videoOrAudio == 1) 2 else 4
        submitChatStatus(request, function)
        AppMethodBeat.o(69194)
    }

    /**
     * This mode change sets event 7 and, like the other mode changes, defaults function to null.
     */
    fun requestModeChangeType7(
        request: ChatModeChangRequest,
        function: ((Boolean, Boolean?, String?) -> Unit?)? = null
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(request, function), this, false, 5808, 9).isSupported) {
            return
        }
        AppMethodBeat.i(69207)
        request.eventType = 7
        submitChatStatus(request, function)
        AppMethodBeat.o(69207)
    }

    /**
     * This mode change sets event 5 before submission.
     */
    fun requestModeChangeType5(
        request: ChatModeChangRequest,
        function: ((Boolean, Boolean?, String?) -> Unit?)? = null
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(request, function), this, false, 5808, 7).isSupported) {
            return
        }
        AppMethodBeat.i(69201)
        request.eventType = 5
        submitChatStatus(request, function)
        AppMethodBeat.o(69201)
    }

    /**
     * This mode change sets event 8 before submission.
     */
    fun requestModeChangeType8(
        request: ChatModeChangRequest,
        function: ((Boolean, Boolean?, String?) -> Unit?)? = null
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(request, function), this, false, 5808, 6).isSupported) {
            return
        }
        AppMethodBeat.i(69198)
        request.eventType = 8
        submitChatStatus(request, function)
        AppMethodBeat.o(69198)
    }

    //切换聊天状态
    fun submitChatStatus(
        request: SwitchChatStatusRequest,
        function: ((Boolean, Boolean?, String?) -> Unit?)?
    ) {
        // This method is public, so a caller may invoke it directly. In that case the caller's
        // eventType is kept, and only senderAccId is replaced.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(request, function), this, false, 5808, 12).isSupported) {
            return
        }
        AppMethodBeat.i(69211)
        // senderAccId is always overwritten here, so any value a caller set is replaced with the
        // current account id.
        val user = UserManager.getInstance()
        request.senderAccId = user.getAccId()
        (RoomRepository.switchChatStatus(request) as Flowable<ResponseResult<Any>>)
            .subscribe(SwitchStatusSubscriber(function))
        AppMethodBeat.o(69211)
    }

    /**
     * On error the callback gets (false, null, "-1"). On failure it gets (false, null, code). A
     * null result gives (false, null, null), so a false flag with a null code means an empty
     * result.
     */
    internal class CreateRoomSubscriber(val function: ((Boolean, CreateRoomResult?, String?) -> Unit?)?) :
        ResultSubscriber<Any>() {

        /**
         * handleResult is public and has its own patch check. Calling it directly fires the
         * callback without any network request.
         */
        fun handleResult(result: CreateRoomResult?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(result), this, false, 5805, 0).isSupported) {
                return
            }
            AppMethodBeat.i(69163)
            // Example: a null payload gives (false, null, null), and a room result r gives (true,
            // r, null).
            if (result == null) {
                function?.invoke(false, null, null)
            } else {
                function?.invoke(true, result, null)
            }
            AppMethodBeat.o(69163)
        }

        /**
         * Any thrown error, whatever its type, is reduced to the fixed code "-1", and the
         * Throwable itself is not passed on. A server failure that carries code "-1" looks the
         * same to the callback.
         */
        override fun onError(e: Throwable) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(e), this, false, 5805, 2).isSupported) {
                return
            }
            AppMethodBeat.i(69166)
            function?.invoke(false, null, "-1")
            AppMethodBeat.o(69166)
        }

        /**
         * desc is dropped. Because code is nullable, a failure without a code also yields (false,
         * null, null), which cannot be told apart from an empty result.
         */
        override fun onFailure(code: String?, desc: String?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(code, desc), this, false, 5805, 1).isSupported) {
                return
            }
            AppMethodBeat.i(69165)
            function?.invoke(false, null, code)
            AppMethodBeat.o(69165)
        }

        /**
         * This method has no patch check of its own. If handleResult is patched, the callback may
         * not fire, but this trace still opens and closes.
         */
        override fun onSuccesses(t: Any?) {
            AppMethodBeat.i(69164)
            // Throws ClassCastException if the success payload is neither a CreateRoomResult nor
            // null.
            handleResult(t as CreateRoomResult?)
            AppMethodBeat.o(69164)
        }

    }

    /**
     * The class body is empty, so all handling comes from ResultSubscriber<Boolean>, and no
     * callback is reached.
     */
    internal class DeleteRecordSubscriber : ResultSubscriber<Boolean>() {

    }


    /**
     * Same callback contract as CreateRoomSubscriber, with a Boolean result.
     */
    internal class SwitchStatusSubscriber(val function: ((Boolean, Boolean?, String?) -> Unit?)?) :
        ResultSubscriber<Any>() {

        /**
         * A thrown error becomes (false, null, "-1"), the same mapping as CreateRoomSubscriber.
         */
        override fun onError(e: Throwable) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(e), this, false, 5807, 2).isSupported) {
                return
            }
            AppMethodBeat.i(69180)
            function?.invoke(false, null, "-1")
            AppMethodBeat.o(69180)
        }

        /**
         * A server failure passes its code through unchanged and discards desc. A null code yields
         * (false, null, null).
         */
        override fun onFailure(code: String?, desc: String?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(code, desc), this, false, 5807, 1).isSupported) {
                return
            }
            AppMethodBeat.i(69177)
            function?.invoke(false, null, code)
            AppMethodBeat.o(69177)
        }

        /**
         * Unlike the overload below, this entry point has no patch check. A payload that is
         * neither a Boolean nor null throws ClassCastException here.
         */
        override fun onSuccesses(t: Any?) {
            AppMethodBeat.i(69173)
            // The cast to Boolean? selects the overload below instead of recursing into this
            // method.
            onSuccesses(t as Boolean?)
            AppMethodBeat.o(69173)
        }

        /**
         * Because this overload is public and takes Boolean?, a call with a Boolean resolves here
         * directly.
         */
        fun onSuccesses(result: Boolean?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(result), this, false, 5807, 0).isSupported) {
                return
            }
            AppMethodBeat.i(69171)
            // The success flag is true whenever the result is non-null, even when the result is
            // false. Callers must read the result for the actual answer.
            if (result == null) {
                // Example: a null payload gives (false, null, null), a false payload gives (true,
                // false, null), and a true payload gives (true, true, null).
                function?.invoke(false, null, null)
            } else {
                function?.invoke(true, result, null)
            }
            AppMethodBeat.o(69171)
        }
    }
}

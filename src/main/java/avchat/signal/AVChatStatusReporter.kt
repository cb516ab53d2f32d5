/*
 * Sends the user's call status to the server once for each call to report, and ignores the
 * outcome; when the dispatcher result reports isSupported, nothing else runs.
 */
package avchat.signal

import android.annotation.SuppressLint
import com.bx.im.repository.model.AVChatStatusInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.avenger.base.PatchDispatcher
import im.api.ImApiRepository
import kotlin.jvm.JvmStatic

/**
 * @desc 用户状态上报
 */
class AVChatStatusReporter private constructor() {
    companion object {
        /**
         * The value returned by subscribeWith is not kept, hence the suppression.
         */
        @SuppressLint("CheckResult")
        @JvmStatic
        fun report(request: AVChatStatusInfo) {
            PatchDispatcher.dispatch(arrayOf(request), null, true, 645, 0).apply {
                if (isSupported) {
                    return@apply
                }
                AppMethodBeat.i(141023)
                // retry(3L) resubscribes up to three times after an error, so at most four
                // attempts are made; the empty subscriber discards the Boolean result.
                ImApiRepository.reportAvChatStatus(request).retry(3L).subscribeWith(object : ResultSubscriber<Boolean>() {})
                AppMethodBeat.o(141023)
            }
        }
    }
}

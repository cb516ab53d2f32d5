package app.push

import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.avenger.base.PatchDispatcher

/**
 * Failure or error removes this type's cached id, so the same id is uploaded again on the next
 * call. Success keeps it cached.
 */
class RegistrationSubscriber(private val regIdType: Int) :
    ResultSubscriber<Boolean?>() {

    override fun onFailure(code: String?, msg: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(code, msg), this, false, 6865, 0).isSupported) return

        AppMethodBeat.i(119878)
        super.onFailure(code, msg)
        // 更新失败,清除缓存,以便下次有机会重新上传
        PushRegistrationManager.registrationIds.remove(regIdType)
        AppMethodBeat.o(119878)
    }

    override fun onError(e: Throwable) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(e), this, false, 6865, 1).isSupported) return

        AppMethodBeat.i(119881)
        super.onError(e)
        // 更新失败,清除缓存,以便下次有机会重新上传
        PushRegistrationManager.registrationIds.remove(regIdType)
        AppMethodBeat.o(119881)
    }

}

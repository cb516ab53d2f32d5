/*
 * Creates a group from a member list through ImApiRepository and publishes every outcome to
 * createGroupResult. createGroup builds a ResultSubscriber, subscribes it to the request and
 * registers it with the base view model. Success, error and failure each post one
 * CreateGroupResult: failedReason is empty on success and holds a message otherwise, so observers
 * can tell the cases apart by that field.
 */
package app.im.group

import android.app.Application
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.bx.im.repository.model.CreateGroupRequest
import com.bx.im.repository.model.CreateGroupResult
import com.bx.im.repository.model.UserId
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.avenger.base.PatchDispatcher
import im.api.ImApiRepository
import androidx.lifecycle.MutableLiveData

class CreateGroupViewModel(application: Application) : BXBaseViewModel(application) {
    val createGroupResult: MutableLiveData<CreateGroupResult>

    init {
        AppMethodBeat.i(157866)
        createGroupResult = MutableLiveData()
        AppMethodBeat.o(157866)
    }

    fun createGroup(memberList: List<UserId>) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(memberList), this, false, 1055, 1).isSupported) {
            return
        }
        AppMethodBeat.i(157865)
        val subscriber = object : ResultSubscriber<CreateGroupResult>() {
            override fun onSuccess(model: CreateGroupResult) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(model), this, false, 1054, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(157851)
                // Clears any reason the server sent, so an empty failedReason always marks success
                // for observers.
                model.failedReason = ""
                createGroupResult.setValue(model)
                AppMethodBeat.o(157851)
            }

            override fun onError(e: Throwable) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(e), this, false, 1054, 2).isSupported) {
                    return
                }
                AppMethodBeat.i(157855)
                super.onError(e)
                // Errors get a fresh result whose only content is the fixed network-error reason.
                createGroupResult.setValue(CreateGroupResult().apply {
                    failedReason = "网络错误"
                })
                AppMethodBeat.o(157855)
            }

            override fun onFailure(code: String?, msg: String?) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(code, msg), this, false, 1054, 1).isSupported) {
                    return
                }
                AppMethodBeat.i(157853)
                createGroupResult.setValue(CreateGroupResult().apply {
                    // A failure passes the server's message through; when msg is null, the fixed
                    // request-error text is used instead.
                    failedReason = msg ?: "请求错误"
                })
                AppMethodBeat.o(157853)
            }
        }
        ImApiRepository.createGroup(CreateGroupRequest(memberList, 0, "")).subscribeWith(subscriber)
        // register passes the subscriber to BXBaseViewModel after the request is subscribed.
        register(subscriber)
        AppMethodBeat.o(157865)
    }
}

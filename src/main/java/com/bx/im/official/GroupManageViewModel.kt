/*
 * Sends one join-request decision for each handleApply call and publishes the outcome on
 * applyResult. The subscription is handed to register as a Disposable.
 */
package com.bx.im.official

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.bx.im.repository.model.GroupNotice
import com.bx.im.repository.model.ManageApplyResult
import com.bx.im.repository.model.ManageGroupApply
import com.elralix.net.lift.ResultSubscriber
import im.api.ImApiRepository
import io.reactivex.disposables.Disposable

/**
 * Handles the join requests listed on the group notices page: agree (type 0) or refuse (type 1);
 * applyResult gets the server's answer, null when the request failed.
 */
class GroupManageViewModel(application: Application) : BXBaseViewModel(application) {

    val applyResult = MutableLiveData<ManageApplyResult?>()

    fun handleApply(notice: GroupNotice, type: Int) {
        val subscriber = object : ResultSubscriber<ManageApplyResult?>() {
            override fun onSuccess(model: ManageApplyResult?) {
                super.onSuccess(model)
                // setValue, unlike postValue, must run on the main thread, so the subscriber's
                // callbacks have to arrive there.
                applyResult.value = model
            }

            // Both failure paths set null, so observers cannot tell a refusal from an error, or
            // either from a successful null model.
            override fun onFailure(code: String?, msg: String?) {
                super.onFailure(code, msg)
                applyResult.value = null
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                applyResult.value = null
            }
        }
        ImApiRepository.handleGroupApply(ManageGroupApply(notice.applyId, notice.groupId, type)).subscribeWith(subscriber)
        register(subscriber as Disposable)
    }
}

/*
 * Activates an account with an invite code and asks the server whether the invite-code dialog
 * should be shown, publishing each outcome as a Boolean in LiveData. Each method builds a request
 * and subscribes a ResultSubscriber that writes the response data on success and false on failure.
 * It then registers that subscriber with the base view model. The two calls are independent and
 * touch only their own LiveData field.
 */
package com.zalvozo.songroom.module.invite.viewmodel

import android.app.Application
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.zalvozo.songroom.api.ENTSongRoomApi
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import androidx.lifecycle.MutableLiveData

class EntInviteCodeViewModel(application: Application) : BXBaseViewModel(application) {

    //邀请码是否生效
    var success = MutableLiveData<Boolean>()

    //是否需要弹出邀请码弹框
    var needPopup = MutableLiveData<Boolean>()

    //激活邀请码账号
    fun inviteActivateAccount(inviteCode: String) {
        val request = ENTSongRoomApi.inviteActivateAccount(inviteCode)
        val subscriber = object : ResultSubscriber<Boolean>() {
            override fun onSuccess(result: ResponseResult<Boolean>) {
                super.onSuccess(result)
                // The response data is passed through as is, so a null data field reaches
                // observers as null rather than false.
                success.setValue(result.data)
            }

            override fun onFailure(result: ResponseResult<Boolean>?) {
                super.onFailure(result)
                // Failure is mapped to false, so observers cannot tell a failed request from a
                // code the server rejected.
                success.setValue(false)
            }
        }
        request.subscribeWith(subscriber)
        register(subscriber)
    }

    //是否需要弹出邀请码弹框
    fun inviteCodePopup() {
        val request = ENTSongRoomApi.inviteCodePopup()
        val subscriber = object : ResultSubscriber<Boolean>() {
            override fun onSuccess(result: ResponseResult<Boolean>) {
                super.onSuccess(result)
                needPopup.setValue(result.data)
            }

            override fun onFailure(result: ResponseResult<Boolean>?) {
                super.onFailure(result)
                // Any failure is treated as "no popup needed", so the dialog stays hidden when the
                // check cannot complete.
                needPopup.setValue(false)
            }
        }
        request.subscribeWith(subscriber)
        register(subscriber)
    }
}

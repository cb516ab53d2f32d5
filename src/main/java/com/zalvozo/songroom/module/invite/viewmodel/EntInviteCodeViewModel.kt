package com.zalvozo.songroom.module.invite.viewmodel

import android.app.Application
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.zalvozo.songroom.api.ENTSongRoomApi
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import app.lifecycle4.v_2

/**
 * Both calls emit false on failure, so observers get a value either way; on success the server's
 * data is passed through unchanged and may be null.
 */
class EntInviteCodeViewModel(application: Application) : BXBaseViewModel(application) {

    //邀请码是否生效
    var success = v_2<Boolean>()

    //是否需要弹出邀请码弹框
    var needPopup = v_2<Boolean>()

    //激活邀请码账号
    fun inviteActivateAccount(inviteCode: String) {
        val request = ENTSongRoomApi.inviteActivateAccount(inviteCode)
        val subscriber = object : ResultSubscriber<Boolean>() {
            override fun onSuccess(result: ResponseResult<Boolean>) {
                super.onSuccess(result)
                success.q(result.data)
            }

            override fun onFailure(result: ResponseResult<Boolean>?) {
                super.onFailure(result)
                success.q(false)
            }
        }
        request.e0(subscriber)
        // Each call adds its own subscriber, so calling repeatedly registers another subscriber
        // every time.
        register(subscriber)
    }

    //是否需要弹出邀请码弹框
    fun inviteCodePopup() {
        val request = ENTSongRoomApi.inviteCodePopup()
        val subscriber = object : ResultSubscriber<Boolean>() {
            override fun onSuccess(result: ResponseResult<Boolean>) {
                super.onSuccess(result)
                needPopup.q(result.data)
            }

            override fun onFailure(result: ResponseResult<Boolean>?) {
                super.onFailure(result)
                needPopup.q(false)
            }
        }
        request.e0(subscriber)
        register(subscriber)
    }
}

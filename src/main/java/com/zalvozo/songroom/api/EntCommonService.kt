/*
 * Declares two invite code account calls on a different host from the room gateway: one asks
 * whether the invite code popup should show, and the other activates the account using a
 * caller-built body.
 */
package com.zalvozo.songroom.api

import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Flowable

@Host("https://api.app.example")
interface EntCommonService {
    /**
     * 查询是否弹出邀请码弹窗
     */
    @POST("/passport/account/inviteCode/popup")
    fun inviteCodePopup(): Flowable<ResponseResult<Boolean>>


    /**
     * 通过邀请码激活账号
     */
    @POST("/passport/account/inviteCode/activateAccount")
    fun inviteActivateAccount(@Body body:RequestBody?): Flowable<ResponseResult<Boolean>>
}

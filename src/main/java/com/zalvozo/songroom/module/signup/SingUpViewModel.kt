/*
 * Wraps three race sign-up requests (load details, join, quit) built by ENTSongRoomApi, each
 * subscribed with a ResultSubscriber and handed to the base class's register. Results reach the
 * screen only through the two LiveData fields: loaded details go to detailDTO and the join outcome
 * goes to joinLiveData, while quitting publishes nothing.
 */
package com.zalvozo.songroom.module.signup

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.zalvozo.songroom.api.ENTSongRoomApi
import com.zalvozo.songroom.model.WaitDetailDTO
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber

class SingUpViewModel(application: Application) : BXBaseViewModel(application) {

    /**
     * Observers attach to this instance, so reassigning the var would leave existing observers on
     * the old object.
     */
    var detailDTO = MutableLiveData<WaitDetailDTO>()

    /**
     * True after a successful join and false after a failed one; it is not set when the request
     * errors, so observers see no change in that case.
     */
    var joinLiveData = MutableLiveData<Boolean>()

    /**
     * 报名详情数据
     */
    fun getWaitDetail(raceId: String?) {
        val api = ENTSongRoomApi.waitDetail(raceId)

        val subscriber = object : ResultSubscriber<WaitDetailDTO>(false) {
            override fun onSuccess(responseResult: ResponseResult<WaitDetailDTO>) {
                super.onSuccess(responseResult)
                // setValue, unlike postValue, must run on the main thread, so this callback has to
                // be delivered there.
                detailDTO.setValue(responseResult.data)
            }

            override fun onFailure(code: String?, msg: String?) {
                super.onFailure(code, msg)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }
        api.subscribeWith(subscriber)

        // Passing the subscriber to the base class's register comes after subscribing, and every
        // request method follows this order.
        register(subscriber)
    }

    /**
     * 报名
     */
    fun joinWait(raceId: String?) {
        val api = ENTSongRoomApi.joinWait(raceId)

        val subscriber = object : ResultSubscriber<Boolean>(false) {
            override fun onFailure(code: String?, msg: String?) {
                super.onFailure(code, msg)
                joinLiveData.setValue(false)
            }

            // Errors fall through to the base handling only, with no value pushed to joinLiveData.
            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onSuccess(responseResult: ResponseResult<Boolean>) {
                super.onSuccess(responseResult)
                joinLiveData.setValue(true)
            }
        }
        api.subscribeWith(subscriber)
        register(subscriber)
    }

    /**
     * 退出报名
     */
    fun quitWait(raceId: String?) {
        val api = ENTSongRoomApi.quitWait(raceId)

        val subscriber = object : ResultSubscriber<Boolean>(false) {
            override fun onFailure(code: String?, msg: String?) {
                super.onFailure(code, msg)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onSuccess(responseResult: ResponseResult<Boolean>) {
                // A successful quit updates no LiveData, so callers get no signal from this
                // method.
                super.onSuccess(responseResult)
            }
        }
        api.subscribeWith(subscriber)
        register(subscriber)
    }

}

/*
 * Sends a single user-info field update through the song-room API while a loading indicator is
 * bound to the activity. The server's Boolean result is published to a LiveData, and failure
 * messages are shown as toasts.
 */
package com.zalvozo.songroom.module.edituserinfo.viewmodel

import android.app.Activity
import android.app.Application
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.zalvozo.songroom.api.ENTSongRoomApi
import com.elralix.net.lift.ResultSubscriber
import com.elralix.net.bean.ResponseResult
import app.util2.LoadingTransformer
import androidx.lifecycle.MutableLiveData
import com.zalvozo.songroom.kotlin.toast

class EditDetailViewModel(application: Application) : BXBaseViewModel(application) {

    /**
     * Receives the model from onSuccesses as-is, so observers may get null.
     */
    var updateUserInfo = MutableLiveData<Boolean>()


    fun updateUserInfo(activity: Activity, keyName: String, keyValue: String) {
        val observable = ENTSongRoomApi.updateUserInfo(keyName, keyValue)
            .compose(LoadingTransformer.showLoading<ResponseResult<Boolean>>(activity))

        val subscriber = object : ResultSubscriber<Boolean>(true) {
            override fun onSuccesses(model: Boolean?) {
                super.onSuccesses(model)
                // setValue has to run on the main thread, so this relies on the subscriber being
                // called back there.
                updateUserInfo.setValue(model)
            }

            override fun onFailure(code: String?, msg: String?) {
                super.onFailure(code, msg)
                // No toast is shown when the failure message is null.
                msg?.let { toast(it) }
            }
        }
        observable.subscribeWith(subscriber)
        register(subscriber)
    }

}

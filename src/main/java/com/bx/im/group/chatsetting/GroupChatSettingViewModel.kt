/*
 * Holds a group chat settings screen's state as lazily created LiveData fields and sends group
 * info changes to the server. modifyGroupInfo builds a request, may wrap it in a cancelable
 * loading dialog, and subscribes with ModifyGroupInfoSubscriber, so the caller's callback gets
 * either the server's result or a result with isSuccess false. Each subscription is passed to
 * register. onCleared removes any settings observer held in settingListener.
 */
package com.bx.im.group.chatsetting

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bx.baseim.util.IMSettingsManager
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.bx.im.repository.model.GroupSettingInfo
import com.bx.im.repository.model.GroupShareInfo
import com.bx.im.repository.model.ModifyGroupInfoResult
import com.bx.im.repository.request.ModifyGroupInfoRequest
import com.elralix.net.lift.ResultSubscriber
import im.api.ImApiRepository
import settings.RequestResult
import settings.SettingsListener
import ui.dialog.DialogTransformers
import app.lux2.LuxToast

/**
 * <p>IM-群聊设置vm</p>
 *
 */
class GroupChatSettingViewModel(application: Application) : BXBaseViewModel(application) {

    /**
     * 页面状态
     */
    val pageStatusLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * 群组信息
     */
    val settingInfoLiveData: MutableLiveData<GroupSettingInfo> by lazy {
        MutableLiveData<GroupSettingInfo>()
    }

    /**
     * 消息免打扰
     */
    val setNotDisturbLiveData: MutableLiveData<RequestResult> by lazy {
        MutableLiveData<RequestResult>()
    }

    val updateGroupNameLiveData: MutableLiveData<ModifyGroupInfoResult> by lazy {
        MutableLiveData<ModifyGroupInfoResult>()
    }

    /**
     * 退群
     */
    val exitGroupChatLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 解散群聊
     */
    val dissolveGroupChatLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val groupShareInfoLiveData: MutableLiveData<GroupShareInfo> by lazy {
        MutableLiveData<GroupShareInfo>()
    }

    /**
     * 配置改变监听
     */
    private var settingListener: SettingsListener? = null

    override fun onCleared() {
        super.onCleared()
        unregisterSettingListener()
    }


    /**
     * 取消配置改变监听
     */
    fun unregisterSettingListener() {
        // Removes the observer only when one was set; onCleared calls this so the listener is not
        // left registered with IMSettingsManager after the view model ends.
        settingListener?.let {
            IMSettingsManager.removeObserver(it)
        }
    }

    fun updateGroupName(groupId: String, content: String) {
        // 群名称对应的修改键为 "2"
        modifyGroupInfo(groupId, "2", content) {
            // LiveData.setValue must run on the main thread, so the callback has to arrive there.
            updateGroupNameLiveData.setValue(it)
        }
    }

    /**
     * 修改群信息
     */
    fun modifyGroupInfo(
        groupId: String,
        key: String,
        value: String,
        needShowLoading: Boolean = false,
        activity: Activity? = null,
        callback: (ModifyGroupInfoResult) -> Unit
    ) {
        var observable = ImApiRepository.modifyGroupInfo(ModifyGroupInfoRequest(groupId, key, value))
        // The loading dialog is added only when the flag is true and an activity is given; if
        // either is missing, the request runs with no dialog.
        if (needShowLoading && activity != null) observable = observable.compose(DialogTransformers.loadingTransformerCancelable(activity, false))
        observable.subscribeWith(ModifyGroupInfoSubscriber(callback)
        ).also { register(it) }
    }

    /**
     * Turns every outcome into one callback: a server failure shows msg as a toast and reports
     * isSuccess false, an error reports isSuccess false with no toast, and a success passes the
     * server model through.
     */
    class ModifyGroupInfoSubscriber(
        private val callback: (ModifyGroupInfoResult) -> Unit
    ) : ResultSubscriber<ModifyGroupInfoResult>(true) {
        override fun onFailure(code: String?, msg: String?) {
            LuxToast.showIcon(msg)
            ModifyGroupInfoResult().apply {
                this.isSuccess = false
                callback(this)
            }
        }

        override fun onError(e: Throwable) {
            ModifyGroupInfoResult().apply {
                this.isSuccess = false
                callback(this)
            }
        }

        override fun onSuccess(model: ModifyGroupInfoResult) {
            callback(model)
        }
    }

}

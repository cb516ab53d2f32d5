/*
 * Holds the live data for the group announcement screen and sends announcement edits to the
 * server. updateGroupAnnouncement hands the new text to modifyGroupInfo, which builds the request,
 * can wrap it in a loading dialog, then subscribes and registers a ModifyGroupInfoSubscriber. The
 * subscriber's result is set on the live data returned by getUpdateGroupAnnouncementLiveData.
 */
package com.bx.im.group.announcement

import android.app.Activity
import android.app.Application
import im.api.ImApiRepository
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.bx.im.repository.model.GroupAnnouncementInfo
import com.bx.im.repository.model.ModifyGroupInfoResult
import com.bx.im.repository.request.ModifyGroupInfoRequest
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import ui.dialog.DialogTransformers
import androidx.lifecycle.MutableLiveData

class GroupAnnouncementViewModel(application: Application) : BXBaseViewModel(application) {
    /**
     * AppMethodBeat.i here and AppMethodBeat.o in the later init block bracket the property
     * initializers that sit between them, because Kotlin runs initializers and init blocks in the
     * order they appear. Moving either block changes which initializers fall between the two
     * calls.
     */
    init {
        AppMethodBeat.i(163510)
    }

    /**
     * 页面状态
     */
    val pageStatusLiveData = lazy {
        MutableLiveData<Int>()
    }
    /**
     * 群公告信息
     */
    val groupAnnouncementInfoLiveData = lazy {
        MutableLiveData<GroupAnnouncementInfo>()
    }
    /**
     * 更新群公告
     */
    private val updateGroupAnnouncementLiveData = lazy {
        MutableLiveData<ModifyGroupInfoResult>()
    }

    init {
        AppMethodBeat.o(163510)
    }

    /**
     * 修改群信息
     */
    private fun modifyGroupInfo(
        groupId: String,
        modifyType: String,
        value: String,
        needShowLoading: Boolean,
        activity: Activity?,
        callback: (ModifyGroupInfoResult) -> Unit
    ) {
        if (PatchDispatcher.dispatch(arrayOf(groupId, modifyType, value, needShowLoading, activity, callback),
                this, false, 1215, 5
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(163507)
        var observable = ImApiRepository.modifyGroupInfo(ModifyGroupInfoRequest(groupId, modifyType, value))
        // The loading dialog is added only when the flag is set and an activity is given. With a
        // null activity the request still runs, just without the dialog.
        if (needShowLoading && activity != null) {
            observable = observable.compose(DialogTransformers.loadingTransformerCancelable(activity, false))
        }
        val subscriber = ModifyGroupInfoSubscriber(
            callback,
            true
        )
        observable.subscribeWith(subscriber)
        register(subscriber)
        AppMethodBeat.o(163507)
    }

    /**
     * 更新群公告
     */
    fun updateGroupAnnouncement(groupId: String, content: String, needShowLoading: Boolean, activity: Activity?) {
        if (PatchDispatcher.dispatch(arrayOf(groupId, content, needShowLoading, activity),
                this, false, 1215, 4
            ).isSupported
        ) return
        AppMethodBeat.i(163502)
        modifyGroupInfo(groupId, "1", content, needShowLoading, activity) {
            // LiveData.setValue must run on the main thread, so this relies on the subscriber
            // calling back there.
            getUpdateGroupAnnouncementLiveData().setValue(it)
        }
        AppMethodBeat.o(163502)
    }

    fun getUpdateGroupAnnouncementLiveData(): MutableLiveData<ModifyGroupInfoResult> {
        val patchRet = PatchDispatcher.dispatch(arrayOf(), this, false, 1215, 2)
        if (patchRet.isSupported) {
            // Only the MutableLiveData class is checked at run time here, because the type argument is erased.
            return patchRet.result as MutableLiveData<ModifyGroupInfoResult>
        }
        AppMethodBeat.i(163498)
        val value = updateGroupAnnouncementLiveData.value
        AppMethodBeat.o(163498)
        return value
    }
}

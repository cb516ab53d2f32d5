/*
 * Fetches emoji groups and a room's online member list through ENTSongRoomApi and publishes each
 * result in its own MutableLiveData for the UI to observe. Both fetches build a CallbackObserver,
 * subscribe it to the API stream, then pass it to register. A failed fetch sets the LiveData to
 * null, so observers must handle null as well as lists.
 */
package com.zalvozo.songroom.main.board.input.viewmodel

import android.app.Application
import com.zalvozo.songroom.api.ENTSongRoomApi
import com.zalvozo.songroom.entity.PersonalRoomOnlineListVO
import com.zalvozo.songroom.main.CRoomEmojiGroupModelList
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.board.input.model.CRoomEmojiGroupModel
import com.zalvozo.songroom.main.board.input.model.OnLineUserInfo
import androidx.lifecycle.MutableLiveData
import app.sona.net.CallbackObserver
import app.vm.DisposableViewModel

class EmojiGroupViewModel(application: Application) : DisposableViewModel(application) {
    var emojiGroupData = MutableLiveData<List<CRoomEmojiGroupModel>>()
    var onLineUserData = MutableLiveData<List<OnLineUserInfo>>()

    fun getEmojiGroup() {
        val observer =
            object : CallbackObserver<List<CRoomEmojiGroupModel>>() {
                override fun onSuccess(t: List<CRoomEmojiGroupModel>) {
                    super.onSuccess(t)
                    emojiGroupData.setValue(t)
                    // A successful emoji-group result is also wrapped in CRoomEmojiGroupModelList
                    // and put into the monitor's container; the safe calls skip this when there is
                    // no instance or no container.
                    EntSongRoomMonitor.getInstance()?.container?.putData(CRoomEmojiGroupModelList(t))
                }

                override fun onFailure(e: Throwable?) {
                    super.onFailure(e)
                    emojiGroupData.setValue(null)
                }
            }
        ENTSongRoomApi.getEmojiGroup().subscribeWith(observer)
        register(observer)
    }

    /** The room's online members, as the server lists them, for the mention sheet; null on failure. */
    fun getRoomVipList(roomId: String) {
        val observer = object : CallbackObserver<PersonalRoomOnlineListVO>() {
            override fun onSuccess(t: PersonalRoomOnlineListVO) {
                // A null userList also gives null, as failure does; each entry becomes a new
                // OnLineUserInfo carrying only uid, nickname and avatar.
                onLineUserData.value = t.userList?.map { OnLineUserInfo().apply { uid = it.uid; nickname = it.nickname; avatar = it.avatar } }
            }

            override fun onFailure(e: Throwable?) {
                onLineUserData.value = null
            }
        }
        // When the API returns no stream, nothing is subscribed and neither callback fires, but
        // the observer is still registered.
        ENTSongRoomApi.getPersonalRoomOnlineList(roomId)?.subscribeWith(observer)
        register(observer)
    }
}

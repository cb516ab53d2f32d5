/*
 * Loads the room's online-user detail one page at a time, using an anchor cursor returned by each
 * response, and publishes the result through onlineDetailVO. A failure publishes null. The two
 * anchors let a caller start over, advance to the next page, or reload the page it last requested
 * without moving the cursor.
 */
package com.zalvozo.songroom.online.viewmodel

import android.app.Application
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.api.ApiSubscriber
import com.zalvozo.songroom.api.ENTSongRoomApi
import com.zalvozo.songroom.entity.PersonalRoomOnlineDetailVO
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.module.room.base.roomId
import androidx.lifecycle.MutableLiveData
import app.vm.DisposableViewModel

class EntsRoomOnlineDetailViewModel(application: Application) : DisposableViewModel(application) {

    var onlineDetailVO: MutableLiveData<PersonalRoomOnlineDetailVO> = MutableLiveData()

    var acceptOnlineDetail: MutableLiveData<String> = MutableLiveData()

    var rejectOnlineDetail: MutableLiveData<String> = MutableLiveData()

    var inviteDetail: MutableLiveData<String> = MutableLiveData()

    /**
     * Cursor for the next request; it is replaced from each non-reload response.
     */
    private var anchor: String = ""

    /**
     * Cursor that was used for the most recent normal load, kept so that page can be requested
     * again.
     */
    var lastAnchor: String = ""

    /**
     * Trace: refresh=true sends an empty anchor, and the response gives "A". A later call with
     * refresh=false stores "A" as lastAnchor, sends "A" and receives "B". Calling with
     * refreshCurrentPage=true then sends "A" again, and anchor stays "B".
     */
    fun getOnlineDetailVO(refresh: Boolean, refreshCurrentPage: Boolean = false) {
        AppMethodBeat.i(71846)
        if (!refreshCurrentPage) {
            if (refresh) {
                anchor = ""
            }
            lastAnchor = anchor
        }
        val disposable = ENTSongRoomApi.getPersonalRoomOnlineDetail(
            EntSongRoomMonitor
                .getInstance()?.container?.roomId,
            if (refreshCurrentPage) lastAnchor else anchor
        )
            ?.subscribeWith(object : ApiSubscriber<PersonalRoomOnlineDetailVO?>() {
                override fun onSuccess(t: PersonalRoomOnlineDetailVO?) {
                    AppMethodBeat.i(71812)
                    if (!refreshCurrentPage) {
                        // A response without an anchor falls back to the empty string, the same
                        // value a refresh would send.
                        anchor = t?.pageResult?.anchor ?: ""
                    }
                    onlineDetailVO.setValue(t)
                    AppMethodBeat.o(71812)
                }

                override fun onFailure(e: Throwable?) {
                    AppMethodBeat.i(71815)
                    // Observers receive null on failure, so they must treat a null value as a
                    // failed load rather than as data.
                    onlineDetailVO.setValue(null)
                    AppMethodBeat.o(71815)
                }
            })
        register(disposable)
        AppMethodBeat.o(71846)
    }
}

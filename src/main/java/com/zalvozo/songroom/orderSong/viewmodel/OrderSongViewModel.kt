/*
 * Each request method calls one ENTSongRoomApi endpoint, keeps the subscription in a shared
 * CompositeDisposable, and writes the outcome into a LiveData that screens observe. The room list,
 * player, marquee, recommend, search and suggest fetches post only from their success callback.
 * Choosing, cutting and operating on songs all use resultOf, which posts true on success and false
 * on failure. onCleared clears the container, so pending requests stop delivering once the owner
 * is gone.
 */
package com.zalvozo.songroom.orderSong.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elralix.net.lift.ResultSubscriber
import com.zalvozo.songroom.api.ENTSongRoomApi
import com.zalvozo.songroom.model.MarqueeInfoDTO
import com.zalvozo.songroom.model.MusicInfoDTO
import com.zalvozo.songroom.model.PLayerDTO
import com.zalvozo.songroom.model.RecommendMusicDTO
import com.zalvozo.songroom.model.RoomPlayListDTO
import io.reactivex.disposables.CompositeDisposable

/**
 * The room's song ordering, shared by the order dialog and the room's elements (one per
 * activity): the room's ordered list and players, the recommended and searched songs, and the
 * results of ordering, cutting and moving songs (true when the server took it).
 */
class OrderSongViewModel : ViewModel() {
    /**
     * Every request's subscription is added here so that onCleared can dispose them all together.
     */
    private val disposables = CompositeDisposable()

    val roomSongListLiveData = MutableLiveData<RoomPlayListDTO?>()
    val operateSongLiveData = MutableLiveData<Boolean>()
    val cutSongLiveData = MutableLiveData<Boolean>()
    val recommendMusicLiveData = MutableLiveData<RecommendMusicDTO>()
    val searchMusicLiveData = MutableLiveData<List<MusicInfoDTO>>()
    val chooseSongLiveData = MutableLiveData<Boolean>()
    val searchMusicSuggestData = MutableLiveData<List<String>>()
    val marqueeInfoDTOLiveData = MutableLiveData<MarqueeInfoDTO>()
    /**
     * Kept private but handed out by the getter as MutableLiveData, so callers can still set its
     * value.
     */
    private val musicPlayerListLiveData = MutableLiveData<PLayerDTO>()

    fun getMusicPlayerListLiveData(): MutableLiveData<PLayerDTO> = musicPlayerListLiveData

    fun getRoomMusicList(roomId: String?) {
        disposables.add(ENTSongRoomApi.getRoomMusicList(roomId).subscribeWith(object : ResultSubscriber<RoomPlayListDTO>() {
            override fun onSuccesses(model: RoomPlayListDTO?) {
                // A null model is posted as it is, so observers of the room list must handle null.
                // The player, marquee and recommend fetches instead skip a null model.
                roomSongListLiveData.value = model
            }
        }))
    }

    fun getRoomMusicPlayerList(roomId: String?) {
        disposables.add(ENTSongRoomApi.getRoomPlayerList(roomId).subscribeWith(object : ResultSubscriber<PLayerDTO>() {
            override fun onSuccesses(model: PLayerDTO?) {
                // A null player list is skipped, so observers keep the last list they received.
                model?.let { musicPlayerListLiveData.value = it }
            }
        }))
    }

    fun getKSongRoomMarqueeInfo(roomId: String?) {
        disposables.add(ENTSongRoomApi.getKSongRoomMarqueeInfo(roomId).subscribeWith(object : ResultSubscriber<MarqueeInfoDTO>() {
            override fun onSuccesses(model: MarqueeInfoDTO?) {
                model?.let { marqueeInfoDTOLiveData.value = it }
            }
        }))
    }

    fun getRecommendMusicList() {
        disposables.add(ENTSongRoomApi.getRecommendMusicList().subscribeWith(object : ResultSubscriber<RecommendMusicDTO>() {
            override fun onSuccesses(model: RecommendMusicDTO?) {
                model?.let { recommendMusicLiveData.value = it }
            }
        }))
    }

    fun searchSong(keyword: String) {
        disposables.add(ENTSongRoomApi.searchSong(keyword).subscribeWith(object : ResultSubscriber<List<MusicInfoDTO>>() {
            override fun onSuccesses(model: List<MusicInfoDTO>?) {
                // A null result becomes an empty list. A search with no matches therefore clears
                // the shown results instead of leaving the previous ones.
                searchMusicLiveData.value = model ?: emptyList()
            }
        }))
    }

    fun searchMusicSuggest(roomId: String?, musicSource: String?, keyword: String?) {
        disposables.add(ENTSongRoomApi.searchMusicSuggest(roomId, musicSource, keyword).subscribeWith(object : ResultSubscriber<List<String>>() {
            override fun onSuccesses(model: List<String>?) {
                // As with search, a null list of suggestions is posted as empty so that the old
                // suggestions are cleared.
                searchMusicSuggestData.value = model ?: emptyList()
            }
        }))
    }

    fun chooseSong(musicSource: String?, musicId: String?, roomId: String?) {
        // A rejected order posts false through resultOf, so observers can tell it apart from
        // success.
        disposables.add(ENTSongRoomApi.chooseSong(musicSource, musicId, roomId).subscribeWith(resultOf(chooseSongLiveData)))
    }

    fun cutSong(roomId: String?) {
        disposables.add(ENTSongRoomApi.cutSong(roomId).subscribeWith(resultOf(cutSongLiveData)))
    }

    fun operateSong(roomId: String?, musicSource: String?, musicId: String?, operate: String?, musicAddUid: String?) {
        disposables.add(ENTSongRoomApi.operateSong(roomId, musicSource, musicId, operate, musicAddUid)
            .subscribeWith(resultOf(operateSongLiveData)))
    }

    /**
     * Builds one subscriber per call over a Void body, since these calls yield no data. Only the
     * true or false outcome reaches the LiveData.
     */
    private fun resultOf(liveData: MutableLiveData<Boolean>) = object : ResultSubscriber<Void>() {
        override fun onSuccess(responseResult: com.elralix.net.bean.ResponseResult<Void>) {
            liveData.value = true
        }

        override fun onFailure(rX2NetResult: com.elralix.net.bean.ResponseResult<Void>?) {
            // The base class's failure handling runs first, and only then is false posted.
            super.onFailure(rX2NetResult)
            liveData.value = false
        }
    }

    override fun onCleared() {
        // CompositeDisposable.clear disposes every subscription added so far. The container stays
        // usable afterward.
        disposables.clear()
    }
}

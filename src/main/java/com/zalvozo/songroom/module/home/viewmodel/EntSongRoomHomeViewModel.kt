/*
 * Loads the song-room home page and turns the response into LiveData for the screen. getHomeData
 * subscribes to ENTSongRoomApi.homePageData through the state-layout transformer. On success it
 * publishes one message-board entry and passes the model to assembleData, which builds the flat
 * typed list and posts it to data. On failure or error, data is set to null.
 */
package com.zalvozo.songroom.module.home.viewmodel

import android.app.Application
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.zalvozo.songroom.api.ENTSongRoomApi
import com.zalvozo.songroom.model.HomePageSingDTO
import com.zalvozo.songroom.model.MessageBoardDTO
import com.zalvozo.songroom.model.MoreSchemeDTO
import com.zalvozo.songroom.model.TopBannerDTO
import com.zalvozo.songroom.util.RxSchedulers
import com.elralix.net.lift.ResultSubscriber
import androidx.lifecycle.MutableLiveData
import listitem.ListItem

/**
 * K歌房首页
 *
 */
class EntSongRoomHomeViewModel(application: Application) : BXBaseViewModel(application) {

    //顶部轮播图数据
    var topBannerDTO: MutableLiveData<List<TopBannerDTO>> = MutableLiveData()

    //滚动消息
    var messageBoardDTO: MutableLiveData<MessageBoardDTO> = MutableLiveData()

    //整个列表数据
    var data: MutableLiveData<List<ListItem<*>>> = MutableLiveData()

    //request home data
    fun getHomeData(callback: RxSchedulers.StateLayoutCallback) {
        // The callback goes to RxSchedulers.rxStateLayout, which wraps the request before anyone
        // subscribes.
        val response = ENTSongRoomApi.homePageData().compose(RxSchedulers.rxStateLayout(callback))
        val subscriber = object : ResultSubscriber<HomePageSingDTO>(false) {
            override fun onSuccesses(model: HomePageSingDTO?) {
                super.onSuccesses(model)
                model?.let {
                    // Only the first message-board entry is shown. A null or empty list posts
                    // null, so an earlier message does not stay on screen.
                    if (!it.messageBoardDTO.isNullOrEmpty()) {
                        messageBoardDTO.setValue(it.messageBoardDTO?.get(0))
                    } else {
                        messageBoardDTO.setValue(null)
                    }
                    assembleData(it)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                super.onFailure(code, msg)
                // Failure posts null rather than an empty list, so observers can tell a failed
                // load from a page with no items.
                data.setValue(null)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                data.setValue(null)
            }
        }
        response.subscribe(subscriber)
        register(subscriber)
    }

    //组装整个页面的数据
    //item types: 1 top banner, 2 section header, 3 race, 4 room recommend
    fun assembleData(model: HomePageSingDTO) {
        // The list is built in a fixed order: banner, race header, races, recommend header, rooms.
        // For example, with no banners, two races and no rooms, it becomes [type 2, type 3, type
        // 3, type 2].
        val dataList: ArrayList<ListItem<*>> = ArrayList()
        if (!model.topBannerDTO.isNullOrEmpty()) {
            dataList.add(ListItem(model.topBannerDTO, 1))
        }
        if (!model.singGameDTOList.isNullOrEmpty()) {
            // The race header is added only when races exist. If the server sends no header
            // object, a default one is created. The title is then overwritten in both cases, so
            // the header text is always this fixed string.
            val raceMoreDTO = model.moreSchemeDTO ?: MoreSchemeDTO("K歌赛", "", "", "")
            raceMoreDTO.title = "K歌赛"
            dataList.add(ListItem(raceMoreDTO, 2))
        }
        model.singGameDTOList?.forEach {
            dataList.add(ListItem(it, 3))
        }
        // Unlike the race header, the recommend header is always added, even when the room list is
        // null or empty.
        val moreDTO = model.createSingRoomDTO ?: MoreSchemeDTO("歌房推荐", "", "", "")
        moreDTO.title = "歌房推荐"
        dataList.add(ListItem(moreDTO, 2))
        model.singRoomRecommendDTOList?.forEach {
            dataList.add(ListItem(it, 4))
        }
        data.setValue(dataList)
    }
}

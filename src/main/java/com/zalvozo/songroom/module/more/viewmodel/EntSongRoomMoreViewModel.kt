/*
 * Loads race categories and paged race lists and publishes them through LiveData for observers.
 * pkRaceCatList posts the category list to raceCatDTOs, while pkRaceList first wraps each race of
 * a page into listData and then posts the page itself to racePageResult. Each subscriber is handed
 * to register right after subscribing. The error and failure overrides only defer to the base
 * subscriber, so no LiveData changes when a request fails.
 */
package com.zalvozo.songroom.module.more.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.zalvozo.songroom.api.ENTSongRoomApi
import com.zalvozo.songroom.model.RaceCatDTO
import com.zalvozo.songroom.model.RaceListDTO
import com.zalvozo.songroom.model.RacePageResult
import com.zalvozo.songroom.util.RxSchedulers
import com.elralix.net.lift.ResultSubscriber
import listitem.ListItem

class EntSongRoomMoreViewModel(application: Application) : BXBaseViewModel(application) {

    var raceCatDTOs = MutableLiveData<List<RaceCatDTO>>()

    var racePageResult = MutableLiveData<RacePageResult>()

    val listData = MutableLiveData<List<ListItem<*>>>()

    fun assembleData(list: List<RaceListDTO>?) {
        // A fresh list is built on every call, so a null input replaces listData with an empty
        // list rather than keeping the previous items.
        val result = arrayListOf<ListItem<*>>()
        list?.forEach {
            // Every race gets the same tag 3, so all rows of one page share one item kind.
            result.add(ListItem(it, 3))
        }
        this.listData.setValue(result)
    }

    fun pkRaceCatList() {
        val subscriber =
            object : ResultSubscriber<List<RaceCatDTO>>(false) {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onFailure(code: String?, msg: String?) {
                    super.onFailure(code, msg)
                }

                override fun onSuccesses(model: List<RaceCatDTO>?) {
                    super.onSuccesses(model)
                    raceCatDTOs.setValue(model)
                }
            }
        ENTSongRoomApi.pkRaceCatList().subscribeWith(subscriber)
        register(subscriber)
    }

    fun pkRaceList(anchor: String?, catId: String, callback: RxSchedulers.StateLayoutCallback) {
        val subscriber =
            object : ResultSubscriber<RacePageResult>(false) {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onFailure(code: String?, msg: String?) {
                    super.onFailure(code, msg)
                }

                override fun onSuccesses(model: RacePageResult?) {
                    super.onSuccesses(model)
                    // listData is set before racePageResult, so page observers find the items
                    // already assembled. A null model skips assembly but still posts null.
                    model?.let { assembleData(it.list) }
                    racePageResult.setValue(model)
                }
            }
        // The request stream passes through the transformer built from the caller's callback
        // before the subscriber is attached.
        ENTSongRoomApi.pkRaceList(anchor,catId).compose(RxSchedulers.rxStateLayout(callback)).subscribeWith(subscriber)
        register(subscriber)
    }

}

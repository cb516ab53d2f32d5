/*
 * Keeps an observable, newest-first list of hail entries built from recent contacts, and updates
 * it as the messaging layer reports changes. loadHistory reads stored recent contacts and passes
 * them to updateHailContactList, which filters and sorts them, then appends a "-1" sentinel entry
 * before posting the list. A listener registered in init sends each changed contact to
 * updateHailContact, which either merges that contact into the current list or removes it.
 * Contacts whose id is one of the account's system tokens are ignored on that path, and onCleared
 * unregisters the listener.
 */
package com.bx.im.hail

import account.IMAccountUtil
import android.app.Application
import android.os.SystemClock
import android.text.TextUtils
import im.recent.ListDataCallback
import im.recent.ResultCallback
import com.bx.baseim.msgdb.MsgDataService
import com.bx.baseim.recent.IMRecentContact
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.velvatra.imservice.attchment.IAudioAttachment
import com.velvatra.imservice.constant.MsgTypeEnum
import com.velvatra.imservice.sdk.RecentContact
import app.im.convert2.IMMessageHelper
import log.IMLogger
import androidx.lifecycle.MutableLiveData
import recent.RecentContactListener
import recent.RecentManager
import java.util.Collections
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class IMHailViewModel(application: Application) : BXBaseViewModel(application) {
    private val tag = "IMHailViewModel"

    val hailLiveData = MutableLiveData<List<HailModel>>()
    /**
     * Filled once in init; updateHailContact drops any contact whose id is in this set.
     */
    private val systemTokens = HashSet<String>()
    /**
     * Created on first use and shared by every sort in this class.
     */
    private val comparator = lazy { HailModelComparator() }

    /**
     * RecentManager calls this for each changed recent contact until onCleared removes the
     * listener.
     */
    private val recentContactListener = object : RecentContactListener {
        override fun onNotifyItem(contact: RecentContact?) {
            IMLogger.e(tag, "onNotifyItem  ${contact?.contactId} , ${contact?.content}")
            updateHailContact(contact)
        }
    }

    init {
        val tokens = IMAccountUtil.getSystemTokensArray()
        systemTokens.addAll(tokens)
        RecentManager.addListener(recentContactListener)
    }

    private fun createHailModel(imRecentContact: IMRecentContact): HailModel {
        return fillHailModel(HailModel(imRecentContact), imRecentContact)
    }

    /**
     * A null or empty id does nothing, and the LiveData is only set when the id matched an entry
     * in the current list.
     */
    fun removeHailContact(contactId: String?) {
        if (TextUtils.isEmpty(contactId)) return
        filterOutContact(contactId).also {
            if (null != it) hailLiveData.setValue(it)
        }
    }

    fun loadHistory() {
        val st = SystemClock.elapsedRealtime()

        MsgDataService.getInstance().loadRecentContacts(object : ListDataCallback<List<RecentContact>>() {
            override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                updateHailContactList(result)
                IMLogger.e(
                        tag, "load history channel= DB cost${SystemClock.elapsedRealtime() - st} , "
                        + "size=${result?.size}) code=$code,exception=${exception?.message}"
                )
            }
        })
    }

    /**
     * Returns a new sorted copy without the first entry whose id matches, or null when the list is
     * unset, empty or has no match. index counts loop passes, so it points at the matching
     * element.
     */
    private fun filterOutContact(contactId: String?): ArrayList<HailModel>? {
        val contacts = hailLiveData.getValue() ?: return null
        var index = -1
        val filteredList = contacts.toMutableList()
        if (!filteredList.isNullOrEmpty()) {
            for (hailMode in filteredList) {
                index++
                if (contactId == hailMode.imContact.contactId) {
                    val out = ArrayList(filteredList)
                    out.removeAt(index)
                    Collections.sort(out, getComparator())
                    // Only the "-1" placeholder entry is left
                    if (out.size == 1 && "-1" == out[0].imContact.contactId) {
                        // The observer then receives an empty list instead of a list holding only
                        // the sentinel.
                        out.clear()
                    }
                    return out
                }
            }
        }

        return null
    }

    private fun updateHailContact(c: RecentContact?) {
        if (null == c
                || TextUtils.isEmpty(c.contactId)
                || systemTokens.contains(c.contactId)
        ) return

        // Contacts that RecentManager says should not notify are removed from the list instead of
        // being updated.
        if (!RecentManager.shouldNotify(c)) {
            removeHailContact(c.contactId)
            return
        }

        IMLogger.e(tag, "updateHailContact ${c.contactId} , ${c.content}")

        // map comes after observeOn, so convertHailItem runs on the main thread and its result is
        // applied there with setValue. register ties the subscription to this view model.
        register(Flowable.just(c)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { convertHailItem(c) }
                .subscribe {
                    IMLogger.e(
                            tag, "updateHailContact subscribe ${it?.size}"
                    )
                    if (it != null) hailLiveData.setValue(it)
                })
    }


    /**
     * Runs on a computation thread, so results are sent with postValue. A null or empty input, or
     * any error in the stream, posts an empty list.
     */
    fun updateHailContactList(recentContacts: List<RecentContact>?) {
        if (recentContacts.isNullOrEmpty()) {
            hailLiveData.postValue(emptyList())
            return
        }
        register(Flowable.just(recentContacts)
                .subscribeOn(Schedulers.computation())
                .subscribe({ contacts ->
                    val hails = ArrayList<HailModel>((contacts.size + 1) * 4 / 3 + 1)

                    for (contact in contacts) {
                        if (!RecentManager.shouldNotify(contact)) {
                            continue
                        }
                        val imRc = IMMessageHelper.buildRecentContactFromCache(contact)
                        hails.add(createHailModel(imRc))
                    }
                    // The sentinel is added after sorting, so it is always the last entry in the
                    // list posted here.
                    Collections.sort(hails, getComparator())
                    hails.add(createSentinelModel())
                    hailLiveData.postValue(hails)
                }, {
                    IMLogger.d("updateHailContactList Error:${it?.cause?.message}")
                    hailLiveData.postValue(emptyList())
                })
        )
    }

    /**
     * Changes and returns the same hail instance. source and scheme come from the "ms" and
     * "scheme" keys of the last message's remote extension, and are null when a key is missing or
     * its value is not a String.
     */
    private fun fillHailModel(hail: HailModel, imRc: IMRecentContact): HailModel {
        hail.imContact = imRc
        hail.source = imRc.lastMessage?.remoteExtension?.get("ms") as? String
        hail.scheme = imRc.lastMessage?.remoteExtension?.get("scheme") as? String
        // isAudio needs both the audio message type and an IAudioAttachment, so the cast below
        // succeeds whenever this flag is true.
        hail.isAudio = imRc.recentContact?.lastMessage?.msgType == MsgTypeEnum.audio && (imRc.recentContact?.attachment is IAudioAttachment)

        hail.time = hail.imContact.msgTime
        // A msgTime of 0 falls back to the last message's time, and then to 0 if there is no last
        // message.
        if (hail.time == 0L) {
            hail.time = hail.imContact.lastMessage?.time ?: 0L
        }
        if (hail.isAudio) {
            hail.audioDuration = (imRc.recentContact?.attachment as? IAudioAttachment)?.duration ?: 0L
        }
        return hail
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the addListener call in init, so no callbacks reach this view model after it
        // is cleared.
        RecentManager.removeListener(recentContactListener)
    }

    fun loadHailChannel(data: List<Any>?) {
        // Sends a status query to MsgDataService with fixed arguments; BooleanCallback takes no
        // action on any outcome.
        MsgDataService.getInstance().queryStatus("170_170000007", 1002, BooleanCallback())
    }

    /**
     * Updates the matching entry in place or appends a new one, then returns a sorted copy. With
     * no current list it returns an empty list, which updateHailContact then sets. The sentinel,
     * with time -1, stays behind every entry whose time is 0 or more.
     */
    private fun convertHailItem(c: RecentContact): ArrayList<HailModel> {
        IMLogger.e(tag, "convertHailItem ${c.contactId} , ${c.content}")
        val hailModels = hailLiveData.getValue()?.toMutableList() ?: return ArrayList()

        var isModelExists = false

        val imRc = IMMessageHelper.buildRecentContactFromCache(c)

        hailModels?.apply {
            for (m in this) {
                if (c.contactId == m.imContact.contactId) {
                    isModelExists = true
                    fillHailModel(m, imRc)
                    break
                }
            }

        }

        if (!isModelExists) {
            hailModels?.add(createHailModel(imRc))
        }

        val res = ArrayList(hailModels ?: ArrayList())
        Collections.sort(res, getComparator())
        return res
    }

    private fun createSentinelModel(): HailModel {
        // The "-1" id is the value filterOutContact checks for when deciding the list holds only
        // this entry.
        val model = HailModel(IMRecentContact("-1"))
        model.time = -1L
        return model
    }

    private fun getComparator(): Comparator<HailModel> {
        return comparator.value
    }

    // Newest first; null entries and equal times compare as equal
    private class HailModelComparator : Comparator<HailModel> {
        override fun compare(o1: HailModel?, o2: HailModel?): Int {
            // Returns -1 when o1 has the larger time, so newer entries come first. For example,
            // times 200 and 100 compare as -1, which places 200 before 100.
            return if (o1 == null || o2 == null || (o1!!.time == o2!!.time)) 0 else if (o1!!.time > o2!!.time) -1 else 1
        }
    }

    private class BooleanCallback : ResultCallback<Boolean> {
        override fun onSuccess(param: Boolean?) {
        }

        override fun onException(exception: Throwable?) {
        }

        override fun onFailed(code: Int) {
        }
    }
}

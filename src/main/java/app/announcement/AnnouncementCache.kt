/*
 * Keeps two in-memory maps keyed by group id, one of announcement push times and one of voice-room
 * read times, and mirrors each write or removal into the local database. Writers update the map on
 * the calling thread first, then hand the database save or remove to a consumer run on the io
 * scheduler, so later reads see the change at once. loadAnnouncements reads both record types back
 * on the io scheduler and refills the maps on the main thread, so lookups only match persisted
 * state after it has run. Each method first lets PatchDispatcher handle the call and returns early
 * when it reports the call as supported; otherwise every exit path pairs AppMethodBeat.i with
 * AppMethodBeat.o using the same id.
 */
package app.announcement

import android.annotation.SuppressLint

import io.reactivex.functions.Consumer

import com.bx.baseim.commdb.table.CommInfoEntity
import com.bx.im.repository.model.GroupAnnouncementNotifyInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

import core.AppDataHolder

import io.reactivex.BackpressureStrategy

import logging.Logger2

import utils.TimeUtils

import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

import java.util.HashMap
import io.reactivex.FlowableOnSubscribe
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 群公告推送时间与语音房已读时间的内存缓存，并同步到本地数据库
 */
object AnnouncementCache {

    /**
     * Group id to the announcement push time, held as a string so it can be compared with
     * pushTime.toString(); filled by saveAnnouncement and by the restore on load.
     */
    private val announcements = HashMap<String, String>()
    /**
     * Group id to the millisecond time at which the group's voice room was last marked read.
     */
    private val voiceRoomReadStatus = HashMap<String, Long>()

    /**
     * A push sent by the user counts as seen. Otherwise the result is true only when the cached
     * string is non-empty and equals pushTime.toString(): cached "1700" with pushTime 1700 gives
     * true, a later push 1800 gives false, and a null pushTime never matches.
     */
    fun isAnnouncementSeen(groupAnnouncementNotifyInfo: GroupAnnouncementNotifyInfo?) : Boolean {
        var result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(groupAnnouncementNotifyInfo), this, false, 1222, 1)
        if (result.isSupported) {
            return result.result as Boolean
        }

        AppMethodBeat.i(163553)

        if(groupAnnouncementNotifyInfo?.isSelfPush == true){
            AppMethodBeat.o(163553)

            return true
        }
        val announcement = announcements[groupAnnouncementNotifyInfo?.groupId]
        // A null groupId returns false even though the lookup above has already run.
        if (groupAnnouncementNotifyInfo?.groupId == null) {
            AppMethodBeat.o(163553)

            return false
        }

        val b = announcement != null && announcement.isNotEmpty() && announcement == groupAnnouncementNotifyInfo?.pushTime?.toString()
        AppMethodBeat.o(163553)

        return b
    }

    /**
     * Ignores the call when either argument is null. The map is written before the database save
     * is scheduled, so isAnnouncementSeen reflects the new value immediately while the row is
     * written later on an io thread.
     */
    @SuppressLint("CheckResult")
    fun saveAnnouncement(groupId: String?, data: String?) {
        var result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(groupId, data), this, false, 1222, 2)
        if (result.isSupported) {
            return
        }

        AppMethodBeat.i(163554)

        if (groupId == null) {
            AppMethodBeat.o(163554)
            return
        }
        if (data == null) {
            AppMethodBeat.o(163554)

            return
        }

        announcements[groupId] = data
        // The emitted groupId only triggers the consumer; the row is built from the values
        // captured in SaveAnnouncementConsumer.
        Flowable
            .just(groupId)
            .subscribeOn(Schedulers.io())
            .subscribe(SaveAnnouncementConsumer(groupId, data))

        AppMethodBeat.o(163554)

    }

    /**
     * Writes the pair under type "announcement" and skips the write when no database is available.
     */
    private class SaveAnnouncementConsumer(private val groupId: String, private val data: String) : Consumer<String> {

        override fun accept(value: String) {
            var result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any>(value), this, false, 1216, 0)
            if (result.isSupported) {
                return
            }

            AppMethodBeat.i(163518)

            AppDataHolder.getInstance().db()?.run {
                save("announcement", groupId, data)
            }

            AppMethodBeat.o(163518)

        }
    }

    /**
     * When the database or query result is null, nothing is emitted and both maps stay as they
     * were.
     */
    @SuppressLint("CheckResult")
    fun loadAnnouncements() {
        var result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 1222, 0)
        if (result.isSupported) {
            return
        }

        AppMethodBeat.i(163552)

        // 在后台线程读取数据库，回到主线程恢复内存缓存
        Flowable
            .create(LoadVoiceRoomStatusSource, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RestoreCachesConsumer)

        AppMethodBeat.o(163552)

    }

    /**
     * Fills both maps from the stored rows, overwriting any in-memory entry with the same key.
     * Rows with null data or any other type are skipped, and a voice_room value that is not a
     * valid long, such as "abc", is dropped.
     */
    private object RestoreCachesConsumer : Consumer<List<CommInfoEntity>?> {
        override fun accept(value: List<CommInfoEntity>?) {
            var result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(value), this, false, 1218, 0)
            if (result.isSupported) {
                return
            }

            AppMethodBeat.i(163530)

            value?.forEach {
                when (it.type) {
                    "announcement" -> it.data?.run {
                        announcements[it.dataKey] = this
                    }
                    "voice_room" -> it.data?.toLongOrNull()?.run {
                        voiceRoomReadStatus[it.dataKey] = this
                    }
                }
            }

            AppMethodBeat.o(163530)

        }
    }

    /**
     * Clears the entry from memory at once and deletes the database row on an io thread; an absent
     * id leaves the map unchanged.
     */
    @SuppressLint("CheckResult")
    fun removeAnnouncement(groupId: String) {
        var result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any>(groupId), this, false, 1222, 3)
        if (result.isSupported) {
            return
        }

        AppMethodBeat.i(163555)

        announcements.remove(groupId)
        Flowable
            .just(groupId)
            .subscribeOn(Schedulers.io())
            .subscribe(RemoveAnnouncementConsumer(groupId))

        AppMethodBeat.o(163555)

    }

    /**
     * Deletes the "announcement" row for the captured group id and does nothing when no database
     * is available.
     */
    private class RemoveAnnouncementConsumer(private val groupId: String) : Consumer<String> {
        override fun accept(value: String) {
            var result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any>(value), this, false, 1219, 0)
            if (result.isSupported) {
                return
            }

            AppMethodBeat.i(163536)

            AppDataHolder.getInstance().db()?.run {
                remove("announcement", groupId)
            }

            AppMethodBeat.o(163536)

        }
    }

    /**
     * Returns true only when a read time is stored for the group and TimeUtils.isSameDay accepts
     * it together with the current time. A null groupId or a group that was never marked gives
     * false.
     */
    fun isVoiceRoomRead(groupId: String?): Boolean {
        var result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(groupId), this, false, 1222, 4)
        if (result.isSupported) {
            return result.result as Boolean
        }

        AppMethodBeat.i(163557)

        groupId?.run {
            // The elvis branch closes the trace before returning false for a group with no stored
            // read time.
            val readTime = voiceRoomReadStatus[this] ?: return false.also {
                AppMethodBeat.o(163557)
            }
            val isRead = TimeUtils.isSameDay(readTime, System.currentTimeMillis())

            AppMethodBeat.o(163557)

            return isRead
        }

        AppMethodBeat.o(163557)

        return false
    }

    @SuppressLint("CheckResult")
    fun markVoiceRoomRead(groupId: String?) {
        var result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(groupId), this, false, 1222, 5)
        if (result.isSupported) {
            return
        }

        AppMethodBeat.i(163560)

        groupId?.run {
            // The time is read once, so memory and the database hold the same value. The database
            // keeps it as a decimal string, which the restore parses back with toLongOrNull.
            val timeMillis = System.currentTimeMillis()
            voiceRoomReadStatus[this] = timeMillis
            Flowable
                .just(this)
                .subscribeOn(Schedulers.io())
                .subscribe(SaveVoiceRoomStatusConsumer(this, timeMillis))

            AppMethodBeat.o(163560)

            return
        }

        AppMethodBeat.o(163560)
    }

    /**
     * Queries rows of both types in one call and emits the list only when both the database and
     * the result are non-null, then completes. With no list emitted, the restore consumer is never
     * invoked.
     */
    private object LoadVoiceRoomStatusSource : FlowableOnSubscribe<List<CommInfoEntity>> {
        override fun subscribe(emitter: FlowableEmitter<List<CommInfoEntity>>) {
            var result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any>(emitter), this, false, 1217, 0)
            if (result.isSupported) {
                return
            }

            AppMethodBeat.i(163522)

            val statusInfoList = AppDataHolder.getInstance().db()?.queryByTypes("announcement", "voice_room")

            Logger2.log("GroupAnnouncementInfoManager statusInfoList:$statusInfoList")

            if (statusInfoList != null) {
                emitter.onNext(statusInfoList)
            }

            emitter.onComplete()

            AppMethodBeat.o(163522)

        }
    }

    /**
     * Persists the read time as its decimal string under type "voice_room", matching the parse
     * done on restore.
     */
    private class SaveVoiceRoomStatusConsumer(private val groupId: String, private val timestamp: Long) : Consumer<String> {

        override fun accept(value: String) {
            var result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any>(value), this, false, 1221, 0)
            if (result.isSupported) {
                return
            }

            AppMethodBeat.i(163548)

            AppDataHolder.getInstance().db()?.run {
                save("voice_room", groupId, timestamp.toString())
            }

            AppMethodBeat.o(163548)

        }
    }
}

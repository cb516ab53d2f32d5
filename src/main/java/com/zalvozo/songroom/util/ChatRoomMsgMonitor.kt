/*
 * Times chat room public messages and gift rewards, measuring from the request until the matching
 * API response and, separately, until the matching NIM response, and reports any leg longer than
 * two seconds. It also logs a timeout when entering the room is still not cancelled after ten
 * seconds. A request call stamps one start time into two maps keyed by a hash of the message or
 * gift. The API or NIM response call then reads and removes only its own map's entry, so each leg
 * is measured at most once. Responses with no stamped request are ignored, and onDestroy clears
 * both maps and cancels the entry timer.
 */
package com.zalvozo.songroom.util

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.basicroom.util.ReportUtil
import com.zalvozo.songroom.kotlin.select
import app.diagnostics.DemeterFacade
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import app.text2.orDefault

object ChatRoomMsgMonitor {

    private const val CHATROOM_BIZID = "ChatRoom"

    /**
     * Threshold in milliseconds, and a leg is reported only when it is strictly longer: a start of
     * 1000 and an end of 3000 give 2000 and no report, while an end of 3001 gives a report.
     */
    private const val TWO_SECOND_INTERVAL = 2 * 1000

    /**
     * Reasons passed to DemeterFacade.createBuilder for gift timeouts; the two speak texts are
     * repeated as literals in responseApiMsg and responseNimMsg instead of being referenced here.
     */
    class ChatRoomReason {
        companion object {
            const val CHATROOM_SPEAK_API = "聊天室公屏发言接口超过2秒"
            const val CHATROOM_SPEAK_NIM = "聊天室公屏发言云信超过2秒"
            const val CHATROOM_GIFT_API = "聊天室公屏打赏接口超过2秒"
            const val CHATROOM_GIFT_NIM = "聊天室公屏打赏云信超过2秒"
        }
    }

    /**
     * The gift ids go to setSubBizId, while equal literals of the speak ids are passed to
     * ReportUtil.sorakaLog.
     */
    class ChatRoomSuBizId {
        companion object {
            const val CHATROOM_SPEAK_API_TIMEOUT = "ChatRoom_speak_api_timeout"
            const val CHATROOM_SPEAK_NIM_TIMEOUT = "ChatRoom_speak_nim_timeout"
            const val CHATROOM_GIFT_API_TIMEOUT = "ChatRoom_gift_api_timeout"
            const val CHATROOM_GIFT_NIM_TIMEOUT = "ChatRoom_gift_nim_timeout"
        }
    }

    /**
     * Start times in epoch milliseconds, keyed by message or gift hash. A second request with the
     * same key before its response overwrites the earlier start, so the duration is measured from
     * the later send.
     */
    private val msgApiHashMap = ConcurrentHashMap<Int, Long>()
    private val msgNimHashMap = ConcurrentHashMap<Int, Long>()

    /**
     * Handle of the pending ten second enter room timer; the field keeps the handle after it is
     * disposed.
     */
    private var disposable: Disposable? = null

    /**
     * The emoji and text prefixes keep an emoji and a text message with the same content apart. A
     * null msg is rendered as the text null, so all null messages from one user in one room share
     * a key.
     */
    private fun getMsgHashCode(uid: String?, roomId: String?, msg: String?, isEmoji: Boolean) =
        if (isEmoji) {
            "$uid $roomId emoji:$msg".hashCode()
        } else {
            "$uid $roomId text:$msg".hashCode()
        }

    /**
     * If this is not called within ten seconds of monitorEnterRoom, the timeout is still logged.
     */
    fun cancelMonitorEnterRoom() {
        AppMethodBeat.i(75774);
        disposable?.dispose()
        AppMethodBeat.o(75774);
    }

    /**
     * A second call disposes the first timer before storing the new handle, so only the latest
     * timer is pending.
     */
    fun monitorEnterRoom() {
        AppMethodBeat.i(75772);
        // Reports a timeout if entering the room takes longer than 10 seconds
        disposable?.dispose()
        // Single.timer emits once after the delay on RxJava's computation scheduler by default, so
        // the log runs off the calling thread.
        disposable = Single.timer(10, TimeUnit.SECONDS)
            .subscribe { _ ->
                AppMethodBeat.i(75739);
                println(" 进入聊天室超时啦 ")
                ReportUtil.sorakaLog("enter", "进入聊天室超时,进入聊天室耗时超过10s")
                AppMethodBeat.o(75739);
            }
        AppMethodBeat.o(75772);
    }

    /**
     * After this, responses for earlier requests find no start time and report nothing.
     */
    fun onDestroy() {
        AppMethodBeat.i(75776);
        msgApiHashMap.clear()
        msgNimHashMap.clear()
        disposable?.dispose()
        AppMethodBeat.o(75776);
    }

    fun requestApiMsg(uid: String?, roomId: String?, msg: String?, isEmoji: Boolean) {
        AppMethodBeat.i(75753);
        // Messages without a uid or room id are not tracked, and both response methods skip them
        // by the same check, so both sides agree on which messages are timed.
        if (uid.isNullOrEmpty() || roomId.isNullOrEmpty()) {
            AppMethodBeat.o(75753);
            return
        }
        val hashCode = getMsgHashCode(uid, roomId, msg, isEmoji)
        val startTime = System.currentTimeMillis()
        msgApiHashMap[hashCode] = startTime
        // Both legs start from the same time stamp, so the API and NIM durations are comparable.
        msgNimHashMap[hashCode] = startTime
        AppMethodBeat.o(75753);
    }

    /**
     * Gifts are keyed by GiftMonitorModel.hashCode. The model given to the response methods must
     * hold the same six field values as the one given here, or the response finds no entry and is
     * ignored.
     */
    fun requestReward(model: GiftMonitorModel?) {
        AppMethodBeat.i(75763);
        if (model == null) {
            AppMethodBeat.o(75763);
            return
        }
        val hashCode = model.hashCode()
        val startTime = System.currentTimeMillis()
        msgApiHashMap[hashCode] = startTime
        msgNimHashMap[hashCode] = startTime
        AppMethodBeat.o(75763);
    }

    fun responseApiMsg(uid: String?, roomId: String?, msg: String?, isEmoji: Boolean) {
        AppMethodBeat.i(75758);
        if (uid.isNullOrEmpty() || roomId.isNullOrEmpty()) {
            AppMethodBeat.o(75758);
            return
        }
        val hashCode = getMsgHashCode(uid, roomId, msg, isEmoji)
        if (msgApiHashMap.containsKey(hashCode)) {
            val endTime = System.currentTimeMillis()
            val startTime = msgApiHashMap[hashCode]
            // The null check covers an entry removed between containsKey and get, for instance by
            // onDestroy on another thread, since those two map calls are not one atomic step.
            if (startTime != null) {
                val difference = endTime - startTime
                if (difference > TWO_SECOND_INTERVAL) {
                    val reportContent = "聊天室公屏发言接口超过2秒"
                    val mutableMapOf = mapOf(
                        "mUid" to uid,
                        select(isEmoji, "emoji", "text").toString() to msg,
                        "apiRequestTime" to startTime.orDefault(0L).toString(),
                        "apiResponseTime" to endTime.orDefault(0L).toString(),
                        "difference" to difference.orDefault(0L).toString()
                    )
                    ReportUtil.sorakaLog("ChatRoom_speak_api_timeout", reportContent, mutableMapOf)
                }
            }
            // The entry is removed whether or not a report was sent, so a repeated response for
            // the same message reports nothing.
            msgApiHashMap.remove(hashCode)
        }
        AppMethodBeat.o(75758);
    }

    fun responseApiReward(model: GiftMonitorModel?) {
        AppMethodBeat.i(75768);
        if (model == null) {
            AppMethodBeat.o(75768);
            return
        }
        val hashCode = model.hashCode()
        if (msgApiHashMap.containsKey(hashCode)) {
            val endTime = System.currentTimeMillis()
            val startTime = msgApiHashMap[hashCode]
            if (startTime != null) {
                val difference = endTime - startTime
                if (difference > TWO_SECOND_INTERVAL) {
                    // Gift timeouts go through DemeterFacade under the chat room biz id, while
                    // speak timeouts go through ReportUtil.sorakaLog. The content lists every
                    // model field plus both times and their difference.
                    val builder = DemeterFacade.createBuilder(ChatRoomReason.CHATROOM_GIFT_API)
                        .setBizId(CHATROOM_BIZID)
                        .setSubBizId(ChatRoomSuBizId.CHATROOM_GIFT_API_TIMEOUT)
                        .setContent("mUid:${model.mUid}" +
                        " roomId:${model.roomId}" +
                        " giftId:${model.giftId}" +
                        " giftType:${model.giftType}" +
                        " giftDiamond:${model.giftDiamond}" +
                        " giftCount:${model.giftCount}" +
                        " apiRequestTime:$startTime" +
                        " apiResponseTime:$endTime" +
                        " difference:$difference")
                    DemeterFacade.report(builder)
                }
            }
            msgApiHashMap.remove(hashCode)
        }
        AppMethodBeat.o(75768);
    }

    fun responseNimMsg(uid: String?, roomId: String?, msg: String?, isEmoji: Boolean) {
        AppMethodBeat.i(75759);
        if (uid.isNullOrEmpty() || roomId.isNullOrEmpty()) {
            AppMethodBeat.o(75759);
            return
        }
        val hashCode = getMsgHashCode(uid, roomId, msg, isEmoji)
        // Only the NIM map is read, so this leg is still timed after the API response has removed
        // its own entry for the same key.
        if (msgNimHashMap.containsKey(hashCode)) {
            val endTime = System.currentTimeMillis()
            val startTime = msgNimHashMap[hashCode]
            if (startTime != null) {
                val difference = endTime - startTime
                if (difference > TWO_SECOND_INTERVAL) {
                    val reportContent = "聊天室公屏发言云信超过2秒"
                    val mutableMapOf = mapOf(
                        "mUid" to uid,
                        select(isEmoji, "emoji", "text").toString() to msg,
                        "apiRequestTime" to startTime.orDefault(0L).toString(),
                        "nimResponseTime" to endTime.orDefault(0L).toString(),
                        "difference" to difference.orDefault(0L).toString()
                    )
                    ReportUtil.sorakaLog("ChatRoom_speak_nim_timeout", reportContent, mutableMapOf)
                }
            }
            msgNimHashMap.remove(hashCode)
        }
        AppMethodBeat.o(75759);
    }

    fun responseNimReward(model: GiftMonitorModel?) {
        AppMethodBeat.i(75771);
        if (model == null) {
            AppMethodBeat.o(75771);
            return
        }
        val hashCode = model.hashCode()
        if (msgNimHashMap.containsKey(hashCode)) {
            val endTime = System.currentTimeMillis()
            val startTime = msgNimHashMap[hashCode]
            if (startTime != null) {
                val difference = endTime - startTime
                if (difference > TWO_SECOND_INTERVAL) {
                    val builder = DemeterFacade.createBuilder(ChatRoomReason.CHATROOM_GIFT_NIM)
                        .setBizId(CHATROOM_BIZID)
                        .setSubBizId(ChatRoomSuBizId.CHATROOM_GIFT_NIM_TIMEOUT)
                        .setContent("mUid:${model.mUid}" +
                        " roomId:${model.roomId}" +
                        " giftId:${model.giftId}" +
                        " giftType:${model.giftType}" +
                        " giftDiamond:${model.giftDiamond}" +
                        " giftCount:${model.giftCount}" +
                        " apiRequestTime:$startTime" +
                        " nimResponseTime:$endTime" +
                        " difference:$difference")
                    DemeterFacade.report(builder)
                }
            }
            msgNimHashMap.remove(hashCode)
        }
        AppMethodBeat.o(75771);
    }

    /**
     * Identifies one reward by six mutable fields. A model must not be changed while its request
     * is pending, because its hash would change with it.
     */
    class GiftMonitorModel {
        var mUid: String? = null
        var roomId: String? = null
        var giftId: String? = null
        var giftType: String? = null
        var giftDiamond: String? = null
        var giftCount: String? = null

        override fun hashCode(): Int {
            AppMethodBeat.i(75730);
            // Joining the fields with spaces turns null fields into the text null, so a null field
            // and one holding the word null hash the same. The monitor keys its maps by this Int
            // directly, so equals is not consulted there.
            val hashcode =
                "$mUid $roomId $giftId $giftType $giftDiamond $giftCount".hashCode()
            AppMethodBeat.o(75730);
            return hashcode;
        }

        override fun equals(other: Any?): Boolean {
            AppMethodBeat.i(75733);
            if (this === other) {
                AppMethodBeat.o(75733);
                return true
            }
            // Null and objects of any other class compare unequal.
            if (javaClass != other?.javaClass) {
                AppMethodBeat.o(75733);
                return false
            }

            other as GiftMonitorModel

            if (mUid != other.mUid) {
                AppMethodBeat.o(75733);
                return false
            }
            if (roomId != other.roomId) {
                AppMethodBeat.o(75733);
                return false
            }
            if (giftId != other.giftId) {
                AppMethodBeat.o(75733);
                return false
            }
            if (giftType != other.giftType) {
                AppMethodBeat.o(75733);
                return false
            }
            if (giftDiamond != other.giftDiamond) {
                AppMethodBeat.o(75733);
                return false
            }
            if (giftCount != other.giftCount) {
                AppMethodBeat.o(75733);
                return false
            }

            AppMethodBeat.o(75733);
            return true
        }
    }

}

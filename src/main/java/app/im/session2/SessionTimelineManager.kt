/*
 * Places synthetic entries (a recent-timeline card, a hail divider and a user-info card) into the
 * message list of a session. Callers feed loaded history pages through onMessagesLoaded, user data
 * through updateUserInfo and the end of history through onHistoryFinished. Boolean flags make sure
 * each entry is handled only once. Entries are added either by changing the list passed in or
 * through TimelineListener callbacks with a position. The timeline data is cached in IMSpUtil
 * under a per-session key and read back when the manager is built.
 */
package app.im.session2

import android.text.TextUtils
import com.bx.baseim.extension.session.JsUserCardAttachment
import com.bx.baseim.extension.session.RecentTimelineAttachment
import com.bx.baseim.msg.IMMessageBase
import com.bx.baseim.msg.IMMessageHailDivider
import com.bx.baseim.msg.IMMessageRecentTimeline
import com.bx.baseim.msg.IMMessageUserInfoCard
import app.meta.JsonUtils
import com.bx.im.repository.model.IMTimelineInfo
import com.bx.im.repository.model.MsgUserInfo
import com.bx.im.utils.IMSpUtil
import com.google.gson.reflect.TypeToken
import com.velvatra.imservice.IMService
import com.velvatra.imservice.constant.MsgStatusEnum
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.SessionInfo
import convert.convertPublishTime
import logging.Logger2
import pub.doric.async.AsyncResult
import pub.doric.loader.DoricJSLoaderManager

class SessionTimelineManager(
    val sessionInfo: SessionInfo,
) {

    private val logTag = SessionTimelineManager::class.java.simpleName

    /**
     * onTimelineInserted carries a list position the manager worked out; onTimelineAdded carries
     * no position.
     */
    interface TimelineListener {
        fun onTimelineInserted(position: Int, message: IMMessageBase)
        fun onTimelineAdded(message: IMMessageBase)
    }

    /**
     * This is still null while the init block runs, so no callback can fire during construction.
     */
    var listener: TimelineListener? = null

    var userInfo: MsgUserInfo? = null
        private set
    /**
     * Comes from the cache or from the first user info that has one, and is never replaced once
     * set.
     */
    private var timelineInfo: IMTimelineInfo? = null
    private var recentTimelineMsg: IMMessageRecentTimeline? = null

    /**
     * Each flag means "handled", which includes being skipped for an empty session id, not only
     * being inserted.
     */
    private var userCardInserted = false
    private var timelineInserted = false
    private var hailDividerInserted = false
    /**
     * Set only by onHistoryFinished.
     */
    private var finished = false


    /**
     * Timeline placement here uses notify=true, so the list is only read to find a position and
     * the listener does the insert. The user card waits until history has finished.
     */
    fun updateUserInfo(userInfo: MsgUserInfo?, messages: MutableList<IMMessageBase>) {
        this.userInfo = userInfo;
        if (timelineInfo == null) {
            timelineInfo = userInfo?.timelineInfo
        }
        if (!timelineInserted) {
            val timelineInfo = timelineInfo
            if (timelineInfo != null) {
                insertRecentTimeline(timelineInfo, messages, true, false)
            } else {
                // With no timeline known, the timeline is marked handled so that later pages stop
                // looking for it.
                timelineInserted = true
            }
        }
        if (!userCardInserted && finished) {
            tryInsertUserInfoCard()
        }
        // Caches this user's timeline, not the possibly older cached one, for the next manager
        // built for this session.
        IMSpUtil.putString(timelineKey, JsonUtils.toJson(userInfo?.timelineInfo))
    }

    /**
     * Scans from the end for the highest-index hail message and puts the divider right after it.
     * For example, with 5 messages and a hail at index 3, the divider goes to index 4. If no hail
     * message is found the flag stays false, so the next page tries again.
     */
    fun insertHailDivider(messages: MutableList<IMMessageBase>) {
        if (sessionInfo.sessionId.isEmpty()) {
            hailDividerInserted = true
            return
        }

        var hailIndex = -1
        for (index in messages.indices.reversed()) {
            val message = messages[index]
            if (isHailMessage(message)) {
                hailIndex = index
                break
            }
        }
        if (hailIndex != -1) {
            hailDividerInserted = true
            Logger2.info(logTag, "insert HailDivider: size" + messages.size + ", index:" + (hailIndex + 1))
            messages.add(hailIndex + 1, createHailDivider())
        }
    }

    private fun isHailDivider(message: IMMessageBase): Boolean {
        return message is IMMessageHailDivider
    }

    /**
     * Only received messages with a remote extension and a non-empty session id can count.
     */
    private fun isHailMessage(message: IMMessageBase): Boolean {
        if (!message.isReceived) return false
        val imMessage = message.imMessage
        val remoteExtension = imMessage.remoteExtension
        if (remoteExtension == null || imMessage.sessionId.isNullOrEmpty()) {
            return false
        }
        // Hail messages carry sessionType 1002 in their remote extension
        return getIntOrDefault(remoteExtension, "sessionType", 0) == 1002
    }

    /**
     * The card goes after the highest-index message older than publishTime. For example, with
     * times [100, 200, 300] and publishTime 250, index 1 matches and the insert index is 2, or 3
     * if a hail divider sits at 2. With no match, it goes to the top only once history has
     * finished (listener, notify only) or when isEnd is true (direct insert, after a leading JS
     * user card).
     */
    private fun insertRecentTimeline(
        timelineInfo: IMTimelineInfo, messages: MutableList<IMMessageBase>,
        notify: Boolean, isEnd: Boolean
    ) {
        if (sessionInfo.sessionId.isEmpty()) {
            timelineInserted = true
            return
        }
        if (recentTimelineMsg == null) {
            recentTimelineMsg = createRecentTimeline(timelineInfo)
        }
        val publishTime = convertPublishTime(timelineInfo.publishTime)
        // Find the newest message sent before the timeline was published
        var timelineIndex = -1
        for (index in messages.indices.reversed()) {
            val message = messages[index]
            val msgTime = message.imMessage.time
            if (msgTime < publishTime) {
                timelineIndex = index
                break
            }
        }
        if (timelineIndex != -1) {
            timelineInserted = true
            recentTimelineMsg?.let {
                var insertIndex = timelineIndex + 1
                if (messages.size > insertIndex && isHailDivider(messages[insertIndex])) {
                    insertIndex++
                }
                if (notify) {
                    listener?.onTimelineInserted(insertIndex, it)
                } else {
                    messages.add(insertIndex, it)
                }
            }
        } else if (finished) {
            timelineInserted = true
            recentTimelineMsg?.let {
                if (notify) {
                    listener?.onTimelineInserted(0, it)
                }
            }
        } else if (isEnd) {
            timelineInserted = true
            recentTimelineMsg?.let {
                if (messages.isEmpty()) {
                    messages.add(0, it)
                } else {
                    if (messages[0].msgAttachment is JsUserCardAttachment) {
                        messages.add(1, it)
                    } else {
                        messages.add(0, it)
                    }
                }
            }
        }
    }

    /**
     * The remain value is passed as isEnd. notify=false makes the timeline go straight into this
     * list.
     */
    fun onMessagesLoaded(messages: MutableList<IMMessageBase>, remain: Boolean) {
        if (!timelineInserted) {
            timelineInfo?.let { insertRecentTimeline(it, messages, false, remain) }
        }
        if (!hailDividerInserted) {
            insertHailDivider(messages)
        }
    }

    /**
     * This must stay declared above init, because Kotlin runs initializers in textual order and
     * init reads this key.
     */
    private val timelineKey = "im_msg_timeline_${sessionInfo.sessionId}"

    init {
        val json = IMSpUtil.getString(timelineKey)
        if (!TextUtils.isEmpty(json)) {
            timelineInfo = JsonUtils.toObjectT<IMTimelineInfo>(json, object : TypeToken<IMTimelineInfo>() {}.type)
            timelineInfo?.let {
                // With an empty list no index matches, and finished and isEnd are both false, so
                // this only builds recentTimelineMsg ahead of time.
                insertRecentTimeline(it, mutableListOf<IMMessageBase>(), true, false)
            }
        }
    }

    /**
     * Used after history ends when no message position was found. The card is handed to the
     * listener without a position.
     */
    private fun insertRecentTimelineToTop() {
        if (timelineInserted) {
            return
        }
        if (sessionInfo.sessionId.isEmpty()) {
            timelineInserted = true
            return
        }
        val timelineInfo = timelineInfo ?: return
        timelineInserted = true
        Logger2.info(logTag, "insert RecentTimeline To Top")
        if (recentTimelineMsg == null) {
            recentTimelineMsg = createRecentTimeline(timelineInfo)
        }
        listener?.onTimelineAdded(recentTimelineMsg!!)
    }

    /**
     * The flag is set before the asynchronous bundle load starts, so repeated calls do not start a
     * second load.
     */
    private fun tryInsertUserInfoCard() {
        if (userCardInserted) {
            return
        }
        if (sessionInfo.sessionId.isEmpty()) {
            userCardInserted = true
            return
        }
        if (userInfo != null) {
            userCardInserted = true
            insertUserInfoCard()
        }
    }

    private fun createHailDivider(): IMMessageBase {
        val record = IMService.getInstance().messageBuilder.createTextMessage(sessionInfo, SessionTypeEnum.P2P, "")
        record.status = MsgStatusEnum.success
        return IMMessageHailDivider(record)
    }

    private fun createRecentTimeline(timelineInfo: IMTimelineInfo): IMMessageRecentTimeline {
        val attachment = RecentTimelineAttachment().apply {
            this.tipMsg = timelineInfo.tipMsg
            this.timelineType = timelineInfo.timelineType
            this.coverUrl = timelineInfo.coverUrl
            this.multiPic = timelineInfo.multiPic
            this.content = timelineInfo.content
            this.showHint = timelineInfo.showHint
            this.publishTime = convertPublishTime(timelineInfo.publishTime)
            this.scheme = timelineInfo.scheme
            this.timelineId = timelineInfo.timelineId
        }
        val record = IMService.getInstance().messageBuilder.createAttachmentMessage(
            sessionInfo, SessionTypeEnum.P2P, attachment
        )
        record.status = MsgStatusEnum.success
        return IMMessageRecentTimeline(record)
    }

    /**
     * Loads the user-card JS bundle asynchronously. The callback builds the card from the bundle
     * result and anotherUser serialized to JSON, then hands it to the listener.
     */
    private fun insertUserInfoCard() {
        if (userInfo == null || userInfo?.anotherUser == null) {
            return
        }
        DoricJSLoaderManager.getInstance().loadJSBundle("bundle://BXMessage_BXUserCard")
            .setCallback(object : AsyncResult.Callback<String?> {

                override fun onResult(result: String?) {
                    userInfo?.anotherUser?.let { anotherUser ->
                        val userCardAttachment = JsUserCardAttachment(
                            result,
                            JsonUtils.toJson(anotherUser)
                        )
                        val record = IMService.getInstance().messageBuilder.createAttachmentMessage(
                            sessionInfo, SessionTypeEnum.P2P, userCardAttachment
                        )
                        record.status = MsgStatusEnum.success
                        val imMessage = IMMessageUserInfoCard(record, userCardAttachment)
                        userCardInserted = true
                        Logger2.info(logTag, "insert UserInfoCard")
                        listener?.onTimelineAdded(imMessage)
                    }
                }

                // Marking the card inserted on error stops any retry.
                override fun onError(e: Throwable) {
                    userCardInserted = true
                    Logger2.e(logTag, "DoricJSLoaderManager loadJSBundle error " + e.message)
                }

                override fun onFinish() {

                }

            })
    }


    /**
     * After the end of history no more hail messages can arrive, so the divider search stops. The
     * timeline and card are then placed at the top through the listener.
     */
    fun onHistoryFinished() {
        finished = true
        hailDividerInserted = true
        if (!timelineInserted) {
            insertRecentTimelineToTop()
        }
        if (!userCardInserted) {
            tryInsertUserInfoCard()
        }
    }


}

/*
 * Builds the styled chat-line text for room messages: the sender's name with its colour and host
 * icon, and the body for text, gift and kick-out attachments. Roles, the local uid and MyIdentity
 * are read through EntSongRoomMonitor.instance?.container. When the monitor or container is null,
 * the role checks fall back to false or null and the identity helpers fall back to the LEVEL code.
 * Each builder fills its own SpanUtils and returns create(). The toIdentityArray overloads turn
 * stored lists back into an IntArray with the same LEVEL default.
 */
package com.zalvozo.songroom.im.message

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

import app.meta.ChatConvertUtil
import meta.ResourceIds

import app.text2.DensityUtils

import com.alibaba.fastjson.JSONArray
import com.zalvozo.songroom.R
import com.zalvozo.songroom.im.attachment.RewardMsgAttachment
import com.zalvozo.songroom.im.attachment.RoomMemberKickOutAttachment
import com.zalvozo.songroom.im.attachment.TextAttachment
import com.zalvozo.songroom.kotlin.select
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.model.Identity
import com.zalvozo.songroom.model.MyIdentity
import com.zalvozo.songroom.model.RoomRole
import com.zalvozo.songroom.module.room.base.myUid
import com.zalvozo.songroom.module.room.base.getRoomRoleWithUid
import com.zalvozo.songroom.module.room.base.isAdmin
import com.zalvozo.songroom.module.room.base.isHost
import com.zalvozo.songroom.module.room.base.isMyRoom
import com.zalvozo.songroom.module.room.base.isPersonalRoom
import com.zalvozo.songroom.module.room.base.isSuperAdmin
import com.zalvozo.songroom.module.room.base.isTopOne
import com.zalvozo.songroom.util.CommonUtils
import com.zalvozo.songroom.util.RoomResUtils
import com.zalvozo.songroom.util.SpanUtils


object TxtMsgPackager {
    private val drawablePadding = DensityUtils.dp2px(4f)


    private val whiteColor = Color.parseColor("#FFFFFF")


    /**
     * Bounds are set to the drawable's minimum size so the image span has a size to lay out, and a
     * space separates it from the text before it. A null drawable leaves spanUtil unchanged, and
     * the same instance is returned either way.
     */
    private fun appendDrawable(spanUtil: SpanUtils, drawable: Drawable?): SpanUtils {
        drawable?.let {
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            // 2: image aligned to the center of the line
            spanUtil.append(" ").appendImage(it, 2)
        }
        return spanUtil
    }

    @JvmStatic
    fun generateMyIdentity(): JSONArray {
        val myIdentity = EntSongRoomMonitor.instance?.container?.getData(MyIdentity::class.java)
        // The elvis operator applies only when MyIdentity or its msgFlowList is null. An empty
        // msgFlowList yields an empty JSONArray, whereas toIdentityArray turns empty input into
        // the LEVEL default.
        val ids = myIdentity?.msgFlowList ?: intArrayOf(Identity.LEVEL.code.toInt())
        return ids.toList().let { JSONArray(it) }
    }

    @JvmStatic
    fun getMyBubble(): String {
        val myIdentity = EntSongRoomMonitor.instance?.container?.getData(MyIdentity::class.java)
        // An empty string stands for "no bubble" when the identity data or its image is missing.
        return myIdentity?.msgBubbleImg ?: ""
    }

    @JvmStatic
    fun getMyBubbleId(): Long? {
        val myIdentity = EntSongRoomMonitor.instance?.container?.getData(MyIdentity::class.java)
        return myIdentity?.msgBubbleId
    }


    /**
     * Returns the owner icon only when the room is not personal and uid has the HOST role.
     * Personal rooms, other roles and a missing monitor or container all give null.
     */
    fun getRoomIdentityIcon(uid: String?): Drawable? {
        return EntSongRoomMonitor.instance?.container?.let { container ->
            if (!container.isPersonalRoom()) {
                when (EntSongRoomMonitor.instance?.container?.getRoomRoleWithUid(uid)) {
                    RoomRole.HOST -> {
                        ResourceIds.getDrawable(R.drawable.ents_icon_personal_owner_msg)
                    }
                    else -> {
                        null
                    }
                }
            } else null
        }
    }

    /**
     * OWNER is the only identity that maps to an icon; every other identity gives null.
     */
    fun getManagementIdentityIcon(identity: Identity): Drawable? {
        return when (identity) {
            Identity.OWNER -> ResourceIds.getDrawable(R.drawable.ents_icon_personal_owner_msg)
            else -> null
        }
    }

    @JvmStatic
    fun getTxtMsgName(name: String?, uid: String?, nameColor: String?): SpannableStringBuilder {

        // The top-one flag defaults to false without a container, so the colour then depends on
        // nameColor alone.
        val personalColor = RoomResUtils.getNameColor(nameColor, EntSongRoomMonitor.instance?.container?.isTopOne(uid)?:false)
        val identityIcon = getRoomIdentityIcon(uid)

        var displayName = name
        val spanUtil = SpanUtils()

        if ((if (identityIcon == null) 0 else 1).plus(0) > 2 && name?.isNotEmpty() == true) {
            if (displayName!!.length > 7) {
                displayName = "${displayName.substring(0, 7)}..."
            }
            spanUtil.append("$displayName")
                .setForegroundColor(personalColor)
        } else {
            spanUtil.append("$displayName")
                .setForegroundColor(personalColor)
        }
        // The identity icon is appended after the name, so it trails it; no icon appends nothing.
        appendDrawable(spanUtil, identityIcon)
        return spanUtil.create()
    }

    @JvmStatic
    fun getTxtMsgContent(attachment: Any): SpannableStringBuilder {

        // This is a var because the warning branch reassigns it to the builder returned by
        // appendImage.
        var spanUtil = SpanUtils()

        val blueColor = ResourceIds.getColor(R.color.ents_color_chatroom_msg_blue)
        val redColor = ResourceIds.getColor(R.color.ents_color_chatroom_msg_red)


        // Any attachment type not matched below falls through to the empty else branch and yields
        // an empty builder.
        when (attachment) {
            // 文字消息
            is TextAttachment -> {
                // Both room flags default to false when the monitor or container is absent.
                val inSangerRoom = EntSongRoomMonitor.instance?.container?.isPersonalRoom()?:false
                val auditContentMsgColor = attachment.chatroomTextColor
                val topOne =
                    (EntSongRoomMonitor.instance?.let { monitor -> monitor.container?.isTopOne(attachment.uid) }
                        ?: false)
                val color = RoomResUtils.getTextMsgColor(
                    false,
                    auditContentMsgColor,
                    select(inSangerRoom, false, topOne)
                )
                spanUtil
                    .append("${attachment.content}")
                    .setForegroundColor(color)
            }
            // 用户送礼
            is RewardMsgAttachment -> {

                //特殊对象展示警告图标!!!
                if (attachment.warningIcon == true) {
                    // The warning icon is shown only to viewers who own the room or are super
                    // admin, admin or host there. A missing container makes this false.
                    val isRoomOwner = EntSongRoomMonitor.instance?.container?.let {
                        val myUid = it.myUid
                        it.isMyRoom() || it.isSuperAdmin(myUid) || it.isAdmin(myUid) || it.isHost(myUid)
                    } ?: false
                    if (isRoomOwner) {
                        val warningDrawable = ResourceIds.getDrawable(R.drawable.ents_ic_message_warning)
                        // A fixed 14dp square is used here rather than the drawable's minimum size
                        // as in appendDrawable.
                        warningDrawable.setBounds(0, 0, DensityUtils.dp2px(14f), DensityUtils.dp2px(14f))
                        spanUtil = spanUtil.appendImage(warningDrawable, 2)
                            .append(" ")
                    }
                }

                // A reward to all seats names the sender and gift but no recipient. Otherwise the
                // recipient's nickname is included.
                if (CommonUtils.isTrue(attachment.rewardAll)) {
                    spanUtil
                        .append(attachment.fromNickname)
                        .setForegroundColor(whiteColor)
                        .append(" 豪赏 ")
                        .setForegroundColor(whiteColor)
                        .append("全麦 ")
                        .setForegroundColor(whiteColor)
                        .append(attachment.giftName)
                        .setForegroundColor(blueColor)
                } else {
                    val myUid = EntSongRoomMonitor.instance?.container?.myUid
                    // When the recipient is the local user, the fixed text "你" replaces their
                    // nickname.
                    val toNickname = if (myUid == attachment.toUid) "你" else attachment.toNickname

                    spanUtil
                        .append(attachment.fromNickname)
                        .setForegroundColor(whiteColor)
                        .append(" 打赏了 ")
                        .setForegroundColor(blueColor)
                        .append(toNickname)
                        .setForegroundColor(whiteColor)
                        .append(" ${attachment.giftName}")
                        .setForegroundColor(blueColor)
                }

                // The count suffix is added only above 1. For example, an amount of 3 appends the
                // ents_gift_amount string formatted with 3, while 1 appends nothing.
                val giftCount = ChatConvertUtil.toInt(attachment.amount, 1)
                if (giftCount > 1) {
                    spanUtil
                        .append(ResourceIds.formatString(R.string.ents_gift_amount, giftCount))
                        .setForegroundColor(blueColor)
                }
            }

            is RoomMemberKickOutAttachment -> {
                // The kicked user's nickname is white, and the message after it, separated by a
                // space, is red.
                spanUtil
                    .append("${attachment.userNickname}")
                    .setForegroundColor(whiteColor)
                    .append(" ${attachment.msg}")
                    .setForegroundColor(redColor)
            }
            else -> {
            }
        }

        return spanUtil.create()
    }

    @JvmStatic
    fun toIdentityArray(list:List<Int>?): IntArray {
        // Null and empty input both give a one-element array holding the LEVEL code. For example,
        // [] becomes [LEVEL code], and [5, 7] is returned as is.
        return if (list?.isNotEmpty() == true) {
            list.toIntArray()
        } else {
            intArrayOf(Identity.LEVEL.code.toInt())
        }
    }

    @JvmStatic
    fun toIdentityArray(jsonArray: JSONArray): IntArray {
        return if (jsonArray.isNotEmpty()) {
            // fastjson converts each element to Int before building the array. Empty input falls
            // back to the LEVEL code as in the list overload.
            jsonArray.toJavaList(Int::class.java).toIntArray()
        } else {
            intArrayOf(Identity.LEVEL.code.toInt())
        }
    }
}

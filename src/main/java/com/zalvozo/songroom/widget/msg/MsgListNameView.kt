/*
 * Renders the name row of a chat message as a wrapping, vertically centred flex row of a
 * management icon, the nickname, a tail-light image and a noble badge. The four child views are
 * created once in init and reused on every call. renderNameView is the entry point: it clears all
 * children, re-adds the four views in a fixed order, resets the management icon and noble badge,
 * and then branches on the attachment type. For text, emoji and game-card messages, a non-empty
 * identity array takes the management-icon path. An empty one goes to parseById, which may append
 * an extra identity icon and colours the name.
 */
package com.zalvozo.songroom.widget.msg

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.github.penfeizhou.animation.apng.APNGDrawable as ApngDrawable
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.im.attachment.EmojiAttachment
import com.zalvozo.songroom.im.attachment.GameCardAttachment
import com.zalvozo.songroom.im.attachment.TextAttachment
import com.zalvozo.songroom.im.message.TxtMsgPackager
import com.zalvozo.songroom.kotlin.goneOrVisible
import com.zalvozo.songroom.kotlin.loadCommonImg
import com.zalvozo.songroom.kotlin.select
import com.zalvozo.songroom.kotlin.visibleOrGone
import com.zalvozo.songroom.main.EntSongRoomContainer
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.model.Identity
import com.zalvozo.songroom.module.room.base.isPersonalRoom
import com.zalvozo.songroom.module.room.base.isTopOne
import com.zalvozo.songroom.util.CacheDirUtil
import com.zalvozo.songroom.util.RoomResUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.github.penfeizhou.animation.apng.decode.APNGParser
import com.velvatra.nimlib.attachment.CustomAttachment
import app.text2.DensityUtils
import loader.LoadCallback as ImageCallback
import loader.ResourceLoader as ImageLoader
import app.text2.dp2px

/**
 * 消息列表中，名字的部分
 */
class MsgListNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FlexboxLayout(context, attrs, defStyleAttr) {
    //房主等信息
    private var managementIcon: ImageView? = null
    /**
     * Only its text and colour change between messages; init gives it a half-transparent white
     * default colour that parseById replaces.
     */
    private var tvName: TextView? = null
    /**
     * Stays hidden until an image has been loaded from the message's tail-light URL.
     */
    private var ivTailLight: ImageView? = null
    /**
     * The noble badge is shown only when the message carries a non-empty noble icon URL.
     */
    private var noble_icon: NobleIconSmallView? = null

    init {
        AppMethodBeat.i(76428)
        // Wrapping moves badges to the next line when the name is long, and centring lines up the
        // 12dp and 16dp icons with the text.
        setFlexWrap(FlexWrap.WRAP)
        setAlignItems(AlignItems.CENTER)

        managementIcon = ImageView(context)
        managementIcon!!.layoutParams =
            ViewGroup.MarginLayoutParams(dp2px(32), dp2px(12)).apply {
                marginEnd = dp2px(4)
            }
        // Stays GONE until renderManagementIcon finds a drawable.
        managementIcon!!.visibility = GONE

        tvName = TextView(context)
        tvName!!.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = dp2px(4)
            }
        tvName!!.gravity = Gravity.CENTER
        tvName!!.includeFontPadding = false
        tvName!!.maxLines = 1
        // The 16dp minimum matches the tail-light height, so the row keeps one height whether or
        // not the image is shown.
        tvName!!.minHeight = dp2px(16)
        tvName!!.setTextColor(Color.parseColor("#80ffffff"))
        tvName!!.textSize = 10f
        tvName!!.id = R.id.ents_chatroom_id_user_name

        ivTailLight = ImageView(context)
        ivTailLight!!.layoutParams =
            ViewGroup.MarginLayoutParams(dp2px(40), dp2px(16)).apply {
                marginStart = dp2px(4)
            }
        ivTailLight!!.visibility = GONE
        ivTailLight!!.id = R.id.ents_chatroom_id_tail_light

        // The margins keep a 4dp gap after the tail light and 2dp after the badge.
        noble_icon = NobleIconSmallView(context)
        noble_icon!!.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = dp2px(4)
                marginEnd = dp2px(2)
            }

        AppMethodBeat.o(76428)
    }

    /**
     * The order here is the on-screen order. This must run only after removeAllViews, because
     * adding a view that already has a parent throws.
     */
    private fun addViews() {
        AppMethodBeat.i(76425)
        addView(managementIcon)
        addView(tvName)
        addView(ivTailLight)
        addView(noble_icon)
        AppMethodBeat.o(76425)
    }


    /**
     * Returns false when the monitor or its container is null, because the is-check also fails on
     * null.
     */
    private fun isPersonalRoom(): Boolean {
        AppMethodBeat.i(76420)
        val entSongRoomMonitor = EntSongRoomMonitor.getInstance()
        val container: EntSongRoomContainer? = entSongRoomMonitor?.container
        val ret = if (container is EntSongRoomContainer) container.isPersonalRoom() else false
        AppMethodBeat.o(76420)
        return ret
    }

    /**
     * Used only when there are no identities. If an icon exists for the uid, a new ImageView is
     * appended after the noble badge, because addViews has already run. The next renderNameView
     * removes it.
     */
    private fun parseById(nickName: String?, uid: String?, nameColor: String?) {
        AppMethodBeat.i(76421)
        val drawable = TxtMsgPackager.getRoomIdentityIcon(uid)
        if (drawable != null) {
            val imageView = ImageView(context)
            imageView.setImageDrawable(drawable)
            imageView.layoutParams =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginEnd = DensityUtils.dp2px(4f)
                }
            addView(imageView)
        }
        tvName!!.text = nickName

        // When the monitor or container is null, the top-one flag passed to select becomes false.
        tvName!!.setTextColor(RoomResUtils.getNameColor(nameColor,select(isPersonalRoom(), false,
                EntSongRoomMonitor.getInstance()?.container?.isTopOne(uid) == true
        )))

        AppMethodBeat.o(76421)
    }

    /**
     * Writes only the nickname. On the identity path the name colour is left as it was.
     */
    private fun parseByIdentity(
        nickName: String?, nameColor: String?,
        identity: IntArray, diamondVipIcon: String?,
        position: Int,
        guardMedalInfo:ChoiceGuardMedalModel.GuardMedalInfo?,
    ) {
        AppMethodBeat.i(76419)

        tvName!!.text = nickName

        AppMethodBeat.o(76419)
    }

    private fun renderContent(
        position: Int,
        nicknameTaillight: String?,
        idArray: IntArray,
        nickName: String?,
        uid: String?,
        chatroomNicknameColor: String?,
        nobleIcon: String?,
        superNobleNo: Int,
        diamondVipIcon: String?,
        guardInfo: ChoiceGuardMedalModel.GuardMedalInfo?) {

        AppMethodBeat.i(76417)
        // Example: [2] shows the management icon and then sets the name through parseByIdentity,
        // while [] goes only through parseById.
        if (idArray.isNotEmpty()) {
            renderManagementIcon(idArray)
        } else {
            parseById(nickName, uid, chatroomNicknameColor)
        }

        if (idArray.isNotEmpty()) {
            parseByIdentity(nickName, chatroomNicknameColor, idArray, diamondVipIcon, position,guardInfo)
        }

        // Only text messages get a tail light. The emoji and game-card branches skip it.
        renderNameTailLight(nicknameTaillight)
        noble_icon!!.setNobleInfo(nobleIcon, superNobleNo, position)
        noble_icon!!.visibleOrGone(!nobleIcon.isNullOrEmpty())

        AppMethodBeat.o(76417)
    }

    //房主、房管的的icon
    private fun renderManagementIcon(idArray: IntArray) {
        AppMethodBeat.i(76424)
        var managementIconDrawable: Drawable? = null
        for (identity in idArray) {
            val drawable = TxtMsgPackager.getManagementIdentityIcon(Identity.getIdentity(identity))
            if (drawable != null) {
                managementIconDrawable = drawable
            }
        }
        managementIcon!!.setImageDrawable(managementIconDrawable)
        managementIcon!!.visibleOrGone(managementIconDrawable != null)
        AppMethodBeat.o(76424)
    }

    //tailLight
    private fun renderNameTailLight(nicknameTaillight: String?) {
        AppMethodBeat.i(76423)
        // Hides the image first, so an empty URL or a failed load leaves it hidden. Only
        // onLoadSuccess reverses this.
        ivTailLight?.goneOrVisible(true)
        if (!nicknameTaillight.isNullOrEmpty()) {
            // Loading is asynchronous and cached in the common cache dir. The callbacks later
            // touch ivTailLight, which may by then be showing another message.
            ImageLoader.getInstance().load(object : ImageCallback() {
                override fun getCacheDir(): String {
                    AppMethodBeat.i(76397)
                    val cacheDir = CacheDirUtil.getCommonCacheDir(context)
                    AppMethodBeat.o(76397)
                    return cacheDir
                }

                override fun getUrl(): String {
                    return nicknameTaillight
                }

                override fun onLoadError(e: Exception) {
                    AppMethodBeat.i(76402)
                    ivTailLight?.goneOrVisible(true)
                    AppMethodBeat.o(76402)
                }

                override fun onLoadSuccess(path: String) {
                    AppMethodBeat.i(76400)
                    ivTailLight?.goneOrVisible(false)
                    // A file accepted by APNGParser.isAPNG is played from the cached path; any other
                    // format is loaded again from the URL.
                    if (APNGParser.isAPNG(path)) {
                        ivTailLight?.setImageDrawable(ApngDrawable.fromFile(path))
                    } else {
                        // Non-APNG files are loaded again from the original URL through
                        // loadCommonImg instead of from the cached path.
                        ivTailLight?.loadCommonImg(nicknameTaillight, 0)
                    }
                    AppMethodBeat.o(76400)
                }
            })
        }
        AppMethodBeat.o(76423)
    }

    fun renderNameView(msg: CustomAttachment?, position: Int) {
        AppMethodBeat.i(76415)
        // Clearing also drops an identity ImageView that parseById added for an earlier message,
        // so only the fixed views are re-added.
        removeAllViews()
        //清空显示

        addViews()
        // Resets the icon and badge so state from the previous message does not show when the new
        // message sets neither.
        managementIcon!!.setImageDrawable(null)
        managementIcon!!.visibleOrGone(false)
        noble_icon!!.visibleOrGone(false)
        // For null or any other attachment type, only the fixed views are re-added and nothing else
        // is set on them.
        if (msg is TextAttachment) {
            // The guard medal JSON is converted to GuardMedalInfo, and it stays null when the
            // attachment has none.
            renderContent(
                position,
                msg.nicknameTaillight,
                msg.getIdentityArray(),
                msg.nickname,
                msg.uid,
                msg.chatroomNicknameColor,
                msg.nobleIcon,
                msg.superNobleNo,
                msg.diamondVipIcon,
                msg.guardMedalInfo?.toJavaObject(ChoiceGuardMedalModel.GuardMedalInfo::class.java),
            )
        } else if (msg is EmojiAttachment) {
            // Repeats renderContent's identity and noble logic but has no tail-light step.
            if (msg.getIdentityArray().isNotEmpty()) {
                renderManagementIcon(msg.getIdentityArray())
            } else {
                parseById(msg.nickname, msg.getUid(), msg.chatroomNicknameColor)
            }

            if (msg.getIdentityArray().isNotEmpty()) {
                parseByIdentity(msg.nickname, msg.chatroomNicknameColor, msg.getIdentityArray(),msg.diamondVipIcon,position,msg.getGuardMedalInfo())
            }
            noble_icon!!.setNobleInfo(msg.nobleIcon, msg.superNobleNo, position)
            noble_icon!!.visibleOrGone(!msg.nobleIcon.isNullOrEmpty())

        } else if (msg is GameCardAttachment) {

            // Same flow as the emoji branch, except the guard model is passed straight from
            // msg.guardMedalModel.
            if (msg.getIdentityArray().isNotEmpty()) {
                renderManagementIcon(msg.getIdentityArray())
            } else {
                parseById(msg.nickname, msg.uid, msg.chatroomNicknameColor)
            }

            if (msg.getIdentityArray().isNotEmpty()) {
                parseByIdentity(msg.nickname, msg.chatroomNicknameColor, msg.getIdentityArray(),msg.diamondVipIcon,position,msg.guardMedalModel)
            }
            noble_icon!!.setNobleInfo(msg.nobleIcon, msg.superNobleNo, position)
            noble_icon!!.visibleOrGone(!msg.nobleIcon.isNullOrEmpty())

        }
        AppMethodBeat.o(76415)
    }

}

/*
 * Turns a room share request into a share dialog, renders an image for sharing to WeChat Moments,
 * and records which share channel was tapped, all driven by room messages. A MSG_ROOM_SHARE
 * payload is stored in shareBean and serialized into the dialog's JSON arguments. A later
 * MSG_SHARE_WECHAT_MOMENTS reads that stored bean, loads three images into the off-screen layout
 * bound in initElement, saves a snapshot of the layout to the cache and passes the file path back
 * through the router. Because the Moments path reads shareBean, a room-share message has to arrive
 * first, or every image URL is null.
 */
package com.zalvozo.songroom.main.board.share

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import io.reactivex.functions.Function3

import com.zalvozo.basicroom.gaia.RoomElement
import com.zalvozo.basicroom.gaia.context
import com.zalvozo.basicroom.util.SimpleSubscriber
import com.zalvozo.songroom.R
import com.zalvozo.songroom.entity.ChatRoomShareBean
import com.zalvozo.songroom.entity.WechatShareInfo
import com.zalvozo.songroom.kotlin.toast
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.SharingFlag
import com.zalvozo.songroom.module.room.base.playType
import com.zalvozo.songroom.module.room.base.roomId
import com.zalvozo.songroom.router.RouterManager
import com.zalvozo.songroom.util.DialogUtil
import com.zalvozo.songroom.util.View2BitmapUtil
import com.zalvozo.songroom.util.imgload.ImageLoader
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder
import com.velvatra.environment.EnvironmentService
import com.velvatra.lux.utils.getString as f
import com.velvatra.share.share.model.ShareItemBean

import io.reactivex.BackpressureStrategy

import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

import track.Tracker

import io.reactivex.Flowable

@GaiaBinder(elementID = "room/share")
class ShareElement(container: GaiaContainer) : RoomElement(container) {

    private var roomTitle: TextView? = null
    private var roomCover: QMUIRadiusImageView? = null
    private var roomCoverBg: ImageView? = null
    private var miniProgramPic: ImageView? = null
    /**
     * Holds the last saved snapshot; if shareBitmapView is null this keeps its earlier value,
     * which is then passed on unchanged.
     */
    private var shareFile: File? = null
    private var shareBean: ChatRoomShareBean? = null

    /**
     * The whole inflated root from layoutId, so everything in it is drawn into the shared bitmap,
     * not just the three image views.
     */
    private var shareBitmapView: View? = null
    private var loadingDialog: Dialog? = null

    /**
     * Wraps one image load in a Flowable that emits true after setting the drawable or false on a
     * load error; it never completes or errors itself, so failures reach the zip as values.
     */
    private fun renderCover(shareCover: String?): Flowable<Boolean> {
        return Flowable.create({
            ImageLoader.loadImageAsDrawable(shareCover).subscribe(object : SimpleSubscriber<Drawable>() {
                override fun onError(e: Throwable) {
                    it.onNext(false)
                }

                override fun onNext(t: Drawable) {
                    roomCover?.setImageDrawable(t)
                    it.onNext(true)
                }
            })
        }, BackpressureStrategy.BUFFER)
    }

    /**
     * Same pattern as renderCover, but fills the background view from the WeChat background URL.
     */
    private fun renderCoverBg(backgroundUrl: String?): Flowable<Boolean> {
        return Flowable.create({ emitter ->
            ImageLoader.loadImageAsDrawable(backgroundUrl).subscribe(object : SimpleSubscriber<Drawable>() {
                override fun onError(e: Throwable) {
                    emitter.onNext(false)
                }

                override fun onNext(t: Drawable) {
                    roomCoverBg?.setImageDrawable(t)
                    emitter.onNext(true)
                }
            })
        }, BackpressureStrategy.BUFFER)
    }

    /**
     * Same pattern again for the mini-program code image; a null wechatShareInfo passes a null URL
     * to the loader.
     */
    private fun renderQRCode(wechatShareInfo: WechatShareInfo?): Flowable<Boolean> {
        return Flowable.create({ emitter ->
            ImageLoader.loadImageAsDrawable(wechatShareInfo?.wxacode).subscribe(object : SimpleSubscriber<Drawable>() {
                override fun onError(e: Throwable) {
                    emitter.onNext(false)
                }

                override fun onNext(t: Drawable) {
                    miniProgramPic?.setImageDrawable(t)
                    emitter.onNext(true)
                }
            })
        }, BackpressureStrategy.BUFFER)
    }

    fun doShare(chatRoomShareBean: ChatRoomShareBean) {
        roomTitle?.text = chatRoomShareBean.roomName

        val coverUrl = if (chatRoomShareBean.shareImg.isNullOrEmpty()) {
            chatRoomShareBean.ownerAvatar
        } else {
            chatRoomShareBean.shareImg
        }

        // The fastjson JSONObject serves only as a mutable map here; Gson then writes it out as a
        // plain JSON object string.
        val roomData: MutableMap<String, Any?> = com.alibaba.fastjson.JSONObject()
        roomData["roomId"] = roomId
        roomData["roomNo"] = chatRoomShareBean.roomNo
        // Falls back to the string resource when shareTitle is null or empty, so "" gets the
        // default too.
        roomData["roomOwnerName"] =
            if (chatRoomShareBean.shareTitle.isNullOrEmpty()) getContext()?.getString(
                R.string.ents_im_k_song
            ) else chatRoomShareBean.shareTitle
        roomData["roomName"] = chatRoomShareBean.roomName
        roomData["roomAvatar"] = chatRoomShareBean.shareImg
        roomData["shareBXTimeline"] = chatRoomShareBean.shareBXTimeline
        roomData["roomDesc"] = f(R.string.ents_song_room)
        // The bubbleBadgeTitle key is added only for a non-empty description, so otherwise it is
        // absent from the JSON rather than null.
        if (!chatRoomShareBean.inviteFriendsDesc.isNullOrEmpty()) {
            roomData["bubbleBadgeTitle"] = chatRoomShareBean.inviteFriendsDesc ?: ""
        }
        val jsonData = Gson().toJson(roomData)
        val shareModel: MutableMap<String, Any?> = com.alibaba.fastjson.JSONObject()
        shareModel["roomId"] = roomId
        shareModel["shareTitle"] =
            if (chatRoomShareBean.offSiteShareTitle.isNullOrEmpty()) getContext()?.getString(
                R.string.ents_im_k_song
            ) else chatRoomShareBean.offSiteShareTitle
        // Only null falls back to roomName, unlike the titles: an empty offSiteShareText is sent
        // as "".
        shareModel["shareDescription"] =
            chatRoomShareBean.offSiteShareText ?: chatRoomShareBean.roomName
        shareModel["shareUrl"] = chatRoomShareBean.shareUrl
        shareModel["shareIcon"] =
            if (chatRoomShareBean.shareImg.isNullOrEmpty()) chatRoomShareBean.ownerAvatar else chatRoomShareBean.shareImg
        shareModel["shareObjectType"] = 3
        shareModel["roomName"] = chatRoomShareBean.roomName
        shareModel["audioUrl"] = chatRoomShareBean.audioUrl
        shareModel["shareWeappSchema"] = chatRoomShareBean.wechatShareInfo?.path
        shareModel["shareWeappUserName"] = chatRoomShareBean.wechatShareInfo?.userName
        shareModel["shareWeappTitle"] = chatRoomShareBean.roomName
        val shareJsonData = Gson().toJson(shareModel)
        val trackData: MutableMap<String, Any?> = com.alibaba.fastjson.JSONObject()
        trackData["chatroom_id"] = roomId
        trackData["platfrom_id"] = playType.type
        val trackJson = Gson().toJson(trackData)
        // Null rather than "[]" for an empty or missing list, so the dialog receives no friend
        // list at all.
        val inviteFriendList = if (!chatRoomShareBean.recentFriends.isNullOrEmpty()) {
            Gson().toJson(chatRoomShareBean.recentFriends)
        } else {
            null
        }
        // The three JSON strings, the optional friend list and a fixed label are the dialog's
        // entire input; nothing else from the bean reaches it.
        RouterManager.startShareDialogActivity(
            jsonData,
            shareJsonData,
            trackJson,
            inviteFriendList,
            "邀请好友"
        )
        putData(SharingFlag())
    }

    /**
     * Binds the views that the Moments rendering fills; until this runs they are null and the ?.
     * calls make every render step a no-op.
     */
    override fun initElement(rootView: ViewGroup?) {
        super.initElement(rootView)
        this.shareBitmapView = rootView
        roomTitle = rootView?.findViewById(R.id.room_title)
        roomCover = rootView?.findViewById(R.id.room_cover)
        roomCoverBg = rootView?.findViewById(R.id.room_cover_bg)
        miniProgramPic = rootView?.findViewById(R.id.mini_program_pic)
    }

    override fun layoutId(): Int {
        return R.layout.ents_wx_mini_bitmap_layout
    }

    override fun registerMessage(): MutableList<Any> {
        return arrayListOf<Any>(
            "MSG_ROOM_SHARE",
            "MSG_STATION_SHARE_CALLBACK",
            "MSG_SHARE_ITEM_CLICK",
            "MSG_SHARE_ONLINE_FRIEND_CLICK",
            "MSG_SHARE_WECHAT_MOMENTS"
        )
    }

    /**
     * Payloads of the wrong type are dropped silently by the as? casts.
     */
    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        when (msgType) {
            "MSG_ROOM_SHARE" -> (msg as? ChatRoomShareBean)?.let {
                shareBean = it
                doShare(it)
            }
            "MSG_SHARE_WECHAT_MOMENTS" -> {
                // Uses the same cover rule as doShare: shareImg when non-empty, otherwise
                // ownerAvatar.
                val shareCoverUrl =
                    if (!shareBean?.shareImg.isNullOrEmpty()) shareBean?.shareImg else shareBean?.ownerAvatar
                loadingDialog = DialogUtil.getLoadingTextDialog(getContext())
                // The dialog is only shown on the main thread; off it, the dialog is created but
                // not shown, and dismiss is still called later.
                if (Looper.myLooper() == Looper.getMainLooper()) loadingDialog?.show()
                // The zip emits a single combined value at most, and the subscriber cancels itself
                // on it, so one snapshot is taken per request.
                val subscriber = object : SimpleSubscriber<Boolean>() {
                    override
                    // Runs whether the combined flag is true or false; for example, a failed QR
                    // load gives false && true && true = false and still reaches here, leaving
                    // that view without the new image.
                    fun onNext(t: Boolean) {
                        super.onNext(t)
                        cancel()
                        shareBitmapView?.let {
                            var bitmap = View2BitmapUtil.generateBitmapView(it)
                            // The directory and file name are fixed, so every snapshot is written
                            // to the same path under the app cache.
                            shareFile = View2BitmapUtil.saveBitmapToLocal(
                                File(
                                    EnvironmentService.getInstance().context.cacheDir.absolutePath + "/chatroom_share_room",
                                    "CHATROOM_MINI_SHARE"
                                ),
                                bitmap
                            )
                        }
                        loadingDialog?.dismiss()
                        RouterManager.startShareRenderCallback(shareFile?.absolutePath)
                    }

                    // Reached only through the timeout, since the loaders turn their own errors
                    // into false values.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        cancel()
                        loadingDialog?.dismiss()
                        toast("分享失败")
                    }
                }
                // zip waits until each of the three loaders has emitted once; if any never emits,
                // the 10000 ms timeout (10 seconds) raises an error instead.
                Flowable.zip(
                    renderCover(shareCoverUrl),
                    renderCoverBg(shareBean?.wechatShareInfo?.backgroundUrl),
                    renderQRCode(shareBean?.wechatShareInfo),
                    Function3<Boolean, Boolean, Boolean, Boolean> { t1, t2, t3 ->
                        t1 && t2 && t3
                    }).timeout(
                    10000,
                    TimeUnit.MILLISECONDS
                ).subscribeWith(subscriber)
                register(subscriber)
            }
            "MSG_SHARE_ITEM_CLICK" -> (msg as? ShareItemBean)?.let {
                // Unknown channels map to an empty type, and the click is still tracked.
                val type = when (it.channel) {
                    "wechatFriends" -> "微信"
                    "wechatMoment" -> "微信朋友圈"
                    "qqFriends" -> "QQ"
                    "qqZone" -> "QQ空间"
                    "yppFriends" -> "站内好友"
                    else -> ""
                }
                performTracker(type)
            }
        }
    }

    /**
     * The default map is new on each call, but a map the caller passes in is changed in place.
     */
    fun performTracker(type: String, param: MutableMap<String, String?> = HashMap()) {
        // Null when there is no monitor instance or it has no container.
        param["room_id"] = EntSongRoomMonitor.getInstance()?.container
            ?.let { it.roomId }
        param["type"] = type
        Tracker.trackClick(
            "PageId-37HGGA73",
            "ElementId-EG3GB8G4",
            param
        )
    }
}

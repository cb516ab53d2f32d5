/*
 * Wires the song-room module's router callback to the app's share flows and builds the share
 * payloads those flows send. init registers a CRoomModuleCallback whose router hook sends
 * "ShareActivity" requests to handleChatRoomShare and "SelectLatestContactActivity" requests to
 * handleChatRoomShareGreenChannel, and both read JSON strings out of the Bundle. Room JSON becomes
 * a CommonCardAttachment through chatRoomShare, and shareRequest wraps such a card in the request,
 * attachment and patternId object that the friend-list container reads. The only shared state is
 * mSharePanel, the last share panel built, which a later call carrying "sharePicPath" reopens.
 * Every method calls AppMethodBeat.o with its entry number on each exit path.
 */
package com.zalvozo.songroom.bus

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.fragments.FragmentUtils
import app.meta.CollectionUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.baseim.extension.session.CommonCardAttachment
import com.bx.baseim.request.ShareRequest
import com.bx.repository.model.wywk.ShareContentModel
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.main.EntRoomModule
import com.zalvozo.songroom.main.callback.CRoomModuleCallback
import app.meta.JsonUtils
import com.bx.bxui.common.BXDialog
import com.bx.baseim.net.ApiException
import com.velvatra.lux.utils.getString
import com.velvatra.share.share.model.ShareItemBean
import com.velvatra.share.share.model.ShareModel
import com.velvatra.share.share.model.ShareUserItemBean
import log.Logger
import org.json.JSONException
import org.json.JSONObject
import share2.ShareDialog
import share5.ShareChannels
import lifecycle.AppLifecycleManager

object EntSongRoomInitConfig {
    /**
     * Holds the last panel built by handleChatRoomShare. It is set when a panel is shown, and
     * cleared when that panel is reopened with a picture path or when the activity that showed it
     * is destroyed.
     */
    private var mSharePanel: ShareDialog? = null

    /**
     * Installs the callback through which the share handlers below are reached; within this object
     * nothing else calls them.
     */
    fun init(context: Context) {
        AppMethodBeat.i(28657)
        EntRoomModule.setCRoomModuleCallback(object : CRoomModuleCallback {
            // A diamond balance change is only traced; nothing else happens.
            override fun onDiamondAmountChanged(diamondAmount: String) {
                AppMethodBeat.i(28633)
                AppMethodBeat.o(28633)
            }

            override fun onStartRouterActivity(type: String, bundle: Bundle) {
                AppMethodBeat.i(28635)
                // Any type other than the two below falls through with no action, and the Bundle
                // is passed on unchanged.
                when (type) {
                    "ShareActivity" -> {
                        handleChatRoomShare(bundle = bundle)
                    }
                    "SelectLatestContactActivity" -> {
                        handleChatRoomShareGreenChannel(bundle = bundle)
                    }

                }
                AppMethodBeat.o(28635)

            }
        })


        AppMethodBeat.o(28657)
    }


    /**
     * Shows the error message; confirming opens the url from the error's ext, if any.
     */
    internal fun showOverFollowLimitDialog(e: ApiException) {
        AppMethodBeat.i(28660)
        val appLifecycleManager = AppLifecycleManager.getInstance()
        val activity = appLifecycleManager.currentActivity
        // No dialog is built when there is no current activity or it is finishing, because the
        // builder takes that activity as its context.
        if (activity == null) {
            AppMethodBeat.o(28660)
            return
        }
        if (FragmentUtils.isActivityFinished(activity)) {
            AppMethodBeat.o(28660)
            return
        }
        val context = AppLifecycleManager.getInstance().currentActivity
        val builder = BXDialog.Builder(context)
        builder.setMessage(e.message)
        // The cancel button is given no listener of its own.
        builder.setNegativeButton("取消", null)
        builder.setPositiveButton(
            "确定"
        ) { dialog, which ->
            AppMethodBeat.i(28642)
            val ext = e.ext
            // Routing happens only when ext exists and holds a non-empty "url"; the dialog is
            // dismissed in every case.
            if (ext != null && !TextUtils.isEmpty(ext.get("url"))) {
                ARouter.getInstance().build(e.ext.get("url")).navigation()
            }
            dialog.dismiss()
            AppMethodBeat.o(28642)
        }
        builder.show()
        AppMethodBeat.o(28660)
    }

    /**
     * Reads the room JSON under "shareToApp" and builds a room card with chatRoomShare. If
     * createShareContentModel returns a model, it opens the recent-contact picker with that model
     * and the JSON's "scene" value, from the current activity with request code 0. Malformed JSON
     * is only logged.
     */
    internal fun handleChatRoomShareGreenChannel(bundle: Bundle?) {
        AppMethodBeat.i(28684)
        if (bundle == null) {
            AppMethodBeat.o(28684)
            return
        }
        val appLifecycleManager = AppLifecycleManager.getInstance()
        val activity = appLifecycleManager.currentActivity
        // A finished activity cannot host the picker, so the share is dropped.
        if (FragmentUtils.isActivityFinished(activity)) {
            AppMethodBeat.o(28684)
            return
        }
        try {
            val shareToApp: String? = bundle.getString("shareToApp")
            val chatContent: JSONObject = JSONObject(shareToApp)
            // optString gives an empty string when "scene" is absent.
            val scene = chatContent.optString("scene")
            val shareContentModel: ShareContentModel? = IMShareTypeImpl.createShareContentModel(
                "",
                chatRoomShare(chatContent, true)
            )

            if (shareContentModel != null) {
                ARouter.getInstance().build("/message/selectlatest")
                    .withSerializable("ypp_share", shareContentModel).withString("scene", scene)
                    .navigation(activity, 0)
            }
        } catch (e: JSONException) {
            Logger.debug("chatRoom share error e=" + e.message)
        }
        AppMethodBeat.o(28684)
    }

    /**
     * Works in two modes. If a panel from an earlier call is still held and the Bundle has a
     * non-empty "sharePicPath", that panel opens with the picture and is released. Otherwise a new
     * panel is built from the "shareToThirdApp" JSON, the default channels, the optional
     * "shareFriend" list and "dialogTitle", then stored and shown. Only FragmentActivity hosts are
     * handled, since the panel and the friend dialog use its supportFragmentManager.
     */
    internal fun handleChatRoomShare(bundle: Bundle?) {
        AppMethodBeat.i(28668)
        if (bundle == null) {
            AppMethodBeat.o(28668)
            return
        }
        val appLifecycleManager = AppLifecycleManager.getInstance()
        val activity: Activity = appLifecycleManager.currentActivity
        if (FragmentUtils.isActivityFinished(activity)) {
            AppMethodBeat.o(28668)
            return
        }
        if (activity is FragmentActivity) {
            try {
                // A missing path becomes an empty string, which fails the isEmpty check and leads
                // to building a new panel.
                val sharePicPath: String? = bundle.getString("sharePicPath") ?: ""
                if (mSharePanel != null && !TextUtils.isEmpty(sharePicPath)) {
                    mSharePanel?.openSharePanel(sharePicPath)
                    // Cleared so that a held panel is reopened with a picture at most once; a
                    // later picture-path call then builds a fresh panel.
                    mSharePanel = null
                    AppMethodBeat.o(28668)
                    return
                }
                val shareToThirdApp: String? = bundle.getString("shareToThirdApp")
                val chatContent: JSONObject = JSONObject(shareToThirdApp)
                val shareModel = createChatRoomShareModel(chatContent)
                val shareChannels: MutableList<ShareItemBean> = ShareChannels.defaultItems(false)
                // An empty channel list ends the call without building a panel.
                if (CollectionUtils.isEmpty(shareChannels)) {
                    AppMethodBeat.o(28668)
                    return
                }
                // Move the first share channel to the end of the list
                val temp: ShareItemBean = shareChannels[0]
                // For channels [A, B, C] this gives [B, C, A]. temp still refers to A, so the
                // badge set below lands on the item that is now last.
                shareChannels.removeAt(0)
                shareChannels.add(temp)
                // Only when the moved item is the in-app friends channel does it get a bubble
                // badge title, read from the "shareToApp" JSON. If that JSON is malformed, the
                // JSONException catch below aborts the whole share before any panel is stored.
                if (temp.isYppFriends) {
                    val shareToApp: String? = bundle.getString("shareToApp")
                    val jToo: JSONObject = JSONObject(shareToApp)
                    temp.bubbleBadgeTitle = jToo.optString("bubbleBadgeTitle")
                    val scene = jToo.optString("scene")

                }
                val shareFriendJson: String? = bundle.getString("shareFriend")
                // A null or empty "shareFriend" leaves the list null, so the panel gets no user
                // items; otherwise the JSON is parsed into ShareUserItemBean entries.
                val shareFriend: MutableList<ShareUserItemBean?>? = if ((!shareFriendJson.isNullOrEmpty())) {
                    JsonUtils.listFromJson(
                        bundle.getString("shareFriend"),
                        ShareUserItemBean::class.java
                    )
                } else {
                    null
                }
                val dialogTitle: String? = bundle.getString("dialogTitle")
                val shareBuilder = ShareDialog.Builder(shareModel)
                shareBuilder.setTitle(dialogTitle)

                // Null entries are dropped before the list reaches the panel, so the positions
                // reported by the user-item listener index this filtered list.
                val builder = shareBuilder.setUserItems(shareFriend?.filterNotNull()).setSelectedItems(shareChannels)
                builder.setUserItemClickListener(object : ShareDialog.OnUserItemClickListener {
                    override fun onItemClick(model: ShareUserItemBean?, position: Int) {
                        AppMethodBeat.i(28610)
                        // The module is told the clicked uid first. Then the friend at that
                        // position becomes the single user of a dialog payload that has "dialog"
                        // set to 1.
                        EntRoomModule.onShareOnlineFriendClick(model?.uid)

                        val item: com.alibaba.fastjson.JSONObject = com.alibaba.fastjson.JSONObject()
                        item.put("dialog", 1)
                        // Filtering again keeps position aligned with the list the panel shows.
                        // For example, parsed [u1, null, u2] is shown as [u1, u2], and position 1
                        // picks u2.
                        val users = arrayOf(shareFriend?.filterNotNull()?.get(position))
                        item.put("users", arrayListOf(*users))

                        val shareRouterJson = bundle.getString("shareToApp")
                        if (shareRouterJson != null) {
                            // shareParams is added only when "shareToApp" exists; it carries the
                            // room card built by chatRoomShare and wrapped by shareRequest.
                            item.put("shareParams", shareRequest(chatRoomShare(JSONObject(shareRouterJson))))
                        }
                        val text = item.toString()
                        // The navigation result is cast to DialogFragment and shown on the host
                        // activity under the tag "shareToFriend".
                        val shareDialog = ARouter.getInstance().build("/briralio/container/dialog").also { navigator ->
                            navigator.withString("bundle", "MTBriralioMessageKit_MTShareUserListPanel")
                                .withString("extra", text )
                        }.navigation() as DialogFragment
                        shareDialog.show(
                            activity.supportFragmentManager,
                            "shareToFriend"
                        )

                        AppMethodBeat.o(28610)

                    }
                })
                builder.setShareInterceptor(object : ShareDialog.OnShareItemInterceptor {
                    // Returns false for a null item, and true only for WeChat Moments after
                    // notifying the module. Every other channel returns false, including the
                    // in-app friends channel after it has been sent to shareToDoric.
                    override fun onItemClick(model: ShareItemBean?, position: Int): Boolean {
                        AppMethodBeat.i(28625)
                        if (model == null) {
                            AppMethodBeat.o(28625)
                            return false
                        }
                        EntRoomModule.onShareItemClick(model)

                        // These checks are not exclusive, so one channel can trigger the click,
                        // station and friends handling together.
                        if (ShareChannels.isStationChannel(model.channel)) {
                            EntRoomModule.shareStationCallback()
                        }
                        if (model.isWechatMoments) {
                            EntRoomModule.onShareWechatMoments()
                            AppMethodBeat.o(28625)
                            return true
                        }
                        if (model.isYppFriends) {
                            //如果是一起玩的好友分享逻辑
                            try {
                                // A missing "shareToApp" skips the friend share silently;
                                // malformed JSON is printed and the interceptor still returns
                                // false.
                                val shareRouterJson = bundle.getString("shareToApp")
                                if (shareRouterJson != null) {
                                    val jo = JSONObject(shareRouterJson);
                                    val attachment = com.zalvozo.songroom.bus.EntSongRoomInitConfig.chatRoomShare(jo);
                                    IMShareTypeImpl.shareToDoric("", attachment)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }

                        AppMethodBeat.o(28625)
                        return false
                    }
                })
                // The panel is kept after showing so a follow-up call with "sharePicPath" can
                // reach it, until the activity that showed it is destroyed.
                val panel = builder.build()
                mSharePanel = panel
                // The identity check stops a destroy event from an older activity clearing a panel
                // that a later call has since stored.
                activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY && mSharePanel === panel) {
                        mSharePanel = null
                    }
                })
                if (mSharePanel != null) {
                    mSharePanel!!.show(activity.supportFragmentManager)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }


        AppMethodBeat.o(28668)
    }

    internal fun chatRoomShare(chatContent: JSONObject): CommonCardAttachment {
        AppMethodBeat.i(28671)
        val attachment: CommonCardAttachment = chatRoomShare(chatContent, false)
        AppMethodBeat.o(28671)
        return attachment
    }

    private fun chatRoomShare(
        chatContent: JSONObject,
        isGreenChannel: Boolean
    ): CommonCardAttachment {
        AppMethodBeat.i(28676)
        val attachment: CommonCardAttachment = CommonCardAttachment()
        attachment.thumbnail = chatContent.optString("roomAvatar")
        attachment.scheme = "st://npage/singRoom/loadRoom?isCreate=false" +
                "&roomId=" + chatContent.optString("roomId")
        attachment.title = chatContent.optString("roomName")
        attachment.messageContent = chatContent.optString("roomOwnerName")
        attachment.enter = getString(R.string.ents_join_now)
        attachment.previewOut = "[" + getString(R.string.ents_k_song_room) + "]" +
                chatContent.optString("roomName")
        attachment.cardType = getString(R.string.ents_k_song_room)
        attachment.fromContent = chatContent.optString("roomName")
        AppMethodBeat.o(28676)
        return attachment
    }

    /**
     * Builds the third-party share model from the "shareTitle", "shareDescription", "shareUrl" and
     * "shareIcon" keys; the type codes and pageFrom are the same for every call.
     */
    private fun createChatRoomShareModel(chatContent: JSONObject): ShareModel {
        AppMethodBeat.i(28679)
        val shareModel: ShareModel = ShareModel()
        shareModel.wechatType = 101
        shareModel.wechatTimelineType = 104
        shareModel.title = chatContent.optString("shareTitle")
        shareModel.desc = chatContent.optString("shareDescription")
        shareModel.url = chatContent.optString("shareUrl")
        shareModel.icon = chatContent.optString("shareIcon")
        shareModel.pageFrom = "4"
        AppMethodBeat.o(28679)
        return shareModel
    }

    /**
     * Wraps a card into the payload the friend-list container reads under "shareParams": the
     * message request's JSON and type, a display summary and patternId 10. Returns null when the
     * attachment is null or ShareRequest builds no request for it. The shape matches
     * IMShareTypeImpl.shareToDoric for a CommonCardAttachment, except that here messageContent
     * comes from getTextContent(true) rather than the card's raw messageContent field.
     */
    internal fun shareRequest(attachment: CommonCardAttachment?): com.alibaba.fastjson.JSONObject? {
        AppMethodBeat.i(28689)
        if (attachment == null) {
            AppMethodBeat.o(28689)
            return null
        }
        val request = ShareRequest.createMessageRequest("", attachment)
        if (request == null) {
            AppMethodBeat.o(28689)
            return null
        }
        val response = com.alibaba.fastjson.JSONObject()
        response.put("requestParams", request.jsonObject)
        response.put("attachmentType", request.type)
        response.put("attachment", createChatRoomShareData(attachment))
        response.put("patternId", 10)
        AppMethodBeat.o(28689)
        return response
    }

    /**
     * Builds the summary shown in the friend list. cardType uses ents_song_room, not the
     * ents_k_song_room label stored on the card itself.
     */
    private fun createChatRoomShareData(attachment: CommonCardAttachment): com.alibaba.fastjson.JSONObject {
        AppMethodBeat.i(28693)
        val json: com.alibaba.fastjson.JSONObject = com.alibaba.fastjson.JSONObject()
        json.put("cardTitle", attachment.title)
        json.put("thumbnail", attachment.thumbnail)
        json.put("messageContent", attachment.getTextContent(true))
        json.put("cardType", getString(R.string.ents_song_room))
        AppMethodBeat.o(28693)
        return json
    }

}

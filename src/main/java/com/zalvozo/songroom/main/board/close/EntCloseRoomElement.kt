/*
 * Shows the closed-room panel when the owner-close message arrives. It fills the avatar and
 * nickname from the stored CRoomCreateModel, publishes CloseEvent(true) and logs a page event.
 * initElement must run first so that the views and click handlers are bound. Both the close icon
 * and the button exit through the monitor and minimise the page through the exit helper, and the
 * button also logs a click. An avatar tap opens a user card, but only after the message handler
 * has set uid.
 */
package com.zalvozo.songroom.main.board.close

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.jrich.JRichTextView
import com.zalvozo.basicroom.gaia.RoomElement
import com.zalvozo.basicroom.gaia.context
import com.zalvozo.songroom.R
import com.zalvozo.songroom.entity.CRoomCreateModel
import com.zalvozo.songroom.helper.ChatRoomExitHelper
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.module.room.EntSongRoomActivity
import com.zalvozo.songroom.widget.SingerHeadView
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder
import com.elralix.ui.widget.yppmageview.YppImageView
import track.Tracker

@GaiaBinder(elementID = "room/close")
class EntCloseRoomElement(container: GaiaContainer) :RoomElement(container) {

    /**
     * Subscribes only to the owner-close message, the same string that onReceiveMessage tests.
     */
    override var registerMessage: MutableList<Any> =mutableListOf("MSG_OWNER_CLOSE_ROOM")
    private var clClose:ConstraintLayout?=null
    private var ivClose :YppImageView? =null
    private var tvMoreBtn :TextView? =null
    private var tvName :JRichTextView? =null
    private var svAvatar :SingerHeadView? =null
    /**
     * Stays null until a close message brings a model with a user, and while it is null an avatar
     * tap does nothing.
     */
    var uid:String?=null;

    override fun initElement(rootView: ViewGroup?) {
        super.initElement(rootView)
        rootView?.let {
            clClose=it.findViewById(R.id.cl_close)
            ivClose=it.findViewById(R.id.iv_close)
            tvMoreBtn=it.findViewById(R.id.tv_btn)
            tvName=it.findViewById(R.id.tv_close_Name)
            svAvatar=it.findViewById(R.id.sv_avatar)
            ivClose?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Any other context is ignored, so the cast below cannot fail and nothing
                    // exits.
                    if (getContext() is EntSongRoomActivity) {
                        EntSongRoomMonitor.getInstance()?.exitAndClose()
                        ChatRoomExitHelper.instance.minimClosePage(getContext() as EntSongRoomActivity)
                    }
                }

            })
            tvMoreBtn?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (getContext() is EntSongRoomActivity) {
                        EntSongRoomMonitor.getInstance()?.exitAndClose()
                        ChatRoomExitHelper.instance.minimClosePage(getContext() as EntSongRoomActivity)
                        performMoreTracker()
                    }
                }

            })
            // The route carries the uid as a JSON string value inside the extra query parameter.
            svAvatar?.setOnClickListener {
                if (uid != null) {
                    uid
                    ARouter.getInstance()
                        .build(
                            "st://npage/entBriralio/commonDialog?bundle=ENTBriralioSongRoom_SRUserCardPage&clickShadowDismiss=true&pushType=1&extra={\"uid\":\"" + uid + "\"}"
                        )
                        .navigation()
                }
            }
        }
    }
    override fun layoutId(): Int = R.layout.ents_close_room_element_layout

    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        if (msgType == "MSG_OWNER_CLOSE_ROOM") {
            clClose?.visibility = View.VISIBLE
            // With no stored model the panel is still shown, but the avatar, name and uid keep
            // their earlier values.
            getData(CRoomCreateModel::class.java)?.let {
                svAvatar?.singerHead?.load(it.userModel?.avatar)
                tvName?.setText(it.userModel?.nickname)
                uid = it.userModel?.uid
            }
            // Publishes the event only after the views are filled, then logs the page exposure.
            upDate(CloseEvent(true))
            performTracker()
        }
    }

    /**
     * Page exposure event with an empty element id.
     */
    private fun performTracker(){
        Tracker.track(
            "PageId-89EA82DF",
            "",
            HashMap<String, String>()
        )
    }

    /**
     * Click event for the button, under the same page id as the exposure.
     */
    private fun performMoreTracker(){
        Tracker.track(
            "PageId-89EA82DF",
            "ElementId-9E6DFHDF",
            HashMap<String, String>()
        )
    }
}

package com.bx.baseim

import android.app.Activity
import android.view.WindowManager
import app.im.convert2.ChatState
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.baseim.avchatfloat.AVChatFloatView
import logging.Logger2

/**
 * Keeps the floating window of a voice/video call: shown when the call screen is minimised,
 * updated as the call changes type or connects, removed when the call screen comes back or the
 * call ends.
 */
class AvChatWindowManager private constructor() {

    private var showing = false

    private var floatView: AVChatFloatView? = null

    fun isShowing(): Boolean = showing

    /**
     * Shows the float window over the app; null when the system refuses the window.
     */
    fun show(activity: Activity, chatType: Int, isConnected: Boolean, baseTime: Long, mediaReady: Boolean): AVChatFloatView? {
        dismissFloat()
        val context = activity.applicationContext
        val view = AVChatFloatView(context, chatType, isConnected, baseTime)
        try {
            (context.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager).addView(view, view.layoutParams)
        } catch (e: RuntimeException) {
            Logger2.log("AvChatWindowManager show failed: $e")
            return null
        }
        // A tap brings back the screen of this side of the call.
        view.setOnClickListener(object : AVChatFloatView.FloatViewClickListener {
            override fun onFloatClick() {
                val path = if (ChatState.getInstance().isAllowed) "/message/avchatSender" else "/message/avchatReceiver"
                ARouter.getInstance().build(path).navigation(context)
            }
        })
        floatView = view
        showing = true
        return view
    }

    /** Removes the float window, if shown. */
    fun dismissFloat() {
        val view = floatView ?: return
        floatView = null
        showing = false
        try {
            (view.context.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager).removeView(view)
        } catch (e: RuntimeException) {
            Logger2.log("AvChatWindowManager dismiss failed: $e")
        }
    }

    /** The call ended: the float window goes. */
    fun dismiss() {
        dismissFloat()
    }

    /** The call switched type (1 audio, 2 video). */
    fun switchChatType(chatType: Int, isConnected: Boolean) {
        floatView?.refreshCallState(chatType, isConnected, null, null)
    }

    fun updateState(chatType: Int, isConnected: Boolean, baseTime: Long, isReceiver: Boolean) {
        floatView?.refreshCallState(chatType, isConnected, baseTime, isReceiver)
    }

    companion object {
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AvChatWindowManager() }

        @JvmStatic
        fun getInstance(): AvChatWindowManager = holder
    }
}

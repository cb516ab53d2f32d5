/*
 * Shows an ongoing audio or video call as a draggable overlay window with a connecting state, a
 * running timer or a video preview. The constructor inflates the layout, sizes and places the
 * window, and shows any cached remote frame until the play TextureView has a surface. Callers
 * redraw through setupByChatType or refreshCallState, both ending in updateChatUi. Touch events
 * move the window through WindowManager and report small taps to the FloatViewClickListener. Each
 * method first offers its arguments to PatchDispatcher and returns that result instead of its own
 * body when isSupported is set.
 */
package com.bx.baseim.avchatfloat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.SurfaceTexture
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.constant.AVChatType

import frame.LastFrameCache

import logging.Logger2

import res.AVChatIds
import res.PopupNotifyModel

import app.text2.DensityUtils
import app.text2.StatusBarUtil

@SuppressLint("ViewConstructor")
class AVChatFloatView(context: Context, avChatType: Int, isConnected: Boolean, timeBase: Long) : LinearLayout(context) {
    /**
     * Latest finger position in screen coordinates during a drag, with the status bar height
     * already subtracted from Y.
     */
    private var touchRawX = 0f
    private var touchRawY = 0f
    /**
     * Gesture start point with the status bar removed from Y; ACTION_UP compares against it to
     * tell a tap from a drag.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Finger offset inside this view at ACTION_DOWN, subtracted while dragging so the touched
     * point stays under the finger instead of the window's top-left corner jumping to it.
     */
    private var downX = 0f
    private var downY = 0f
    private val windowManager: WindowManager
    /**
     * Window parameters for windowManager; updateWindowPosition passes them to updateViewLayout,
     * so the view must already be attached to windowManager before a drag.
     */
    @JvmField var layoutParams: WindowManager.LayoutParams
    private var clickListener: FloatViewClickListener? = null
    var viewWidth: Int = 0
    var viewHeight: Int = 0
    /**
     * Read once in the constructor so DOWN and MOVE events do not query StatusBarUtil each time.
     */
    private val cachedStatusBarHeight: Int

    /**
     * Declared above the init block so its null initializer runs before the constructor's first
     * findCachedView call fills it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    interface FloatViewClickListener {
        fun onFloatClick()
    }

    companion object {
        init {
            AppMethodBeat.i(11105)
            AppMethodBeat.o(11105)
        }
    }

    /**
     * layoutParams must exist before setupByChatType writes its y. x puts the right edge 16dp from
     * the screen edge: a 1080px screen, 16dp as 48px and a 300px view give x = 732.
     */
    init {
        AppMethodBeat.i(11104)
        Logger2.e("AVChatFloatView", "isConnected : $isConnected, timeBase:$timeBase")
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutParams = WindowManager.LayoutParams()
        LayoutInflater.from(context).inflate(PopupNotifyModel.layout, this)
        viewWidth = (findCachedView(AVChatIds.rlRoot) as RelativeLayout).layoutParams.width
        viewHeight = (findCachedView(AVChatIds.rlRoot) as RelativeLayout).layoutParams.height
        setupByChatType(avChatType, isConnected, timeBase)
        cachedStatusBarHeight = statusBarHeight
        layoutParams.type = getFloatWindowType()
        layoutParams.format = PixelFormat.TRANSPARENT
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        layoutParams.gravity = Gravity.START or Gravity.TOP
        layoutParams.width = viewWidth
        layoutParams.height = viewHeight


        layoutParams.x = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(16f) - viewWidth
        // A cached remote frame covers the play TextureView so the window is not blank before that
        // texture has a surface.
        val drawable = LastFrameCache.getRemoteFrame()
        if (drawable != null) {
            (findCachedView(AVChatIds.avChatPlayLastFrameView) as ImageView).setImageDrawable(drawable)
            (findCachedView(AVChatIds.avChatPlayLastFrameView) as ImageView).visibility = View.VISIBLE
            (findCachedView(AVChatIds.avChatPlayView) as TextureView).surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                // Runs at most once: hides the placeholder frame and clears this listener so later
                // surface callbacks no longer come here.
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(surface, width, height), this, false, 2344, 3).isSupported) {
                        return
                    }
                    AppMethodBeat.i(11091)
                    Logger2.log("AVChatFloatView surfaceTextureListener onSurfaceTextureAvailable")
                    (findCachedView(AVChatIds.avChatPlayLastFrameView) as ImageView).visibility = View.GONE
                    (findCachedView(AVChatIds.avChatPlayView) as TextureView).surfaceTextureListener = null
                    AppMethodBeat.o(11091)
                }

                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(surface, width, height), this, false, 2344, 0).isSupported) {
                        return
                    }
                    AppMethodBeat.i(11086)
                    AppMethodBeat.o(11086)
                }

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    val patch = PatchDispatcher.dispatch(arrayOf<Any?>(surface), this, false, 2344, 2)
                    if (patch.isSupported) {
                        return patch.result as Boolean
                    }
                    AppMethodBeat.i(11090)
                    AppMethodBeat.o(11090)
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(surface), this, false, 2344, 1).isSupported) {
                        return
                    }
                    AppMethodBeat.i(11088)
                    AppMethodBeat.o(11088)
                }
            }
        }
        AppMethodBeat.o(11104)
    }


    /**
     * Overlay type by API level: TYPE_APPLICATION_OVERLAY from O, TYPE_SYSTEM_ALERT from M,
     * TYPE_PHONE below that.
     */
    private fun getFloatWindowType(): Int {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            else -> WindowManager.LayoutParams.TYPE_PHONE
        }
    }

    /**
     * Queries StatusBarUtil on every read; the constructor stores one reading, while ACTION_UP
     * reads this getter directly.
     */
    private val statusBarHeight: Int
        get() {
            val patch = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 2346, 3)
            if (patch.isSupported) {
                return patch.result as Int
            }
            AppMethodBeat.i(11098)
            val result: Int = StatusBarUtil.getStatusBarHeight(context)
            AppMethodBeat.o(11098)
            return result
        }

    /**
     * Only VIDEO and AUDIO set y to one sixth of the screen height and draw the call UI; other
     * types leave y and the views unchanged.
     */
    fun setupByChatType(avChatType: Int, isConnectedPair: Boolean, timeBase: Long) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(avChatType, isConnectedPair, timeBase), this, false, 2346, 0).isSupported) {
            return
        }
        AppMethodBeat.i(11095)
        when (avChatType) {
            AVChatType.VIDEO.value -> {
                layoutParams.y = DensityUtils.getScreenHeight(context) / 6
                updateChatUi(avChatType, isConnectedPair, timeBase)
            }
            AVChatType.AUDIO.value -> {
                layoutParams.y = DensityUtils.getScreenHeight(context) / 6
                updateChatUi(avChatType, isConnectedPair, timeBase)
            }
            else -> {
            }
        }
        AppMethodBeat.o(11095)
    }

    /**
     * isSelfreceiver is offered to PatchDispatcher but not used by the body.
     */
    fun refreshCallState(avChatType: Int, isConnectedPair: Boolean, time: Long?, isSelfreceiver: Boolean?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(avChatType, isConnectedPair, time, isSelfreceiver), this, false, 2346, 4).isSupported) {
            return
        }
        AppMethodBeat.i(11099)
        updateChatUi(avChatType, isConnectedPair, time)
        AppMethodBeat.o(11099)
    }

    /**
     * With the finger at raw (500, 860), a 60px status bar and a down offset of (40, 30), the
     * window moves to x = 460, y = 770.
     */
    fun updateWindowPosition() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 2346, 2).isSupported) {
            return
        }
        AppMethodBeat.i(11097)
        layoutParams.x = (touchRawX - downX).toInt()
        layoutParams.y = (touchRawY - downY).toInt()
        windowManager.updateViewLayout(this, layoutParams)
        AppMethodBeat.o(11097)
    }

    /**
     * Not connected shows logo and connecting text and hides the timer. Connected sets the
     * Chronometer base only when time is non-null and starts it; AUDIO then shows logo and timer
     * and hides the preview card, VIDEO hides logo, text and timer and shows the card, and other
     * types keep their visibility. For VIDEO the hidden Chronometer keeps running, so the time
     * getter still returns its base.
     */
    fun updateChatUi(avChatType: Int, isConnected: Boolean, time: Long?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(avChatType, isConnected, time), this, false, 2346, 5).isSupported) {
            return
        }
        AppMethodBeat.i(11100)
        if (!isConnected) {
            (findCachedView(AVChatIds.logo) as ImageView).visibility = View.VISIBLE
            (findCachedView(AVChatIds.tvConnecting) as TextView).visibility = View.VISIBLE
            (findCachedView(AVChatIds.avchatTime) as Chronometer).visibility = View.GONE
        } else {
            if (time != null) {
                (findCachedView(AVChatIds.avchatTime) as Chronometer).base = time
            }
            (findCachedView(AVChatIds.avchatTime) as Chronometer).start()
            if (avChatType == AVChatType.AUDIO.value) {
                (findCachedView(AVChatIds.large_size_preview) as CardView).visibility = View.GONE
                (findCachedView(AVChatIds.logo) as ImageView).visibility = View.VISIBLE
                (findCachedView(AVChatIds.tvConnecting) as TextView).visibility = View.GONE
                (findCachedView(AVChatIds.avchatTime) as Chronometer).visibility = View.VISIBLE
                if (time != null) {
                    (findCachedView(AVChatIds.avchatTime) as Chronometer).base = time
                }
                (findCachedView(AVChatIds.avchatTime) as Chronometer).start()
            } else if (avChatType == AVChatType.VIDEO.value) {
                (findCachedView(AVChatIds.logo) as ImageView).visibility = View.GONE
                (findCachedView(AVChatIds.tvConnecting) as TextView).visibility = View.GONE
                (findCachedView(AVChatIds.avchatTime) as Chronometer).visibility = View.GONE
                (findCachedView(AVChatIds.large_size_preview) as CardView).visibility = View.VISIBLE
            }
        }
        AppMethodBeat.o(11100)
    }

    /**
     * Returns the same play TextureView the constructor watches for the placeholder frame.
     */
    val aVChatPlayView: TextureView
        get() {
            val patch = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 2346, 6)
            if (patch.isSupported) {
                return patch.result as TextureView
            }
            AppMethodBeat.i(11101)
            val result: TextureView = findCachedView(AVChatIds.avChatPlayView) as TextureView
            AppMethodBeat.o(11101)
            return result
        }

    val selfPlayView: TextureView
        get() {
            val patch = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 2346, 7)
            if (patch.isSupported) {
                return patch.result as TextureView
            }
            AppMethodBeat.i(11102)
            val result: TextureView = findCachedView(AVChatIds.selfPlayView) as TextureView
            AppMethodBeat.o(11102)
            return result
        }

    /**
     * Chronometer base in the SystemClock.elapsedRealtime scale; passing it back as time keeps the
     * timer counting from the same start.
     */
    val time: Long
        get() {
            val patch = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 2346, 8)
            if (patch.isSupported) {
                return patch.result as Long
            }
            AppMethodBeat.i(11103)
            val result = (findCachedView(AVChatIds.avchatTime) as Chronometer).base
            AppMethodBeat.o(11103)
            return result
        }

    /**
     * Returns true, so every event is consumed. DOWN records the offset inside the view and the
     * start point, MOVE drags the window, and UP fires onFloatClick when both axes moved at most 6
     * pixels, e.g. start (200, 400) and end (204, 405) is a tap.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val patch = PatchDispatcher.dispatch(arrayOf<Any?>(event), this, false, 2346, 1)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        AppMethodBeat.i(11096)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                downRawX = event.rawX
                // Subtracting the status bar height here and in MOVE keeps both raw Y values on
                // the same offset.
                downRawY = event.rawY - cachedStatusBarHeight
            }
            MotionEvent.ACTION_MOVE -> {
                touchRawX = event.rawX
                touchRawY = event.rawY - cachedStatusBarHeight
                updateWindowPosition()
            }
            MotionEvent.ACTION_UP -> {
                val dx = Math.abs(downRawX - event.rawX)
                // Uses the getter rather than cachedStatusBarHeight, so dy matches the DOWN value
                // only while the status bar height is unchanged.
                val dy = Math.abs(downRawY - (event.rawY - statusBarHeight))
                // Treat the gesture as a click when the finger barely moved
                if (dx <= 6f && dy <= 6f) {
                    clickListener?.onFloatClick()
                }
            }
        }
        AppMethodBeat.o(11096)
        return true
    }

    /**
     * Overload taking FloatViewClickListener rather than View.OnClickListener; taps reach it only
     * through onTouchEvent.
     */
    fun setOnClickListener(listener: FloatViewClickListener?) {
        this.clickListener = listener
    }

    /**
     * Finds a child by id once and remembers it. A stored null reads like a missing entry, so an
     * absent id is searched again on every call. Callers cast the result without a null check, so
     * each id passed here must exist in the inflated layout.
     */
    fun findCachedView(resid: Int): View? {
        val patch = PatchDispatcher.dispatch(arrayOf<Any?>(resid), this, false, 2346, 9)
        if (patch.isSupported) {
            return patch.result as View?
        }
        AppMethodBeat.i(11106)
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var convertView = viewCache!!.get(resid)
        if (convertView == null) {
            convertView = findViewById(resid)
            viewCache!!.put(resid, convertView)
        }
        AppMethodBeat.o(11106)
        return convertView
    }

}

/*
 * Runs the call screen for audio and video calls, keeping call state in a view model of type T
 * that the subclass supplies through the lateinit viewModel field. initExtra and initViewModel
 * fill the view model from intent extras and the signed-in user. View model events then reach
 * onEvent through a LiveData observer, which switches between the audio and video layouts or
 * closes the screen, and click listeners from initView send each button to a view model call
 * followed by an icon refresh. Back or minimize captures the last video frames, hands the play
 * views to a floating window and finishes. Most methods first call PatchDispatcher.dispatch and
 * return at once when the result isSupported.
 */
package com.bx.im.avchat.base

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.lifecycle.Observer

import com.bx.baseim.AvChatWindowManager
import com.bx.im.R
import com.bx.im.SoundPlayer
import com.bx.im.repository.model.AVChatStatusInfo
import com.bx.im.view.ZegoTextureView
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.constant.AVChatType
import com.velvatra.lux.base.BaseActivity
import com.velvatra.lux.utils.getString as getResString

import ui.dialog2.AlertDialogHelper
import frame.LastFrameCache
import log.Logger
import org.greenrobot.eventbus.EventBus
import app.permission.PermissionRequester
import avchat.signal.AVChatStatusReporter
import app.text2.StatusBarUtil
import app.lux2.LuxToast
import app.user2.UserManager
import app.fragments.FragmentUtils
import app.avchat.AVChatEvent
import app.avchat.AvChatBaseViewModel
import app.im.session2.disableViews
import app.im.session2.enableViews

abstract class AVChatBaseActivity<T : AvChatBaseViewModel> : BaseActivity() {
    /**
     * Must be assigned before initExtra, initViewModel or any click runs, since all of them read
     * it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: T
    /**
     * Created on first use and bound to the main looper, so delayed finishes posted here run on
     * the UI thread; onDestroy clears its queue.
     */
    val handler: Handler by lazy {
        AppMethodBeat.i(136505)
        Handler(Looper.getMainLooper()).also {
            AppMethodBeat.o(136505)
        }
    }
    /**
     * Makes startTimers set the base and start both chronometers only once per activity instance,
     * however often refreshCallState or restoreCallView run.
     */
    private var timersStarted = false
    /**
     * Records the layout shown last: 0 before any, 1 after showVideoMode, 2 after showAudioMode.
     * Only a change between 1 and 2 sends a status report. For example, going from 0 to 1 reports
     * nothing, 1 to 2 reports 12, 2 to 1 reports 21, and showing the same mode again reports
     * nothing.
     */
    private var callState = 0

    /**
     * Every subclass inflates this same layout through getLayoutId unless it overrides
     * getLayoutId.
     */
    private val layoutId = R.layout.avchat_activity_notification
    override fun getLayoutId() = layoutId

    /**
     * Subclass overrides must call this. An empty bundle, or one with isRecover true, skips
     * reading extras, and the screen then stays open only when viewModel.isCallActive is already
     * true. Otherwise the extras fill the view model and the call type is reported as 1 for audio
     * and 2 for video.
     */
    @CallSuper
    override fun initExtra(bundle: Bundle) {
        if (PatchDispatcher.dispatch(arrayOf(bundle), this, false, 609, 7).isSupported) return
        val isRecover = bundle.getBoolean("isRecover")
        // getBoolean returns false for a missing key, so an empty bundle reaches this branch
        // through isEmpty alone.
        if (bundle.isEmpty || isRecover) {
            if (!viewModel.isCallActive) finish()
        } else {
            viewModel.apply {
                ownerId = bundle.getString("extra:roomId")

                // When the chatType extra is absent, AVChatType.UNKNOWN's value is passed to
                // typeOfValue.
                chatType = (
                    AVChatType.typeOfValue(
                        bundle.getInt(
                            "extra:chatType",
                            AVChatType.UNKNOWN.value
                        )
                    )
                )
                extraInfo = bundle.getString("extra:nameTo")

                callId = bundle.getString("extra:avatarTo")

                channelId = bundle.getString("extra:sessionId")
                setMicEnabled(!isAudioCall)
            }
            // Only the fresh-extras path reports a status here; the recover path sends nothing.
            AVChatStatusReporter.report(
                AVChatStatusInfo(
                    viewModel.channelId,
                    if (viewModel.isAudioCall) 1 else 2
                )
            )
        }
    }

    /**
     * Wires every control once per inflation. The lint suppression covers the two controller bars,
     * whose touch listeners consume all touches without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 8).isSupported) return
        findViewById<ImageView>(R.id.ib_minimize).setOnClickListener {
            AppMethodBeat.i(136510)
            showFloatWindow()
            AppMethodBeat.o(136510)
        }
        // TouchConsumer and TouchConsumerAlt return true for every touch, so touches on the bars
        // are handled at the bars themselves.
        findViewById<RelativeLayout>(R.id.avChatVideoControllerTop).setOnTouchListener(TouchConsumer)
        findViewById<LinearLayout>(R.id.avChatVideoControllerBottom).setOnTouchListener(TouchConsumerAlt)
        // Tapping the video area toggles the overlay. Only when both bars are VISIBLE do the bars,
        // the hang-up view and the minimize view go to disableViews. If either bar is not VISIBLE,
        // all four go to enableViews.
        findViewById<RelativeLayout>(R.id.surface_layout).setOnClickListener {
            AppMethodBeat.i(136542)
            if (findViewById<RelativeLayout>(R.id.avChatVideoControllerTop).visibility == View.VISIBLE && findViewById<LinearLayout>(
                    R.id.avChatVideoControllerBottom
                ).visibility == View.VISIBLE
            ) {
                disableViews(
                    findViewById<RelativeLayout>(R.id.avChatVideoControllerTop),
                    findViewById<LinearLayout>(R.id.avChatVideoControllerBottom),
                    findViewById<TextView>(R.id.tv_hangup),
                    findViewById<ImageView>(R.id.ib_minimize)
                )
            } else {
                enableViews(
                    findViewById<RelativeLayout>(R.id.avChatVideoControllerTop),
                    findViewById<LinearLayout>(R.id.avChatVideoControllerBottom),
                    findViewById<TextView>(R.id.tv_hangup),
                    findViewById<ImageView>(R.id.ib_minimize)
                )
            }
            AppMethodBeat.o(136542)
        }
        findViewById<FrameLayout>(R.id.avchat_local_cover).setOnClickListener {
            AppMethodBeat.i(136544)
            handleDisconnect()
            AppMethodBeat.o(136544)
        }
        findViewById<TextView>(R.id.tv_hangup).setOnClickListener {
            AppMethodBeat.i(136549)
            hangup()
            AppMethodBeat.o(136549)
        }
        // The methods these listeners call do not always match the view ids, so go by the method
        // called. For example, tv_enable_mic runs switchCameraStatus and tv_switch_mute_audio runs
        // resetAfterStop.
        findViewById<TextView>(R.id.tv_mute).setOnClickListener {
            AppMethodBeat.i(136550)
            onExtraClick()
            AppMethodBeat.o(136550)
        }
        findViewById<TextView>(R.id.tv_extra_icon).setOnClickListener {
            AppMethodBeat.i(136551)
            onExtraAction()
            AppMethodBeat.o(136551)
        }

        findViewById<TextView>(R.id.tv_enable_mic).setOnClickListener {
            AppMethodBeat.i(136552)
            switchCameraStatus()
            AppMethodBeat.o(136552)
        }

        findViewById<TextView>(R.id.tv_switch_mute_audio).setOnClickListener {
            AppMethodBeat.i(136514)
            resetAfterStop()
            AppMethodBeat.o(136514)
        }
        findViewById<TextView>(R.id.tv_switch_mute_video).setOnClickListener {
            AppMethodBeat.i(136518)
            requestVideoSwitch()
            AppMethodBeat.o(136518)
        }
        findViewById<TextView>(R.id.tv_switch_hands_free_audio).setOnClickListener {
            AppMethodBeat.i(136519)
            switchHandFreeStatus()
            AppMethodBeat.o(136519)
        }

        findViewById<TextView>(R.id.tv_accept_video).setOnClickListener {
            AppMethodBeat.i(136522)
            acceptVideoSwitch()
            AppMethodBeat.o(136522)
        }
        // Both mute buttons run the same toggle, and updateSwitchIcons then gives both of them the
        // same icon.
        findViewById<TextView>(R.id.tv_mute_audio).setOnClickListener {
            AppMethodBeat.i(136530)
            updateMuteStatus()
            AppMethodBeat.o(136530)
        }
        findViewById<TextView>(R.id.tv_mute_video).setOnClickListener {
            AppMethodBeat.i(136537)
            updateMuteStatus()
            AppMethodBeat.o(136537)
        }
    }

    /**
     * Back does not close the screen: it consumes the key and tries to move the call into the
     * floating window. Other keys keep default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val result = PatchDispatcher.dispatch(arrayOf(keyCode, event), this, false, 609, 12)
        if (result.isSupported) return result.result as Boolean
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            showFloatWindow()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Reached through eventObserver for each AVChatEvent from the view model relay, and overrides
     * must call this. Code 2 finishes at once, and 3 shows a toast and finishes 2000 ms later.
     * Code 5 shows the video layout, 6 and 7 show the audio layout unless the activity is
     * finishing, and other codes are ignored.
     */
    @CallSuper
    open fun onEvent(avChatEvent: AVChatEvent) {
        if (PatchDispatcher.dispatch(arrayOf(avChatEvent), this, false, 609, 6).isSupported) return
        when (avChatEvent.code) {
            2 -> finish()
            3 -> {
                showToastAndFinish("通话已中断")
            }
            5 -> {
                showVideoModeCallback()
            }
            6 -> {
                showAudioModeOnResume()
            }
            7 -> {
                showAudioModeIfNoFloat()
            }
            else -> {
            }
        }
    }

    /**
     * Repeated calls, such as hangup followed by the delayed finish from showToastAndFinish, reach
     * super.finish only while FragmentUtils.isActivityFinished reports false.
     */
    override fun finish() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 13).isSupported) return
        if (!FragmentUtils.isActivityFinished(this)) {
            super.finish()
        }
    }

    /**
     * Hook for subclasses, run by the tv_mute button; it does nothing here.
     */
    open fun onExtraClick() {

    }

    /**
     * Hook for subclasses, run by the tv_extra_icon button; it does nothing here.
     */
    open fun onExtraAction() {

    }

    /**
     * A null or empty message finishes at once through super.finish, bypassing this class's finish
     * check. Otherwise the toast shows, and the checked finish runs 2000 ms later on handler
     * unless onDestroy has cleared the queue first.
     */
    fun showToastAndFinish(toastContent: String?) {
        if (PatchDispatcher.dispatch(arrayOf(toastContent), this, false, 609, 14).isSupported) return
        if (toastContent.isNullOrEmpty()) {
            super.finish()
            return
        }
        LuxToast.showText(toastContent)
        handler.postDelayed({
            AppMethodBeat.i(136497)
            finish()
            AppMethodBeat.o(136497)
        }, 2000)
    }

    /**
     * Used for event code 6; the finished check keeps a late event from changing views after the
     * screen has started closing.
     */
    fun showAudioModeOnResume() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 20).isSupported) return
        if (FragmentUtils.isActivityFinished(this)) {
            return
        }
        showAudioMode()
    }

    /**
     * Used for event code 5 and, unlike the audio variants, has no finished check.
     */
    fun showVideoModeCallback() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 19).isSupported) return
        showVideoMode()
    }

    /**
     * Used for event code 7, with the same finished check as showAudioModeOnResume.
     */
    fun showAudioModeIfNoFloat() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 21).isSupported) return
        if (FragmentUtils.isActivityFinished(this)) {
            return
        }
        showAudioMode()
    }

    /**
     * Fills the user fields with empty-string fallbacks, marks the call active, binds the two
     * texture views, then subscribes to events. viewsSwapped decides the order: the first
     * bindPlayViews argument is the large preview when not swapped and the small one when swapped,
     * matching how captureLastFrames and showLastFrame pick views. eventRelay is read after
     * initEventRelay; if it is still null, no observer is added and onEvent never fires.
     */
    override fun initViewModel() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 9).isSupported) return
        viewModel.apply {
            localUid = UserManager.getInstance().uid ?: ""
            remoteUid = UserManager.getInstance().nickname ?: ""
            if (localUid.isEmpty()) {
                Logger.d("AVChatBaseActivity uid is empty")
            }
            initEventRelay()
            isCallActive = true
            if (viewsSwapped) {
                bindPlayViews(
                    findViewById<ZegoTextureView>(R.id.avChatVideoSmallPreview),
                    findViewById<ZegoTextureView>(R.id.avChatVideoLargePreview)
                )
            } else {
                bindPlayViews(
                    findViewById<ZegoTextureView>(R.id.avChatVideoLargePreview),
                    findViewById<ZegoTextureView>(R.id.avChatVideoSmallPreview)
                )
            }
            // observeForever has no lifecycle owner, so the observer stays attached until
            // onDestroy removes it.
            eventRelay?.observeForever(eventObserver)
        }
    }

    /**
     * Kept in a field so onDestroy can pass this same instance to removeObserver.
     */
    private val eventObserver = Observer<AVChatEvent> {
        onEvent(it)
    }

    /**
     * Reverses showFloatWindow, which shows the floating window and then finishes this activity:
     * any float is dismissed before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchDispatcher.dispatch(arrayOf(savedInstanceState), this, false, 609, 4).isSupported) return
        AvChatWindowManager.getInstance().dismissFloat()
        super.onCreate(savedInstanceState)
    }

    /**
     * Shows the controller row, the info row and the notify text, then fills in the avatar, the
     * name and the waiting message.
     */
    fun showWaitingForAnswer(cover: String?, title: String?) {
        if (PatchDispatcher.dispatch(arrayOf(cover, title), this, false, 609, 16).isSupported) return
        enableViews(
            findViewById<LinearLayout>(R.id.ll_call_controller),
            findViewById<LinearLayout>(R.id.ll_call_info),
            findViewById<TextView>(R.id.avChatAudioNotify)
        )
        updateAvatarAndName(cover, title)
        findViewById<TextView>(R.id.avChatAudioNotify)!!.text =
            resources.getString(R.string.avchat_request_housekeeper)
    }

    /**
     * The notify message and the answer icon both depend on isAudioCall, so chatType must already
     * be set, as initExtra does, before this is called.
     */
    fun showCallNotify(cover: String?, title: String?) {
        if (PatchDispatcher.dispatch(arrayOf(cover, title), this, false, 609, 17).isSupported) return
        enableViews(
            findViewById<LinearLayout>(R.id.ll_action),
            findViewById<LinearLayout>(R.id.ll_vertical),
            findViewById<LinearLayout>(R.id.ll_call_info),
            findViewById<TextView>(R.id.avChatAudioNotify)
        )
        updateAvatarAndName(cover, title)
        findViewById<TextView>(R.id.avChatAudioNotify).text =
            resources.getString(
                R.string.avchat_incoming_call,
                "${if (viewModel.isAudioCall) "语音通话" else "视频通话"}"
            )
        findViewById<TextView>(R.id.tv_extra_icon).setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (viewModel.isAudioCall) R.drawable.avchat_ic_answer_audio else R.drawable.avchat_ic_answer_video,
            0,
            0
        )
    }

    /**
     * The placeholder is set before load, so it appears while the cover image loads.
     */
    fun updateAvatarAndName(cover: String?, title: String?) {
        if (PatchDispatcher.dispatch(arrayOf(cover, title), this, false, 609, 18).isSupported) return
        findViewById<YppImageView>(R.id.iv_call_to)
            .placeholder(R.drawable.avchat_temp_portrait)
            .load(cover)
        findViewById<TextView>(R.id.avChatAudioNickName).text = title
    }

    /**
     * Mirror of showVideoMode: the views that showVideoMode enables go to disableViews here, and
     * the previews, local cover and surface layout go to enableViews. Reports 12 only when the
     * previous mode was 1, then records 2.
     */
    fun showAudioMode() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 24).isSupported) return
        updateCameraIcon()
        updateSpeakerIcon()
        disableViews(
            findViewById<LinearLayout>(R.id.ll_call_info),
            findViewById<Chronometer>(R.id.avChatAudioTime),
            findViewById<LinearLayout>(R.id.ll_audio_controller)
        )
        enableViews(
            findViewById<LinearLayout>(R.id.ll_call_controller),
            findViewById<ZegoTextureView>(R.id.avChatVideoLargePreview),
            findViewById<FrameLayout>(R.id.avchat_local_cover),
            findViewById<ZegoTextureView>(R.id.avChatVideoSmallPreview),
            findViewById<RelativeLayout>(R.id.surface_layout),
            findViewById<ImageView>(R.id.ib_minimize)
        )
        disableViews(
            findViewById<LinearLayout>(R.id.ll_action),
            findViewById<LinearLayout>(R.id.ll_vertical),
            findViewById<TextView>(R.id.avChatAudioNotify)
        )
        if (callState == 1) {
            AVChatStatusReporter.report(AVChatStatusInfo(viewModel.channelId, 12))
        }
        callState = 2
    }

    /**
     * Both chronometers take viewModel.startTimeBase, so the audio and video timers show the same
     * elapsed time. For example, a base 30000 ms before now shows 00:30 on both.
     */
    fun startTimers() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 25).isSupported) return
        if (!timersStarted) {
            timersStarted = true
            val base = viewModel.startTimeBase
            findViewById<Chronometer>(R.id.avChatAudioTime).apply {
                setBase(base)
                start()
            }
            findViewById<Chronometer>(R.id.avChatVideoTime).apply {
                setBase(base)
                start()
            }
        }
    }


    /**
     * The argument goes to viewModel.setMicEnabled, and the icon refreshes only when that call
     * returns true. If a last-frame overlay is visible on either preview, a one-shot
     * SurfaceTextureListener is installed on that preview. Once the preview's surface becomes
     * available, it clears and hides the overlay and removes itself, so the frozen frame covers
     * the texture until the surface can draw.
     */
    fun switchCameraStatus(open: Boolean? = null) {
        if (PatchDispatcher.dispatch(arrayOf(open), this, false, 609, 31).isSupported) return
        if (viewModel.setMicEnabled(open)) updateCameraIcon()
        if (findViewById<ImageView>(R.id.largePlayLastFrameView).visibility == View.VISIBLE) {
            findViewById<ZegoTextureView>(R.id.avChatVideoLargePreview)
                .surfaceTextureListener = object : TextureView.SurfaceTextureListener {

                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                    // Inside the listener, this is the listener object, not the activity.
                    if (PatchDispatcher.dispatch(arrayOf(surface, width, height), this, false, 607, 3).isSupported) return
                    AppMethodBeat.i(136571)
                    findViewById<ImageView>(R.id.largePlayLastFrameView).apply {
                        setImageDrawable(null)
                        visibility = View.GONE
                    }
                    findViewById<ZegoTextureView>(R.id.avChatVideoLargePreview).surfaceTextureListener = null
                    AppMethodBeat.o(136571)
                }

                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                    if (PatchDispatcher.dispatch(arrayOf(surface, width, height), this, false, 607, 0).isSupported) return
                    AppMethodBeat.i(136567)
                    AppMethodBeat.o(136567)
                }

                // Returning true lets the TextureView release the SurfaceTexture itself after this
                // call.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    val result = PatchDispatcher.dispatch(arrayOf(surface), this, false, 607, 2)
                    if (result.isSupported) return result.result as Boolean
                    AppMethodBeat.i(136570)
                    AppMethodBeat.o(136570)
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    if (PatchDispatcher.dispatch(arrayOf(surface), this, false, 607, 1).isSupported) return
                    AppMethodBeat.i(136569)
                    AppMethodBeat.o(136569)
                }

            }
        }
        if (findViewById<ImageView>(R.id.smallPlayLastFrameView).visibility == View.VISIBLE) {
            findViewById<ZegoTextureView>(R.id.avChatVideoSmallPreview)
                .surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    if (PatchDispatcher.dispatch(arrayOf(surface, width, height), this, false, 608, 3).isSupported) return
                    AppMethodBeat.i(136575)
                    findViewById<ImageView>(R.id.smallPlayLastFrameView).apply {
                        setImageDrawable(null)
                        visibility = View.GONE
                    }
                    findViewById<ZegoTextureView>(R.id.avChatVideoSmallPreview)
                        .surfaceTextureListener = null
                    AppMethodBeat.o(136575)
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    if (PatchDispatcher.dispatch(arrayOf(surface, width, height), this, false, 608, 0).isSupported) return
                    AppMethodBeat.i(136572)
                    AppMethodBeat.o(136572)
                }

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    val result = PatchDispatcher.dispatch(arrayOf(surface), this, false, 608, 2)
                    if (result.isSupported) return result.result as Boolean
                    AppMethodBeat.i(136574)
                    AppMethodBeat.o(136574)
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    if (PatchDispatcher.dispatch(arrayOf(surface), this, false, 608, 1).isSupported) return
                    AppMethodBeat.i(136573)
                    AppMethodBeat.o(136573)
                }

            }
        }
    }

    /**
     * The argument is passed unchanged to viewModel.setSpeakerEnabled, and the speaker icon
     * refreshes afterwards regardless of that call.
     */
    fun switchHandFreeStatus(open: Boolean? = null) {
        if (PatchDispatcher.dispatch(arrayOf(open), this, false, 609, 33).isSupported) return
        viewModel.setSpeakerEnabled(open)
        updateSpeakerIcon()
    }

    /**
     * Stops any playing sound, picks the layout from isAudioCall the same way refreshCallState
     * does, and starts the timers, which startTimers does only once.
     */
    fun restoreCallView() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 22).isSupported) return
        SoundPlayer.getInstance().stop()
        if (viewModel.isAudioCall) {
            showVideoMode()
        } else {
            showAudioMode()
        }
        startTimers()
    }

    /**
     * The boolean from switchMicStatus decides whether the mute icons refresh; the icons then read
     * viewModel.isSilenced.
     */
    fun updateMuteStatus() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 29).isSupported) return
        if (viewModel.switchMicStatus()) updateSwitchIcons()
    }

    /**
     * The waiting toast shows before viewModel.joinRtcRoom is called, whatever that call then
     * does.
     */
    fun requestVideoSwitch() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 36).isSupported) return
        LuxToast.showText("已发送转换请求，请等待对方应答...")
        viewModel.joinRtcRoom()
    }

    fun acceptVideoSwitch() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 37).isSupported) return
        viewModel.toggleCamera()
    }

    fun handleDisconnect() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 26).isSupported) return
        viewModel.togglePlayView()
    }

    /**
     * setSpeakerEnabled(false) runs once directly and again inside switchHandFreeStatus, which
     * also refreshes the speaker icon. showVideoMode in between redraws the icons from the state
     * set just before it.
     */
    fun resetAfterStop() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 35).isSupported) return
        viewModel.switchToAudioCall()
        viewModel.setSpeakerEnabled(false)
        showVideoMode()
        switchHandFreeStatus(false)
    }

    /**
     * Sound stops first, then viewModel.hangUp gets the flag, and the checked finish closes the
     * screen. The hang-up button passes the default false.
     */
    fun hangup(isFromDisconnect: Boolean = false) {
        if (PatchDispatcher.dispatch(arrayOf(isFromDisconnect), this, false, 609, 27).isSupported) return
        SoundPlayer.getInstance().stop()
        viewModel.hangUp(isFromDisconnect)
        finish()
    }

    /**
     * Saves one self frame and one remote frame to LastFrameCache, which showLastFrame later
     * reads. Without a swap, the small preview holds self and the large one holds remote; with a
     * swap they trade. Each side uses a drawable already on its last-frame ImageView if there is
     * one, and otherwise takes the current bitmap of the matching texture view.
     */
    fun captureLastFrames() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 39).isSupported) return
        if (!viewModel.viewsSwapped) {
            val frontLayer = findViewById<ImageView>(R.id.smallPlayLastFrameView)
            frontLayer.drawable?.let {
                LastFrameCache.setSelfFrame(it)
            } ?: LastFrameCache.setSelfFrame(BitmapDrawable(null, findViewById<ZegoTextureView>(R.id.avChatVideoSmallPreview).bitmap))
            val backLayer = findViewById<ImageView>(R.id.largePlayLastFrameView)
            backLayer.drawable?.let {
                LastFrameCache.setRemoteFrame(it)
            } ?: LastFrameCache.setRemoteFrame(BitmapDrawable(null, findViewById<ZegoTextureView>(R.id.avChatVideoLargePreview).bitmap))
        } else {
            val frontLayer = findViewById<ImageView>(R.id.smallPlayLastFrameView)
            frontLayer.drawable?.let {
                LastFrameCache.setRemoteFrame(it)
            } ?: LastFrameCache.setRemoteFrame(BitmapDrawable(null, findViewById<ZegoTextureView>(R.id.avChatVideoSmallPreview).bitmap))
            val backLayer = findViewById<ImageView>(R.id.largePlayLastFrameView)
            backLayer.drawable?.let {
                LastFrameCache.setSelfFrame(it)
            } ?: LastFrameCache.setSelfFrame(BitmapDrawable(null, findViewById<ZegoTextureView>(R.id.avChatVideoLargePreview).bitmap))
        }
    }

    /**
     * Once permission is granted, order matters. captureLastFrames runs before
     * viewModel.clearViews because it reads the texture views' current bitmaps. The floating
     * window's play views are then bound, and the activity finishes even if show returns null.
     * maxOf keeps the later base, which after startTimers is the same startTimeBase on both. If
     * permission is refused on API 23 or later, the overlay settings screen opens and the activity
     * stays.
     */
    fun showFloatWindow() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 38).isSupported) return
        requestFloatWindowPermissions {
            AppMethodBeat.i(136562)
            if (it) {
                captureLastFrames()
                val chatType = if (viewModel.isAudioCall) 1 else 2
                val baseTime = maxOf(
                    findViewById<Chronometer>(R.id.avChatAudioTime).base,
                    findViewById<Chronometer>(R.id.avChatVideoTime).base
                )
                viewModel.clearViews()
                AvChatWindowManager.getInstance().apply {
                    val floatWindow = show(this@AVChatBaseActivity, chatType, viewModel.isConnected, baseTime, viewModel.isMediaReady())
                    floatWindow?.let {
                        viewModel.bindPlayViews(it.aVChatPlayView, it.selfPlayView)
                    }
                }
                finish()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                startActivity(intent)
            }
            AppMethodBeat.o(136562)
        }
    }


    /**
     * Counterpart of showAudioMode with the opposite view sets: the previews, local cover and
     * surface layout go to disableViews, while the controller, info row, audio timer, audio
     * controller and minimize button go to enableViews. Reports 21 only when the previous mode was
     * 2, then records 1.
     */
    fun showVideoMode() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 23).isSupported) return
        updateCameraIcon()
        updateSpeakerIcon()
        disableViews(
            findViewById<LinearLayout>(R.id.ll_action),
            findViewById<LinearLayout>(R.id.ll_vertical),
            findViewById<TextView>(R.id.avChatAudioNotify)
        )
        disableViews(
            findViewById<ZegoTextureView>(R.id.avChatVideoLargePreview),
            findViewById<FrameLayout>(R.id.avchat_local_cover),
            findViewById<ZegoTextureView>(R.id.avChatVideoSmallPreview),
            findViewById<RelativeLayout>(R.id.surface_layout)
        )
        enableViews(
            findViewById<LinearLayout>(R.id.ll_call_controller),
            findViewById<LinearLayout>(R.id.ll_call_info),
            findViewById<Chronometer>(R.id.avChatAudioTime),
            findViewById<LinearLayout>(R.id.ll_audio_controller),
            findViewById<ImageView>(R.id.ib_minimize)
        )
        if (callState == 2) {
            AVChatStatusReporter.report(
                AVChatStatusInfo(
                    viewModel.channelId,
                    21
                )
            )
        }
        callState = 1

    }

    /**
     * Both the icon and the label follow viewModel.micEnabled; the ?. calls skip the update when
     * the layout has no tv_enable_mic.
     */
    fun updateCameraIcon() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 32).isSupported) return
        val cameraId =
            if (viewModel.micEnabled) R.drawable.avchat_ic_close_mic else R.drawable.avchat_ic_open_mic
        findViewById<TextView>(R.id.tv_enable_mic)
            ?.setCompoundDrawablesWithIntrinsicBounds(
                0, cameraId, 0, 0
            )
        val actionName = if (viewModel.micEnabled) "关闭" else "开启"
        findViewById<TextView>(R.id.tv_enable_mic)?.text = actionName
    }

    /**
     * The icon follows viewModel.isSpeakerEnabled, read after any earlier setSpeakerEnabled call.
     */
    fun updateSpeakerIcon() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 34).isSupported) return
        val speakerId =
            if (viewModel.isSpeakerEnabled) R.drawable.avchat_ic_open_speaker else R.drawable.avchat_ic_close_speaker
        findViewById<TextView>(R.id.tv_switch_hands_free_audio)
            .setCompoundDrawablesWithIntrinsicBounds(
                0, speakerId, 0, 0
            )
    }

    /**
     * One drawable is chosen from viewModel.isSilenced and set on both mute buttons, so the audio
     * and video controls never show different states.
     */
    fun updateSwitchIcons() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 30).isSupported) return
        val muteId =
            if (viewModel.isSilenced) R.drawable.ic_silence else R.drawable.ic_unsilence
        findViewById<TextView>(R.id.tv_mute_audio)
            .setCompoundDrawablesWithIntrinsicBounds(
                0, muteId, 0, 0
            )
        findViewById<TextView>(R.id.tv_mute_video)
            .setCompoundDrawablesWithIntrinsicBounds(
                0, muteId, 0, 0
            )
    }


    /**
     * Does nothing while viewModel.micEnabled is true or LastFrameCache holds no self frame.
     * Otherwise the cached self frame goes on the overlay above whichever preview shows self, the
     * small one without a swap and the large one with a swap, matching captureLastFrames.
     * switchCameraStatus later hides the overlay when that preview's surface becomes available.
     */
    fun showLastFrame() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 11).isSupported) return
        if (viewModel.micEnabled) return
        LastFrameCache.getSelfFrame()?.let {
            if (!viewModel.viewsSwapped) {
                findViewById<ImageView>(R.id.smallPlayLastFrameView).apply {
                    setImageDrawable(it)
                    visibility = View.VISIBLE
                }
            } else {
                findViewById<ImageView>(R.id.largePlayLastFrameView).apply {
                    setImageDrawable(it)
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Acts only once viewModel.isConnected is true, and rebuilds the screen from view model state,
     * so running it again is harmless. Icons refresh before the layout switch, and the last frame
     * is restored only in the branch that calls showAudioMode. startTimers does nothing after its
     * first run.
     */
    fun refreshCallState() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 10).isSupported) return
        if (viewModel.isConnected) {
            updateSwitchIcons()
            updateCameraIcon()
            updateSpeakerIcon()
            if (viewModel.isAudioCall) {
                showVideoMode()
            } else {
                showAudioMode()
                showLastFrame()
            }
            startTimers()
            // callId and extraInfo hold the avatarTo and nameTo extras that initExtra stored.
            updateAvatarAndName(viewModel.callId, viewModel.extraInfo)
        }
    }

    /**
     * Below API 23, or with overlay permission already granted, callback(true) runs synchronously.
     * Otherwise a dialog shows the permission tip. Cancel has a null listener, so the callback is
     * never called. Open requests the permission and forwards its boolean result to the callback,
     * and the request object is passed to viewModel.register.
     */
    fun requestFloatWindowPermissions(callback: (Boolean) -> Unit) {
        if (PatchDispatcher.dispatch(arrayOf(callback), this, false, 609, 40).isSupported) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            AlertDialogHelper.Builder(this).apply {
                setMessage(getResString(R.string.avchat_float_permission_tip))
                setNeutralButton(getResString(R.string.action_cancel), null)
                setPositiveButton(getResString(R.string.action_open), { _, _ ->
                    AppMethodBeat.i(136558)
                    viewModel.register(PermissionRequester.requestOverlayPermission(this@AVChatBaseActivity, "bxNormal") {
                        AppMethodBeat.i(136555)
                        callback(it)
                        AppMethodBeat.o(136555)
                    })
                    AppMethodBeat.o(136558)
                })
            }.show()
        } else {
            callback.invoke(true)
        }
    }

    /**
     * super.onDestroy runs first. Clearing the handler drops any pending delayed finish from
     * showToastAndFinish. Unregistering EventBus pairs with the register in initWindow, and
     * removing the observer pairs with observeForever in initViewModel.
     */
    override fun onDestroy() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 15).isSupported) return
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        SoundPlayer.getInstance().stop()
        EventBus.getDefault().unregister(this)
        viewModel.eventRelay?.removeObserver(eventObserver)
    }

    /**
     * Registers this activity with EventBus, which onDestroy undoes, keeps the screen on while the
     * window is shown, and sets the status bar color and light mode.
     */
    override fun initWindow() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 609, 5).isSupported) return
        EventBus.getDefault().register(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        StatusBarUtil.setColor(this, 0x111111)
        StatusBarUtil.setLightMode(this)
    }

    companion object
}

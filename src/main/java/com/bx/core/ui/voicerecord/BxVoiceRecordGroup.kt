/*
 * Inflates a voice-record layout into a constraint layout and connects its record view, cancel and
 * finish controls, and a recorder that is created on first use. The recorder is bound to the
 * record view and uses this group as its permission provider, so its permission checks go through
 * hasPermission and then permissionHandler. State changes from the record view show or hide the
 * play group and are passed on to stateChangedListener. Cancel and finish reset or finish the
 * recorder and then notify recordCallback. The recorder is released when the view is detached.
 */
package com.bx.core.ui.voicerecord

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.lux2.LuxToast
import app.permission.PermissionRequester
import checker.PermissionChecker
import com.bx.soraka.trace.core.AppMethodBeat
import resource.Ids
import resource.Layouts
import app.text2.orDefault

class BxVoiceRecordGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), VoiceRecorder.PermissionProvider {

    var recordCallback: RecordCallback? = null
    var stateChangedListener: VoiceRecordView.StateListener? = null
    /**
     * This is the default handler, and it can be replaced. Setting it to null makes hasPermission
     * return false.
     */
    var permissionHandler: PermissionHandler? = object : PermissionHandler {
        // Returns true only if the record permission is already granted; otherwise asks for it.
        override fun checkPermission(): Boolean {
            AppMethodBeat.i(36895)
            val activity = findActivity(this@BxVoiceRecordGroup)
            if (activity == null) {
                AppMethodBeat.o(36895)
                return false
            }
            // A finishing Activity cannot show a permission prompt, so it reports no permission
            // without asking.
            if (activity.isFinishing.orDefault(true)) {
                AppMethodBeat.o(36895)
                return false
            }
            return if (PermissionChecker(activity).isGranted("android.permission.RECORD_AUDIO")) {
                AppMethodBeat.o(36895)
                true
            } else {
                // The request runs asynchronously and this call returns false right away. A grant
                // only takes effect on a later check.
                PermissionRequester.requestRecordAudioPermissionWithResult(
                    activity, "bxNormal"
                ) { success, isUserReject ->
                    AppMethodBeat.i(36887)
                    // The toast appears only when the user explicitly rejected the request, not
                    // for other failures.
                    if (!success.orDefault(false) && isUserReject) {
                        LuxToast.showIconText("请开启录音权限")
                    }
                    AppMethodBeat.o(36887)
                }
                AppMethodBeat.o(36895)
                false
            }
        }

    }

    /**
     * The recorder is created on first access. The first access is the reset call at the end of
     * init, after inflation, so bindView can find the record view.
     */
    private val recorderLazy = lazy {
        AppMethodBeat.i(36877)
        VoiceRecorder().also {
            AppMethodBeat.i(36880)
            it.bindView(findViewById<VoiceRecordView>(Ids.voiceRecordView))
            it.setPermissionProvider(this@BxVoiceRecordGroup)
            AppMethodBeat.o(36880)
        }.also {
            AppMethodBeat.o(36877)
        }
    }
    private val mRecorder: VoiceRecorder by recorderLazy

    /**
     * Returns false when permissionHandler is null.
     */
    override fun hasPermission(): Boolean {
        AppMethodBeat.i(36929)
        val hasPermission = permissionHandler?.checkPermission().orDefault(false)
        AppMethodBeat.o(36929)
        return hasPermission
    }

    val recordedVoicePath: String?
        get() {
            AppMethodBeat.i(36921)
            val path = mRecorder.recordPath()
            AppMethodBeat.o(36921)
            return path
        }
    val recordedVoiceDuration: Long
        get() {
            AppMethodBeat.i(36923)
            val duration = mRecorder.recordDuration()
            AppMethodBeat.o(36923)
            return duration
        }

    /**
     * State is read from the record view, not from the recorder.
     */
    val state: VoiceRecordView.State
        get() {
            AppMethodBeat.i(36927)
            val state = findViewById<VoiceRecordView>(Ids.voiceRecordView).state
            AppMethodBeat.o(36927)
            return state
        }

    override fun onDetachedFromWindow() {
        AppMethodBeat.i(36918)
        super.onDetachedFromWindow()
        // Frees the recorder's resources once the view leaves the window.
        mRecorder.release()
        AppMethodBeat.o(36918)
    }

    init {
        AppMethodBeat.i(36939)
        // Inflating with this view as the root makes the children reachable through this view's
        // findViewById.
        LayoutInflater.from(context).inflate(Layouts.voiceRecordGroup, this)
        findViewById<VoiceRecordView>(Ids.voiceRecordView)?.setActionExecuteListener(object :
            VoiceRecordView.StateListener {
            override fun onStateChanged(view: VoiceRecordView, state: VoiceRecordView.State) {
                AppMethodBeat.i(36833)
                // The play group is visible only in the PLAYABLE and PLAYING states. For example,
                // any other state hides it before the external listener is called.
                when (state) {
                    VoiceRecordView.State.PLAYABLE, VoiceRecordView.State.PLAYING ->
                        findViewById<Group>(Ids.playGroup)?.visibility = View.VISIBLE

                    else -> findViewById<Group>(Ids.playGroup)?.visibility = View.GONE
                }
                stateChangedListener?.onStateChanged(view, state)
                AppMethodBeat.o(36833)
            }
        })

        findViewById<ImageView>(Ids.cancelButton)?.setOnClickListener {
            AppMethodBeat.i(36840)
            // The recorder is reset before the callback, so the callback sees the cleared
            // recorder.
            mRecorder.reset()
            recordCallback?.onRecordCancelled(mRecorder)
            AppMethodBeat.o(36840)
        }
        findViewById<ImageView>(Ids.finishButton)?.setOnClickListener {
            AppMethodBeat.i(36845)
            mRecorder.finish()
            recordCallback?.onRecordFinished(mRecorder)
            AppMethodBeat.o(36845)
        }
        // The text labels reuse the button handlers through callOnClick, so tapping the text and
        // tapping the icon behave the same.
        findViewById<TextView>(Ids.cancelText).setOnClickListener {
            AppMethodBeat.i(36855)
            findViewById<ImageView>(Ids.cancelButton)?.callOnClick()
            AppMethodBeat.o(36855)
        }
        findViewById<TextView>(Ids.finishText)?.setOnClickListener {
            AppMethodBeat.i(36861)
            findViewById<ImageView>(Ids.finishButton)?.callOnClick()
            AppMethodBeat.o(36861)
        }

        // Puts the recorder in its starting state and forces the lazy creation. This call has to
        // come after inflation.
        mRecorder.reset()
        AppMethodBeat.o(36939)
    }

    /**
     * Unwraps ContextWrapper layers until it finds an Activity. For example, a ContextThemeWrapper
     * around an Activity returns that Activity. It returns null for a null view or when the chain
     * ends without an Activity.
     */
    private fun findActivity(view: View?): Activity? {
        AppMethodBeat.i(36936)
        view?.let {
            var context = view.context
            while (context is ContextWrapper) {
                if (context is Activity) {
                    AppMethodBeat.o(36936)
                    return context
                }
                context = context.baseContext
            }
        }
        AppMethodBeat.o(36936)
        return null
    }

    /**
     * Both callbacks receive the recorder so the receiver can read its path or duration.
     */
    interface RecordCallback {
        fun onRecordFinished(recorder: VoiceRecorder)

        fun onRecordCancelled(recorder: VoiceRecorder)

    }

    interface PermissionHandler {
        /**
         * Returns true only when recording may start now.
         */
        fun checkPermission(): Boolean
    }
}

/*
 * Runs a face verification through VerifyService and answers the result with a dialog or a toast.
 * callVerifyService2Verify starts the check on the current foreground activity. Success goes to
 * buildTipDialog; a failed result or a stream error goes to buildFailureDialog, which also gets a
 * retry closure that repeats the whole call. Both dialog builders log impression and click events
 * through trackEvent. The failure dialog is shown through showDialogWhenActive, which waits for
 * the given activity to resume if it is not in front, and onExcuted runs only from a continue
 * button tap.
 */
package com.bx.core.interceptor.risk.verify

import android.app.Application
import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Pair
import app.lifecycle.CurrentActivity
import app.lux2.LuxToast
import app.trace.stat.StatTracker
import com.bx.core.interceptor.risk.RiskTraceData
import com.elralix.verification.VerifyService
import com.velvatra.lux.utils.getString
import com.velvatra.lux.widget.dialog.LuxDialog
import res.AppResources

/**
 * 人脸识别，刷脸
 */
object FaceVerify {

    /**
     * @param buttonText 按钮显示文字
     */
    fun callVerifyService2Verify(
        activity: AppCompatActivity?,
        data: RiskTraceData?,
        buttonText: String?,
        showCancel: Boolean?,
        verifyType: Int,
        sceneValue: Int,
        traceId: String?,
        couldContinue: Boolean,
        onExcuted: () -> Unit

    ) {
        // Re-invokes this method with identical arguments, so each retry starts a fresh
        // verification and can lead to another failure dialog with its own retry.
        val retry = {
            callVerifyService2Verify(
                activity,
                data,
                buttonText,
                showCancel,
                verifyType,
                sceneValue,
                traceId,
                couldContinue,
                onExcuted
            )
        }
        // Verification runs on CurrentActivity's activity, not on the passed one, and the !!
        // throws if none is current. If startVerify returns null, nothing is subscribed and no
        // dialog appears.
        VerifyService.instance.startVerify(
            CurrentActivity.instance.currentActivity!!,
            sceneValue,
            verifyType,
            traceId
        )?.subscribe({
            // On success, the tip dialog is shown, or only a warning toast when couldContinue is
            // false.
            if (it.success) {
                buildTipDialog(
                    activity,
                    data,
                    buttonText,
                    showCancel,
                    couldContinue,
                    onExcuted
                )
            } else {
                // Retry is offered only while noTimes() is false, and the service's reasonMessage
                // is appended to the failure prefix.
                buildFailureDialog(
                    activity,
                    data,
                    buttonText,
                    showCancel,
                    couldContinue,
                    !it.noTimes(),
                    onExcuted,
                    retry,
                    it.reasonMessage
                )
            }
        }, {
            // A stream error never offers retry and falls back to the default reason text.
            buildFailureDialog(
                activity,
                data,
                buttonText,
                showCancel,
                couldContinue,
                false,
                onExcuted,
                retry
            )
        })
    }

    private fun trackEvent(
        eventId: String,
        data: RiskTraceData?,
        title: String?,
        buttonText: String?
    ) {
        // Nothing is tracked when data is null.
        data?.apply {
            // For impressions and close-icon taps buttonText is null, so the last pair carries a
            // null key and a null value.
            StatTracker.track(
                eventId,
                Pair.create("user_type", userType),
                Pair.create("if_buffer", isLimited),
                Pair.create("if_faceidout", isOverFaceRecognitionNum),
                Pair.create("tittle", title),
                Pair.create(if (buttonText != null) "button_content" else null, buttonText),
            )
        }
    }

    /**
     * If the given activity is the current one, the dialog is shown at once. Otherwise a lifecycle
     * listener defers it, and nothing is registered when activity is null.
     */
    private fun showDialogWhenActive(activity: AppCompatActivity?, builder: LuxDialog.Builder) {
        if (CurrentActivity.instance.currentActivity == activity) {
            CurrentActivity.instance.currentActivity?.apply {
                builder.show(supportFragmentManager)
            }
            return
        }
        // Show the dialog once the given activity comes back to the foreground
        activity?.application?.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(callbackActivity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(callbackActivity: Activity) {
            }

            // The listener unregisters itself before showing, so one call shows the dialog at most
            // once.
            override fun onActivityResumed(callbackActivity: Activity) {
                if (callbackActivity == activity) {
                    activity.application?.unregisterActivityLifecycleCallbacks(this)
                    activity.apply {
                        builder.show(supportFragmentManager)
                    }
                }
            }

            override fun onActivityPaused(callbackActivity: Activity) {
            }

            override fun onActivityStopped(callbackActivity: Activity) {
            }

            override fun onActivitySaveInstanceState(callbackActivity: Activity, outState: Bundle) {
            }

            // If the activity is destroyed before it resumes, the listener is removed and the
            // dialog is dropped.
            override fun onActivityDestroyed(callbackActivity: Activity) {
                if (callbackActivity == activity) {
                    callbackActivity.application?.unregisterActivityLifecycleCallbacks(this)
                }
            }

        })

    }

    private fun buildFailureDialog(
        activity: AppCompatActivity?,
        data: RiskTraceData?,
        buttonText: String?,
        showCancel: Boolean?,
        couldContinue: Boolean,
        canRetry: Boolean,
        onExcuted: () -> Unit,
        retry: () -> Unit,
        reason: String? = null
    ) {
        val builder = LuxDialog.Builder()
        val btn = buttonText ?: getString(AppResources.next_step)
        val reasonText = reason ?: "刷脸失败"
        var isBuild = true
        var title = getString(AppResources.verify_carmera_denied)
        val message: String?
        if (!couldContinue && !canRetry) {
            title = getString(AppResources.live_recognize_txt)
            message = getString(AppResources.cant_user_live_recognize_txt)
        } else {
            message = getString(AppResources.verify_failed_reason_prefix) + reasonText
        }

        builder.setTitle(title)
        builder.setMessage(message)
        // The close icon is offered only when the user has a next step, either retry or continue.
        if (showCancel == true && (canRetry || couldContinue)) {
            builder.setCloseIcon {
                trackEvent("ElementId-E9A3B6H8", data, title, null)
            }
        }
        // Button layout: with retry and continue, the positive button is retry and the negative is
        // continue. With retry alone, only retry shows. With continue alone, a single positive
        // continue button shows. With neither, an acknowledge button only tracks the tap and never
        // calls onExcuted.
        if (canRetry) {
            builder.setPositiveButton(getString(AppResources.tip_retry)) { _, _ ->
                trackEvent("ElementId-62GEDA98", data, title, getString(AppResources.tip_retry))
                retry()
            }
        } else {
            if (couldContinue) {
                // Clearing isBuild stops the check below from adding the same continue button a
                // second time as the negative button.
                isBuild = false
                builder.setPositiveButton(btn) { _, _ ->
                    trackEvent("ElementId-62GEDA98", data, title, btn)
                    onExcuted()
                }
            } else {
                builder.setPositiveButton(getString(AppResources.i_know)) { _, _ ->
                    trackEvent("ElementId-62GEDA98", data, title, getString(AppResources.i_know))
                }
            }
        }

        if (isBuild && couldContinue) {
            builder.setNegativeButton(btn) { _, _ ->
                trackEvent("ElementId-62GEDA98", data, title, btn)
                onExcuted()
            }
        }
        // The impression is logged before showing, even when the dialog is deferred and may never
        // appear.
        trackEvent("ElementId-GC94674D", data, title, null)
        showDialogWhenActive(activity, builder)
    }

    private fun buildTipDialog(
        activity: AppCompatActivity?,
        data: RiskTraceData?,
        buttonText: String?,
        couldCancel: Boolean?,
        couldContinue: Boolean,
        onExcuted: () -> Unit
    ) {
        // When continuing is not allowed, a successful check only shows an over-limit warning
        // toast, and onExcuted never runs.
        if (!couldContinue) {
            LuxToast.showWarning(getString(AppResources.live_recognize_over_limit_txt))
            return
        }
        val builder = LuxDialog.Builder()
        builder.setTitle(getString(AppResources.cant_user_live_recognize_title))
        if (couldCancel == true) {
            builder.setCloseIcon {
                trackEvent(
                    "ElementId-E9A3B6H8",
                    data,
                    getString(AppResources.cant_user_live_recognize_title),
                    null
                )
            }
        }
        val btn = buttonText ?: getString(AppResources.next_step)
        builder.setPositiveButton(btn) { _, _ ->
            trackEvent(
                "ElementId-62GEDA98",
                data,
                getString(AppResources.cant_user_live_recognize_title),
                btn
            )
            onExcuted()
        }
        // The tip dialog skips the foreground check and shows directly on the passed activity.
        // With a null activity nothing is tracked or shown.
        if (activity != null) {
            trackEvent(
                "ElementId-GC94674D",
                data,
                getString(AppResources.cant_user_live_recognize_title),
                null
            )
            builder.show(activity.supportFragmentManager)
        }
    }
}

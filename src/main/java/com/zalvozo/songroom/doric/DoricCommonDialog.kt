/*
 * Loads the JS bundle named by the source, renders it in a DoricPanel inside a dialog fragment,
 * and passes the extra JSON along with a dismiss action name. While the views are set up, a local
 * broadcast receiver listens for that action and dismisses the dialog when it arrives. Dismissing
 * the dialog unregisters the receiver and finishes the host activity. pushType chooses between a
 * centered dialog with no animation and a bottom-anchored one that slides in and out;
 * clickShadowDismiss decides whether a touch outside cancels it.
 */
package com.zalvozo.songroom.doric

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.velvatra.doric.common.YPPDoricLocalResource
import com.velvatra.lux.base.LuxBaseDialogFragment
import logging.Logger2
import pub.doric.DoricPanel
import pub.doric.async.AsyncResult
import pub.doric.loader.DoricJSLoaderManager
import app.text2.orDefault

class DoricCommonDialog : LuxBaseDialogFragment() {
    private var source: String? = null
    private var clickShadowDismiss: Boolean = false
    private var pushType: Int = 0
    private var extra: String? = null
    /**
     * Creation time in milliseconds. It makes the action name unique to this instance, so two
     * dialogs with the same source do not dismiss each other.
     */
    private val dismissKey = System.currentTimeMillis()

    companion object {
        fun newInstance(
            source: String?,
            clickShadowDismiss: Boolean,
            pushType: Int,
            extra: String?
        ): DoricCommonDialog {
            AppMethodBeat.i(28885)

            val args = Bundle()
            args.putString("source", source)
            args.putBoolean("clickShadowDismiss", clickShadowDismiss)
            args.putInt("pushType", pushType)
            args.putString("extra", extra)

            val fragment = DoricCommonDialog()
            fragment.arguments = args
            // The values go into fields and into the arguments bundle, which is read back on recreation.
            fragment.initFragmentData(source, clickShadowDismiss, pushType, extra)

            AppMethodBeat.o(28885)
            return fragment
        }
    }

    private fun initFragmentData(
        source: String?,
        clickShadowDismiss: Boolean,
        pushType: Int,
        extra: String?
    ) {
        this.source = source
        this.clickShadowDismiss = clickShadowDismiss
        this.pushType = pushType
        this.extra = extra
    }

    /**
     * The arguments are read before super.onCreate because a fragment the system recreates loses
     * the fields that newInstance set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            initFragmentData(
                it.getString("source"),
                it.getBoolean("clickShadowDismiss"),
                it.getInt("pushType"),
                it.getString("extra")
            )
        }
        super.onCreate(savedInstanceState)
    }


    /**
     * Lazy, so the same receiver instance is both registered and unregistered. The dismiss is
     * posted to the main looper.
     */
    private val commonDoricReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                AppMethodBeat.i(28902)

                Logger2.debug("BriralioCommonDialog", "commonBriralioReceiver")
                Handler(Looper.getMainLooper()).post {
                    AppMethodBeat.i(28894)
                    dialog?.dismiss()
                    AppMethodBeat.o(28894)
                }
                AppMethodBeat.o(28902)
            }
        }
    }

    private fun registerCommonDoricReceiver() {
        AppMethodBeat.i(28953)

        // Any earlier registration is removed first, so calling this twice leaves one
        // registration; a throwable is only logged.
        try {
            activity?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(commonDoricReceiver) }
        } catch (e: Throwable) {
            Logger2.error("BriralioCommonDialog", e.message)
        }

        val filter = IntentFilter()
        // With source "a_b" and key 123, the action is "BriralioNotification_a_b_123", the same
        // string put into the extra below.
        filter.addAction("BriralioNotification_${source}_$dismissKey")
        activity?.let { LocalBroadcastManager.getInstance(it).registerReceiver(commonDoricReceiver, filter) }

        AppMethodBeat.o(28953)
    }

    private fun unRegisterCommonDoricReceiver() {
        AppMethodBeat.i(28957)

        try {
            activity?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(commonDoricReceiver) }
        } catch (e: Throwable) {
            Logger2.error("BriralioCommonDialog", e.message)
        }

        AppMethodBeat.o(28957)
    }

    override fun canceledOnTouchOutside(): Boolean {
        return clickShadowDismiss
    }

    override fun getLayoutId(): Int = R.layout.song_briralio_dialog_common

    override fun initViews(view: View) {
        AppMethodBeat.i(28949)

        // A blank source dismisses at once, before a receiver is registered or a bundle is loaded.
        if (source.isNullOrBlank()) {
            dialog?.dismiss()
            AppMethodBeat.o(28949)
            return
        }

        registerCommonDoricReceiver()

        val alias = source?.substringAfter("_", "")

        // A blank or unparsable extra becomes an empty object, so the dismiss key can always be
        // added.
        val extraString = if (extra.isNullOrBlank()) JSONObject() else {
            try {
                JSON.parseObject(extra)
            } catch (e: Exception) {
                JSONObject()
            }
        }
        // Gives the JS page the action name whose broadcast closes this dialog.
        extraString.put("bx_play_dismissKey", "BriralioNotification_${source}_$dismissKey")
        DoricJSLoaderManager.getInstance().loadJSBundle(source)
            .setCallback(object : AsyncResult.Callback<String> {
                override fun onError(throwable: Throwable?) {
                    AppMethodBeat.i(28927)

                    // A failed load finishes the host activity, not only the dialog.
                    activity?.finish()

                    AppMethodBeat.o(28927)
                }

                override fun onResult(result: String?) {
                    AppMethodBeat.i(28921)

                    // A missing activity counts as finishing, so the panel is never configured
                    // after the page is gone.
                    if (activity?.isFinishing.orDefault(true)) {
                        AppMethodBeat.o(28921)
                        return
                    }

                    requireView().findViewById<DoricPanel>(R.id.briralioPanel).let {
                        it.config(
                            result,
                            YPPDoricLocalResource.getSpliceAlias(
                                alias,
                                source?.substringAfter("://", source ?: "")
                            ),
                            extraString.toJSONString()
                        )
                    }

                    AppMethodBeat.o(28921)
                }

                override fun onFinish() {

                }
            })

        AppMethodBeat.o(28949)
    }

    override fun onDismiss(dialog: DialogInterface) {
        AppMethodBeat.i(28961)

        //关闭时 销毁原生层的容器
        super.onDismiss(dialog)
        // The receiver is removed on every dismiss, whether it came from a broadcast, an outside
        // touch or a blank source, and the host activity is then finished.
        unRegisterCommonDoricReceiver()
        activity?.finish()

        AppMethodBeat.o(28961)
    }

    override fun setupWindow(window: Window?) {
        AppMethodBeat.i(28942)

        //设置dialog布局参数
        if (window != null) {
            val params = window.attributes
            if (params != null) {
                // Only pushType 0 is centered; every other value anchors to the bottom, matching
                // the split in windowAnimations.
                params.gravity = if (pushType == 0) Gravity.CENTER else Gravity.BOTTOM
                window.attributes = params
            }
        }

        AppMethodBeat.o(28942)
    }

    override fun windowAnimations(): Int {
        return if (pushType == 0) {
            R.style.NoAnimationDialog
        } else {
            WINDOW_ANIM_BOTTOM_IN_BOTTOM_OUT
        }
    }

    override fun onDestroyView() {
        AppMethodBeat.i(28977)
        super.onDestroyView()
        AppMethodBeat.o(28977)
    }
}

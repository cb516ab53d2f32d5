/*
 * Hosts a slider-captcha web view for one verification attempt and passes its outcome on. start
 * packs the trace id, scene, mode code and captcha credentials into an Intent, and initExtra reads
 * them back into fields. initView then builds the captcha option from those fields, so initExtra
 * must run first. A passed check with a non-empty rid goes to VerifyRepository.submitVerify, an
 * error goes to VerifyResultHelper, and pressing back reports failure through VerifyService. Most
 * methods first ask PatchDispatcher and skip their own body when the dispatch reports supported.
 */
package com.elralix.verification.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.ishumei.sdk.captcha.SmCaptchaWebView
import com.ishumei.smantifraud.SmAntiFraud
import com.elralix.ui.widget.YppSmcaptchaWebView
import com.elralix.verification.VerifyService
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.base.BaseActivity
import com.velvatra.lux.utils.getString
import common.AppIds
import common.AppLayouts
import common.AppStrings
import app.ui3.AppUtils2
import logging.Logger2
import verifyapi.VerifyRepository
import app.verification.VerifyResultHelper

class SlideActivity : BaseActivity() {

    companion object {

        /**
         * Maps a numeric mode code to the captcha mode name. For example, "105" gives
         * "seq_select", while null, "" or any code outside 104 to 107 falls back to "slide". A
         * supported patch result is returned instead, cast to String?.
         */
        @JvmStatic
        fun toSlideMode(slideType: String?): String? {
            val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(slideType), this, false, 4449, 1)
            if (patchResult.isSupported) {
                return patchResult.result as String?
            }
            // AppMethodBeat.i here and the o call with the same number bracket the body. The patch
            // early return happens before i, so the pair stays balanced.
            AppMethodBeat.i(77577);
            val resultSlideType = when (slideType) {
                "104" -> {
                    "select"
                }

                "105" -> {
                    "seq_select"
                }

                "106" -> {
                    "icon_select"
                }

                "107" -> {
                    "spatial_select"
                }

                else -> {
                    "slide"
                }
            }
            AppMethodBeat.o(77577);
            return resultSlideType
        }

        /**
         * Launches the captcha screen, and the extra keys set here must match those read in
         * initExtra. FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-activity context, such as
         * the application context.
         */
        fun start(
            context: Context,
            traceId: String?,
            scene: String?,
            slideMode: String?,
            smAppid: String?,
            smOgranization: String?,
        ) {
            if (PatchDispatcher.dispatch(
                    arrayOf<Any?>(context, traceId, scene, slideMode, smAppid, smOgranization),
                    this,
                    false,
                    4449,
                    0
                ).isSupported
            ) {
                return
            }
            AppMethodBeat.i(77572);
            val intent = Intent(context, SlideActivity::class.java)
            intent.putExtra("traceId", traceId)
            intent.putExtra("scene", scene)
            intent.putExtra("SM_APPID", smAppid)
            intent.putExtra("SLIDE_MODE", slideMode)
            intent.putExtra("SM_ORGANIZATION", smOgranization)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            AppMethodBeat.o(77572);
        }
    }


    // 布局文件
    override fun getLayoutId(): Int = AppLayouts.slide

    private var traceId: String? = null
    private var scene: String? = null
    /**
     * These defaults survive only if initExtra finds no usable extra. Bundle.getString with a
     * default also returns the default when start stored a null value under the key.
     */
    private var organization: String? = "YOUR_SM_ORGANIZATION"
    private var appId: String? = "YOUR_SM_APP_ID"
    /**
     * Raw mode code as given to start, for example "104". It is converted to a mode name for the
     * captcha and to an Int for submitVerify.
     */
    private var slideMode: String? = "" //  滑块模式


    override fun initExtra(extras: Bundle) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(extras), this, false, 4451, 0).isSupported) {
            return
        }
        AppMethodBeat.i(77592);
        super.initExtra(extras)
        // traceId and scene are read without defaults, so they stay null when absent and are
        // passed to submitVerify as null.
        traceId = extras.getString("traceId")
        scene = extras.getString("scene")
        organization = extras.getString("SM_ORGANIZATION", "YOUR_SM_ORGANIZATION")
        appId = extras.getString("SM_APPID", "YOUR_SM_APP_ID")
        slideMode = extras.getString("SLIDE_MODE", "")
        AppMethodBeat.o(77592);
    }

    override fun initToolbar() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4451, 1).isSupported) {
            return
        }
        AppMethodBeat.i(77593);
        super.initToolbar()
        // setTitle is called on whatever addBackButton returns, not on luxToolbar itself. With no
        // toolbar, neither call runs.
        this.luxToolbar?.let {
            AppUtils2.addBackButton(it, this)
        }?.setTitle(AppStrings.toolbarTitle.getString())
        AppMethodBeat.o(77593);
    }

    override fun initView() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4451, 2).isSupported) {
            return
        }
        AppMethodBeat.i(77596);
        super.initView()
        // The description reads as the prefix string followed by the application's label.
        findViewById<TextView>(AppIds.desc).setText(
            AppStrings.slideDescPrefix.getString() + AppUtils2.getAppLabel(application),
        )


        // The same view is looked up three times by AppIds.slideView, typed once as
        // YppSmcaptchaWebView and once as WebView. It is put on a software layer and stops saving
        // passwords before the captcha is initialised.
        findViewById<YppSmcaptchaWebView>(AppIds.slideView).setLayerType(
            View.LAYER_TYPE_SOFTWARE,
            null
        );
        findViewById<WebView>(AppIds.slideView).settings.savePassword = false
        // The mode comes from toSlideMode, so an empty slideMode yields "slide". The device id is
        // taken from SmAntiFraud at this moment.
        val option = SmCaptchaWebView.SmOption().apply {
            organization = this@SlideActivity.organization
            appId = this@SlideActivity.appId
            mode = toSlideMode(slideMode)
            deviceId = SmAntiFraud.getDeviceId()
        }
        // initWithOption returns a status code, and the listener below receives the later captcha
        // events.
        val resultCode =
            findViewById<YppSmcaptchaWebView>(AppIds.slideView).initWithOption(
                option,
                object : SmCaptchaWebView.ResultListener {
                    // Readiness is only logged; nothing else depends on it.
                    override fun onReady() {
                        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4450, 1).isSupported) {
                            return
                        }
                        AppMethodBeat.i(77581);
                        Logger2.info(TAG, "onReady")
                        AppMethodBeat.o(77581);
                    }

                    // Any error code is logged, and the activity is then handed to
                    // VerifyResultHelper.showVerifyResult.
                    override fun onError(code: Int) {
                        if (PatchDispatcher.dispatch(arrayOf<Any?>(code), this, false, 4450, 2).isSupported) {
                            return
                        }
                        AppMethodBeat.i(77582);
                        Logger2.info(TAG, "code:$code")
                        VerifyResultHelper.showVerifyResult(this@SlideActivity)
                        AppMethodBeat.o(77582);
                    }

                    // Only a passed check with a non-empty rid is submitted. With pass false or an
                    // empty rid, the result is logged and the user stays on the captcha.
                    // verifyType is the raw code as an Int, so "107" gives 107, and "" or a
                    // non-numeric code gives null.
                    override fun onSuccess(rid: CharSequence?, pass: Boolean) {
                        if (PatchDispatcher.dispatch(arrayOf<Any?>(rid, pass), this, false, 4450, 0).isSupported) {
                            return
                        }
                        AppMethodBeat.i(77580);
                        Logger2.debug(TAG, "onSuccess rid:$rid pass:$pass")
                        if (pass && !TextUtils.isEmpty(rid)) {
                            VerifyRepository.submitVerify(
                                context = this@SlideActivity,
                                traceId = traceId,
                                scene = scene,
                                verifyType = slideMode?.toIntOrNull(),
                                extra = rid.toString(),
                            )
                        }
                        AppMethodBeat.o(77580);
                    }
                },
            )
        // A failed initialisation is only logged; the screen stays open with the web view as it
        // is.
        if (SmCaptchaWebView.SMCAPTCHA_SUCCESS != resultCode) {
            Logger2.error(TAG, "init failed:$resultCode")
        }
        AppMethodBeat.o(77596);
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun needToolBar(): Boolean = true

    /**
     * The default back handling runs first, then a failure is emitted. Leaving without completing
     * the captcha therefore counts as a failed verification.
     */
    override fun onBackPressed() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4451, 3).isSupported) {
            return
        }
        AppMethodBeat.i(77598);
        super.onBackPressed()
        VerifyService.instance.emitFailure()
        AppMethodBeat.o(77598);
    }

    /**
     * Focus changes are forwarded to AppMethodBeat.at; this method has no i/o pair.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(hasFocus), this, false, 4451, 7).isSupported) {
            return
        }
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus);
    }
}

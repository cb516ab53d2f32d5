/*
 * Shows a full-screen splash ad and closes itself once the ad is done. onCreate finishes at once
 * when the launch only brought an existing task forward. Otherwise showAd requests an ad for the
 * "common_splash" place key. The layout is set only when a loaded ad has a non-null view. A load
 * error, the ad timing out, a skip, or a click that ClickThrottle does not reject each end in
 * finishSplash, which just finishes.
 */
package com.st.container.splash

import adsplash.SplashAdManager
import ad.splash.SplashView
import ad.splash.SplashViewListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.ClickThrottle
import com.bx.soraka.trace.core.AppMethodBeat
import com.st.container.R
import com.velvatra.dubhe.AdSlot
import com.velvatra.lux.base.BaseActivity
import logging.Logger2

internal class ADSplashActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.splash_ad
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(125371)
        super.onCreate(savedInstanceState)
        // Brought to the front of an existing task: close this instance
        val intent = intent
        // The flag is tested with a bitwise and because the intent can carry other flags, and any
        // nonzero result skips the ad. AppMethodBeat.o is called before the early return so the i
        // call above still has its matching o on this path.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            AppMethodBeat.o(125371)
            return
        }
        showAd()
        AppMethodBeat.o(125371)
    }

    private fun showAd() {
        AppMethodBeat.i(125373)
        val builder = AdSlot.Builder().setPlaceKey("common_splash")
        builder.setViewWidth(-1)
        builder.setViewHeight(-1)
        val adSlot = builder.build()
        SplashAdManager
            .loadSplash(adSlot, object : SplashViewListener {
                // A failed load never shows anything: the code and message are logged, the
                // throwable is not used, and the activity finishes.
                override fun onError(code: Int, message: String, throwable: Throwable?) {
                    AppMethodBeat.i(125364)
                    Logger2.warn("showAd " + "onError " + code + " " + message)
                    finishSplash()
                    AppMethodBeat.o(125364)
                }

                override fun onAdLoaded(splashAd: SplashView) {
                    AppMethodBeat.i(125365)
                    val splashView = splashAd.view
                    // With no view, no layout is set and nothing appears, but the listener is
                    // still attached. The activity stays open until a finishing callback arrives.
                    if (splashView != null) {
                        showSplashView(splashView)
                    }
                    splashAd.setListener(object : SplashView.Listener {
                        override fun onAdShow(view: View?) {
                            AppMethodBeat.i(125355)
                            Logger2.info("onAdShow")
                            AppMethodBeat.o(125355)
                        }

                        override fun onAdTimeOver() {
                            AppMethodBeat.i(125358)
                            Logger2.info("onAdTimeOver")
                            finishSplash()
                            AppMethodBeat.o(125358)
                        }

                        override fun onAdSkip() {
                            AppMethodBeat.i(125356)
                            Logger2.info("onAdSkip")
                            finishSplash()
                            AppMethodBeat.o(125356)
                        }

                        override fun onAdClicked(view: View?) {
                            AppMethodBeat.i(125354)
                            Logger2.info("onAdClicked")
                            // When ClickThrottle reports the click as too frequent, the activity
                            // stays open and the click only logs.
                            if (!ClickThrottle.isActionTooFrequent()) {
                                finishSplash()
                            }
                            AppMethodBeat.o(125354)
                        }

                    })
                    AppMethodBeat.o(125365)
                }

            })
        AppMethodBeat.o(125373)
    }

    private fun showSplashView(splashView: View) {
        AppMethodBeat.i(125375)
        setContentView(getLayoutId())
        val splashContainer = findViewById<ConstraintLayout>(R.id.splash_container)
        splashContainer.addView(splashView)
        AppMethodBeat.o(125375)
    }

    private fun finishSplash() {
        AppMethodBeat.i(125374)
        finish()
        AppMethodBeat.o(125374)
    }

    /**
     * These two hooks ask BaseActivity for no toolbar and a full-screen window.
     */
    override fun needToolBar(): Boolean {
        return false
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

}

/*
 * Gates startup behind the user agreement, then routes by login state. onCreate finishes at once
 * when the launch only brought an existing task forward; otherwise it queues checkAgreement for
 * when the main message queue goes idle. checkAgreement either shows AgreementPopWindow, whose
 * click records acceptance and continues, or goes straight to initData, which refreshes config and
 * starts SplashViewModel. routeByLogin then either opens "/main/entry" with the launch URI
 * attached, or logs out; both paths finish this activity.
 */
package com.st.container.splash

import adsplash.SplashAdManager
import ad.splash.SplashView
import ad.splash.SplashViewListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import auth.AuthUtils
import cache.CacheManager
import app.util2.ClickThrottle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.st.container.R
import com.st.container.widget.AgreementPopWindow
import com.velvatra.accountservice.AccountService
import com.velvatra.configservice.ConfigService
import com.velvatra.dubhe.AdSlot
import org.greenrobot.eventbus.EventBus
import agreement.AgreementEvent
import launch.SplashViewModel
import logging.Logger2
import androidx.lifecycle.ViewModelProvider
import report.ExceptionReporter

class SplashActivity : AppCompatActivity() {
    private var viewModel: SplashViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(125495)
        super.onCreate(savedInstanceState)
        // Brought to the front of an existing task: close this instance
        val intent = intent
        // This is the same bitwise flag test as in ADSplashActivity, so such a launch never
        // reaches the agreement check. The o call before return matches the i call above.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            AppMethodBeat.o(125495)
            return
        }

        // Returning false removes the idle handler after its first call, so checkAgreement runs
        // once per onCreate and only after the work already queued ahead of it.
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                AppMethodBeat.i(125460)
                checkAgreement()
                AppMethodBeat.o(125460)
                return false
            }
        })
        AppMethodBeat.o(125495)
    }

    fun checkAgreement() {
        AppMethodBeat.i(125496)
        // The popup path continues only when its click listener fires; without a click, initData
        // never runs and nothing is routed. Acceptance is stored under "is_agreement_accept"
        // before the event is posted and initData is called.
        if (!AuthUtils.isAgreementAccepted()) {
            AgreementPopWindow.show(this, object : View.OnClickListener {
                override fun onClick(v: View) {
                    AppMethodBeat.i(125449)
                    CacheManager.getInstance().put("is_agreement_accept", true)
                    EventBus.getDefault().post(AgreementEvent("splash"))
                    initData()
                    AppMethodBeat.o(125449)
                }
            })
        } else {
            initData()
        }
        AppMethodBeat.o(125496)
    }

    private fun initData() {
        AppMethodBeat.i(125497)
        // Exception reporting is enabled and config refreshed only once the agreement has been
        // accepted.
        ExceptionReporter.setEnabled(true)
        val service = ConfigService.getInstance()
        service.refresh()
        // ViewModelProvider(this) scopes the view model to this activity, so a repeated call
        // returns the same instance. load is called before start, which receives the activity.
        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        viewModel?.load()
        viewModel?.start(this)
        AppMethodBeat.o(125497)
    }

    private fun showAd() {
        AppMethodBeat.i(125507)
        val builder = AdSlot.Builder().setPlaceKey("common_splash")
        builder.setViewWidth(-1)
        builder.setViewHeight(-1)
        val adSlot = builder.build()
        SplashAdManager
            .loadSplash(adSlot, object : SplashViewListener {
                override fun onError(code: Int, message: String, throwable: Throwable?) {
                    AppMethodBeat.i(125482)
                    Logger2.warn("showAd " + "onError " + code + " " + message)
                    routeByLogin()
                    AppMethodBeat.o(125482)
                }

                override fun onAdLoaded(splashAd: SplashView) {
                    AppMethodBeat.i(125485)
                    val splashView = splashAd.view
                    if (splashView != null) {
                        showSplashView(splashView)
                    }
                    splashAd.setListener(object : SplashView.Listener {
                        override fun onAdShow(view: View?) {
                            AppMethodBeat.i(125470)
                            Logger2.info("onAdShow")
                            AppMethodBeat.o(125470)
                        }

                        override fun onAdTimeOver() {
                            AppMethodBeat.i(125473)
                            Logger2.info("onAdTimeOver")
                            routeByLogin()
                            AppMethodBeat.o(125473)
                        }

                        override fun onAdSkip() {
                            AppMethodBeat.i(125471)
                            Logger2.info("onAdSkip")
                            routeByLogin()
                            AppMethodBeat.o(125471)
                        }

                        override fun onAdClicked(view: View?) {
                            AppMethodBeat.i(125468)
                            Logger2.info("onAdClicked")
                            if (!ClickThrottle.isActionTooFrequent()) {
                                routeByLogin()
                            }
                            AppMethodBeat.o(125468)
                        }

                    })
                    AppMethodBeat.o(125485)
                }

            })
        AppMethodBeat.o(125507)
    }

    private fun showSplashView(splashView: View) {
        AppMethodBeat.i(125511)
        setContentView(R.layout.splash_ad)
        val splashContainer = findViewById<ConstraintLayout>(R.id.splash_container)
        splashContainer.addView(splashView)
        AppMethodBeat.o(125511)
    }

    /**
     * Returns the intent's data only for ACTION_VIEW launches. Any other action or a missing data
     * URI gives null.
     */
    private val launchUri: Uri?
        private get() {
            AppMethodBeat.i(125503)
            val intent = intent
            if (intent != null) {
                if (Intent.ACTION_VIEW == intent.action) {
                    intent.data?.let {
                        AppMethodBeat.o(125503)
                        return it
                    }
                }
            }
            AppMethodBeat.o(125503)
            return null
        }

    /**
     * Only a logged-in user reaches the main route. Otherwise logout is called and the activity
     * finishes without opening another screen.
     */
    fun routeByLogin() {
        AppMethodBeat.i(125499)
        val service = AccountService.getInstance()
        if (service.isLogin) {
            navigateToMain()
        } else {
            logoutAndFinish()
        }
        AppMethodBeat.o(125499)
    }

    private fun logoutAndFinish() {
        AppMethodBeat.i(125500)
        val service = AccountService.getInstance()
        service.logout()
        finish()
        AppMethodBeat.o(125500)
    }

    private fun navigateToMain() {
        AppMethodBeat.i(125502)
        // greenChannel makes ARouter skip its interceptors for this route. The URI is attached
        // only when launchUri is non-null, and finish then takes the splash off the back stack.
        val postcard: Postcard = ARouter.getInstance().build("/main/entry")
        var uri = launchUri
        uri?.let {
            postcard.withParcelable("uri_launch_ypp", uri)//透传Uri
        }
        postcard.greenChannel().navigation(this@SplashActivity)
        finish()
        AppMethodBeat.o(125502)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

}

/*
 * Runs a network diagnosis against a list of hosts and shows its text log, with buttons to start a
 * run and to copy the result. The NetDiagnoseHelper is built lazily with the hosts, a
 * TraceListener and the activity as lifecycle owner, so it first exists when either button is
 * tapped. Starting a run clears the log, shows the progress view and disables both buttons. The
 * listener then appends each log chunk and, on finish, re-enables the buttons and hides the
 * progress view.
 */
package com.mt.aboutme.setting

import aboutme.R
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.TextView
import appcontext.AppContextHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.bxui.widget.BxProgressView
import com.bx.core.base.BXBaseActivity
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.lux.utils.getString as f
import com.velvatra.lux.widget.button.LuxButton
import com.velvatra.netdiagnose.NetDiagnoseHelper
import callback2.NetDiagnoseTools
import callback2.TraceListener
import app.text2.StatusBarUtil
import app.lux2.LuxToast
import debugprefs.DebugPrefs
import app.fragments.FragmentUtils
import app.base.enableLeftBack

@Route(path = "/about/netDiagnose")
class NetDiagnoseActivity : BXBaseActivity() {

    /**
     * Built once per activity instance, and every start reuses the same helper.
     */
    private val helper by lazy {
        AppMethodBeat.i(155762)
        AppMethodBeat.i(155763)
        val builtHelper = NetDiagnoseHelper.Builder().run {
            // The environment setting "key_api_host", when set, names the host diagnosed instead.
            val apiHost = DebugPrefs.get("key_api_host", "")
            setUrls(if (apiHost.isEmpty()) hosts else arrayOf(Uri.parse(apiHost).host ?: apiHost))
            setCallback(object : TraceListener {
                override fun onLog(log: String?) {
                    AppMethodBeat.i(155757)
                    // Views are updated only while the activity is not finished; a callback that
                    // arrives later is dropped.
                    if (!FragmentUtils.isActivityFinished(this@NetDiagnoseActivity)) {
                        // Text is appended exactly as given, with no separator, and a null log
                        // adds nothing.
                        findViewById<TextView>(R.id.diagnoseResult)?.append(log ?: "")
                    }
                    AppMethodBeat.o(155757)
                }

                override fun onFinish() {
                    AppMethodBeat.i(155758)
                    if (!FragmentUtils.isActivityFinished(this@NetDiagnoseActivity)) {
                        findViewById<LuxButton>(R.id.startDiagnose)?.setEnabled(true)
                        findViewById<LuxButton>(R.id.copyResult)?.setEnabled(true)
                        hideProgress()
                    }
                    AppMethodBeat.o(155758)
                }
            })
            setLifecycleOwner(this@NetDiagnoseActivity)
            build()
        }
        AppMethodBeat.o(155763)
        AppMethodBeat.o(155762)
        builtHelper
    }

    override fun getLayoutId() = R.layout.activity_net_diagnose

    override fun initView() {
        AppMethodBeat.i(155771)
        super.initView()
        luxToolbar?.run {
            enableLeftBack(this@NetDiagnoseActivity)
            setTitle(f(R.string.net_diagnose))
        }
        findViewById<LuxButton>(R.id.startDiagnose)?.setOnClickListener {
            AppMethodBeat.i(155751)
            // A tap while a run is in progress is ignored, so only one diagnosis runs at a time.
            if (!(helper.isRunning())) {
                findViewById<TextView>(R.id.diagnoseResult)?.text = ""
                showLoading()
                findViewById<LuxButton>(R.id.startDiagnose)?.setEnabled(false)
                findViewById<LuxButton>(R.id.copyResult)?.setEnabled(false)
                helper.start()
            }
            AppMethodBeat.o(155751)
        }
        findViewById<LuxButton>(R.id.copyResult)?.setOnClickListener {
            AppMethodBeat.i(155754)
            // Copying is ignored while a run is in progress, so a partial log is never copied.
            if (!(helper.isRunning())) {
                findViewById<TextView>(R.id.diagnoseResult)?.text.toString().run {
                    if (this.isNotEmpty()) {
                        // The success toast appears only when copyToClipboard returns true; a
                        // false result shows nothing.
                        if(NetDiagnoseTools.copyToClipboard(AppContextHolder.getContext(), this)){
                            LuxToast.showText(f(R.string.copy_success))
                        }
                    } else {
                        // An empty log, as before the first run, gets this message instead.
                        LuxToast.showText(f(R.string.nothing_to_copy))
                    }
                }
            }
            AppMethodBeat.o(155754)
        }
        AppMethodBeat.o(155771)
    }

    private fun showLoading() {
        AppMethodBeat.i(155773)
        val backgroundManager = findViewById<BxProgressView>(R.id.progressView)
        backgroundManager?.visibility = View.VISIBLE
        // Fades the view to full opacity over 400 ms, whereas hideProgress only sets it to GONE.
        findViewById<BxProgressView>(R.id.progressView)?.animate()?.alpha(1f)?.duration = 400L
        findViewById<BxProgressView>(R.id.progressView)?.start()
        AppMethodBeat.o(155773)
    }

    fun hideProgress() {
        AppMethodBeat.i(155775)
        findViewById<BxProgressView>(R.id.progressView)?.visibility = View.GONE
        AppMethodBeat.o(155775)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        AppMethodBeat.i(155768)
        super.onCreate(savedInstanceState, persistentState)

        StatusBarUtil.setFullScreen(this)
        AppMethodBeat.o(155768)
    }

    override fun needToolBar(): Boolean {
        return true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

    companion object {
        // Addresses checked by the network diagnosis
        val hosts = arrayOf(
            "https://api.service.example",
            "https://gateway.service.example",
            "www.baidu.com",
        )
    }
}

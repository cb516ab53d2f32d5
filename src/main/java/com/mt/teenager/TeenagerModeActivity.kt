/*
 * Shows a single status page for a teenager mode and rebuilds its logo, status text, buttons,
 * forgot-password link and tip list from TeenagerModeManager each time refreshState runs.
 * refreshState runs once when the view is set up and again on every EVENT_LANLAVO_MODE_CHANGE
 * event, so the page follows mode changes made elsewhere, such as on the password page that its
 * buttons open. The handler is registered with the activity as owner in initView and removed
 * through EventManager.unregistAny in onDestroy. Each time the page starts, it stops
 * TeenagerUsageTimer.
 */
package com.mt.teenager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.teenager.JumpNavigator
import app.teenager.TeenagerModeManager
import app.teenager.TeenagerUsageTimer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BXBaseActivity
import com.bx.core.base.list.adapter.BXBaseAdapter
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.lux.utils.getString as luxString
import com.velvatra.lux.widget.button.LuxButton
import com.velvatra.util.base.event.EventManager
import kotlin.jvm.JvmStatic
import app.text2.setGone
import app.text2.setVisibleWithCallback
import app.base.enableLeftBack

/**
 * Desc: 青少年模式activity
 * <p>
 */
@Route(path = "/lanlavo/status")
class TeenagerModeActivity : BXBaseActivity() {

    /**
     * Stays null until initView runs, which is why refreshAdapter reaches it through a safe call.
     */
    var adapter: BXBaseAdapter? = null

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun needToolBar(): Boolean {
        return true
    }

    override fun getLayoutId() = R.layout.common_empty_layout

    override fun initToolbar() {
        AppMethodBeat.i(14815)
        super.initToolbar()
        // Applied only when the base class supplies a toolbar; the background is then cleared and
        // the toolbar overlaid, which fits the full-screen layout requested above.
        luxToolbar?.run {
            this.enableLeftBack(this@TeenagerModeActivity)
            setTitle(R.string.title)
        }
        luxToolbar?.setBackgroundColor(Color.TRANSPARENT)
        setToolBarOverlay(true)
        AppMethodBeat.o(14815)
    }

    override fun initView() {
        AppMethodBeat.i(14816)
        super.initView()
        val recyclerView = findViewById<RecyclerView>(R.id.list_id)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Each row inflates the loading_layout item and is filled by TextBinder.
        adapter = BXBaseAdapter(R.layout.loading_layout, TextBinder)
        recyclerView.adapter = adapter
        // The payload is nullable, so only an explicit false closes the page; true or null just
        // redraws the state.
        EventManager.addHandler(
            "EVENT_LANLAVO_MODE_CHANGE",
            this
        ) { b: Boolean? ->
            AppMethodBeat.i(14735)
            refreshState()
            if (b == false) {
                finish()
            }
            AppMethodBeat.o(14735)
        }
        // The first draw does not wait for an event.
        refreshState()
        AppMethodBeat.o(14816)
    }

    override fun onStart() {
        AppMethodBeat.i(14817)
        super.onStart()
        // This runs on every start, including a return from the password page, not only on first
        // creation.
        TeenagerUsageTimer.stop()
        AppMethodBeat.o(14817)
    }

    /**
     * A stateless singleton binder shared by all rows; it puts the item into the row's text_id
     * view.
     */
    object TextBinder : Function3<BaseHolder, Any?, Int, Unit> {
        override fun invoke(holder: BaseHolder, item: Any?, position: Int) {
            AppMethodBeat.i(14728)
            val textView = holder.getView<TextView>(R.id.text_id)
            // Items that are not strings set the text to null, leaving the row blank.
            textView?.text = item as? String
            AppMethodBeat.o(14728)
        }
    }

    fun resetTeenagerState() {
        AppMethodBeat.i(14835)
        TeenagerUsageTimer.uploadUsedTimeNow()
        AppMethodBeat.o(14835)
    }

    fun openPasswordPage() {
        AppMethodBeat.i(14831)
        startActivity(Intent(this, TeenagerPasswordActivity::class.java))
        AppMethodBeat.o(14831)
    }

    fun openPolicyDialog() {
        AppMethodBeat.i(14833)
        JumpNavigator.navigateToJumpScheme(this)
        AppMethodBeat.o(14833)
    }

    /**
     * Returns without changing anything when the manager has no appeal component, so the forget
     * view keeps whatever text it had.
     */
    fun setupForgetPasswordLink() {
        AppMethodBeat.i(14830)
        val appealComponent = TeenagerModeManager.getAppealComponent() ?: run {
            AppMethodBeat.o(14830)
            return
        }
        val jumpScheme = appealComponent.jumpScheme
        val stringBuilder = SpannableString(getString(R.string.forgetPassword))
        // Only the last four characters are clickable; for a 12-character string the span covers
        // indices 8 up to 12, so the clickable word must sit at the end of the forgetPassword
        // string.
        stringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                AppMethodBeat.i(14724)
                // A null scheme leaves the link drawn but makes taps do nothing.
                jumpScheme?.let {
                    ARouter.getInstance().build(it).navigation()
                }
                AppMethodBeat.o(14724)
            }

            override fun updateDrawState(ds: TextPaint) {
                AppMethodBeat.i(14725)
                // Draws the link in the colour resource without an underline, in place of the
                // default link style.
                ds.color = ContextCompat.getColor(this@TeenagerModeActivity, R.color.colorResId)
                ds.isUnderlineText = false
                AppMethodBeat.o(14725)
            }
        }, stringBuilder.length - 4, stringBuilder.length, 33)
        // Without LinkMovementMethod, taps on a ClickableSpan inside a TextView never reach
        // onClick.
        findViewById<TextView>(R.id.forget).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.forget).text = stringBuilder
        AppMethodBeat.o(14830)
    }

    /**
     * Replaces the list contents with the manager's current tip messages on each call.
     */
    fun refreshAdapter() {
        AppMethodBeat.i(14826)
        adapter?.setData(TeenagerModeManager.getTipMessages())
        AppMethodBeat.o(14826)
    }

    /**
     * Every branch sets the status text, the first button's label and listener, toolbar item 0,
     * and the forget view, so calling it again overwrites the previous state instead of adding to
     * it.
     */
    fun refreshState() {
        AppMethodBeat.i(14824)
        val pageLogo = TeenagerModeManager.getPageLogo()
        // Null and empty both fall back to the bundled drawable; any other value is loaded as the
        // logo source.
        if (pageLogo.isNullOrEmpty()) {
            findViewById<YppImageView>(R.id.logoId).load(R.drawable.lanlavo_mode_logo)
        } else {
            findViewById<YppImageView>(R.id.logoId).load(TeenagerModeManager.getPageLogo())
        }
        val teenMode = TeenagerModeManager.isTeenMode
        val ageStatus = TeenagerModeManager.getAgeStatus()
        // This branch reads isTeenMode, while onBackPressed reads isTeenagerMode.
        if (teenMode) {
            findViewById<TextView>(R.id.stateTv).text = luxString(R.string.stateMinor)
            luxToolbar?.let {
                // Toolbar item 0 is hidden in every state except the final pending one, where it
                // is made visible.
                val item = it.getItem(0)
                item?.setVisibility(View.GONE)
            }
            findViewById<LuxButton>(R.id.firstBtn).text = luxString(R.string.unlock)
            // In teen mode the first button opens the password page, the same action the pending
            // state uses.
            findViewById<LuxButton>(R.id.firstBtn).setOnClickListener {
                AppMethodBeat.i(14736)
                openPasswordPage()
                AppMethodBeat.o(14736)
            }
            findViewById<LuxButton>(R.id.secondBtnId).setVisibleWithCallback(true) {
                AppMethodBeat.i(14748)
                it.text = luxString(R.string.resetPassword)
                it.setOnClickListener {
                    AppMethodBeat.i(14738)
                    resetTeenagerState()
                    AppMethodBeat.o(14738)
                }
                AppMethodBeat.o(14748)
            }
            // In this branch setGone receives true, while the other three pass false.
            findViewById<TextView>(R.id.forget).setGone(true)
            setupForgetPasswordLink()
            refreshAdapter()
        } else {
            // Only 3 and 2 get their own layouts; any other status, including unexpected values,
            // falls through to the pending state.
            when (ageStatus) {
                3 -> {
                    findViewById<TextView>(R.id.stateTv).text = luxString(R.string.stateNormal)
                    luxToolbar?.let {
                        val item = it.getItem(0)
                        item?.setVisibility(View.GONE)
                    }
                    findViewById<LuxButton>(R.id.firstBtn).text = luxString(R.string.open)
                    findViewById<LuxButton>(R.id.firstBtn).setOnClickListener {
                        AppMethodBeat.i(14762)
                        openPolicyDialog()
                        // The listener is replaced on every refresh, so a view never keeps the
                        // action from an earlier state.
                        AppMethodBeat.o(14762)
                    }
                    findViewById<LuxButton>(R.id.secondBtnId).setVisibleWithCallback(true) {
                        AppMethodBeat.i(14787)
                        it.text = luxString(R.string.resetPassword)
                        it.setOnClickListener {
                            AppMethodBeat.i(14770)
                            resetTeenagerState()
                            AppMethodBeat.o(14770)
                        }
                        AppMethodBeat.o(14787)
                    }
                    findViewById<TextView>(R.id.forget).setGone(false)
                    setupForgetPasswordLink()
                    refreshAdapter()
                }
                2 -> {
                    findViewById<TextView>(R.id.stateTv).text = luxString(R.string.stateLimited)
                    luxToolbar?.let {
                        val item = it.getItem(0)
                        item?.setVisibility(View.GONE)
                    }
                    findViewById<LuxButton>(R.id.firstBtn).text =
                        luxString(R.string.resetPassword)
                    findViewById<LuxButton>(R.id.firstBtn).setOnClickListener {
                        AppMethodBeat.i(14754)
                        resetTeenagerState()
                        AppMethodBeat.o(14754)
                    }
                    // In states 2 and the fallback, the second button is only passed to setGone
                    // and gets no new label or listener here.
                    findViewById<LuxButton>(R.id.secondBtnId).setGone(false)
                    findViewById<TextView>(R.id.forget).setGone(false)
                    refreshAdapter()
                }
                else -> {
                    findViewById<TextView>(R.id.stateTv).text =
                        luxString(R.string.stateOpenPending)
                    luxToolbar?.let {
                        val item = it.getItem(0)
                        item?.setVisibility(View.VISIBLE)
                    }
                    findViewById<LuxButton>(R.id.firstBtn).text = luxString(R.string.openLanlavo)
                    findViewById<LuxButton>(R.id.firstBtn).setOnClickListener {
                        AppMethodBeat.i(14795)
                        openPasswordPage()
                        AppMethodBeat.o(14795)
                    }
                    findViewById<LuxButton>(R.id.secondBtnId).setGone(false)
                    findViewById<TextView>(R.id.forget).setGone(false)
                    refreshAdapter()
                }
            }
        }
        AppMethodBeat.o(14824)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Forwards each focus change with the activity to AppMethodBeat.
        AppMethodBeat.at(this, hasFocus)
    }

    override fun onBackPressed() {
        AppMethodBeat.i(14837)
        // Back only closes the page outside teenager mode, and super is not called, so in teenager mode
        // the back press is ignored.
        if (!TeenagerModeManager.isTeenagerMode) {
            finish()
        }
        AppMethodBeat.o(14837)
    }

    /**
     * Removes the mode-change handler registered in initView, so later events no longer reach a
     * destroyed page.
     */
    override fun onDestroy() {
        AppMethodBeat.i(14839)
        super.onDestroy()
        EventManager.unregistAny(this)
        AppMethodBeat.o(14839)
    }

    companion object {
        /**
         * 模块入口
         *
         * @param context context
         */
        @JvmStatic
        fun start(context: Context) {
            AppMethodBeat.i(14708)
            val intent = Intent(context, TeenagerModeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Android requires NEW_TASK when an activity is started from a context that is not an
            // Activity, such as an application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            AppMethodBeat.o(14708)
        }
    }
}

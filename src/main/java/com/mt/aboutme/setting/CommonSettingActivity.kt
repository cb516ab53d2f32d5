/*
 * Shows a settings screen whose title and MessageSettingFragment both depend on pageKey, which
 * ARouter injects from the launching intent in onCreate. A ViewSwitcher starts on child 1.
 * onResume switches it to child 0 only for "msgReceiveRangePage" when LoginHelper.isRestricted()
 * is false. In that case the push tip text and image are filled from
 * SettingViewModel.loadOpenPushTip(), and openPushCell opens LoginHelper.showSettings.
 */
package com.mt.aboutme.setting

import aboutme.R
import android.os.Bundle
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BXBaseActivity
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.lux.utils.getString as f
import com.velvatra.lux.widget.cell.LuxBaseCell
import login.LoginHelper
import kotlin.jvm.JvmField
import app.net.livedata.observeResult
import app.setting.MessageSettingFragment
import app.setting.SettingViewModel
import app.fragments.FragmentUtils
import app.base.enableLeftBack

@Route(path = "/about/commonSetting")
class CommonSettingActivity : BXBaseActivity() {
    private var settingFragment: MessageSettingFragment? = null

    @JvmField
    @Autowired
    var pageKey = ""
    /**
     * Any key that is not matched, for example "abc", falls back to common_setting.
     */
    private val titleResId: Int
        get() {
            val resId: Int
            AppMethodBeat.i(155586)
            resId = when (pageKey) {
                "msgNotifyPage" -> R.string.msg_notify_setting
                "msgReceiveRangePage" -> R.string.msg_receive_range_setting
                "privacyPage" -> R.string.privacy_setting
                else -> R.string.common_setting
            }
            AppMethodBeat.o(155586)
            return resId
        }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_setting
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        AppMethodBeat.i(155582)
        super.initFragment(savedInstanceState)
        findViewById<ViewSwitcher>(R.id.viewSwitcher).displayedChild = 1
        if (savedInstanceState != null) {
            // The as? cast gives null when the container holds no MessageSettingFragment, and the
            // next check then treats this like a first creation.
            settingFragment = supportFragmentManager.findFragmentById(R.id.commonSettingContainer) as? MessageSettingFragment
        }
        // For example, a restore whose container is empty still gets a new fragment built from the
        // current pageKey.
        if (savedInstanceState == null || settingFragment == null) {
            settingFragment = MessageSettingFragment.newInstance(pageKey)
            FragmentUtils.replaceFragmentInContainer(supportFragmentManager, settingFragment!!, R.id.commonSettingContainer)
        }
        AppMethodBeat.o(155582)
    }

    override fun initToolbar() {
        AppMethodBeat.i(155583)
        super.initToolbar()
        val toolbar = luxToolbar
        if (toolbar != null) {
            // setTitle returns a nullable toolbar, and the back button is enabled only when that
            // result is non-null.
            val titledToolbar = toolbar.setTitle(f(titleResId))
            if (titledToolbar != null) {
                titledToolbar.enableLeftBack(this)
            }
        }
        AppMethodBeat.o(155583)
    }

    override fun needToolBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(155581)
        // Injecting before super.onCreate gives pageKey its intent value before anything in the
        // base creation path can read it.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        AppMethodBeat.o(155581)
    }

    override fun onResume() {
        AppMethodBeat.i(155588)
        super.onResume()
        // This is checked on every resume, so coming back to the screen re-evaluates it.
        // "privacyPage" gives child 1, and "msgReceiveRangePage" gives child 1 when restricted and
        // child 0 otherwise.
        if ("msgReceiveRangePage" != pageKey || LoginHelper.isRestricted()) {
            findViewById<ViewSwitcher>(R.id.viewSwitcher).displayedChild = 1
        } else {
            findViewById<ViewSwitcher>(R.id.viewSwitcher).displayedChild = 0
            // Each time a result arrives, the observer puts tipText into openPushDesc and loads
            // tipPic into openPushImage.
            observeResult(viewModel.loadOpenPushTip(), this, {
                AppMethodBeat.i(155560)
                AppMethodBeat.i(155563)
                findViewById<TextView>(R.id.openPushDesc).text = it.tipText
                findViewById<YppImageView>(R.id.openPushImage).load(it.tipPic)
                AppMethodBeat.o(155563)
                AppMethodBeat.o(155560)
            })
            findViewById<LuxBaseCell>(R.id.openPushCell).setOnClickListener {
                AppMethodBeat.i(155569)
                LoginHelper.showSettings(this)
                AppMethodBeat.o(155569)
            }
        }
        AppMethodBeat.o(155588)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

    companion object {
    }

    /**
     * Built on first access, which happens in onResume. ViewModelProvider(this) scopes the
     * SettingViewModel to this activity, so it survives configuration changes.
     */
    private val viewModel: SettingViewModel by lazy {
        AppMethodBeat.i(155576)
        AppMethodBeat.i(155578)
        val settingViewModel = ViewModelProvider(this).get(SettingViewModel::class.java)
        AppMethodBeat.o(155578)
        AppMethodBeat.o(155576)
        settingViewModel
    }
}

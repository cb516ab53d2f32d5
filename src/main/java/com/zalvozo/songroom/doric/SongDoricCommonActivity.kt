/*
 * Shows a DoricCommonDialog in a full-screen activity with no toolbar. initExtra fills the route
 * fields, then initView turns them into one script source and shows the dialog on this activity's
 * fragment manager. The dialog finishes this activity when it is dismissed, so the two close
 * together.
 */
package com.zalvozo.songroom.doric

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BXBaseTranslucenceActivity
import com.bx.repository.model.order.FloatOrderVisibilityChangeEvent
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus

@Route(path = "/entBriralio/commonDialog")
class SongDoricCommonActivity : BXBaseTranslucenceActivity() {
    @JvmField @Autowired(name = "source") var source: String? = null
    @JvmField @Autowired(name = "bundle") var bundle: String? = null
    @JvmField @Autowired(name = "pushType") var pushType: Int = 0
    @JvmField @Autowired(name = "clickShadowDismiss") var clickShadowDismiss: Boolean = false
    @JvmField @Autowired(name = "extra") var extra: String? = null

    var dialog: DoricCommonDialog? = null

    override fun needToolBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.song_briralio_only_fragment
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    /**
     * Fills the Autowired fields from the intent extras before initView reads them.
     */
    override fun initExtra(bundle: Bundle) {
        AppMethodBeat.i(28990)

        super.initExtra(bundle)
        // Runs the generated SongDoricCommonActivity$$ARouter$$Autowired.inject on this activity.
        // Fields whose extras are absent keep their defaults.
        ARouter.getInstance().inject(this);

        AppMethodBeat.o(28990)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

    override fun finish() {
        AppMethodBeat.i(31623)

        super.finish()

        // No exit transition; the dialog runs its own animation.
        overridePendingTransition(0,0)

        AppMethodBeat.o(31623)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(31620)

        super.onCreate(savedInstanceState)
        // No enter transition, so only the dialog's animation is seen.
        overridePendingTransition(0,0)

        AppMethodBeat.o(31620)
    }

    override fun onResume() {
        AppMethodBeat.i(31621)

        super.onResume()

        // 发个事件隐藏悬浮窗
        EventBus.getDefault().post(FloatOrderVisibilityChangeEvent(false))

        AppMethodBeat.o(31621)
    }

    override fun initView() {
        AppMethodBeat.i(31622)

        super.initView()

        var source = if (bundle.isNullOrBlank()) {
            null
        } else {
            "bundle://${bundle}"
        }

        if (!this.source.isNullOrBlank()) {
            source = this.source
        }
        // newInstance also puts the values in the fragment's arguments, so a recreated dialog gets
        // them back.
        dialog = DoricCommonDialog.newInstance(source, clickShadowDismiss, pushType, extra)
        dialog?.show(supportFragmentManager)

        AppMethodBeat.o(31622)
    }
}

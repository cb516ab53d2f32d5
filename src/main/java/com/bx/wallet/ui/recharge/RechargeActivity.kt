/*
 * Hosts a RechargeFragment and passes it the route parameters. onCreate injects type, payAmount
 * and scene through ARouter. It then reuses a fragment already in the manager under its class-name
 * tag, or adds a new one. Later it forwards activity results to that fragment.
 */
package com.bx.wallet.ui.recharge

import android.content.Intent
import android.os.Bundle
import app.recharge.RechargeFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BXBaseActivity
import com.bx.soraka.SorakaLifecycle
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import kotlin.jvm.JvmField
import res.Ids
import res.Layouts

/**
 * 充值
 */
@SorakaLifecycle(pageName = "RechargePage")
@Route(path = "/wallet/recharge")
class RechargeActivity : BXBaseActivity() {

    /**
     * Stays uninitialized when the intent has no "type" string, which is why onCreate checks
     * isInitialized and substitutes a fallback.
     */
    @Autowired(name = "type")
    lateinit var rechargeType: String

    @Autowired(name = "payAmount")
    @JvmField
    var payAmount: String? = null

    @Autowired
    @JvmField
    var scene: String? = null

    private var rechargeFragment: RechargeFragment? = null

    override fun getLayoutId(): Int {
        return Layouts.activityRecharge
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(savedInstanceState), this, false, 2560, 2).isSupported) {
            return
        }
        AppMethodBeat.i(33878)
        super.onCreate(savedInstanceState)
        // Injection must run before the fragment is created, since newInstance reads the injected
        // fields.
        ARouter.getInstance().inject(this)
        // After a re-creation the restored fragment is found by tag and reused, so a second copy
        // is not added on top of it.
        rechargeFragment = supportFragmentManager.findFragmentByTag(RechargeFragment::class.java.simpleName) as RechargeFragment?
        if (null == rechargeFragment) {
            rechargeFragment = RechargeFragment.newInstance(if (::rechargeType.isInitialized) rechargeType else "", payAmount, scene)
            rechargeFragment?.let { fragment ->
                val fm = supportFragmentManager
                val ft = fm.beginTransaction()
                ft.add(Ids.fragmentContainer, fragment, RechargeFragment::class.java.simpleName)
                // commitAllowingStateLoss lets the add go through even after state has been saved,
                // at the cost of the add not being recorded in that saved state.
                ft.commitAllowingStateLoss()
            }
        }

        AppMethodBeat.o(33878)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(requestCode, resultCode, data), this, false, 2560, 3).isSupported) {
            return
        }
        AppMethodBeat.i(33879)
        super.onActivityResult(requestCode, resultCode, data)
        // Each result is passed on to the fragment after the base handling; if no fragment was
        // set, nothing more happens.
        rechargeFragment?.onActivityResult(requestCode, resultCode, data)
        AppMethodBeat.o(33879)
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(hasFocus), this, false, 2560, 6).isSupported) {
            return
        }
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}

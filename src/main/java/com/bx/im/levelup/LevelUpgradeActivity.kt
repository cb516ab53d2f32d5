/*
 * Hosts LevelUpgradeFragment and passes it the LevelUpModel carried in the intent extra
 * "levelUpInfo". It plays the AudioAuxHolder enter and exit animations both when opening and when
 * finishing. The layout comes from LayoutResIds.activityLevelUpgrade, and the fragment is placed
 * in ViewIds.fragmentContainer. Each override except getLayoutId first calls PatchDispatcher and
 * skips its body when the result reports isSupported.
 */
package com.bx.im.levelup

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import app.fragments.FragmentUtils
import app.im.AudioAuxHolder
import app.im.LayoutResIds
import app.im.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.core.base.BaseActivity
import com.bx.im.model.LevelUpModel
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

/**
 * @desc vip升级activity
 */
@Route(path = "/message/vipUpgrade")
class LevelUpgradeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(savedInstanceState), this, false, 1481, 0).isSupported) {
            return
        }
        AppMethodBeat.i(168248)
        overridePendingTransition(AudioAuxHolder.enterAnim, AudioAuxHolder.exitAnim)
        super.onCreate(savedInstanceState)
        // Only below API 26 is portrait locked here; on newer versions this code leaves
        // orientation unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // A missing extra becomes null and is passed on as it is; a value of another type would
        // throw ClassCastException.
        val levelUpInfo = intent.getSerializableExtra("levelUpInfo") as LevelUpModel?
        if (savedInstanceState == null) {
            val fragment = LevelUpgradeFragment.newInstance(levelUpInfo)
            FragmentUtils.replaceFragmentInContainer(supportFragmentManager, fragment, ViewIds.fragmentContainer)
        }
        AppMethodBeat.o(168248)
    }

    override fun getLayoutId(): Int {
        return LayoutResIds.activityLevelUpgrade
    }

    override fun finish() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1481, 1).isSupported) {
            return
        }
        AppMethodBeat.i(168249)
        super.finish()
        // Called after super.finish so the transition applies to this activity's closing; it uses
        // the same animation pair as onCreate.
        overridePendingTransition(AudioAuxHolder.enterAnim, AudioAuxHolder.exitAnim)
        AppMethodBeat.o(168249)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(hasFocus), this, false, 1481, 4).isSupported) {
            return
        }
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}

/*
 * Shows a translucent, title-less activity that logs its creation and hands it to the Getui
 * GTServiceManager; each callback first offers the call to PatchDispatcher and returns early when
 * it is handled there.
 */
package com.velvatra.getui.push

import android.app.Activity
import android.os.Bundle
import com.bx.soraka.trace.core.AppMethodBeat
import com.igexin.sdk.GTServiceManager
import com.velvatra.avenger.base.PatchDispatcher
import logging.Logger2

class PushArrivalsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchDispatcher.dispatch(arrayOf(savedInstanceState), this, false, 72, 0).isSupported) return

        AppMethodBeat.i(83067);
        Logger2.info("PushArrivalsActivity")
        // The theme is set before super.onCreate so it is in place before the window is created.
        setTheme(android.R.style.Theme_Translucent_NoTitleBar)
        super.onCreate(savedInstanceState)
        GTServiceManager.getInstance().onActivityCreate(this)
        AppMethodBeat.o(83067);
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf(hasFocus), this, false, 72, 3).isSupported) return

        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus);
    }
}

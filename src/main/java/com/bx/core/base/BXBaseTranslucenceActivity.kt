/*
 * Base activity that applies the Bx font to the toolbar and, only on Android versions below 8.0
 * (API 26), locks the screen to portrait after creation.
 */
package com.bx.core.base

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.velvatra.lux.base.BaseActivity
import app.base.setBxFont

abstract class BXBaseTranslucenceActivity : BaseActivity() {

    override fun initToolbar() {
        super.initToolbar()
        luxToolbar?.run {
            setBxFont()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //仅在Android 8.0以下强制竖屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}

/*
 * Implements ARouter's pretreatment hook, which runs before each navigation; returning false stops
 * that navigation. It first rewrites null extras and empty URI query values as empty strings when
 * the target declares them as String parameters. The system-settings path is then shown on the
 * main thread and the weapp path launches a mini program, both ending the navigation. All other
 * routes pass through the interceptors, any of which can stop them.
 */
package com.st.container.route

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.core.RouterUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.enums.TypeKind
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.utils.TextUtils
import com.bx.im.utils.IMRouterInterceptor
import com.bx.soraka.trace.core.AppMethodBeat
import lifecycle.AppLifecycleManager
import logging.Logger2
import login.LoginHelper
import app.wxmini.MiniProgramLauncher
import route.RouteInterceptor

@Route(path = "/mt/pretreatment")
class PretreatmentServiceImpl : PretreatmentService {

    /**
     * No setup is needed; all state is created lazily or when the object is constructed.
     */
    override fun init(context: Context?) {}

    /**
     * Created on first use, which is the first system-settings route.
     */
    private val mainHandler: Handler by lazy {
        AppMethodBeat.i(125304)
        val create = Handler(Looper.getMainLooper())
        AppMethodBeat.o(125304)
        create
    }


    /**
     * Checked in array order; the first one that returns true stops navigation and skips the rest.
     */
    private val interceptors = arrayOf<RouteInterceptor>(
        IMRouterInterceptor()
    )


    override fun onPretreatment(context: Context?, postcard: Postcard?): Boolean {
        AppMethodBeat.i(125341)
        // A null postcard gives a null path, so every branch is skipped and true is returned.
        val path = postcard?.path
        postcard?.let { card ->
            card.extras?.let { extras ->
                extras.keySet()?.forEach { key ->
                    val value = extras[key]
                    if (value == null) {
                        putEmptyStringParam(card, key)
                    }
                }
            }
            card.uri?.let { uri ->
                TextUtils.splitQueryParameters(uri)?.forEach { (key, value) ->
                    if (TextUtils.isEmpty(value)) {
                        putEmptyStringParam(card, key)
                    }
                }
            }
        }

        if (path == "/system/systemSetting") {
            // The dialog is shown later on the main thread; this method returns false without
            // waiting for it.
            mainHandler.post {
                AppMethodBeat.i(125313)
                showSystemSettings()
                AppMethodBeat.o(125313)
            }
            AppMethodBeat.o(125341)
            return false
        }

        if (path == "/external/weapp") {
            handleWeappRoute(postcard)
            AppMethodBeat.o(125341)
            return false
        }
        postcard?.let { p ->
            interceptors.forEach {
                val r = it.intercept(p)
                if (r) {
                    AppMethodBeat.o(125341)
                    return false
                }
            }
        }
        AppMethodBeat.o(125341)
        return true
    }

    private fun showSystemSettings() {
        AppMethodBeat.i(125343)
        // Nothing is shown if LoginHelper reports the settings already shown or if no unfinished
        // activity is current.
        if (LoginHelper.hasShownSettings()) {
            AppMethodBeat.o(125343)
            return
        }
        val activity = AppLifecycleManager.getInstance().currentActivity
        if (activity == null || activity.isFinishing) {
            AppMethodBeat.o(125343)
            return
        }
        LoginHelper.showSettings(activity)
        AppMethodBeat.o(125343)
    }

    /**
     * 处理小程序跳转
     */
    private fun handleWeappRoute(postcard: Postcard?) {
        AppMethodBeat.i(125347)
        postcard?.let { card ->
            var path = card.extras?.getString("path", "")
            var username = card.extras?.getString("username", "")

            if (path.isNullOrEmpty()) {
                path = card.uri?.getQueryParameter("path")
            }

            if (username.isNullOrEmpty()) {
                username = card.uri?.getQueryParameter("username")
            }

            // Both values are required; if either is still empty, nothing launches.
            if (path.isNullOrEmpty()) {
                AppMethodBeat.o(125347)
                return
            }
            if (username.isNullOrEmpty()) {
                AppMethodBeat.o(125347)
                return
            }

            MiniProgramLauncher.launchMiniProgram(username, path)
        }
        AppMethodBeat.o(125347)
    }

    private fun putEmptyStringParam(postcard: Postcard, key: String?) {
        AppMethodBeat.i(125342)
        if (key == null) {
            AppMethodBeat.o(125342)
            return
        }
        val path = postcard.path

        // Null means no parameter types for the path, so nothing is written. Otherwise only keys
        // whose type equals STRING's ordinal receive "", and keys of other types keep their value.
        val paramsType = RouterUtils.getParamsType(path)
        if (paramsType != null) {
            Logger2.log("PretreatmentServiceImpl", "putEmptyString path=$path key=$key ordinal=${paramsType[key]}")

            if (TypeKind.STRING.ordinal == paramsType[key]) {
                postcard.withString(key, "")
            }
        }
        AppMethodBeat.o(125342)

    }
}

package com.bx.login.quick

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The default initialize does nothing, so overriding it is optional.
 */
interface OneKeyLoginService : IProvider {
    companion object

    /**
     * 初始化
     *
     * @param context application context
     */
    fun initialize(context: Context) {
    }

    override fun init(context: Context) {
    }

    /** Work before the SDK starts (nothing by default). */
    fun prepare(context: Context)

    /** Starts the carrier SDK; callback(code, message) tells how the start went. */
    fun initSdk(context: Context, callback: (String, String?) -> Unit)

    fun isInitSuccess(): Boolean

    /** Asks the carrier for the SIM's masked number: callback(success, code, message, operator, number). */
    fun preLogin(context: Context, callback: (Boolean, String, String, String, String) -> Unit)

    /** Gets the carrier's login token: callback(success, code, token or message, gyuid). */
    fun oneKeyLogin(context: Context, callback: (Boolean, String, String?, String?) -> Unit)
}

/*
 * Base for module call units that are both ARouter providers and BusCall implementations. It holds
 * an optional Context weakly, set through the chainable attachContext. init and restoreState do
 * nothing unless a subclass overrides them.
 */
package com.oblaria.core

import android.content.Context
import android.os.Bundle
import app.bus2.BusCall
import com.alibaba.android.arouter.facade.template.IProvider
import java.lang.ref.WeakReference

/**
 * BusTrunk模块间调用单元
 */

abstract class BusTrunk : IProvider, BusCall {

    fun restoreState(savedInstanceState: Bundle?) {

    }

    var contextRef: WeakReference<Context>? = null
    val context: Context?
        get() {
            // Gives null when nothing was attached or the Context has been collected.
            return contextRef?.get()
        }

    fun attachContext(context: Context?): BusTrunk {
        contextRef = WeakReference(context)
        return this
    }

    override fun init(context: Context?) {
    }
}

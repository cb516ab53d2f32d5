package com.velvatra.pushservice.interfaces

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** A push channel found through ARouter (/onePush/service): set up, turned on and off. */
interface IPushService : IProvider {
    override fun init(context: Context)

    fun start()

    fun stop()
}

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
}

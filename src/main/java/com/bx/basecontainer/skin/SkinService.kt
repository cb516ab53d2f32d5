/*
 * ARouter provider interface for skins; its default init ignores the context and does nothing.
 */
package com.bx.basecontainer.skin

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

interface SkinService : IProvider {

    override fun init(context: Context?) {
    }
}

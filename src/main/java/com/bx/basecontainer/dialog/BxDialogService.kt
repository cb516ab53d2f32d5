/*
 * Declares the dialog service contract as an ARouter provider with an empty `init`.
 */
package com.bx.basecontainer.dialog

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface BxDialogService : IProvider {
    override fun init(context: Context?) {}
}

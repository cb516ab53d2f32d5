/*
 * Empty ARouter provider interface that adds nothing beyond IProvider's init.
 */
package com.bx.basecontainer.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IUpdateService : IProvider {
}

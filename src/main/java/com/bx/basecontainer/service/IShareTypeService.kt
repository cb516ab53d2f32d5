/*
 * Declares an empty ARouter provider interface that adds nothing to IProvider's init.
 */
package com.bx.basecontainer.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IShareTypeService : IProvider {
}

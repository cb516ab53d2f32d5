@file:JvmName("STBaseActivityKt")

package com.st.repository.base

import app.lifecycle4.a
import app.lifecycle4.c0_2

/**
 * 返回一个从当前页面获取 ViewModel 的函数
 */
inline fun <reified T : a> STBaseActivity.getViewModel(): () -> T = {
    val factory = c0_2(this)
    val viewModel = factory.a(T::class.java)
    viewModel
}

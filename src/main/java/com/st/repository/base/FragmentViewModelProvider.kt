@file:JvmName("STBaseFragmentKt")

package com.st.repository.base

import app.lifecycle4.a
import app.lifecycle4.c0_2
import app.lifecycle4.f0_2

/**
 * 返回一个从 owner 获取 ViewModel 的函数
 */
inline fun <reified T : a> getViewModel(owner: f0_2): () -> T = {
    val factory = c0_2(owner)
    val viewModel = factory.a(T::class.java)
    viewModel
}

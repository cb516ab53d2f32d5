@file:JvmName("STBaseActivityKt")

package com.st.repository.base

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 返回一个从当前页面获取 ViewModel 的函数
 */
inline fun <reified T : AndroidViewModel> STBaseActivity.getViewModel(): () -> T = {
    val factory = ViewModelProvider(this)
    factory.get(T::class.java)
}

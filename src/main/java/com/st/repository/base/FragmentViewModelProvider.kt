@file:JvmName("STBaseFragmentKt")

package com.st.repository.base

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 返回一个从 owner 获取 ViewModel 的函数
 */
inline fun <reified T : AndroidViewModel> getViewModel(owner: ViewModelStoreOwner): () -> T = {
    val factory = ViewModelProvider(owner)
    factory.get(T::class.java)
}

package com.bx.core.base.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.annotation.CheckResult
import androidx.lifecycle.LiveData
import livedata.SettableLiveData
import observe.createLiveData
import observe.subscribeEmpty
import observe.subscribeWith2
import app.vm.DisposableViewModel
import com.bx.core.net.ApiResponse
import com.elralix.net.bean.ResponseResult
import kotlin.jvm.JvmOverloads
import reactive.Observable2

/**
 * 基础VM
 *
 */
open class BXBaseViewModel(application: Application) : DisposableViewModel(application) {

    private val liveDataMap: HashMap<String, SettableLiveData<*>> by lazy {
        hashMapOf<String, SettableLiveData<*>>()
    }

    fun <T> getLiveData(tag: String): SettableLiveData<T>? {
        // An empty tag returns null and stores nothing, so it never creates a shared entry.
        if (TextUtils.isEmpty(tag)) return null
        // T is erased at runtime, so a tag reused with another type returns the instance already
        // stored.
        var liveData = liveDataMap[tag] as? SettableLiveData<T>
        if (liveData == null) {
            liveData = createLiveData()
            liveDataMap[tag] = liveData
        }
        return liveData
    }

    @CheckResult
    @JvmOverloads
    fun <T> Observable2<ResponseResult<T>>.subscribeResult(
            liveData: SettableLiveData<ApiResponse<T>>,
            showErrorToast: Boolean = false
    ): LiveData<ApiResponse<T>> {
        register(subscribeWith2(liveData, showErrorToast))
        return liveData
    }

    @CheckResult
    @JvmOverloads
    fun <T> Observable2<ResponseResult<T>>.subscribeResult(
            tag: String,
            showErrorToast: Boolean = false
    ): LiveData<ApiResponse<T>> {
        // An empty tag gets a fresh unshared instance, and a non-empty tag always gets a non-null
        // one, so the !! below cannot throw.
        val liveData = if (TextUtils.isEmpty(tag)) {
            createLiveData<ApiResponse<T>>()
        } else {
            getLiveData<ApiResponse<T>>(tag)
        }!!

        return subscribeResult(liveData, showErrorToast)
    }

    @CheckResult
    @JvmOverloads
    fun <T> Observable2<ResponseResult<T>>.subscribeResult(
            showErrorToast: Boolean = false
    ): LiveData<ApiResponse<T>> {
        // Each call makes a new instance, so callers must keep the returned one.
        return subscribeResult(createLiveData<ApiResponse<T>>(), showErrorToast)
    }

    /**
     * UI为空的情况，不关心结果，根据展示自己的页面就行
     */
    @JvmOverloads
    fun <T> Observable2<ResponseResult<T>>.observerEmpty(showErrorToast: Boolean = false) {
        register(subscribeEmpty(showErrorToast))
    }
}

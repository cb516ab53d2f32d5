/*
 * Turns Flowable response streams into LiveData for a base view model, handing each subscription
 * to the inherited register. Holders can be cached per tag, so calls that use the same tag share
 * one LiveData, while untagged calls get a fresh holder each time.
 */
package com.bx.core.base.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.annotation.CheckResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.livedata.createLiveData
import app.net.livedata.subscribeEmpty
import app.net.livedata.subscribeWith2
import app.vm.DisposableViewModel
import com.bx.core.net.ApiResponse
import com.elralix.net.bean.ResponseResult
import kotlin.jvm.JvmOverloads
import io.reactivex.Flowable

/**
 * 基础VM
 *
 */
open class BXBaseViewModel(application: Application) : DisposableViewModel(application) {

    private val liveDataMap: HashMap<String, MutableLiveData<*>> by lazy {
        hashMapOf<String, MutableLiveData<*>>()
    }

    /**
     * An empty tag yields null. Otherwise the cached holder is returned, or a new one is stored on
     * first use. Because the as? cast cannot check T, each tag should be used with only one value
     * type.
     */
    fun <T> getLiveData(tag: String): MutableLiveData<T>? {
        if (TextUtils.isEmpty(tag)) return null
        var liveData = liveDataMap[tag] as? MutableLiveData<T>
        if (liveData == null) {
            liveData = createLiveData()
            liveDataMap[tag] = liveData
        }
        return liveData
    }

    @CheckResult
    @JvmOverloads
    fun <T> Flowable<ResponseResult<T>>.subscribeResult(
            liveData: MutableLiveData<ApiResponse<T>>,
            showErrorToast: Boolean = false
    ): LiveData<ApiResponse<T>> {
        // The subscription handle goes to register, and the same holder is returned for observing.
        register(subscribeWith2(this, liveData, showErrorToast))
        return liveData
    }

    @CheckResult
    @JvmOverloads
    fun <T> Flowable<ResponseResult<T>>.subscribeResult(
            tag: String,
            showErrorToast: Boolean = false
    ): LiveData<ApiResponse<T>> {
        // The empty-tag branch is never null and the non-empty branch goes through getLiveData, so
        // the !! holds.
        val liveData = if (TextUtils.isEmpty(tag)) {
            createLiveData<ApiResponse<T>>()
        } else {
            getLiveData<ApiResponse<T>>(tag)
        }!!

        return subscribeResult(liveData, showErrorToast)
    }

    @CheckResult
    @JvmOverloads
    fun <T> Flowable<ResponseResult<T>>.subscribeResult(
            showErrorToast: Boolean = false
    ): LiveData<ApiResponse<T>> {
        return subscribeResult(createLiveData<ApiResponse<T>>(), showErrorToast)
    }

    /**
     * UI为空的情况，不关心结果，根据展示自己的页面就行
     */
    @JvmOverloads
    fun <T> Flowable<ResponseResult<T>>.observerEmpty(showErrorToast: Boolean = false) {
        // Only the subscription is registered here, and no LiveData is exposed.
        register(subscribeEmpty(this, showErrorToast))
    }
}

/*
 * An activity base that runs one request when set up and routes its outcome to a success, error or
 * empty handler. initViewModel calls loadData, which shows the loading state, asks createRequest
 * for the Flowable and turns it into LiveData through the member subscribeResult. That LiveData is
 * tied to the lazily created BXBaseViewModel and observed with this activity as owner.
 */
package com.bx.core.base

import androidx.annotation.CheckResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.bx.core.net.ApiResponse
import com.elralix.net.bean.ResponseResult
import app.base.setBxFont
import app.net.livedata.observeResult
import app.net.livedata.subscribeResult
import io.reactivex.Flowable

abstract class BxSimpleRequestActivity<T> : BXBaseActivity() {

    val viewModel by lazy { ViewModelProvider(this).get(BXBaseViewModel::class.java) }

    /**
     * Subclasses return true to pass the error-toast flag on to subscribeResult for every load.
     */
    open val isShowErrorToast: Boolean
        get() = false

    override fun initViewModel() {
        loadData()
    }

    override fun initToolbar() {
        super.initToolbar()
        luxToolbar?.run {
            setBxFont()
        }
    }

    abstract fun createRequest(): Flowable<ResponseResult<T>>?

    fun loadData() {
        showLoading()
        // observeResult is still called with a null LiveData when there is no request
        createRequest()?.subscribeResult("simple_request", isShowErrorToast)
                .observeResult(this, {
                    onDataLoaded(it)
                }, {
                    onLoadError(it)
                }, {
                    showEmpty()
                })
    }

    abstract fun onDataLoaded(result: T?)

    /**
     * The default only shows the error view, and an override that does not call super replaces
     * that.
     */
    open fun onLoadError(e: ApiResponse<T>) {
        showError()
    }

    /**
     * A member extension that supplies this activity's viewModel. The inner call passes three
     * arguments, so it resolves to the three-parameter subscribeResult and not to itself.
     */
    @CheckResult
    @JvmOverloads
    fun <T> Flowable<ResponseResult<T>>.subscribeResult(tag: String, showErrorToast: Boolean = false): LiveData<ApiResponse<T>> =
            subscribeResult(viewModel, tag, showErrorToast)

    companion object
}

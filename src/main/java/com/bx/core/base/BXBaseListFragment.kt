/*
 * Base list fragment that loads each page through the subclass's createRequest, subscribes the
 * result via baseViewModel and sends success to handleData, failures to onResultError and empty
 * results to onResultEmpty. handleData unpacks a PageModel or plain List into setDataList, and
 * renderData hands items to showDefaultList, which replaces adapter items on the first page and
 * appends on later ones. The built-in BXBaseAdapter exists only when isDefaultAdapterEnabled
 * returns true and initRecyclerView has run, so adapter helpers check isInitialized first. A
 * footer is hidden when a load-more request starts and shown when the last page or an empty later
 * page arrives.
 */
package com.bx.core.base

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.bx.core.base.list.adapter.BXBaseAdapter
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.bx.core.net.ApiResponse
import com.mt.repository.model.PageModel
import com.velvatra.lux.base.BaseListFragment
import app.base.setBxFont
import app.net.livedata.observeResult
import app.net.livedata.subscribeResult
import io.reactivex.Flowable
import com.elralix.net.bean.ResponseResult
import adapter.setDataWithDefaults
import androidx.lifecycle.AndroidViewModel

/**
 * 其它业务的基类
 */
abstract class BXBaseListFragment<T : Any> : BaseListFragment<T>() {


    /**
     * Created lazily on first access and scoped to this fragment's ViewModelStore, so it survives
     * configuration changes with the fragment.
     */
    open val baseViewModel: BXBaseViewModel by getViewModel<BXBaseViewModel>(this)

    open fun isDefaultAdapterEnabled(): Boolean = false

    lateinit var bxBaseAdapter: BXBaseAdapter

    /**
     * 默认BXBaseAdapter创建后进行初始化
     */
    open fun BXBaseAdapter.initDefaultAdapter() {

    }

    open override fun onStateEvent(state: String, view: View) {
        super.onStateEvent(state, view)
        // Tapping retry in the network-error state shows the loading view and reissues the request
        // from scratch.
        if (TextUtils.equals(state, "BxNetErrorState_CLICK")) {
            showLoading()
            loadData()
        }
    }

    open override fun getPreloadCount(): Int {
        return 5
    }

    /**
     * The adapter is created and attached only when the default adapter is enabled; otherwise
     * bxBaseAdapter stays uninitialized and subclasses must supply their own adapter.
     */
    open override fun initRecyclerView(recyclerView: RecyclerView) {
        if (isDefaultAdapterEnabled()) {
            bxBaseAdapter = BXBaseAdapter().apply {
                initDefaultAdapter()
            }
            recyclerView.adapter = bxBaseAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    open override fun handleEmptyData(isFirst: Boolean) {
        super.handleEmptyData(isFirst)
        // An empty later page means no more items, so the footer is shown; an empty first page is
        // left to the base handling.
        if (!isFirst) {
            showFooter(true)
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        luxToolbar?.run {
            setBxFont()
        }
    }

    open override fun setDataList(data: List<T>?, end: Boolean, anchor: String?) {
        super.setDataList(data, end, anchor)
        // end marks the last page, so the footer appears once no further pages can load.
        if (end) {
            showFooter(true)
        }
    }

    /**
     * 进行网络请求
     */
    abstract fun createRequest(): Flowable<*>?


    override fun loadData() {
        if (!isDetached && isAdded) {
            if (isDefaultAdapterEnabled() && isLoadMoreEnabled()) {
                // The footer is hidden while a new request with load-more is in progress, and
                // shown again by setDataList or handleEmptyData.
                showFooter(false)
            }
            if (!isDetached && isAdded) {
                // loadingMore is cleared when the stream errors, so the load-more flag does not
                // stay set after a failed request.
                createRequest()?.doOnError {
                    loadingMore = false
                }?.run {
                    //使用监听返回的结果
                    @Suppress("UNCHECKED_CAST")
                    subscribeResult(
                        this as Flowable<ResponseResult<Any>>,
                        baseViewModel,
                        "simple_list_request",
                        false
                    )?.run {
                        //渲染result
                        observeResult(this@BXBaseListFragment,
                            {
                                handleData(it)
                            },
                            ::onResultError,
                            ::onResultEmpty)
                    }
                }
            }
        }
    }

    open override fun renderData(list: List<T>, isFirst: Boolean) {
        showDefaultList(isFirst, list)

    }

    open fun onResultEmpty() {
        finishLoading()
        if (isFirstPage()) {
            showEmpty()
        }
    }

    /**
     * 异常
     */
    open fun onResultError(apiResponse: ApiResponse<Any>) {
        finishLoading()
        if (isFirstPage()) {
            showError()
        }
    }


    @Suppress("UNCHECKED_CAST")
    /**
     * 处理初始化的ViewModel的数据
     */
    open fun handleData(data: Any) {
        // A PageModel supplies items, end flag and anchor; a bare List relies on setDataList's
        // defaults; any other type is silently ignored.
        when (data) {
            is PageModel<*> -> {
                setDataList(
                    data.list as List<T>?,
                    data.end,
                    data.anchor
                )
            }
            is List<*> -> {
                setDataList(data as List<T>)
            }
        }
    }

    /**
     * 首页替换列表数据，否则追加
     */
    open fun showDefaultList(isFirst: Boolean, list: List<T>) {
        if (isDefaultAdapterEnabled()) {
            // Guards against calls before initRecyclerView has created the adapter, which would
            // otherwise throw UninitializedPropertyAccessException.
            if (::bxBaseAdapter.isInitialized) {
                bxBaseAdapter.run {
                    if (isFirst) {
                        setDataWithDefaults(list)
                    } else {
                        addAll(list)
                    }
                }
            }
        }
    }

    /**
     * 展示Footers表示空
     */
    open fun showFooter(isShow: Boolean) {
        if (isDefaultAdapterEnabled()) {
            if (::bxBaseAdapter.isInitialized) {
                bxBaseAdapter.run {
                    setFooterVisible(isShow)
                }
            }
        }
    }

    companion object
}

/**
 * Resolves the ViewModel only on first access; the reified type lets ViewModelProvider look up the
 * class without passing it explicitly.
 */
inline fun <reified T : AndroidViewModel> getViewModel(owner: ViewModelStoreOwner): Lazy<T> = lazy {
    ViewModelProvider(owner).get(T::class.java)
}

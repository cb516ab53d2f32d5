/*
 * A message search screen built on a two-page view pager that the user cannot swipe. A tab index
 * LiveData in SearchViewModel picks the page: 1 shows the results page, and any other value,
 * including null, shows page 0. Submitting a non-empty trimmed keyword sets the index to 1,
 * publishes the keyword and records it in history. Tapping the input clears the results and
 * returns to page 0. The autoFocus flag decides whether the keyboard opens after the enter
 * animation. A submitted search, an incoming hint or a pause clears it.
 */
package com.bx.im.search

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.core.base.BXBaseActivity
import com.velvatra.lux.utils.getColor as luxColor
import com.velvatra.lux.utils.getString as luxString
import com.velvatra.lux.widget.LuxSearchBar
import com.velvatra.lux.widget.toolbar.ToolbarItem
import com.velvatra.tracker.annotation.PageId
import im.R
import app.imsearch.SearchPagerAdapter
import app.imsearch.SearchViewModel
import keyboard.TextViewUtils
import com.velvatra.lux.widget.LuxViewPager
import track.Tracker

/**
 * Desc: 消息搜索界面
 */
@Route(path = "/message/search")
@PageId(name = "PageId-A2BFA2A9")
class IMSearchActivity : BXBaseActivity() {

    private var searchBar: LuxSearchBar? = null
    private val viewModel by lazy {
        ViewModelProvider(this@IMSearchActivity).get(SearchViewModel::class.java)
    }
    private var autoFocus = true
    /**
     * Looked up through findViewById on every access instead of being cached.
     */
    private val vpSearch: LuxViewPager
        get() = findViewById(R.id.vpSearch)

    override fun getLayoutId(): Int {
        return R.layout.im_main_activity_search
    }

    override fun initView() {
        vpSearch.apply {
            adapter = SearchPagerAdapter(supportFragmentManager)
        }
        vpSearch.setScrollable(false)
        // A limit of 2 covers both pages, so neither fragment is destroyed while the user switches
        // between them.
        vpSearch.offscreenPageLimit = 2

        /* 设置初始默认Tab为Tab0 */
        viewModel.getTabIndexLiveData().setValue(0)
        // The toolbar's right-hand search item routes through the search bar, so it takes the same
        // path as submitting from the keyboard.
        val searchItem = ToolbarItem(0, R.string.im_search_title).setTextColor(luxColor(R.color.lux_color_neutral_600)).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    searchBar?.performSearch()
                }
            }
        )
        luxToolbar?.addLeftItem(
            ToolbarItem(1, R.string.im_search_back).setContentDescription(luxString(R.string.im_search_back_desc)).setTextColor(
                luxColor(R.color.lux_color_neutral_500_primary)
            ).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    TextViewUtils.hideKeyboard(this@IMSearchActivity)
                    onBackPressed()
                }
            })
        )?.addRightItem(searchItem)
        // The input view comes from the toolbar's title layout, so searchBar stays null if the
        // toolbar is absent.
        searchBar = luxToolbar?.setTitleView(R.layout.im_search_bar)?.findViewById(R.id.search_bar_input)
        searchBar?.setSearchBarListener(object : LuxSearchBar.SearchBarListener() {
            override fun onCancel(luxSearchBar: LuxSearchBar) {}

            override fun onInputClick(luxSearchBar: LuxSearchBar, editText: EditText) {
                // Results are cleared before switching tabs, so page 0 does not keep stale
                // results.
                viewModel.getSearchResultsLiveData().setValue(null)
                /* 清空搜索结果,切换 Tab0 */
                viewModel.getTabIndexLiveData().setValue(0)
            }

            /**
             * 关键字改变监听
             */
            override fun afterTextChanged(luxSearchBar: LuxSearchBar, editText: EditText, editable: Editable) {

            }

            /**
             * 提交搜索关键字
             */
            override fun onSearch(luxSearchBar: LuxSearchBar, v: EditText, text: Editable): Boolean {
                val key = text.toString().trim()
                // Returning true consumes the action even when nothing is searched, for example
                // when the input holds only spaces.
                if (TextUtils.isEmpty(key)) return true
                // Skips work once the activity is going away, so LiveData and history are not
                // touched after teardown.
                if (isDestroyed || isFinishing) return true
                //打开Tab1,
                viewModel.getTabIndexLiveData().setValue(1)
                //发射关键字数据
                viewModel.getKeywordLiveData().setValue(key)
                //新增历史记录
                viewModel.addHistory(key)
                //强制置为false
                autoFocus = false
                //软键盘放下
                luxSearchBar.hideKeyboard()
                return true
            }
        })
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.getTabIndexLiveData().observe(this, Observer<Int> {
            //默认为第0页
            it?.let {
                if (1 == it) {
                    vpSearch.currentItem = 1
                } else {
                    vpSearch.currentItem = 0
                }
            } ?: let {
                vpSearch.currentItem = 0
            }
        })
        viewModel.getHintLiveData().observe(this, Observer<String> { key ->
            autoFocus = false
            searchBar?.setHint(key)
        })
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        if (autoFocus) {
            // The 200 ms delay lets the transition settle before the keyboard is requested. The
            // flag is read only when the animation completes.
            searchBar?.postDelayed({ searchBar?.showKeyboard() }, 200)
        }
    }

    override fun needToolBar(): Boolean {
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so the keyboard is hidden even when the back press comes
        // from the system rather than the toolbar item.
        TextViewUtils.hideKeyboard(this@IMSearchActivity)
    }

    override fun onResume() {
        super.onResume()
        Tracker.onPageStart("PageId-A2BFA2A9")
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag here means a later enter-animation callback will not reopen the
        // keyboard.
        autoFocus = false
        // Ends the page session opened in onResume under the same id as the PageId annotation.
        Tracker.onPageEnd("PageId-A2BFA2A9")
    }
}

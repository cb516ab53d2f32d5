/*
 * Lists every held component bundle from DoricCacheManager's cache map and opens a tapped one in
 * the line viewer. onCreate flattens the map into DoricJsBrowseModel rows, one header row per map
 * key followed by one item row with its ComponentCacheData, and shows them through JsBrowseAdapter
 * in a vertical RecyclerView. ItemClickListener reads the tapped row back from the adapter and
 * sends the entry's isInternal flag, path and name to the "/doricdownload/briralioJsEdit" route.
 */
package com.velvatra.android.doricdownload.view.jsbrowse

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.adapter.BaseQuickAdapter
import com.velvatra.android.doricdownload.R
import com.velvatra.avenger.base.PatchDispatcher

import app.adapter3.BaseViewHolder
import doric.download.DoricCacheManager

import adapters.JsBrowseAdapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Doric组件列表页面
 */
@Route(path = "/doricdownload/briralioJsBrowse")
class DoricJsBrowseActivity : AppCompatActivity() {
    /**
     * Looked up on each read, so it can only be used after setContentView in onCreate.
     */
    private val recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
    override fun onCreate(savedInstanceState: Bundle?) {
        // When the dispatch reports isSupported, the method returns here without running its body,
        // not even super; every method in this file starts with the same guard.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(savedInstanceState), this, false, 5681, 0).isSupported) {
            return
        }
        AppMethodBeat.i(1941);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_briralio_js_browse);
        setTitle("JsBrowse");
        val jsModels = ArrayList<DoricJsBrowseModel>()
        val allCachedData = DoricCacheManager.loadCacheMap()
        // Each entry adds two rows: a map with keys A and B gives header A, item A, header B, item
        // B, in the map's iteration order.
        for ((key, value) in allCachedData.entries) {
            jsModels.add(DoricJsBrowseModel(true, key))
            jsModels.add(DoricJsBrowseModel(value))
        }
        val jsAdapter = JsBrowseAdapter(jsModels)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = jsAdapter
        jsAdapter.setOnItemClickListener(ItemClickListener(jsAdapter))
        AppMethodBeat.o(1941);
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(hasFocus), this, false, 5681, 3).isSupported) {
            return
        }
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

    class ItemClickListener(private val jsAdapter: JsBrowseAdapter) : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(adapter, view, position), this, false, 5680, 0).isSupported) {
                return
            }

            AppMethodBeat.i(1940);
            val item = jsAdapter.getItem(position)
            // Header rows hold a null t, so only item rows navigate; the title joins name and
            // version with a dot, so jsName "home" and version "1.2" give "home.1.2".
            if (item != null && !item.isHeader) {
                ARouter.getInstance()
                        .build("/doricdownload/briralioJsEdit")
                        .withBoolean("isInternal", item.t.isInternal)
                        .withString("filepath", item.t.cachePath)
                        .withString("filename", item.t.jsName + "." + item.t.version)
                        .navigation()
            }
            AppMethodBeat.o(1940);
        }
    }
}

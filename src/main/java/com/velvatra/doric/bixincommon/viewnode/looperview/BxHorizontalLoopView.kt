/*
 * Shows a horizontally auto-scrolling row of images as a Doric view node registered as
 * BXHorizontalLoopView. Three lazily built parts depend on each other: creating the RelativeLayout
 * root adds the AutoPollRecyclerView, and creating that list attaches the BannerAdapter, so the
 * first build call fixes this creation order. Script properties reach blend, which sets item size,
 * background, spacing and scroll speed, while setData, start and stop run on the UI thread to fill
 * the adapter and control polling. Every member first offers its call to PatchDispatcher.dispatch
 * and returns that outcome instead when it reports isSupported.
 */
package com.velvatra.doric.bixincommon.viewnode.looperview

import android.graphics.Color
import android.view.Gravity
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerAdapter
import com.bx.soraka.trace.core.AppMethodBeat
import com.github.midatix.jscore.JSValue
import com.velvatra.avenger.base.PatchDispatcher
import event.ListEvent
import com.github.midatix.jscore.JSNumber as g_2
import com.github.midatix.jscore.JSObject as i_2
import pub.doric.DoricContext
import pub.doric.extension.bridge.DoricMethod
import pub.doric.extension.bridge.DoricPlugin
import pub.doric.extension.bridge.DoricPromise
import pub.doric.shader.ViewNode
import pub.doric.utils.ThreadMode
import app.text2.dp2px
import app.text2.orDefault

/**
 * <pre>
 *  class:   BXHorizontalLoopView
 *  describe Horizontal scrolling picture
 * </pre>
 */
@DoricPlugin(name = "BXHorizontalLoopView")
class BxHorizontalLoopView(doricContext: DoricContext) :
    ViewNode<RelativeLayout>(doricContext) {
    /**
     * Shared adapter: blend writes its itemWidth and itemHeight, and setData replaces its list.
     */
    private val mAdapter: Lazy<BannerAdapter> = lazy {
        val result = PatchDispatcher.dispatch(
            arrayOf<Any?>(),
            this,
            false,
            3693,
            0
        )
        // A supported dispatch supplies the instance itself, and the default construction below is
        // skipped.
        if (result.isSupported) return@lazy result.result as BannerAdapter
        // The i and o calls with the same number bracket the construction; o sits inside apply so
        // it runs after the object exists.
        AppMethodBeat.i(56657)
        BannerAdapter().apply {
            AppMethodBeat.o(56657)
        }
    }

    private val mFrameLayout: Lazy<RelativeLayout> = lazy {
        val result = PatchDispatcher.dispatch(
            arrayOf<Any?>(),
            this,
            false,
            3694,
            0
        )
        if (result.isSupported) return@lazy result.result as RelativeLayout
        AppMethodBeat.i(56660)
        RelativeLayout(doricContext.context).apply {
            layoutParams
            gravity = Gravity.CENTER_VERTICAL
            // Reading recyclerView here forces its lazy creation, so the list and its adapter
            // exist as soon as the root does.
            addView(recyclerView)
            AppMethodBeat.o(56660)
        }
    }

    private val mRecyclerView: Lazy<AutoPollRecyclerView> = lazy {
        val result = PatchDispatcher.dispatch(
            arrayOf<Any?>(),
            this,
            false,
            3695,
            0
        )
        if (result.isSupported) return@lazy result.result as AutoPollRecyclerView
        AppMethodBeat.i(56666)
        AutoPollRecyclerView(doricContext.context, null).apply {
            // Goes through the adapter getter, so this list uses the same lazy instance that blend
            // and setData change.
            adapter = this@BxHorizontalLoopView.adapter
            // Horizontal orientation with reverseLayout false.
            layoutManager = LinearLayoutManager(doricContext.context, RecyclerView.HORIZONTAL, false)
            AppMethodBeat.o(56666)
        }
    }

    /**
     * Public getters unwrap the lazies, each behind its own dispatch id.
     */
    val adapter: BannerAdapter
        get() {
            val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 3696, 0)
            if (result.isSupported) return result.result as BannerAdapter
            AppMethodBeat.i(56675)
            val value = mAdapter.value
            AppMethodBeat.o(56675)
            return value
        }

    val frameLayout: RelativeLayout
        get() {
            val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 3696, 2)
            if (result.isSupported) return result.result as RelativeLayout
            AppMethodBeat.i(56678)
            val value = mFrameLayout.value
            AppMethodBeat.o(56678)
            return value
        }

    val recyclerView: AutoPollRecyclerView
        get() {
            val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 3696, 1)
            if (result.isSupported) return result.result as AutoPollRecyclerView
            AppMethodBeat.i(56677)
            val value = mRecyclerView.value
            AppMethodBeat.o(56677)
            return value
        }

    /**
     * Doric calls build to get the native view; returning frameLayout triggers the lazy chain from
     * root to list to adapter.
     */
    public override fun build(): RelativeLayout {
        val result = PatchDispatcher.dispatch(
            arrayOf<Any?>(),
            this,
            false,
            3696,
            4
        )
        if (result.isSupported) return result.result as RelativeLayout
        AppMethodBeat.i(59312)
        return frameLayout.apply {
            AppMethodBeat.o(59312)
        }
    }

    override fun blend(view: RelativeLayout?, name: String?, value: JSValue?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(
                    view, name, value
                ), this, false, 3696, 3
            ).isSupported
        ) return
        AppMethodBeat.i(59308)
        // The base ViewNode handles its common properties first; the when below adds only the
        // names this node knows, and any other name does nothing more here.
        super.blend(view, name, value)
        when (name) {
            "itemSize" -> {
                //{"width":???,"height":???}
                val itemSize = (value as? i_2)
                // A value that is not a JS object leaves the adapter size unchanged; a missing or
                // non-numeric side falls back to 70 through orDefault, so {"width":100} gives 100
                // by 70.
                itemSize?.run {
                    adapter.itemWidth = (getProperty("width") as? g_2)?.toInt().orDefault(70)
                    adapter.itemHeight = (getProperty("height") as? g_2)?.toInt().orDefault(70)
                }
            }
            "backgroundColor" -> {
                // The JS number becomes an Int colour, with Color.WHITE as the orDefault fallback.
                recyclerView.setBackgroundColor(
                    (value as? g_2)?.toInt().orDefault(Color.WHITE)
                )
            }
            "interItemSpace" -> {
                (value as? g_2)?.toInt().orDefault(8)
            }
            "lineSpace" -> {
                // The number is taken as dp, converted with dp2px and wrapped in a ListEvent with
                // 0 as its first argument.
                recyclerView
                    .k(ListEvent(0, (value as? g_2)?.toInt().orDefault(8).dp2px()))
            }
            "velocity" -> {
                // Falls back to 1 when the value is not a number.
                recyclerView.setScrollNum((value as? g_2)?.toInt().orDefault(1))
            }
        }
        AppMethodBeat.o(59308)
    }

    /**
     * 设置轮播列表的数据，并开始轮播
     * @param args 轮播列表的数据详情
     * @param promise
     */
    @DoricMethod(thread = ThreadMode.UI)
    fun setData(args: i_2?, promise: DoricPromise?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(
                    args, promise
                ), this, false, 3696, 5
            ).isSupported
        ) return
        AppMethodBeat.i(59319)
        // Expects args.data to be an array of objects carrying itemImg and itemLogo; a missing or
        // non-array data leaves itemDatas null.
        var itemDatas = args?.getProperty("data")?.takeIf {
            it.isArray()
        }?.asArray()?.run {
            d()?.map {
                (it as? i_2)?.let { argItem ->
                    ImageBean(
                        img = argItem.getProperty("itemImg")?.toString(),
                        logo = argItem.getProperty("itemLogo")?.toString()
                    )
                }
            }
        }?.run {
            // Entries that were not JS objects became null above and are dropped here, so an array
            // of object, 5, object yields two beans.
            filterNotNull()
        }?.run {
            toMutableList()
        }
        // A parsed list replaces the adapter data and starts polling, even when it is empty; a
        // null itemDatas skips both.
        itemDatas?.run {
            adapter.setNewData(this)
            recyclerView.startAutoPoll()
        }
        // Resolved with no value whenever this point is reached, including when data was missing.
        promise?.resolve()

        AppMethodBeat.o(59319)
    }

    /** Start rolling */
    @DoricMethod(thread = ThreadMode.UI)
    fun start(promise: DoricPromise?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(promise),
                this,
                false,
                3696,
                6
            ).isSupported
        ) return
        AppMethodBeat.i(59322)
        // Resumes auto-scrolling on the UI thread that the annotation requests.
        recyclerView.startAutoPoll()
        AppMethodBeat.o(59322)
    }

    /** Stop rolling */
    @DoricMethod(thread = ThreadMode.UI)
    fun stop(promise: DoricPromise?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(promise),
                this,
                false,
                3696,
                7
            ).isSupported
        ) return
        AppMethodBeat.i(59325)
        // Halts auto-scrolling; start or a later setData starts it again.
        recyclerView.stopAutoPoll()
        AppMethodBeat.o(59325)
    }
}

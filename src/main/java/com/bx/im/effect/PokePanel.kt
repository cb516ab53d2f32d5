/*
 * Shows a panel of poke choices as a six-column grid and passes what the user does with them to an
 * outside listener. Each constructor builds the same RecyclerView, connects its span lookup to the
 * shared adapter, and adds the grid as the panel's only child. The adapter binds each PokeModel
 * into a PokeItemView and gives every item one shared ShootListener, so item events pass through a
 * panel-wide 500 ms throttle before they reach pokeListener. Each method body first asks
 * PatchDispatcher, and when it reports isSupported, the body returns that outcome instead of
 * running.
 */
package com.bx.im.effect

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.im.ColorRes2
import app.im.LayoutResIds
import app.im.ViewIds
import app.text2.DensityUtils

import com.bx.core.base.list.adapter.BXBaseAdapter
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.utils.getColor

import app.poke.effect.PokeListener
import app.poke.effect.PokeModel

/**
 * 戳一戳面板
 */
class PokePanel : FrameLayout {

    /**
     * Receives the events that survive the throttle; while it is null, accepted events are
     * dropped, although ShootListener still records their times.
     */
    var pokeListener: PokeListener? = null

    private lateinit var recyclerView: RecyclerView
    /**
     * Minimum gap in milliseconds between accepted events, measured on SystemClock.elapsedRealtime
     * and used by both throttles in ShootListener.
     */
    internal val shootFinishInterval = 500L

    /**
     * As a property initializer it is set up before any constructor body runs, so the span lookups
     * built in those bodies can already read its data count.
     */
    internal val pokeAdapter = BXBaseAdapter(LayoutResIds.pokeItem) { data, pos ->
        AppMethodBeat.i(147560)
        bindPokeItem(this, data, pos)
        AppMethodBeat.o(147560)
    }

    /**
     * Builds the grid, sets the background and adds the grid as the single child; the other three
     * constructors repeat these steps and differ only in the super call.
     */
    constructor(context: Context) : super(context) {
        AppMethodBeat.i(147582)
        recyclerView = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 6).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Ignores position and sizes every cell by the total item count on the
                    // six-span grid: 1 item takes all 6 spans, 2 items take 3 each, and any other
                    // count takes 2, so five items lay out as a row of three and then a row of
                    // two.
                    override fun getSpanSize(position: Int): Int {
                        // When the dispatcher reports isSupported, its result is cast to Int and
                        // used as the span, and the trace pair below is skipped.
                        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(position), this, false, 788, 0)
                        if (patchResult.isSupported) {
                            return patchResult.result as Int
                        }
                        AppMethodBeat.i(147542)
                        // 获取当前数据个数
                        val count = pokeAdapter.dataCount()

                        // 根据数据个数设置每个 item 占用的列数
                        val result = when (count) {
                            1 -> 6
                            2 -> 3
                            else -> 2
                        }

                        AppMethodBeat.o(147542)
                        return result
                    }
                }
            }
            // With splitting off, a multi-finger touch stays with the first item touched instead
            // of being spread over several items.
            setMotionEventSplittingEnabled(false)
            // 32 dp padding on the sides, 48 dp on top and none at the bottom.
            setPadding(DensityUtils.dp2px(32f), DensityUtils.dp2px(48f), DensityUtils.dp2px(32f), 0)
            adapter = pokeAdapter
            isClickable = true
            isFocusableInTouchMode = true
        }
        setBackgroundColor(getColor(ColorRes2.pokePanelBackground))
        addView(recyclerView)
        AppMethodBeat.o(147582)
    }

    /**
     * Same construction as the one-argument constructor, with attrs passed on to FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        AppMethodBeat.i(147585)
        recyclerView = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 6).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(position), this, false, 789, 0)
                        if (patchResult.isSupported) {
                            return patchResult.result as Int
                        }
                        AppMethodBeat.i(147547)
                        // 获取当前数据个数
                        val count = pokeAdapter.dataCount()

                        // 根据数据个数设置每个 item 占用的列数
                        val result = when (count) {
                            1 -> 6
                            2 -> 3
                            else -> 2
                        }
                        AppMethodBeat.o(147547)
                        return result
                    }
                }
            }
            setMotionEventSplittingEnabled(false)
            setPadding(DensityUtils.dp2px(32f), DensityUtils.dp2px(48f), DensityUtils.dp2px(32f), 0)
            adapter = pokeAdapter
            isClickable = true
            isFocusableInTouchMode = true
        }
        setBackgroundColor(getColor(ColorRes2.pokePanelBackground))
        addView(recyclerView)
        AppMethodBeat.o(147585)
    }

    /**
     * Same construction again, also passing defStyleAttr to FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        AppMethodBeat.i(147589)
        recyclerView = RecyclerView(context).apply {
            // 设置一个 6 列的 GridLayout
            layoutManager = GridLayoutManager(context, 6).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(position), this, false, 790, 0)
                        if (patchResult.isSupported) {
                            return patchResult.result as Int
                        }
                        AppMethodBeat.i(147549)
                        // 获取当前数据个数
                        val count = pokeAdapter.dataCount()

                        // 根据数据个数设置每个 item 占用的列数
                        val result = when (count) {
                            1 -> 6
                            2 -> 3
                            else -> 2
                        }
                        AppMethodBeat.o(147549)
                        return result
                    }
                }
            }
            setMotionEventSplittingEnabled(false)
            setPadding(DensityUtils.dp2px(32f), DensityUtils.dp2px(48f), DensityUtils.dp2px(32f), 0)
            adapter = pokeAdapter
            isClickable = true
            isFocusableInTouchMode = true
        }
        setBackgroundColor(getColor(ColorRes2.pokePanelBackground))
        addView(recyclerView)
        AppMethodBeat.o(147589)
    }

    /**
     * Same construction again, also passing defStyleRes to FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        AppMethodBeat.i(147592)
        recyclerView = RecyclerView(context).apply {
            // 设置一个 6 列的 GridLayout
            layoutManager = GridLayoutManager(context, 6).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(position), this, false, 791, 0)
                        if (patchResult.isSupported) {
                            return patchResult.result as Int
                        }
                        AppMethodBeat.i(147550)
                        // 获取当前数据个数
                        val count = pokeAdapter.dataCount()

                        // 根据数据个数设置每个 item 占用的列数
                        val result = when (count) {
                            1 -> 6
                            2 -> 3
                            else -> 2
                        }
                        AppMethodBeat.o(147550)
                        return result
                    }
                }
            }
            setMotionEventSplittingEnabled(false)
            setPadding(DensityUtils.dp2px(32f), DensityUtils.dp2px(48f), DensityUtils.dp2px(32f), 0)
            adapter = pokeAdapter
            isClickable = true
            isFocusableInTouchMode = true
        }
        setBackgroundColor(getColor(ColorRes2.pokePanelBackground))
        addView(recyclerView)
        AppMethodBeat.o(147592)
    }

    /**
     * Binds only PokeModel data; any other type or null data leaves the holder unchanged. The
     * model is stored as the view's tag, and the item gets the throttling listener rather than
     * pokeListener itself, so every item event is filtered here first.
     */
    private fun bindPokeItem(holder: BaseHolder, data: Any?, pos: Int) {
        if (PatchDispatcher.dispatch(arrayOf(holder, data, pos), this, false, 794, 0).isSupported) {
            return
        }
        AppMethodBeat.i(147578)
        val model = data as? PokeModel
        model?.let {
            val pokeItemView = holder.getView(ViewIds.pokeItemView) as PokeItemView?
            pokeItemView?.run {
                tag = it
                bindModel(it)
                pokeShootListener = this@PokePanel.pokeShootListener
            }
            // Only the item at adapter position 0 calls scheduleGuide, and it calls it each time
            // that position is bound.
            if (pos == 0) {
                pokeItemView?.scheduleGuide()
            }
        }
        AppMethodBeat.o(147578)
    }

    /**
     * One instance serves every item, so its timestamps are shared across the whole panel: an
     * accepted selection on one item blocks selections on every other item for 500 ms.
     */
    private val pokeShootListener: PokeListener = ShootListener()

    private inner class ShootListener : PokeListener {

        // Both start at 0, so the first event passes unless fewer than 500 ms have elapsed since
        // boot.
        private var lastShootTime: Long = 0L
        private var lastEndTime: Long = 0L

        // Only dismissals with count 1 are throttled, and only they move lastEndTime; other counts
        // go straight through. Example: one accepted at 1000 ms sets lastEndTime to 1000, one at
        // 1300 is dropped without updating it, and one at 1600 passes.
        override fun onPokeDismissed(pokeModel: PokeModel, count: Int) {
            if (PatchDispatcher.dispatch(arrayOf(pokeModel, count), this, false, 792, 0).isSupported) {
                return
            }
            AppMethodBeat.i(147554)
            // 时间间隔过短，过滤掉
            if (count == 1 && SystemClock.elapsedRealtime() - lastEndTime < shootFinishInterval) {
                // Ends the trace before the early return so the i/o pair stays balanced.
                AppMethodBeat.o(147554)
                return
            }
            if (count == 1) {
                this.lastEndTime = SystemClock.elapsedRealtime()
            }
            pokeListener?.onPokeDismissed(pokeModel, count)
            AppMethodBeat.o(147554)
        }

        // Every selection, whatever its count, must come at least 500 ms after the last accepted
        // one. Dropped selections leave lastShootTime unchanged, so after one accepted at 1000 ms,
        // selections at 1200 and 1400 are dropped and one at 1500 passes.
        override fun onPokeSelected(pokeModel: PokeModel, count: Int) {
            if (PatchDispatcher.dispatch(arrayOf(pokeModel, count), this, false, 792, 1).isSupported) {
                return
            }
            AppMethodBeat.i(147556)
            // 时间间隔过短，过滤掉
            if (SystemClock.elapsedRealtime() - lastShootTime < shootFinishInterval) {
                AppMethodBeat.o(147556)
                return
            }
            // Recorded before forwarding, so the time still counts when pokeListener is null.
            this.lastShootTime = SystemClock.elapsedRealtime()
            pokeListener?.onPokeSelected(pokeModel, count)
            AppMethodBeat.o(147556)
        }
    }
}

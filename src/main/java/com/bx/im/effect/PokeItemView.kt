/*
 * Runs a press-and-hold "poke" button for one PokeModel. Touching the item fires a tick right
 * away, and while the finger stays down, each tick posts the next one every 100 ms. Each tick
 * reports the running count through pokeShootListener.onPokeDismissed. Lifting the finger, a
 * cancelled touch or reaching the cap ends the press: it reports onPokeSelected with the final
 * count and resets it. A one-time guide popup can also be scheduled against the item, with its
 * shown state kept in IMSpUtil.
 */
package com.bx.im.effect

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.bx.im.utils.IMSpUtil
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.mtui.common.IconfontTextView
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lib.reddot.view.BadgeView
import com.velvatra.lux.utils.LuxShapeBuilder
import com.velvatra.lux.utils.getColor
import app.text2.DensityUtils
import lifecycle.ActivityUtils
import app.poke.effect.PokeListener
import app.poke.effect.PokeModel
import app.im.ColorRes2
import app.im.LayoutResIds
import app.im.ViewIds
import app.lux2.LuxToast

/**
 * The touch listener consumes events without calling performClick, which is the Lint check this
 * suppresses.
 */
@SuppressLint("ClickableViewAccessibility")
class PokeItemView : RelativeLayout {

    /**
     * Counts ticks in the current press, lies between 0 and maxPokeCount, and is set back to 0 by
     * endPoke.
     */
    private var pokeCount = 0

    private val pokeIntervalMs = 100L
    /**
     * At one tick per 100 ms, the count reaches 1000 after about 100 seconds of holding, and the
     * press then ends on its own.
     */
    private val maxPokeCount = 1000

    private val pokeImage: YppImageView
    private val lockText: IconfontTextView
    private val nameText: TextView
    private val redBadge: BadgeView
    /**
     * The touch area is optional; without it, the item never reacts to touches.
     */
    private val touchView: View?

    private var model: PokeModel? = null

    /**
     * Receives onPokeDismissed with the count on each non-final tick and onPokeSelected once per
     * ended press.
     */
    internal var pokeShootListener: PokeListener? = null

    /**
     * With no primary constructor, each secondary constructor runs this block after its super
     * call. The properties declared below it, such as pokeTickTask, guidePopup and showGuideTask,
     * are initialised only after this block, so it must not use them.
     */
    init {
        RelativeLayout.inflate(this.context, LayoutResIds.pokeItemView, this)
        findViewById<View>(ViewIds.pokeBackground)?.background = LuxShapeBuilder()
            .solid(getColor(ColorRes2.pokeBackground))
            .corners(255, DensityUtils.dp2px(36f))
            .build()
        pokeImage = findViewById(ViewIds.ivPoke)
        lockText = findViewById(ViewIds.tvPokeLock)
        nameText = findViewById(ViewIds.tvPokeName)
        redBadge = findViewById(ViewIds.redBadge)
        lockText.background = LuxShapeBuilder()
            .solid(getColor(ColorRes2.pokeLockBackground))
            .corners(255, DensityUtils.dp2px(4f))
            .build()

        touchView = findViewById(ViewIds.pokeTouchArea)
        touchView?.run {
            isClickable = true
            isFocusableInTouchMode = true
            // Returning true claims the whole gesture, so the ACTION_UP or ACTION_CANCEL that ends
            // the press reaches handleTouch.
            setOnTouchListener { _, event ->
                handleTouch(event)
                return@setOnTouchListener true
            }
        }
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    private val pokeTickTask: Runnable = PokeTickTask()

    private inner class PokeTickTask : Runnable {
        override fun run() {
            // Every method first asks PatchDispatcher and returns without running its body when
            // the result isSupported. Each return path below closes AppMethodBeat.i with a
            // matching o.
            if (PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 785, 0).isSupported) {
                return
            }
            AppMethodBeat.i(147479)
            onPokeTick()
            AppMethodBeat.o(147479)
        }

    }

    private fun handleTouch(event: MotionEvent) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(event), this, false, 786, 1).isSupported) {
            return
        }
        AppMethodBeat.i(147481)
        // Only ACTION_DOWN starts ticking, calling onPokeTick directly; any later ticks come from
        // the posts that onPokeTick makes. Moves are ignored.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                redBadge.clear()
                guidePopup?.dismiss()
                onPokeTick()
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                endPoke()
            }
        }
        AppMethodBeat.o(147481)
    }

    // Called repeatedly while the item is held down; a locked item only shows its tips.
    private fun onPokeTick() {
        if (PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 786, 3).isSupported) {
            return
        }
        AppMethodBeat.i(147483)
        val localModel = model
        // A locked model shows its tips and does not repost, so a held press on it produces just
        // the single tick from ACTION_DOWN.
        if (localModel?.lock == true) {
            if (!localModel.lockTips.isNullOrEmpty()) {
                LuxToast.showText(localModel.lockTips)
            }
            AppMethodBeat.o(147483)
            return
        }
        pokeCount += 1
        // With the cap at 1000, the tick that raises the count to 1000 ends the press instead of
        // reporting onPokeDismissed.
        if (pokeCount >= maxPokeCount) {
            pokeCount = maxPokeCount
            endPoke()
            AppMethodBeat.o(147483)
            return
        } else {
            if (localModel != null && !localModel.lock) {
                pokeShootListener?.onPokeDismissed(localModel, pokeCount)
            }
        }
        // Posting only after a tick has run means each press has at most one pending tick.
        postDelayed(pokeTickTask, pokeIntervalMs)
        AppMethodBeat.o(147483)
    }

    private fun endPoke() {
        if (PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 786, 2).isSupported) {
            return
        }
        AppMethodBeat.i(147482)
        // The pending tick is removed before reporting, so no tick can increase the count after
        // onPokeSelected. The count is read before it is reset to 0.
        removeCallbacks(pokeTickTask)
        val localPokeCount = pokeCount
        model?.run {
            pokeShootListener?.onPokeSelected(this, localPokeCount)
        }

        pokeCount = 0
        AppMethodBeat.o(147482)
    }

    private var guidePopup: PokeGuidePopup? = null
    private val showGuideTask: Runnable = ShowGuideTask()

    private inner class ShowGuideTask : Runnable {
        override fun run() {
            if (PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 784, 0).isSupported) {
                return
            }
            AppMethodBeat.i(147477)
            (context as? Activity)?.let {
                showGuidePopup(this@PokeItemView, it)
            }
            AppMethodBeat.o(147477)
        }
    }

    // The guide is shown only once; the flag is kept in IMSpUtil.
    private fun showGuidePopup(pokeView: View, activity: Activity) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(pokeView, activity), this, false, 786, 6).isSupported) {
            return
        }
        AppMethodBeat.i(147487)
        if (ActivityUtils.isActivityFinished(activity)) {
            AppMethodBeat.o(147487)
            return
        }
        // The flag is written only after the popup is shown, so a finished Activity leaves the
        // guide to be shown on a later call.
        if (IMSpUtil.getBoolean("im_poke_child_guide", false)) {
            AppMethodBeat.o(147487)
            return
        }
        guidePopup = PokeGuidePopup(activity).apply {
            setAutoDismiss(false)
            setOffsetY(0)
            showAtAnchor(pokeView)
        }
        IMSpUtil.putBoolean("im_poke_child_guide", true)
        AppMethodBeat.o(147487)
    }

    fun scheduleGuide() {
        if (PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 786, 5).isSupported) {
            return
        }
        AppMethodBeat.i(147486)
        // If called twice before the first post runs, the task runs twice, but the stored flag
        // stops the second run from showing the popup again.
        postDelayed(showGuideTask, 100L)
        AppMethodBeat.o(147486)
    }

    fun bindModel(model: PokeModel) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(model), this, false, 786, 0).isSupported) {
            return
        }
        AppMethodBeat.i(147480)
        this.model = model
        pokeImage.load(model.icon)
        nameText.text = model.name
        redBadge.setBadgeId(model.rewardId)
        // The lock state also changes behaviour: onPokeTick reads model.lock to suppress counting.
        lockText.visibility = if (model.lock) View.VISIBLE else View.GONE
        AppMethodBeat.o(147480)
    }

    override fun onDetachedFromWindow() {
        if (PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 786, 4).isSupported) {
            return
        }
        AppMethodBeat.i(147484)
        super.onDetachedFromWindow()
        // Removes both pending tasks and dismisses the guide so nothing runs or stays open after
        // the view leaves the window.
        removeCallbacks(pokeTickTask)
        removeCallbacks(showGuideTask)
        guidePopup?.dismiss()
        AppMethodBeat.o(147484)
    }
}

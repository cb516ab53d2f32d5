/*
 * Base list screen with a collapsing AppBarLayout header over a CardView that holds the list.
 * initView binds the lateinit views and registers an offset listener. As the bar collapses, the
 * listener fades in the toolbar background and title and blends the first item's colour. When
 * fully collapsed, it squares the card's corners and switches the status bar mode. initView also
 * posts an idle handler that sizes the title background image from the card's measured top. Both
 * callbacks reach the views through getIvTitleBackground and getLayoutRecycleView, so initView
 * must have bound them first.
 */
package com.bx.core.base

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.base.setBxFont
import app.color.ColorEvaluator
import app.text2.DensityUtils
import app.text2.StatusBarUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.R
import com.bx.soraka.trace.core.AppMethodBeat
import com.google.android.material.appbar.AppBarLayout
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.widget.toolbar.LuxToolbar
import kotlin.math.abs
import app.base.enableLeftBack

open class BXBaseListActivity: BXBaseActivity() {
    private lateinit var titleView: TextView
    private lateinit var descView: TextView
    private lateinit var ivTitleBackground: YppImageView
    private lateinit var layoutRecycleView: CardView
    /**
     * Holds the card's top edge as measured by the idle handler.
     */
    private var scrollOffset = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_base_list
    }

    fun getIvTitleBackground(): YppImageView {
        val patchResult = PatchDispatcher.dispatch(
            arrayOf<Any>(),
            this,
            false,
            2931,
            2
        )
        if(patchResult.isSupported){
            return patchResult.result as YppImageView
        }
        AppMethodBeat.i(28371)
        // ivTitleBackground is lateinit, so calling this before initView throws
        // UninitializedPropertyAccessException.
        val res = ivTitleBackground
        AppMethodBeat.o(28371)
        return res
    }
    fun getLayoutRecycleView(): CardView {
        val patchResult = PatchDispatcher.dispatch(
            arrayOf<Any>(),
            this,
            false,
            2931,
            6
        )
        if(patchResult.isSupported){
            return patchResult.result as androidx.cardview.widget.CardView
        }
        AppMethodBeat.i(28377)
        val res = layoutRecycleView
        AppMethodBeat.o(28377)
        return res
    }

    override fun initExtra(bundle: Bundle) {
        if(PatchDispatcher.dispatch(arrayOf<Any>(bundle), this, false, 2931, 10).isSupported) {

            return
        }
        AppMethodBeat.i(28385)
        // Lets ARouter fill routed fields of the runtime instance; the bundle argument is not read
        // here.
        ARouter.getInstance().inject(this)
        AppMethodBeat.o(28385)
    }

     override fun initToolbar() {
         if(PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 2931, 11).isSupported) {

             return
         }
         AppMethodBeat.i(28387)
         // The toolbar comes from this layout instead of super.initToolbar, which is not called,
         // so the font and back button are applied here.
         setLuxToolbar(findViewById<LuxToolbar>(R.id.toolbar))
         getLuxToolbar()?.run {
             setBxFont()
         }
         getLuxToolbar()?.run {
             this.enableLeftBack(this@BXBaseListActivity)
         }
         AppMethodBeat.o(28387)
     }

    /**
     * Subclasses that override this must call super, or the lateinit views stay unset and the
     * listener and idle handler fail.
     */
    open override fun initView() {
        if(PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 2931, 12).isSupported) {

            return
        }
        AppMethodBeat.i(28390)
        titleView = findViewById(R.id.tvPageTitle)
        descView = findViewById(R.id.tvPageDesc)
        ivTitleBackground = findViewById(R.id.ivTitlebg)
        layoutRecycleView = findViewById(R.id.layoutRecycleViewParent)
        findViewById<SmartRecycleView>(R.id.recycleView)
        // Starts in dark status bar mode to match the expanded header; the listener switches modes
        // from here on.
        StatusBarUtil.setDarkMode(this)
        val appbar = findViewById<AppBarLayout>(R.id.appBarLayout)
        appbar.addOnOffsetChangedListener(object: AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                if(PatchDispatcher.dispatch(arrayOf<Any>(appBarLayout, i), this, false, 2929, 0).isSupported) {

                    return
                }
                AppMethodBeat.i(28338)
                // i is 0 when expanded and -totalScrollRange when fully collapsed, so alphaOffset
                // runs from 0 to 1. Example: range 300 and i -150 give 0.5, then alpha 127.
                val alphaOffset =
                    abs((i * 1f)) / appBarLayout.totalScrollRange
                val alpha = (255 * alphaOffset).toInt()
                getLuxToolbar()?.run {
                    setBackgroundColor(Color.argb(alpha, 0xff,0xff,0xff))
                }
                getLuxToolbar()?.run {
                    this.titleView?.run {
                        setTextColor(Color.argb(alpha, 0x2f,0x2f,0x2f))
                    }
                }
                getLuxToolbar()?.run {
                    val item = this.getItem(0)
                    item?.run {
                        // Passes alphaOffset as the blend fraction between the two given colours
                        // for the first toolbar item's text.
                        setTextColor(ColorEvaluator.evaluate(-1,-15658735,alphaOffset))
                    }
                }
                // Exactly 1f only when fully collapsed; any partial collapse keeps 12dp corners
                // and dark mode.
                if (alphaOffset==1f){
                    getLayoutRecycleView().radius = 0.toFloat()
                    //状态栏文字内容颜色设置
                    StatusBarUtil.setLightMode(this@BXBaseListActivity)
                }else {
                    getLayoutRecycleView().radius = DensityUtils.dp2pxFloat(12f).toFloat()
                    //状态栏文字内容颜色设置
                    StatusBarUtil.setDarkMode(this@BXBaseListActivity)
                }
                AppMethodBeat.o(28338)
            }

        })
        // 主线程空闲事件设置标题内容背景高度
        Looper.myQueue().addIdleHandler(object: MessageQueue.IdleHandler{
            // Runs when the main queue goes idle, after layout, so the card's top is measured.
            // Returning true keeps the handler registered. It therefore reruns on later idles
            // while top is 0 or less, and is removed once top is positive.
            override fun queueIdle(): Boolean {
                val patchResult = PatchDispatcher.dispatch(
                    arrayOf<Any>(),
                    this,
                    false,
                    2930,
                    0
                )
                if(patchResult.isSupported){
                    return patchResult.result as Boolean
                }
                AppMethodBeat.i(28347)
                scrollOffset =  getLayoutRecycleView().top
                val layoutParams = getIvTitleBackground().layoutParams
                // Missing toolbar counts as 0. Example: top 480, toolbar 140 and 20dp as 60px at
                // density 3 give a height of 680.
                layoutParams.height = scrollOffset + (getLuxToolbar()?.getToolbarHeight() ?: 0) +
                        DensityUtils.dp2px(20F)
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                getIvTitleBackground().layoutParams = layoutParams
                val res = scrollOffset <=0
                AppMethodBeat.o(28347)
                return res
            }
        })

        AppMethodBeat.o(28390)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if(PatchDispatcher.dispatch(arrayOf<Any>(hasFocus), this, false, 2931, 15).isSupported) {

            return
        }
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun statusBarLightModel(): Boolean {
        return false
    }
}

/*
 * Shows a full-screen sheet where the user rates the gift card named by the routed giftCardId
 * extra. ARouter fills that id in onCreate. Then initViewModel subscribes to the view model and
 * asks it to load the card's rating info. Each non-null result goes through updateRateState, which
 * shows either two choice buttons or a result panel. Those buttons send the choice back to the
 * view model. The sheet closes on a tap on the root or the close icon, or after a delay the view
 * model emits, with its own enter and exit animations.
 */
package com.bx.im.giftcard

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.gift.appraise.GiftCardAppraiseViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BXBaseActivity
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.mtui.common.IconfontTextView
import com.velvatra.lux.utils.LuxShapeBuilder
import com.velvatra.lux.utils.getColor as c
import com.velvatra.lux.utils.getString as f
import app.im.AudioAuxHolder
import app.im.ColorRes2
import app.im.DrawableRes2
import app.im.LayoutResIds
import app.im.StringIds
import app.im.ViewIds
import kotlin.jvm.JvmField
import logging.Logger2
import app.text2.DensityUtils

@Route(path = "/message/giftCardEvaluationPage")
class GiftCardPraiseActivity : BXBaseActivity() {
    @JvmField
    @Autowired(name = "giftCardId")
    var giftCardId: String? = null

    override fun getLayoutId(): Int = LayoutResIds.activity_gift_card_praise

    override fun needFullScreen(): Boolean = true

    private val viewModel by lazy { ViewModelProvider(this)[GiftCardAppraiseViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the id is already set when the base class's setup starts.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        overridePendingTransition(AudioAuxHolder.enterAnim, 0)

        // Portrait is requested on every SDK level except API 26 (Android O), where the
        // orientation is left unset.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun initView() {
        super.initView()
        // A tap anywhere on the root, outside any child that handles clicks itself, closes the
        // sheet.
        findViewById<ConstraintLayout>(ViewIds.root)?.setOnClickListener {
            finish()
        }

        // Gives the content panel a white fill and sets corners 0 and 1 to a 16dp radius.
        findViewById<View>(ViewIds.contentBg).background = LuxShapeBuilder()
            .solid(c(android.R.color.white))
            .corners(0, DensityUtils.dp2px(16f))
            .corners(1, DensityUtils.dp2px(16f))
            .build()

        findViewById<IconfontTextView>(ViewIds.closeIcon)
            .setOnClickListener {
                finish()
            }

    }

    override fun initViewModel() {
        super.initViewModel()
        // Null emissions are ignored, so the layout keeps its last state until real info arrives.
        viewModel.appraiseInfoLiveData.observe(this) {
            it?.apply {
                updateRateState(isRate, isRatePraise)
            }
        }

        // The emitted value is the delay in milliseconds passed to postDelayed. If contentBg is
        // not found, no close is scheduled.
        viewModel.retryDelayLiveData.observe(this) {
            findViewById<View>(ViewIds.contentBg)?.postDelayed({ finish() }, it)
        }

        // Called with whatever id was injected, which may be null.
        viewModel.loadAppraiseInfo(giftCardId)
    }

    override fun finish() {
        // Guards against repeat calls, such as a click and a delayed close landing together, so
        // the exit transition is applied only once.
        if (isFinishing) {
            return
        }
        super.finish()
        overridePendingTransition(0, AudioAuxHolder.exitAnim)

    }

    /**
     * If the card is already rated, only the result group is shown, with the praised or
     * not-praised icon and text chosen by ratePraise. Otherwise both choice groups are shown, and
     * their buttons share one rounded button background.
     */
    private fun updateRateState(rate: Boolean, ratePraise: Boolean) {
        if (rate) {
            findViewById<androidx.constraintlayout.widget.Group>(ViewIds.leftGroup).visibility =
                View.GONE
            findViewById<androidx.constraintlayout.widget.Group>(ViewIds.rightGroup).visibility =
                View.GONE
            findViewById<androidx.constraintlayout.widget.Group>(ViewIds.resultGroup).visibility =
                View.VISIBLE
            findViewById<ImageView>(ViewIds.resultImage).setImageResource(if (ratePraise) DrawableRes2.icon_praised else DrawableRes2.icon_not_praised)
            findViewById<TextView>(ViewIds.resultTv).text =
                if (ratePraise) f(StringIds.praiseText) else f(StringIds.noPraiseText)
        } else {
            findViewById<androidx.constraintlayout.widget.Group>(ViewIds.leftGroup).visibility =
                View.VISIBLE
            findViewById<androidx.constraintlayout.widget.Group>(ViewIds.rightGroup).visibility =
                View.VISIBLE
            findViewById<androidx.constraintlayout.widget.Group>(ViewIds.resultGroup).visibility =
                View.GONE
            findViewById<ImageView>(ViewIds.leftImage).setImageResource(DrawableRes2.icon_left)
            findViewById<ImageView>(ViewIds.rightImage).setImageResource(DrawableRes2.icon_right)
            val bgDrawable =
                LuxShapeBuilder().solid(c(ColorRes2.color_button)).corners(
                    255,
                    DensityUtils.dp2px(20f)
                ).build()
            findViewById<View>(ViewIds.leftButton)
                .apply {
                    setOnClickListener {
                        // The left button sends true and the right button sends false. With a null
                        // id, nothing is sent and an error is logged.
                        giftCardId?.let {
                            viewModel.praiseGiftCard(this@GiftCardPraiseActivity,it, true)
                        } ?: Logger2.e(TAG, "GiftCardPraise Empty GiftId")
                    }
                    background = bgDrawable
                }
            findViewById<View>(ViewIds.rightButton)
                .apply {
                    setOnClickListener {
                        giftCardId?.let {
                            viewModel.praiseGiftCard(this@GiftCardPraiseActivity,it, false)
                        } ?: Logger2.e(TAG, "GiftCardPraise Empty GiftId")
                    }
                    background = bgDrawable
                }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Passes each focus change on to AppMethodBeat.at along with this activity.
        AppMethodBeat.at(this, hasFocus)
    }
}

/*
 * Shows a full-screen level-up overlay built from a LevelUpModel. newInstance stores the model in
 * the arguments, and initView reads it back, starts the decorative animations, fills the texts and
 * image, and wires the action button to LinkClickListener. A tap on the root view or on the action
 * button closes the overlay through handleBack. onResume and onPause bracket page tracking under
 * the same page name.
 */
package com.bx.im.levelup

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.bx.im.model.LevelUpModel
import com.bx.jrich.JRichTextView
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.tracker.annotation.PageId
import app.ui.fragment.BaseFragment
import app.im.IconResIds
import app.im.LayoutResIds
import app.im.ViewIds
import track.Tracker
import app.text2.StatusBarUtil

/**
 * title: 升级的浮层
 */
@PageId(name = "PageId-35FGBF34")
class LevelUpgradeFragment : BaseFragment() {
    /**
     * Each view lookup runs on first access and is cached, so it depends on layoutView already
     * being inflated when initView runs.
     */
    val rootView: View by lazy {
        layoutView.findViewById<View>(ViewIds.cLRoot)
    }
    val levelView: YppImageView by lazy {
        layoutView.findViewById<YppImageView>(ViewIds.iVLevel)
    }
    val lightView: ImageView by lazy {
        layoutView.findViewById<ImageView>(ViewIds.iVLight)
    }
    val startImage1: ImageView by lazy {
        layoutView.findViewById<ImageView>(ViewIds.iVStart1)
    }
    val startImage2: ImageView by lazy {
        layoutView.findViewById<ImageView>(ViewIds.iVStart2)
    }
    val startImage3: ImageView by lazy {
        layoutView.findViewById<ImageView>(ViewIds.iVStart3)
    }
    val titleView: TextView by lazy {
        layoutView.findViewById<TextView>(ViewIds.tVTitle)
    }
    /**
     * Stays null when the arguments carry no model, and then the texts, image and action listener
     * are never set.
     */
    private var model: LevelUpModel? = null
    val contentView: JRichTextView by lazy {
        layoutView.findViewById<JRichTextView>(ViewIds.jTVContent)
    }
    val descView: JRichTextView by lazy {
        layoutView.findViewById<JRichTextView>(ViewIds.jTVDesc)
    }
    val actionView: TextView by lazy {
        layoutView.findViewById<TextView>(ViewIds.tVAction)
    }

    companion object {
        fun newInstance(levelUpModel: LevelUpModel?): LevelUpgradeFragment {
            val fragment = LevelUpgradeFragment()
            val args = Bundle()
            // This key must match the one read in initView.
            args.putSerializable("levelUpInfo", levelUpModel)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return LayoutResIds.fragmentLevelUpgrade
    }

    override fun initView() {
        super.initView()
        activity?.run {
            StatusBarUtil.setFullScreen(this)
            StatusBarUtil.refreshStatusBar(this)
        }
        // The nullable cast turns a missing entry into null, but a value of another type would
        // throw ClassCastException.
        model = arguments?.getSerializable("levelUpInfo") as LevelUpModel?

        rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                handleBack()
            }
        })
        //    获取点亮闪烁的光影
        val rotationAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(lightView, "rotation", *floatArrayOf(360F))
        // One full turn takes 5 seconds. With a linear interpolator and RESTART, the angle jumps
        // from 360 back to 0, which is the same position, so the spin looks seamless.
        rotationAnimator.duration = 5 * DateUtils.SECOND_IN_MILLIS;
        rotationAnimator.interpolator = LinearInterpolator()
        rotationAnimator.repeatCount = ObjectAnimator.INFINITE
        rotationAnimator.repeatMode = ObjectAnimator.RESTART
        rotationAnimator.start()
        // Each pulse lasts 2000 ms, so the delays of 0, 1200 and 1800 ms make the pulses overlap.
        // For example, the second pulse begins while the first still has 800 ms to run.
        startPulseAnimation(startImage1, 0L)
        startPulseAnimation(startImage2, 1200L)
        startPulseAnimation(startImage3, 1800L)

        model?.let { levelUpModel ->
            titleView.text = levelUpModel.title
            contentView.setRichText(levelUpModel.name)
            // A null or empty description hides the view completely instead of leaving a blank
            // line.
            if (TextUtils.isEmpty(levelUpModel.description)) {
                descView.visibility = View.GONE
            } else {
                descView.visibility = View.VISIBLE
                descView.setRichText(levelUpModel.description)
            }
            actionView.text = levelUpModel.linkTitle
            levelView.load(levelUpModel.image)

            actionView.setOnClickListener(
                LinkClickListener(
                    levelUpModel,
                    this
                )
            )
        }
    }


    /**
     * 设置脉冲式动画
     * @param view 执行动画的view
     * @param delayTime 动画延时执行的时间（毫秒数）
     */
    fun startPulseAnimation(view: View, delayTime: Long) {
        // Posting waits until the view has been laid out, so measuredWidth and measuredHeight are
        // set before the pivot is computed. The context check skips the animation if the fragment
        // has detached by then.
        view.post {
            if (context == null) {
                return@post;
            }
            val animSet: Animator =
                AnimatorInflater.loadAnimator(context, IconResIds.iconRes);
            // This replaces whatever duration the loaded resource sets.
            animSet.duration = 2000
            //设置中心点
            view.pivotX = (view.measuredWidth / 2).toFloat()
            view.pivotY = (view.measuredHeight / 2).toFloat()
            view.invalidate()
            // The delay counts from when the posted block runs, not from when startPulseAnimation
            // was called.
            animSet.startDelay = delayTime;
            animSet.setTarget(view)
            animSet.start()
        }
    }

    /**
     * Both callers ignore the returned value.
     */
    fun handleBack(): Boolean {
        return onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Paired with trackPageEnd in onPause under the same page name.
        Tracker.trackPageStart("page_VIPUpgradeLayer")
    }

    override fun onPause() {
        super.onPause()
        Tracker.trackPageEnd("page_VIPUpgradeLayer")
    }
}

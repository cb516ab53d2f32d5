/*
 * Turns an entry-effect attachment into the view model that EnterAnimationView draws, and builds
 * the translation and alpha animator sets that move that view. convertEnterAttachment2VM is the
 * public entry point. It calls getResourceVMTemplate, which uses parseIconList to size each icon
 * by its kind and the effect type, and then applies styling for that effect type. The animation
 * builders do not touch the view model. Two of them read the view's measuredWidth, so the view
 * must be measured before they are called. The only shared state is sAdvancedTranslateX, which is
 * fixed once when the object initializes.
 */
package com.zalvozo.songroom.widget.enter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator

import com.zalvozo.songroom.R
import com.zalvozo.songroom.im.attachment.EnterAttachment
import com.zalvozo.songroom.kotlin.isListEmpty
import com.zalvozo.songroom.kotlin.select
import com.zalvozo.songroom.model.EnterEffectEntity
import com.zalvozo.songroom.model.EnterIconEntity
import com.zalvozo.songroom.util.DiamondUtil
import com.zalvozo.songroom.widget.GradientBorderDrawable
import com.velvatra.lux.utils.getDrawable


import appcontext.AppContextHolder
import app.text2.dp2px

object EnterResourceUtil {

    /**
     * Slide distance in pixels used by getAdvancedAnim; it has no initializer here and is assigned
     * in the init block at the bottom, so it is computed once from 214dp.
     */
    val sAdvancedTranslateX: Float

    /**
     * Builds the common base for every effect type: icons from parseIconList, nickname text at
     * size 12 with the nickname colour and tail text, and an optional resource background.
     */
    private fun getResourceVMTemplate(enterAttachment: EnterAttachment, drawableId: Int? = null): EnterAnimationView.ResourceViewModel {
        val iconDisplayInfo = parseIconList(enterAttachment.iconArray, enterAttachment.effectType)
        if (iconDisplayInfo.isShowSuperKind) {
            // A missing content entity yields super kind number 0 rather than leaving the field
            // unset.
            val superKindNo = enterAttachment.enterContentEntity?.superKindNo ?: 0
            iconDisplayInfo.superKindNo = superKindNo
        }
        val textDisplayInfo = EnterAnimationView.TextDisplayInfo(
                enterAttachment.userInfoEntity?.nickname,
                textSize = 12,
                textColor = enterAttachment.userInfoEntity?.chatroomNicknameColor,
                tailText = enterAttachment.enterContentEntity?.tailContent)
        val resourceViewModel = EnterAnimationView.ResourceViewModel(iconDisplayInfo, textDisplayInfo)

        // Without drawableId the background keeps whatever ResourceViewModel starts with.
        if (drawableId != null) {
            resourceViewModel.bgDrawable = drawableId.getDrawable()
        }
        return resourceViewModel
    }

    /**
     * Sizes each icon according to its kind; the results are pixel values from dp2px.
     */
    private fun parseIconList(iconArray: List<EnterIconEntity>?, effectType: Int?): EnterAnimationView.IconDisplayInfo {
        val iconDisplayInfo = EnterAnimationView.IconDisplayInfo()
        // For a null or empty array iconInfoList stays null, not empty, so readers of the list
        // must handle null.
        if (!iconArray.isListEmpty()) {
            iconDisplayInfo.iconInfoList = mutableListOf()

            iconArray!!.forEach {
                if (!TextUtils.isEmpty(it.filePath)) {
                    val drawable = DiamondUtil.getDiamondDrawable(AppContextHolder.getContext(), it.filePath)
                    // Icons with an empty path, or whose drawable fails to load, are skipped
                    // without notice.
                    drawable?.let { drawVar ->
                        when {
                            // Branch order matters because an icon matching several kinds is
                            // handled only by the first match. The super-kind icon is stored apart
                            // from the list, so a later super-kind icon overwrites an earlier one.
                            it.isSuperKind() -> {
                                iconDisplayInfo.isShowSuperKind = true
                                val isType12 = effectType == 12
                                iconDisplayInfo.superKindDrawable = EnterAnimationView.ChildIconInfo(drawVar, (isType12.select({ 16f.dp2px() }, { 18f.dp2px() })),)
                            }
                            it.isNewPerson() -> {
                                iconDisplayInfo.iconInfoList!!.add(EnterAnimationView.ChildIconInfo(drawVar, 20f.dp2px(), 10f.dp2px()))
                            }
                            it.isNoble() -> {
                                val isType11 = effectType == 11
                                val width = (isType11.select({ 16f.dp2px() }, { 18f.dp2px() }))
                                iconDisplayInfo.iconInfoList!!.add(EnterAnimationView.ChildIconInfo(drawVar, width, width))
                            }
                            it.isGuard() -> {
                                iconDisplayInfo.iconInfoList!!.add(EnterAnimationView.ChildIconInfo(drawVar, 20f.dp2px(), 20f.dp2px()))
                            }
                            else -> {
                                // Other icons keep their aspect ratio at a fixed height. For
                                // example, a 60x20 drawable gives ratio 3, and a 28px height then
                                // gives a width of 84.
                                val ratio = drawVar.minimumWidth.toFloat() / drawVar.minimumHeight.toFloat()
                                val isType11 = effectType == 11
                                val height = (isType11.select({ 10f.dp2px() }, { 14f.dp2px() }))

                                // Adding 0.5 before toInt rounds to the nearest pixel instead of
                                // truncating.
                                val width = (height * ratio + 0.5f).toInt()

                                iconDisplayInfo.iconInfoList!!.add(EnterAnimationView.ChildIconInfo(drawVar, width, height))
                            }
                        }
                    }
                }
            }
        }

        return iconDisplayInfo
    }

    /**
     * Returns null for every effect type except 11, so callers must treat null as no styled entry
     * view.
     */
    fun convertEnterAttachment2VM(enterAttachment: EnterAttachment): EnterAnimationView.ResourceViewModel? {

        var vm: EnterAnimationView.ResourceViewModel? = null
        val type = enterAttachment.effectType

        when (type) {
            11 -> {
                vm = getResourceVMTemplate(enterAttachment, R.drawable.ents_shape_bg_enter_grade3)
                // Replaces the resource background that the template set just above.
                vm.bgDrawable = GradientBorderDrawable(
                        intArrayOf(Color.parseColor("#CC6EF6FF"), Color.parseColor("#007494FF")),
                        intArrayOf(Color.parseColor("#664FBDFF"), Color.parseColor("#5748A1FF"), Color.parseColor("#003D6FFF")),
                        1.dp2px(),
                        12.dp2px(),
                        1,
                        1,
                        "round_right")
                vm.textDisplayInfo.textSize = 10
                vm.textDisplayInfo.textMaxWidth = 80f

                vm.textDisplayInfo.tailTextColor = "#CCFFFFFF"
                vm.insidePadding = Rect(10, 0, 8, 0)
            }
        }

        return vm
    }

    /**
     * Fills the left and right effect models and loads the background image from a file path.
     */
    private fun setEffectRes(viewModel: EnterAnimationView.ResourceViewModel, enterEffectEntity: EnterEffectEntity, leftWidth: Int, rightWidth: Int, startX: Int? = null) {
        viewModel.leftEffectVM = EnterAnimationView.EffectViewModel(enterEffectEntity.leftEffectType, enterEffectEntity.leftFilePath, leftWidth)
        viewModel.rightEffectVM = EnterAnimationView.EffectViewModel(enterEffectEntity.rightEffectType, enterEffectEntity.rightFilePath, rightWidth)
        val opt = BitmapFactory.Options()
        // A sample size of 1 decodes at full resolution. decodeFile returns null for an unreadable
        // file, and the BitmapDrawable then holds no bitmap.
        opt.inSampleSize = 1
        val bitmap = BitmapFactory.decodeFile(enterEffectEntity.backgroundFilePath, opt)
        viewModel.bgDrawable = BitmapDrawable(AppContextHolder.getContext().resources, bitmap)
    }

    /**
     * Same as setEffectRes, except the right effect goes into rightEffectVM2.
     */
    private fun setEffectRes2(viewModel: EnterAnimationView.ResourceViewModel, enterEffectEntity: EnterEffectEntity, leftWidth: Int, rightWidth: Int, startX: Int? = null) {
        viewModel.leftEffectVM = EnterAnimationView.EffectViewModel(enterEffectEntity.leftEffectType, enterEffectEntity.leftFilePath, leftWidth)
        viewModel.rightEffectVM2 = EnterAnimationView.EffectViewModel(enterEffectEntity.rightEffectType, enterEffectEntity.rightFilePath, rightWidth)
        val opt = BitmapFactory.Options()
        opt.inSampleSize = 1
        val bitmap = BitmapFactory.decodeFile(enterEffectEntity.backgroundFilePath, opt)
        viewModel.bgDrawable = BitmapDrawable(AppContextHolder.getContext().resources, bitmap)
    }

    /**
     * With the default 2000 ms the timeline runs as follows: slide out 0-400, fade in 50-400, hold
     * 400-2400, then the final slide starts at 2400.
     */
    fun getAdvancedAnim(view: View, durationAll: Long = 2000): AnimatorSet {
        val animatorSet = AnimatorSet()

        val fromAuxiliaryEffectHideAnim = ObjectAnimator.ofFloat(view, "translationX", 0F, -sAdvancedTranslateX)
                .apply {
                    interpolator = AccelerateInterpolator()
                    duration = 400

                }
        // No duration is set, so this final slide runs for ValueAnimator's default 300 ms and
        // moves a further 12dp plus the view's width.
        val timeLineAnim = ObjectAnimator.ofFloat(view, "translationX", -sAdvancedTranslateX, -sAdvancedTranslateX - 12f.dp2px() - view.measuredWidth)
                .apply {
                    interpolator = LinearInterpolator()
                }

        //前置时间
        val firstTimeLineAnim = ValueAnimator.ofFloat(0F, 1F).apply {
            // The two ValueAnimators animate no property; they only serve as delays in the set
            // below.
            duration = 50
        }

        //展示时间
        val timeLineAnimAll = ValueAnimator.ofFloat(0F, 1F).apply {
            duration = durationAll

        }

        val endShowAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
            interpolator = AccelerateInterpolator()
            duration = 350
        }

        // The fade waits for the 50 ms delay, and the final slide waits for the full display hold.
        animatorSet.apply {
            play(fromAuxiliaryEffectHideAnim).with(firstTimeLineAnim)
            play(firstTimeLineAnim).before(endShowAnim)
            play(endShowAnim).before(timeLineAnimAll)
            play(timeLineAnimAll).before(timeLineAnim)
        }
        return animatorSet

    }

    /**
     * 入场通用动画
     */
    fun getCommonAnim(view: View, hasNext: Boolean, stayDuration: Long = 1000, isUpdate: Boolean = false): AnimatorSet {
        // Slides the view left by its width plus 6dp in 200 ms, then holds it for stayDuration. A
        // width of 200px at density 2 gives a target of -212px.
        val animatorSet = AnimatorSet()

        //容器的起始范围
        val containerStartPoint = view.measuredWidth + 6f.dp2px().toFloat()
        var fromLeftAnim = ObjectAnimator.ofFloat(view, "translationX", 0f, -containerStartPoint)
                .apply {
                    interpolator = AccelerateInterpolator()
                    duration = 200
                }
        //时间线的动画
        val timeLineAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = stayDuration
        }

        //消失的动画
        val endHideAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 300
        }

        //回到起始位置的动画
        val resetAnim = getCommonExitAnim(view, -containerStartPoint)
        // This overrides the 300 ms set above, so the alpha drop becomes an almost instant hide
        // after the reset slide.
        endHideAnim.duration = 1

        //如果是更新动画的话，不能从0开始，而是从view当前所在位置走
        if (isUpdate) {
            // The replacement animator starts from the current offset but has no 200 ms duration
            // or accelerate interpolator, so it runs with the animator defaults.
            fromLeftAnim = ObjectAnimator.ofFloat(view, "translationX", view.translationX, -containerStartPoint)
        }

        // With no next entry the sequence is slide 0-200, stay 200-1200, slide back 1200-1500,
        // hide at 1500 (default stay). With a next entry the view stays shifted and fully visible.
        if (!hasNext) {
            //还没有下一条的情况下，走完动画就播放完毕了，所以需要消失掉
            animatorSet.playSequentially(fromLeftAnim, timeLineAnim, resetAnim, endHideAnim)
        } else {
            //有下一条，所以就停在当前，直到下一条到来
            animatorSet.play(fromLeftAnim).before(timeLineAnim)
        }

        return animatorSet
    }

    /**
     * 普通退出动画
     */
    fun getCommonExitAnim(view: View, formTranslateX: Float): ObjectAnimator =
            ObjectAnimator.ofFloat(view, "translationX", formTranslateX, 0f).apply {
                // Returns from formTranslateX to 0 with no duration set, so it runs for the
                // default 300 ms unless the caller changes it.
                interpolator = LinearInterpolator()
            }

    init {
        // Runs on the object's first access, so the density used for the conversion is read only
        // once.
        sAdvancedTranslateX = 214f.dp2px().toFloat()
    }

}

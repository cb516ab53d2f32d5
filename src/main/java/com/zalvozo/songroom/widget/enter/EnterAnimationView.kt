/*
 * Builds a room-entry banner from a ResourceViewModel. setViewModel first calls resetView to hide
 * and clear the optional children. It then applies, in order: sizes and paddings, icons, nickname
 * text (either a pair of names or a single name with a tail), avatars, APNG side effects, the rank
 * and super-kind badges, and finally the background. Most sizes in the nested model classes go
 * through dp2px, while ChildIconInfo sizes are put on layout params unchanged. Side effects are
 * sized by measuring the whole view, so they depend on the content configured before them.
 * onMeasure then adjusts the width whenever the second right effect is shown.
 */
package com.zalvozo.songroom.widget.enter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.NinePatchDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalvozo.songroom.kotlin.loadCircleAvatar
import com.zalvozo.songroom.kotlin.select
import com.zalvozo.songroom.kotlin.visibleOrGone
import com.zalvozo.songroom.kotlin.visibleOrInvisible
import com.zalvozo.songroom.util.CommonUtils
import com.zalvozo.songroom.widget.GradientBorderDrawable

import kotlinx.android.synthetic.main.view_enter_animation_layout.view.*

import meta.ResourceIds
import com.github.penfeizhou.animation.apng.APNGDrawable as ApngDrawable
import app.text2.dp2px
import app.text2.setLeftPadding
import app.text2.setSize
import app.text2.setStartMargin

class EnterAnimationView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Every call starts from resetView, so one instance can be rebound to another model; only what
     * the new model supplies becomes visible again.
     */
    fun setViewModel(viewModel: ResourceViewModel) {
        resetView()

        //内1/2区域 高度
        lLContent.layoutParams.height = viewModel.insideHeight.dp2px()
        lLContent.requestLayout()
        //最小宽度
        minWidth = viewModel.minWidth.dp2px()

        //动画外/内边距
        setContentMargin(viewModel.outsidePadding)
        setViewPadding(viewModel.insidePadding)

        //left icons
        setIcons(viewModel)

        // The couple layout wins: if either first or second nickname is set, singleNickname and
        // the tail are ignored. If all three are empty, no name text is shown.
        if (!viewModel.textDisplayInfo.firstNickname.isNullOrEmpty()
                || !viewModel.textDisplayInfo.secondNickname.isNullOrEmpty()) {
            setCpName(viewModel)
        } else if (!viewModel.textDisplayInfo.singleNickname.isNullOrEmpty()) {
            tvNickname.visibleOrGone(true)
            tvNickname.setTextStyle(viewModel.textDisplayInfo, viewModel.textDisplayInfo.singleNickname)

            tvTail.visibleOrGone(true)
            tvTail.setTextStyle(viewModel.textDisplayInfo, viewModel.textDisplayInfo.tailText, viewModel.textDisplayInfo.tailTextColor)
        }

        // The avatars and names must be in place before setEffect, because setEffect measures the
        // whole view and uses its height to size each effect.
        setAvatar(viewModel)
        //left effect
        setEffect(viewModel.leftEffectVM, ivLeftEffect)
        setEffect(viewModel.rightEffectVM, ivRightEffect)
        setEffect(viewModel.rightEffectVM2, ivRightEffect2)

        ivRankOne.visibleOrGone(viewModel.iconDisplayInfo.isShowRankOne)

        setSuperKind(viewModel)

        handleBackground(viewModel)
    }

    /**
     * When ivRightEffect2 is shown, the view's measured width is replaced by the content width
     * plus that effect's width minus 88.dp2px(). For example, content 300 px, effect 200 px and
     * 88.dp2px() of 176 px give 324 px. The height stays as measured.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (ivRightEffect2.visibility != View.GONE && ivRightEffect2.measuredWidth > 0) {
            setMeasuredDimension(lLContent.measuredWidth + ivRightEffect2.measuredWidth - 88.dp2px(), measuredHeight)
        }
    }

    /**
     * A null bgDrawable, or any type not listed below, leaves viewBg with the empty background
     * that resetView set. Gradient, nine-patch, layer and gradient-border drawables are used as
     * they are.
     */
    private fun handleBackground(viewModel: ResourceViewModel) {
        viewModel.bgDrawable?.let { drawable ->
            when (drawable) {
                is GradientDrawable -> {
                    viewBg.background = drawable
                }
                is NinePatchDrawable -> {
                    viewBg.background = drawable
                }
                is LayerDrawable -> {
                    viewBg.background = drawable
                }
                is GradientBorderDrawable -> {
                    viewBg.background = drawable
                }
                is BitmapDrawable -> {
                    // A bitmap with zero width cannot be scaled, so the banner keeps no
                    // background.
                    if (drawable.minimumWidth == 0) return

                    //获取背景
                    val height = (viewModel.insideHeight + viewModel.outsidePadding.top + viewModel.outsidePadding.bottom).dp2px()
                    // The bitmap is scaled to the full banner height, which is insideHeight plus
                    // the outer top and bottom padding. For example, a target of 72 px over a 36
                    // px-high source gives a rate of 2, so a 50 px-wide source becomes 100 px
                    // wide.
                    val scaleRate = (height).toFloat() / drawable.minimumHeight.toFloat()
                    val widthNow = (scaleRate * drawable.minimumWidth).toInt()
                    val bitmap = Bitmap.createBitmap(widthNow, height, Bitmap.Config.ARGB_8888)
                    val matrix = Matrix()
                    matrix.preScale(scaleRate, scaleRate)
                    val canvas = Canvas(bitmap)
                    canvas.drawBitmap(drawable.bitmap, matrix, null)

                    //9pathChunk
                    val chunk = CommonUtils.getNinePatchChunk(
                            Rect((bitmap.width * 0.5).toInt(),
                                    (bitmap.height * 0.5).toInt(),
                                    (bitmap.width * 0.5).toInt() + 1,
                                    (bitmap.height * 0.5).toInt() + 1))
                    // The chunk marks only the 1x1 pixel at the bitmap's center as stretchable, so
                    // the edges keep their drawn shape while the banner widens. The zero padding
                    // rect adds no content inset.
                    viewBg.background = NinePatchDrawable(ResourceIds.resources(),
                            bitmap, chunk, Rect(0, 0, 0, 0), null)
                }
            }
        }
    }

    /**
     * Icon children are hidden rather than removed, so setIcons can reuse them by index. Any
     * children beyond the new list stay hidden.
     */
    private fun resetView() {
        viewBg.setBackgroundResource(0)
        lLIcons.run {
            for (i in 0..childCount - 1) {
                getChildAt(i).visibleOrGone(false)
            }
        }

        vAvatarPlaceholder.visibleOrGone(false)
        clAvatar.visibleOrGone(false)
        clCpName.visibleOrGone(false)

        ivFirstAvatar.visibleOrGone(false)
        ivFirstAvatar.setImageResource(0)

        ivSecondAvatar.visibleOrGone(false)
        ivSecondAvatar.setImageResource(0)

        // The single nickname goes invisible, not gone, so it keeps its space in the layout; every
        // other part collapses.
        tvNickname.visibleOrInvisible(false)
        tvTail.visibleOrGone(false)

        ivLeftEffect.visibleOrGone(false)
        ivLeftEffect.setImageResource(0)

        ivRightEffect.visibleOrGone(false)
        ivRightEffect.setImageResource(0)

        ivRightEffect2.visibleOrGone(false)
        ivRightEffect2.setImageResource(0)

        ivRankOne.visibleOrGone(false)

        lLSuperKind.visibleOrGone(false)
    }

    /**
     * Reassigning the same params object makes the new margins take effect. These outer margins
     * are also counted in the bitmap background height and in the avatar left padding.
     */
    private fun setContentMargin(padding: Rect) {
        (lLContent.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.marginStart = padding.left.dp2px()
            it.topMargin = padding.top.dp2px()
            it.marginEnd = padding.right.dp2px()
            it.bottomMargin = padding.bottom.dp2px()

            lLContent.layoutParams = it
        }
    }

    /**
     * Only the left and right inner padding are applied. The top and bottom of insidePadding are
     * not read here.
     */
    private fun setViewPadding(padding: Rect) {
        lLContent.setPadding(padding.left.dp2px(), 0, padding.right.dp2px(), 0)
        lLContent.requestLayout()
    }

    /**
     * Returns true only when a non-empty path was loaded. The image is made square at avatarSize
     * dp, and an empty path leaves the view as resetView left it.
     */
    private fun handleAvatar(imageView: ImageView, path: String?, avatarSize: Int): Boolean {
        if (!path.isNullOrEmpty()) {
            imageView.visibleOrGone(true)

            imageView.loadCircleAvatar(path)
            imageView.layoutParams.width = avatarSize.dp2px()
            imageView.layoutParams.height = imageView.layoutParams.width
            imageView.requestLayout()
        } else {
            return false
        }

        return true
    }

    /**
     * Children are matched to list entries by index. When getChildAt returns null past the end,
     * the safe cast yields null and a new ImageView is appended. Once added, its params come from
     * LinearLayout, so the cast to LinearLayout.LayoutParams holds.
     */
    private fun setIcons(viewModel: ResourceViewModel) {
        viewModel.iconDisplayInfo.iconInfoList?.let {
            var iv: ImageView
            for (index in 0..it.size - 1) {
                val item = it[index]
                iv = lLIcons.getChildAt(index) as ImageView? ?: ImageView(context).also { anImageView ->
                    lLIcons.addView(anImageView)
                }
                // Every icon after the first gets a 2 dp gap. The first keeps whatever left margin
                // its params already carry.
                if (index != 0) {
                    (iv.layoutParams as LinearLayout.LayoutParams).leftMargin = 2.dp2px()
                }
                // Item sizes go onto the params unchanged, so they are pixels or WRAP_CONTENT, not
                // dp.
                iv.layoutParams.width = item.width
                iv.layoutParams.height = item.height

                iv.setImageDrawable(item.drawable)
                iv.visibleOrGone(true)
            }
        }
    }

    /**
     * The two handleAvatar results are turned into 1 or 0 and summed. With 1 or 2 avatars the
     * placeholder is sized; with 0 it stays hidden. A lone second avatar also counts as 1.
     */
    private fun setAvatar(viewModel: ResourceViewModel) {
        val maxDrawableSize: Int = handleAvatar(ivFirstAvatar, viewModel.firstAvatarPath, viewModel.avatarSize).select({ 1 },
                { 0 }) + handleAvatar(ivSecondAvatar, viewModel.secondAvatarPath, viewModel.avatarSize).select({ 1 },
                { 0 })

        when (maxDrawableSize) {
            1 -> {
                vAvatarPlaceholder.apply {
                    layoutParams.width = viewModel.avatarSize.dp2px()
                }

                // The left padding equals the outer plus inner left padding, so the avatars line
                // up with the content start.
                clAvatar.setLeftPadding((viewModel.outsidePadding.left + viewModel.insidePadding.left).dp2px())
                vAvatarPlaceholder.visibleOrGone(true)
                clAvatar.visibleOrGone(true)
            }
            2 -> {
                // the second avatar is shifted by this many dp over the first one
                val overLap = 18
                vAvatarPlaceholder.apply {
                    // This works out to avatarSize plus the overlap. With the default of 26 it is
                    // 26*2 - (26 - 18) = 44 dp, before dp2px rounding of each term.
                    layoutParams.width = viewModel.avatarSize.dp2px() * 2 - (viewModel.avatarSize.dp2px() - overLap.dp2px())
                }

                clAvatar.setLeftPadding((viewModel.outsidePadding.left + viewModel.insidePadding.left).dp2px())
                vAvatarPlaceholder.visibleOrGone(true)
                clAvatar.visibleOrGone(true)
            }
        }
    }

    private fun setSuperKind(viewModel: ResourceViewModel) {
        viewModel.iconDisplayInfo.let {
            if (it.isShowSuperKind) {
                lLSuperKind.visibleOrGone(true)

                // The badge number is shown even when superKindDrawable is null. In that case the
                // icon keeps its earlier drawable and size.
                tvSuperKindNo.text = "NO.${it.superKindNo}"

                it.superKindDrawable?.let {
                    ivSuperKind.setImageDrawable(it.drawable)
                    // Only the icon's width is used, for both sides, so the badge is always square
                    // and its height field is ignored.
                    ivSuperKind.setSize(it.width to it.width)
                    ivSuperKind.run {
                        this.layoutParams.width = it.width
                        this.layoutParams.height = it.width
                    }
                    // The number starts at the icon's horizontal midpoint. Its left padding is
                    // then set to that same margin.
                    tvSuperKindNo.setStartMargin(ivSuperKind.layoutParams.width / 2)
                    tvSuperKindNo.setLeftPadding((tvSuperKindNo.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0)
                }
            }
        }
    }

    /**
     * textSize is assigned through the TextView property, which treats the value as sp. maxWidth
     * is in dp and goes through dp2px.
     */
    private fun TextView.setTextStyle(textDisplayInfo: TextDisplayInfo,
                                      text: String?,
                                      textColor: String? = textDisplayInfo.textColor) {
        this.text = text
        maxWidth = textDisplayInfo.textMaxWidth.dp2px()
        textSize = textDisplayInfo.textSize.toFloat()
        setTextColor(textColor)
    }

    /**
     * Color.parseColor throws on a malformed or null string. Both cases fall back to opaque white
     * instead of failing the bind.
     */
    private fun TextView.setTextColor(textColor: String?) {
        try {
            this.setTextColor(Color.parseColor(textColor))
        } catch (e: Exception) {
            e.printStackTrace()
            this.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    private fun setCpName(viewModel: ResourceViewModel) {
        clCpName.visibleOrGone(true)

        tvFirstName.setTextStyle(viewModel.textDisplayInfo, viewModel.textDisplayInfo.firstNickname)

        // The connector text gets only the colour; its text and size come from the layout.
        tvAnd.setTextColor(viewModel.textDisplayInfo.textColor)
        tvSecondName.setTextStyle(viewModel.textDisplayInfo, viewModel.textDisplayInfo.secondNickname)

        tvBottomTail.setTextStyle(viewModel.textDisplayInfo, viewModel.textDisplayInfo.bottomTailText)
    }

    /**
     * A missing model or an empty path leaves the effect hidden and its image cleared, as
     * resetView left it.
     */
    private fun setEffect(effectViewModel: EffectViewModel?, imageView: ImageView) {
        if (effectViewModel == null || effectViewModel.path.isNullOrEmpty()) return

        // Measuring with 0, 0 means UNSPECIFIED with no size limit, so measuredHeight is the
        // natural height of the content set so far. That height is then reused as each effect's
        // height.
        this.measure(0, 0)
        imageView.visibleOrGone(true)

        ApngDrawable.fromFile(effectViewModel.path).let { drawable ->
            val ratio: Float = drawable.minimumWidth.toFloat() / drawable.minimumHeight

            // The width keeps the APNG's aspect ratio and is rounded to the nearest pixel. For
            // example, a 120x60 frame with a measured height of 90 gives 2 * 90 + 0.5, which
            // becomes 180.
            imageView.layoutParams.width = (ratio * this.measuredHeight + 0.5f).toInt()
            imageView.layoutParams.height = this.measuredHeight
            imageView.requestLayout()

            imageView.setImageDrawable(drawable)
        }
    }

    /**
     * A BitmapDrawable returns its own bitmap, and a nine-patch is drawn once at its intrinsic
     * size. Any other type, or null, gives null.
     */
    private fun drawable2Bitmap(drawable: Drawable?): Bitmap? {
        var bitmap: Bitmap? = null

        if (drawable is BitmapDrawable) {
            bitmap = drawable.bitmap
        } else if (drawable is NinePatchDrawable) {
            bitmap = Bitmap.createBitmap(drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    if (drawable.opacity != PixelFormat.OPAQUE)
                        Bitmap.Config.ARGB_8888
                    else
                        Bitmap.Config.RGB_565)

            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
        return bitmap
    }

    /**
     * Each argument is read once by setViewModel. avatarSize, minWidth, insideHeight and both
     * padding rects are in dp, and bgDrawable is handled by type in handleBackground.
     */
    class ResourceViewModel @JvmOverloads constructor(val iconDisplayInfo: IconDisplayInfo,
                                                      val textDisplayInfo: TextDisplayInfo,
                                                      var bgDrawable: Drawable? = null,
                                                      var firstAvatarPath: String? = null,
                                                      var secondAvatarPath: String? = null,
                                                      //默认尺寸
                                                      var avatarSize: Int = 26,
                                                      var minWidth: Float = 120f,
                                                      var outsidePadding: Rect = Rect(0, 0, 0, 0),
                                                      var insidePadding: Rect = Rect(8, 0, 8, 0),
                                                      var insideHeight: Float = 24f,
                                                      var leftEffectVM: EffectViewModel? = null,
                                                      var rightEffectVM: EffectViewModel? = null,
                                                      var rightEffectVM2: EffectViewModel? = null)

    /**
     * superKindDrawable and superKindNo are read only when isShowSuperKind is true.
     */
    class IconDisplayInfo @JvmOverloads constructor(var iconInfoList: MutableList<ChildIconInfo>? = null,
                                                    //超绘编号左区域
                                                    var isShowSuperKind: Boolean = false,
                                                    var superKindDrawable: ChildIconInfo? = null,
                                                    var superKindNo: Int = 0,

                                                    var isShowRankOne: Boolean = false)

    /**
     * width and height go straight onto ImageView layout params, so they are pixels or a
     * LayoutParams constant.
     */
    class ChildIconInfo(var drawable: Drawable? = null,
                        var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
                        var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * textColor is the default for every name and for the cp connector. tailTextColor applies only
     * to the single-name tail.
     */
    class TextDisplayInfo @JvmOverloads constructor(var singleNickname: String? = null,
                                                    var firstNickname: String? = null,
                                                    var secondNickname: String? = null,
                                                    var textMaxWidth: Float = 96f,
                                                    var textSize: Int = 12,
                                                    val textColor: String? = "#FFFFFF",
                                                    var tailText: String? = null,
                                                    var tailTextColor: String? = "#66FFFFFF",
                                                    var bottomTailText: String? = null)

    /**
     * path is handed to the APNG loader as a file path; the displayed size comes from the file's
     * frame ratio and the view's measured height.
     */
    class EffectViewModel(val type: String?, val path: String?, val width: Int = 0)

}

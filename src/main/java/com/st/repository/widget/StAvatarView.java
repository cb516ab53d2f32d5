/*
 * Builds an avatar widget in code inside a ConstraintLayout. It holds an avatar image plus three
 * optional parts: a frame 1.6 times its size drawn over it, a status badge, and an online dot. The
 * dp value in size drives every dimension. readAttributes fills size and the show flags, from XML
 * or from values already set, then calls updateSizes to turn them into pixel sizes. initView then
 * creates the children from those sizes. The avatar is created first and given a generated id,
 * because the badge and dot are constrained to that id. setSize later re-applies only the avatar
 * and frame sizes.
 */
package com.st.repository.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.lux.widget.LuxOnlinePoint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.resources.ResourceIds;
import app.resources.StyleableAttrs;
import app.text2.DensityUtils;

/**
 * 头像显示格式
 * <ol>
 *     <li>头像显示的源：{@link #avatarImage}</li>
 *     <li>头像显示的框： {@link #frameImage}</li>
 *     <li>头像显示的右下角角标：{@link #statusIcon}</li>
 *     <li>头像显示的在线状态小圆点：{@link #onlinePoint}</li>
 * </ol>
 */
public class StAvatarView extends ConstraintLayout {

    @Retention(RetentionPolicy.SOURCE)
    public @interface SizeType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusType {
    }

    public YppImageView statusIcon;
    public YppImageView frameImage;
    public YppImageView avatarImage;
    public LuxOnlinePoint onlinePoint;

    /**
     * Avatar edge length in dp, converted to pixels by updateSizes.
     */
    public int size;
    public boolean showFrame = true;
    public boolean showStatusIcon;
    public boolean showOnlinePoint;
    public boolean onlinePointMarginEnabled;
    // 紧凑模式：状态角标宽度36dp，否则46dp
    public boolean compactMode;
    public int onlineStatus;
    /**
     * Only the value 1 selects the square corner badge in addStatusIcon. Any other value,
     * including the default 0, selects the wide bar.
     */
    @StatusType
    public int statusType;

    /**
     * Filled by updateSizes and read by initView and the add methods, so they must be current
     * before any child is built.
     */
    public float avatarSizePx;
    public float frameSizePx;
    public int onlinePointMarginPx;
    public float onlinePointSizePx;

    public StAvatarView(Context context) {
        this(context, null);
    }

    public StAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(27064);
        readAttributes(context, attrs);
        initView(context);
        AppMethodBeat.o(27064);
    }

    /**
     * These flags survive readAttributes, because with null attrs each lookup falls back to the
     * current field value. onlineStatus and compactMode are still reset to 0 and false.
     */
    public StAvatarView(Context context, @SizeType int type, boolean isFrame, boolean isStatus, boolean isOnlinePoint) {
        super(context);
        size = type;
        showFrame = isFrame;
        showStatusIcon = isStatus;
        showOnlinePoint = isOnlinePoint;
        readAttributes(context, null);
        initView(context);
    }

    /**
     * 计算右下角状态角标的大小
     * 44 * 0.36
     */
    private float getRBStatusIconSize() {
        AppMethodBeat.i(27075);
        // Rounded to whole dp: size 44 gives 15.84, so 16 dp, and size 32 gives 11.52, so 12 dp.
        final float sizeDp = Math.round(size * 0.36f);
        AppMethodBeat.o(27075);
        return sizeDp;
    }

    /**
     * 状态角标宽度（像素）：紧凑模式为36dp，否则为46dp
     */
    public final int getStatusIconWidth(boolean compact) {
        AppMethodBeat.i(27089);
        final int res = DensityUtils.dp2px(compact ? 36f : 46f);
        AppMethodBeat.o(27089);
        return res;
    }

    /**
     * 圆角半径
     * 44 / 5.5f
     */
    private float getAvatarRadius() {
        AppMethodBeat.i(27080);
        float a = 0;
        float restRadius = size / 5.5f;
        int radius = (int) (restRadius);
        float sub = Math.round(size / 5.5f);
        // An even truncated radius is kept as it is. For an odd radius, the result is sub+1 or
        // sub-1, depending on which neighbour of radius lies closer to the rounded value, and ties
        // go to sub-1. Example: size 40 gives 7.27, so radius 7 and sub 7; both neighbours are 1
        // away, so the result is 6.
        if (radius % 2 == 0) {
            a = radius;
        } else {
            float b = radius + 1;
            float c = radius - 1;
            float s1 = Math.abs(b - sub);
            float s2 = Math.abs(c - sub);
            a = s1 < s2 ? sub + 1 : sub - 1;
        }
        AppMethodBeat.o(27080);
        return a;
    }

    /**
     * 根据size计算头像、头像框和在线状态点的像素尺寸
     */
    public final void updateSizes() {
        AppMethodBeat.i(27077);
        avatarSizePx = DensityUtils.dp2px(size);
        // Example: a 44 dp avatar gives a 70.4 dp frame, and both are truncated to int pixels in
        // the layout params.
        frameSizePx = avatarSizePx * 1.6f;
        //圆角半径，计算结果未使用
        DensityUtils.dp2px(getAvatarRadius());
        // For size 44, the dot is max(round(7.48)=7, 8) = 8 dp. The margin is 2 dp, because 44 is
        // neither above 44 nor at most 32. Size 60 gives a 10 dp dot and a 3 dp margin. Any size
        // of 32 or less gives a 0 margin.
        onlinePointSizePx = DensityUtils.dp2px(Math.max(Math.round(size * 0.17f), 8));
        onlinePointMarginPx = DensityUtils.dp2px(size > 44 ? 3f : size <= 32 ? 0 : 2);
        AppMethodBeat.o(27077);
    }

    public void setSize(int size) {
        AppMethodBeat.i(27104);
        this.size = size;
        updateSizes();
        // frameImage stays null when no frame was added. Only the avatar and frame get new params;
        // the dot and badge keep the sizes set when they were added.
        if (avatarImage != null) {
            final LayoutParams layoutParams = new LayoutParams((int) avatarSizePx, (int) avatarSizePx);
            layoutParams.t = LayoutParams.PARENT_ID;
            layoutParams.i = LayoutParams.PARENT_ID;
            layoutParams.l = LayoutParams.PARENT_ID;
            layoutParams.v = LayoutParams.PARENT_ID;
            avatarImage.setLayoutParams(layoutParams);
        }
        if (frameImage != null) {
            final LayoutParams layoutParams = new LayoutParams((int) frameSizePx, (int) frameSizePx);
            layoutParams.t = LayoutParams.PARENT_ID;
            layoutParams.i = LayoutParams.PARENT_ID;
            layoutParams.l = LayoutParams.PARENT_ID;
            layoutParams.v = LayoutParams.PARENT_ID;
            frameImage.setLayoutParams(layoutParams);
        }
        AppMethodBeat.o(27104);
    }


    public final void readAttributes(Context context, AttributeSet attrs) {
        AppMethodBeat.i(27066);
        // With null attrs, every lookup returns its default. size and the three show flags default
        // to their current field values.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.attributes);
        size = array.getInt(StyleableAttrs.size, size);
        array.getDimension(StyleableAttrs.avatarSize, 0);
        array.getResourceId(StyleableAttrs.frameSrc, ResourceIds.resourceId);
        showOnlinePoint = array.getBoolean(StyleableAttrs.showOnlinePoint, showOnlinePoint);
        showStatusIcon = array.getBoolean(StyleableAttrs.showStatusIcon, showStatusIcon);
        onlineStatus = array.getInt(StyleableAttrs.onlineStatus, 0);
        showFrame = array.getBoolean(StyleableAttrs.showFrame, showFrame);
        array.getBoolean(StyleableAttrs.autoPlay, true);
        array.getInt(StyleableAttrs.animationDuration, 500);
        compactMode = array.getBoolean(StyleableAttrs.compactMode, false);
        onlinePointMarginEnabled = array.getBoolean(StyleableAttrs.onlinePointMargin, false);
        array.recycle();
        // Pixel sizes must be ready before initView builds the children.
        updateSizes();
        AppMethodBeat.o(27066);
    }

    public final void initView(Context context) {
        AppMethodBeat.i(27068);
        // Lets children such as the translated status bar draw beyond this view's bounds.
        setClipChildren(false);
        setClipToPadding(false);
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

        LayoutParams layoutParams = new LayoutParams((int) avatarSizePx, (int) avatarSizePx);
        layoutParams.t = LayoutParams.PARENT_ID;
        layoutParams.i = LayoutParams.PARENT_ID;
        layoutParams.l = LayoutParams.PARENT_ID;
        layoutParams.v = LayoutParams.PARENT_ID;
        avatarImage = new YppImageView(context);
        // The online point and status icon are anchored to this id.
        avatarImage.setId(View.generateViewId());
        avatarImage.setLayoutParams(layoutParams);
        avatarImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added first, so it sits at index 0, below every later child.
        addView(avatarImage);

        // The frame goes in before the badge and dot, so those draw on top of it.
        if (showFrame) {
            addFrameImage();
        }
        if (showStatusIcon) {
            addStatusIcon();
        }
        if (showOnlinePoint) {
            addOnlinePoint();
            onlinePoint.setVisibility(showOnlinePoint ? View.VISIBLE : View.GONE);
            onlinePoint.setOnlineStatus(onlineStatus);
        }
        AppMethodBeat.o(27068);
    }

    /**
     * Needs avatarImage to exist, because the dot is constrained to its id. The margin applies to
     * the right and bottom only when onlinePointMarginEnabled is set, for example 2 dp for size
     * 44.
     */
    public final void addOnlinePoint() {
        AppMethodBeat.i(27069);
        LayoutParams statusLayoutParams = new LayoutParams((int) onlinePointSizePx, (int) onlinePointSizePx);
        statusLayoutParams.l = avatarImage.getId();
        statusLayoutParams.v = avatarImage.getId();
        statusLayoutParams.rightMargin = onlinePointMarginEnabled ? onlinePointMarginPx : 0;
        statusLayoutParams.bottomMargin = onlinePointMarginEnabled ? onlinePointMarginPx : 0;
        onlinePoint = new LuxOnlinePoint(getContext());
        onlinePoint.setBorderEnabled(false);
        onlinePoint.setLayoutParams(statusLayoutParams);
        addView(onlinePoint);

        if (frameImage != null) {
            setPadding(0, 0, 0, 0);
        }
        AppMethodBeat.o(27069);
    }

    /**
     * Needs avatarImage to exist. No image is set on the badge here; it is reachable through the
     * public statusIcon field.
     */
    public final void addStatusIcon() {
        AppMethodBeat.i(27074);
        // A square badge anchored to the avatar, with no translation and with padding cleared.
        if (statusType == 1) {
            float statusSizePx = DensityUtils.dp2px(getRBStatusIconSize());
            LayoutParams statusLayoutParams = new LayoutParams((int) statusSizePx, (int) statusSizePx);
            statusLayoutParams.l = avatarImage.getId();
            statusLayoutParams.v = avatarImage.getId();
            statusIcon = new YppImageView(getContext());
            statusIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            statusIcon.setLayoutParams(statusLayoutParams);
            setPadding(0, 0, 0, 0);
        } else {
            // A bar 46 dp wide, or 36 dp in compact mode, and 14 dp high, shifted down by half its
            // height. Example: at density 3, 14 dp is 42 px, so the shift is 21 px.
            float statusSizePx = getStatusIconWidth(compactMode);
            float h = DensityUtils.dp2px(14f);
            int margin = (int) (h / 2);

            LayoutParams statusLayoutParams = new LayoutParams((int) statusSizePx, (int) h);

            statusLayoutParams.t = LayoutParams.PARENT_ID;
            statusLayoutParams.v = LayoutParams.PARENT_ID;
            statusLayoutParams.l = avatarImage.getId();
            statusIcon = new YppImageView(getContext());
            statusIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            statusIcon.setLayoutParams(statusLayoutParams);

            statusIcon.setTranslationY(margin);

            //setTranslationY后需要调整Padding，避免被父布局裁剪
            if (frameImage == null) {
                setPadding(
                        getPaddingLeft(),
                        Math.max(getPaddingTop(), margin),
                        getPaddingRight(),
                        Math.max(getPaddingBottom(), margin));
            } else {
                setPadding(0, 0, 0, 0);
            }

        }

        // Both branches share this add, which appends the badge above the avatar and any frame.
        addView(statusIcon);
        AppMethodBeat.o(27074);
    }

    public final void addFrameImage() {
        AppMethodBeat.i(27072);
        LayoutParams layoutParams = new LayoutParams((int) frameSizePx, (int) frameSizePx);
        layoutParams.t = LayoutParams.PARENT_ID;
        layoutParams.i = LayoutParams.PARENT_ID;
        layoutParams.l = LayoutParams.PARENT_ID;
        layoutParams.v = LayoutParams.PARENT_ID;
        frameImage = new YppImageView(getContext());
        frameImage.x();
        frameImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frameImage.setLayoutParams(layoutParams);
        // Index 1 keeps the frame above the avatar at index 0 but below any badge or dot added
        // earlier. During initView only the avatar exists, so the frame is simply appended.
        if (getChildCount() > 1) {
            addView(frameImage, 1);
        } else {
            addView(frameImage);
        }
        setPadding(0, 0, 0, 0);
        AppMethodBeat.o(27072);
    }

    public YppImageView getAvatarView() {
        return avatarImage;
    }
}

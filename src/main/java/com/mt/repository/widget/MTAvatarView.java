/*
 * Avatar widget built on ConstraintLayout: an avatar image, plus an optional enlarged frame image,
 * status icon and online point. Each constructor first calls readAttributes, which fills the
 * fields and derives pixel sizes, and then initViews, which builds the children from those sizes.
 * That order is required, because initViews and the add methods read the computed sizes and anchor
 * to avatarView's id. setSize later resizes only the avatar and the frame. loadAvatar pushes
 * shape, radius, border and fade settings onto avatarView and loads the URL.
 */
package com.mt.repository.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.user2.ColorResources;
import app.user2.DrawableResources;
import res.GodIncomeHeaderHolder;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.lux.widget.LuxOnlinePoint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.text2.DensityUtils;
import androidx.core.content.ContextCompat;

public class MTAvatarView extends ConstraintLayout {
    /**
     * Member-less SOURCE-retention marker placed on size parameters; it constrains nothing at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SizeType {}

    // status 图标类型
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusType {}

    /**
     * Fixed shape id passed to avatarView.shape in loadAvatar.
     */
    public final int shapeType = DrawableResources.iconId;
    /**
     * Avatar edge in dp. recalculateSizes derives every pixel size from this value, so change it
     * through setSize rather than directly.
     */
    public int sizeDp;
    public float borderWidth;
    public int placeholderRes;

    public int onlineStatus;
    public boolean onlinePointEnabled;
    public boolean onlinePointOffset;
    public boolean borderEnabled = true;
    public boolean statusIconEnabled;
    public float avatarRadius;
    public boolean fadeEnabled;
    public int fadeDuration;
    /**
     * Pixel sizes are refreshed only by recalculateSizes; borderSize is always 1.6 times
     * avatarSize.
     */
    public float avatarSize;
    public float borderSize;

    public float onlinePointSize;
    public int onlinePointMargin;
    /**
     * Never set by readAttributes, so it stays 0 unless a caller assigns it. It is read only when
     * addStatusIcon runs: 1 picks the bottom-end corner icon, and any other value picks the
     * top-end badge.
     */
    public int statusType;
    /**
     * Chooses the badge width through getIconSizeFor: 36dp when true, 46dp when false.
     */
    public boolean vipIconMode;

    // region 子view
    public YppImageView avatarView;
    public YppImageView borderView;
    public LuxOnlinePoint onlinePoint;
    public YppImageView statusIconView;
    // endregion

    public MTAvatarView(Context context) {
        this(context, null);
    }

    public MTAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes must run first, because initViews sizes and anchors children from the fields
     * it computes.
     */
    public MTAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(60563);
        readAttributes(context, attrs);
        initViews(context);
        AppMethodBeat.o(60563);
    }

    /**
     * The given size and flags are set before the children are built, and readAttributes keeps
     * them as its defaults.
     */
    public MTAvatarView(Context context, @SizeType int size, boolean borderEnable, boolean vipIconEnable, boolean onlinePointEnable) {
        super(context);
        sizeDp = size;
        borderEnabled = borderEnable;
        statusIconEnabled = vipIconEnable;
        onlinePointEnabled = onlinePointEnable;
        // With no AttributeSet, the values assigned above act as fallbacks. Fields such as
        // fadeDuration and placeholderRes take readAttributes' fixed fallbacks unless the theme
        // supplies them.
        readAttributes(context, null);
        initViews(context);
    }

    /**
     * Returns badge width only, already converted to pixels; addStatusIcon fixes the height at
     * 14dp.
     */
    public final int getIconSizeFor(boolean showVip) {
        AppMethodBeat.i(60595);
        int px = DensityUtils.dp2px(showVip ? 36 : 46);
        AppMethodBeat.o(60595);
        return px;
    }

    /**
     * Must follow any change to sizeDp; readAttributes and setSize both call it. Example with
     * sizeDp 40: avatar 40dp, frame 64dp, radius 6dp, online point 8dp, margin 2dp.
     */
    public final void recalculateSizes() {
        AppMethodBeat.i(60576);
        avatarSize = DensityUtils.dp2px(sizeDp);
        borderSize = avatarSize * 1.6f;
        avatarRadius = DensityUtils.dp2px(getAvatarRadius());
        // 17 percent of the size, rounded, with an 8dp floor. sizeDp 40 gives round(6.8)=7, raised
        // to 8; sizeDp 60 gives 10.
        onlinePointSize = DensityUtils.dp2px(Math.max(Math.round(sizeDp * 0.17f), 8));
        // Margin tiers: above 44dp gives 3dp, 33 to 44 gives 2dp, and 32 or below gives 0.
        onlinePointMargin = DensityUtils.dp2px(sizeDp > 44 ? 3 : sizeDp > 32 ? 2 : 0);
        AppMethodBeat.o(60576);
    }

    /**
     * Starts from sizeDp/5.5 truncated and returns it when even. Otherwise it rounds the quotient:
     * if rounding stayed down it returns one less, and if it went up it returns one more. sizeDp
     * 36 gives 6; 40 gives 7, then 7-1=6; 42 gives 7.64, which rounds to 8 and returns 9.
     */
    private float getAvatarRadius() {
        AppMethodBeat.i(60578);
        int baseRadius = (int) (sizeDp / 5.5f);
        if (baseRadius % 2 == 0) {
            AppMethodBeat.o(60578);
            return baseRadius;
        }

        float radius5F = Math.round(sizeDp / 5.5f);
        if (Math.abs((baseRadius + 1) - radius5F) >= Math.abs((baseRadius - 1) - radius5F)) {
            AppMethodBeat.o(60578);
            return radius5F - 1;
        }
        AppMethodBeat.o(60578);
        return radius5F + 1;
    }

    /**
     * Result is in dp, and the caller converts it; sizeDp 40 gives round(14.4)=14.
     */
    private float getRBStatusIconSize() {
        AppMethodBeat.i(60575);
        float v = Math.round(sizeDp * 0.36f);// 右下角
        AppMethodBeat.o(60575);
        return v;
    }

    public YppImageView getAvatarView() {
        return avatarView;
    }

    /**
     * Replaces the avatar and frame layout params with fresh centered ones at the new sizes. The
     * online point and status icon keep the sizes and margins they were created with. The null
     * checks skip the frame when borders are disabled.
     */
    public void setSize(@SizeType int sizeDp) {
        AppMethodBeat.i(60615);
        this.sizeDp = sizeDp;
        recalculateSizes();

        if (avatarView != null) {
            LayoutParams avatarLp = new LayoutParams((int) avatarSize, (int) avatarSize);
            // 0 is ConstraintLayout's PARENT_ID, so pinning all four edges to it centers the view
            // in the parent.
            avatarLp.topToTop = 0;
            avatarLp.startToStart = 0;
            avatarLp.bottomToBottom = 0;
            avatarLp.endToEnd = 0;
            avatarView.setLayoutParams(avatarLp);
        }

        if (borderView != null) {
            LayoutParams borderLp = new LayoutParams((int) borderSize, (int) borderSize);
            borderLp.topToTop = 0;
            borderLp.startToStart = 0;
            borderLp.bottomToBottom = 0;
            borderLp.endToEnd = 0;
            borderView.setLayoutParams(borderLp);
        }
        AppMethodBeat.o(60615);
    }

    public final void addBorderView() {
        AppMethodBeat.i(60572);
        LayoutParams borderLp = new LayoutParams((int) borderSize, (int) borderSize);
        borderLp.topToTop = 0;
        borderLp.startToStart = 0;
        borderLp.bottomToBottom = 0;
        borderLp.endToEnd = 0;

        borderView = new YppImageView(getContext());
        borderView.asFrame();
        borderView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        borderView.setLayoutParams(borderLp);

        // Inserting at index 1 places the frame right after the avatar, so it draws over the
        // avatar but under any later children. From initViews only the avatar exists, so it is
        // appended, which also lands at index 1.
        if (getChildCount() > 1) {
            addView(borderView, 1);
        } else {
            addView(borderView);
        }

        // Clears any padding, including XML padding, because a frame replaces the badge padding
        // that addStatusIcon would otherwise add.
        setPadding(0, 0, 0, 0);
        AppMethodBeat.o(60572);
    }

    /**
     * Requires avatarView to exist, since the point is constrained to its bottom-end corner by id.
     * Being added last, it draws above all other children.
     */
    public final void addOnlinePoint() {
        AppMethodBeat.i(60571);
        LayoutParams onlinePointLp = new LayoutParams((int) onlinePointSize, (int) onlinePointSize);
        onlinePointLp.bottomToBottom = avatarView.getId();
        onlinePointLp.endToEnd = avatarView.getId();

        // Margins apply only in offset mode, pulling the point inward from the avatar's corner by
        // onlinePointMargin.
        onlinePointLp.rightMargin = onlinePointOffset ? onlinePointMargin : 0;
        onlinePointLp.bottomMargin = onlinePointOffset ? onlinePointMargin : 0;

        onlinePoint = new LuxOnlinePoint(getContext());
        onlinePoint.setBorderEnabled(false);
        onlinePoint.setLayoutParams(onlinePointLp);

        addView(onlinePoint);

        if (borderView != null) {
            setPadding(0, 0, 0, 0);
        }
        AppMethodBeat.o(60571);
    }

    public final void addStatusIcon() {
        AppMethodBeat.i(60574);
        if (statusType == 1) {
            // getRBStatusIconSize returns dp, so it is converted here; this icon sits square on
            // the avatar's bottom-end corner.
            LayoutParams statusIconLp = new LayoutParams(DensityUtils.dp2px(getRBStatusIconSize()), DensityUtils.dp2px(getRBStatusIconSize()));
            statusIconLp.bottomToBottom = avatarView.getId();
            statusIconLp.endToEnd = avatarView.getId();
            statusIconView = new YppImageView(getContext());
            statusIconView.setScaleType(ImageView.ScaleType.FIT_XY);
            statusIconView.setLayoutParams(statusIconLp);
            setPadding(0, 0, 0, 0);
        } else {
            // getIconSizeFor already returns pixels, so it is not converted again.
            float vipIconSize = getIconSizeFor(vipIconMode);

            float vipIconHeight = DensityUtils.dp2px(14);
            float translateOffset = vipIconHeight / 2f;

            LayoutParams statusIconLp = new LayoutParams(
                    (int) vipIconSize, (int) vipIconHeight
            );

            // Constraining top to the parent and bottom to the avatar centers the fixed 14dp
            // height in that span; the translation then shifts it down by half its height.
            statusIconLp.topToTop = 0;
            statusIconLp.endToEnd = 0;
            statusIconLp.bottomToBottom = avatarView.getId();

            statusIconView = new YppImageView(getContext());
            statusIconView.setScaleType(ImageView.ScaleType.FIT_XY);
            statusIconView.setLayoutParams(statusIconLp);
            // 设置纵向偏移
            statusIconView.setTranslationY((int) translateOffset);

            // Without a frame, top and bottom padding are raised to at least half the badge
            // height, keeping any larger existing padding. With vipIconMode off, that means 7dp
            // for a 46 by 14dp badge.
            if (borderView == null) {
                setPadding(
                        getPaddingLeft(),
                        Math.max(getPaddingTop(), (int) translateOffset),
                        getPaddingRight(),
                        Math.max(getPaddingBottom(), (int) translateOffset));
            } else {
                setPadding(0, 0, 0, 0);
            }
        }

        // Added after the frame and before the online point, so it draws between them.
        addView(statusIconView);
        AppMethodBeat.o(60574);
    }

    /**
     * attr
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        AppMethodBeat.i(60566);
        // GodIncomeHeaderHolder supplies the styleable array and the attribute indices read below.
        TypedArray avatarAttrs = context.obtainStyledAttributes(attrs, (GodIncomeHeaderHolder.styleable));

        // sizeDp and the three enable flags fall back to their current field values, so the
        // five-argument constructor's choices survive. Otherwise they start at 0, true for
        // borderEnabled, and false. With no size anywhere, avatar and frame get 0px while the
        // online point keeps its 8dp minimum.
        sizeDp = avatarAttrs.getInt(
                GodIncomeHeaderHolder.attrSizeDp,
                sizeDp
        );

        borderWidth = avatarAttrs.getDimension(GodIncomeHeaderHolder.attrBorderWidth, 0);
        placeholderRes = avatarAttrs.getResourceId(
                GodIncomeHeaderHolder.attrPlaceholder,
                ColorResources.colorPrimaryId
        );

        onlinePointEnabled = avatarAttrs.getBoolean(GodIncomeHeaderHolder.attrOnlinePointEnabled, onlinePointEnabled);
        statusIconEnabled = avatarAttrs.getBoolean(GodIncomeHeaderHolder.attrStatusIconEnabled, statusIconEnabled);
        onlineStatus = avatarAttrs.getInt(GodIncomeHeaderHolder.attrOnlineStatus, 0);
        borderEnabled = avatarAttrs.getBoolean(GodIncomeHeaderHolder.attrBorderEnabled, borderEnabled);
        fadeEnabled = avatarAttrs.getBoolean(GodIncomeHeaderHolder.attrFadeEnabled, true);
        fadeDuration = avatarAttrs.getInt(GodIncomeHeaderHolder.attrFadeDuration, 500);
        vipIconMode = avatarAttrs.getBoolean(GodIncomeHeaderHolder.attrVipIconMode, false);
        onlinePointOffset = avatarAttrs.getBoolean(GodIncomeHeaderHolder.attrOnlinePointOffset, false);

        // The TypedArray must not be read after recycle, so every value is copied into fields
        // first.
        avatarAttrs.recycle();

        // Runs last so that the pixel sizes match the sizeDp just read, before initViews uses
        // them.
        recalculateSizes();
        AppMethodBeat.o(60566);
    }

    public final void initViews(Context context) {
        AppMethodBeat.i(60569);
        // 初始化布局
        setClipChildren(false);
        setClipToPadding(false);
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

        // Children are added in the order avatar, frame, status icon, online point, and later
        // children draw on top.
        LayoutParams avatarLp = new LayoutParams((int) avatarSize, (int) avatarSize);
        avatarLp.topToTop = 0;
        avatarLp.startToStart = 0;
        avatarLp.bottomToBottom = 0;
        avatarLp.endToEnd = 0;

        avatarView = new YppImageView(context);
        // The online point and status icon are anchored to this id.
        avatarView.setId(generateViewId());
        avatarView.setLayoutParams(avatarLp);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatarView);

        if (borderEnabled) {
            addBorderView();
        }

        if (statusIconEnabled) {
            addStatusIcon();
        }

        if (onlinePointEnabled) {
            addOnlinePoint();
            // Inside this branch onlinePointEnabled is true, so this always sets the point
            // VISIBLE.
            onlinePoint.setVisibility(!onlinePointEnabled ? GONE : VISIBLE);
            onlinePoint.setOnlineStatus(onlineStatus);
        }
        AppMethodBeat.o(60569);
    }

    public void loadAvatar(String avatarUrl) {
        AppMethodBeat.i(60605);
        // Settings are read at call time, so a setSize before this call changes the corner radius
        // used. The radius and border width are truncated to whole pixels.
        YppImageView imageView = avatarView.shape(shapeType).cornerRadius((int) avatarRadius).border((int) borderWidth, placeholderRes);
        imageView.fade(fadeEnabled);
        imageView.fadeDuration(fadeDuration);
        // Offset mode 1 is passed when the online point is offset inward, and 0 otherwise.
        imageView.offsetMode(onlinePointOffset ? 1 : 0).load(avatarUrl);
        AppMethodBeat.o(60605);
    }
}

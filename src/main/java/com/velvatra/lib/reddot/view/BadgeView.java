package com.velvatra.lib.reddot.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvatra.lib.reddot.RedDotInfo;

import reddot.RedDotManager;

/**
 * A red dot, or a red badge with text, bound to a red dot id of {@link RedDotManager}: it shows
 * while that dot shows. Hiding it from the user's side (dismiss) clears the dot.
 */
public class BadgeView extends AppCompatTextView implements RedDotManager.Listener {

    public interface BadgeVisibleChangeListener {
        void onVisibleChange(boolean visible);
    }

    private static final int DOT_DP = 8;

    private String badgeId;
    private BadgeVisibleChangeListener visibleChangeListener;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dp(DOT_DP));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setMinWidth(dp(DOT_DP));
        setMinHeight(dp(DOT_DP));
        setVisibility(GONE);
    }

    public String getBadgeId() {
        return badgeId;
    }

    /** Binds the view to a dot; an empty id leaves it hidden. */
    public void setBadgeId(String badgeId) {
        this.badgeId = badgeId;
        show(!TextUtils.isEmpty(badgeId) && RedDotManager.getInstance().isShown(badgeId));
    }

    public void setRedDotInfo(RedDotInfo info) {
        setBadgeType(info.type);
        setBadgeId(info.id);
    }

    /** Type 4 is the tall badge that holds text; the others are dots. */
    public void setBadgeType(int badgeType) {
        setMinHeight(dp(badgeType == 4 ? 16 : DOT_DP));
    }

    public void setBadgeText(String text) {
        setText(text);
        int padding = TextUtils.isEmpty(text) ? 0 : dp(4);
        setPadding(padding, 0, padding, 0);
        if (TextUtils.isEmpty(badgeId)) {
            show(!TextUtils.isEmpty(text));
        }
    }

    public void setIconSize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
    }

    public void setBadgeVisibleChangeListener(BadgeVisibleChangeListener listener) {
        visibleChangeListener = listener;
    }

    /** Hides the view; the dot itself stays as it is. */
    public void hide() {
        show(false);
    }

    /** Hides the view and clears its dot, as when the user has seen what it marked. */
    public void dismiss() {
        show(false);
        if (!TextUtils.isEmpty(badgeId)) {
            RedDotManager.getInstance().setShow(badgeId, false);
        }
    }

    public void hideBadge() {
        dismiss();
    }

    @Override
    public void onRedDotChanged(RedDotInfo info) {
        if (info.id.equals(badgeId)) {
            post(() -> show(RedDotManager.getInstance().isShown(badgeId)));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RedDotManager.getInstance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        RedDotManager.getInstance().removeListener(this);
        super.onDetachedFromWindow();
    }

    private void show(boolean visible) {
        boolean changed = (getVisibility() == VISIBLE) != visible;
        setVisibility(visible ? VISIBLE : GONE);
        if (changed && visibleChangeListener != null) {
            visibleChangeListener.onVisibleChange(visible);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

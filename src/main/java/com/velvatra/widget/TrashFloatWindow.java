package com.velvatra.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import util.WindowUtils;

/**
 * The bar at the bottom of the screen a floating window is dragged onto to close it; it grows
 * with the drag (scale 0 to 1) and shows "松手关闭" once more than half grown.
 */
public class TrashFloatWindow extends FrameLayout {
    private final WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
    private final TextView label;
    private float scale;

    public TrashFloatWindow(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CCFF5F6D"));
        setBackground(background);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setText("拖到这里关闭");
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WindowManager.LayoutParams getWindowParams() {
        return windowParams;
    }

    /** The bar's height in px (100dp). */
    public int getWindowHeight() {
        return WindowUtils.dp2px(getContext(), 100);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        setScaleX(1f + scale * 0.2f);
        setScaleY(1f + scale * 0.2f);
        label.setText(scale > 0.5f ? "松手关闭" : "拖到这里关闭");
    }

    public void show() {
        setScale(0);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
        setScale(0);
    }
}

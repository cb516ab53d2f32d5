package com.velvatra.android.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import panel.KeyboardPanel;

/**
 * The panel shown in the soft keyboard's place (emoji, voice, pictures...). While the keyboard is
 * known, the panel takes its height (the recommended height), unless told to ignore it.
 */
public class PanelFrameLayout extends FrameLayout implements KeyboardPanel {

    private int recommendHeight;
    private boolean ignoreRecommendHeight;
    private boolean fullScreen;

    public PanelFrameLayout(Context context) {
        super(context);
    }

    public PanelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The keyboard's measured height, which the panel takes while the recommendation counts. */
    public void setRecommendHeight(int height) {
        recommendHeight = height;
        if (!ignoreRecommendHeight && height > 0) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null && params.height != height) {
                params.height = height;
                requestLayout();
            }
        }
    }

    public void setIgnoreRecommendHeight(boolean ignore) {
        ignoreRecommendHeight = ignore;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Shows the panel (its height already set by the caller or the keyboard). */
    public void showPanel() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void adjustForFullScreen() {
        fullScreen = true;
        if (recommendHeight > 0) {
            setRecommendHeight(recommendHeight);
        }
    }
}

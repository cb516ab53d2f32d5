/*
 * Builds all its views in code in init(), which every constructor calls, so no layout file or
 * attribute is read. The title is centered across the whole bar, the left button sits at the
 * start, and a horizontal row holds both right buttons at the end, all 44dp high. The fixed ids
 * let other code look the views up with findViewById.
 */
package com.mt.mtui.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * The common title bar: a text button on the left, the title in the middle, and two text buttons
 * on the right (title_bar_rt_b and title_bar_rt_b2). A button shows once it is given a text.
 */
public class BxToolbar extends FrameLayout {

    /**
     * Bar height in dp, also used as each view's height and each button's minimum width.
     */
    private static final int HEIGHT_DP = 44;

    private TextView leftButton;
    private TextView titleView;
    private TextView rightButton;
    private TextView rightButton2;

    public BxToolbar(Context context) {
        super(context);
        init(context);
    }

    public BxToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BxToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // A minimum, so a wrap_content bar is at least 44dp high; the children are 44dp high as
        // well.
        setMinimumHeight(dp(HEIGHT_DP));
        leftButton = button(context, R.id.title_bar_lt_b);
        titleView = new TextView(context);
        titleView.setId(R.id.title_bar_title);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        rightButton = button(context, R.id.title_bar_rt_b);
        rightButton2 = button(context, R.id.title_bar_rt_b2);

        // Added first, so the buttons added after it draw on top where they overlap; it stays
        // centered on the whole bar whatever the button widths.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(HEIGHT_DP), Gravity.CENTER));
        addView(leftButton, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(HEIGHT_DP),
                Gravity.START | Gravity.CENTER_VERTICAL));
        // The right pair shares one LinearLayout so rt_b2 follows rt_b in order, and a hidden one
        // takes no space in the row.
        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.HORIZONTAL);
        right.addView(rightButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(HEIGHT_DP)));
        right.addView(rightButton2, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(HEIGHT_DP)));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(HEIGHT_DP),
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private TextView button(Context context, int id) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth(dp(HEIGHT_DP));
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.BLACK);
        // Hidden until its text setter runs, so an unused button takes no space and catches no
        // taps.
        view.setVisibility(GONE);
        return view;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 44dp at density 1.33 gives 58.52 + 0.5 = 59.02, cast to 59.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(@StringRes int title) {
        titleView.setText(title);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setLeftButtonText(@StringRes int text) {
        leftButton.setText(text);
        leftButton.setVisibility(VISIBLE);
    }

    /**
     * Color and listener setters leave visibility alone, so a button given only a listener stays
     * hidden until its text is set.
     */
    public void setLeftButtonColor(int color) {
        leftButton.setTextColor(color);
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setRightButtonText(@StringRes int text) {
        rightButton.setText(text);
        rightButton.setVisibility(VISIBLE);
    }

    public void setRightButtonColor(int color) {
        rightButton.setTextColor(color);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void setRightButton2Text(@StringRes int text) {
        rightButton2.setText(text);
        rightButton2.setVisibility(VISIBLE);
    }

    public void setRightButton2Color(int color) {
        rightButton2.setTextColor(color);
    }

    public void setRightButton2Listener(View.OnClickListener listener) {
        rightButton2.setOnClickListener(listener);
    }
}

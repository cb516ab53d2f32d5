/*
 * init builds the six children once, in the order back, close, title, image button, text button,
 * more, with only back and title visible; the setters below then show, hide, relabel or color
 * them. Every child is the bar's height, and the title's zero width with weight 1 gives it
 * whatever the buttons leave. setImmersionType switches the ground and title color and records the
 * type, while the static mode and color getters are shared by every toolbar.
 */
package com.velvatra.android.h5container.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * The H5 page's navigation bar: a back button, a close button, the title, and on the right a text
 * button, an image button and a "more" button. Type 0 is the plain bar on a white ground, type 1
 * the immersive bar drawn over the page.
 */
public class H5Toolbar extends LinearLayout {

    /**
     * Height in dp of the bar and of each child, and the minimum width of the text buttons; dp()
     * turns it into pixels.
     */
    private static final int HEIGHT_DP = 44;

    /**
     * 0: light status bar and dark buttons on a white bar (the default); any other value: dark.
     */
    private static int mode = 0;

    public static int getMode() {
        return mode;
    }

    public static int getImmersionLightButtonColor() {
        // Near-black, the title color on the type-0 white bar.
        return Color.parseColor("#1D1D1F");
    }

    public static int getImmersionDarkButtonColor() {
        return Color.WHITE;
    }

    private TextView leftButton;
    private TextView leftButton2;
    private TextView titleView;
    private ImageView rightButtonImage;
    private TextView rightButton;
    private TextView rightButtonMore;
    /**
     * Starts at 0 because init ends with setImmersionType(0).
     */
    private int currentType;

    public H5Toolbar(Context context) {
        super(context);
        init(context);
    }

    public H5Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A minimum, so a parent can still give the bar more height.
        setMinimumHeight(dp(HEIGHT_DP));
        leftButton = button(context);
        // The back and close buttons are text glyphs; the string-resource setters below replace
        // them.
        leftButton.setText("‹");
        leftButton2 = button(context);
        leftButton2.setText("×");
        leftButton2.setVisibility(GONE);
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        rightButtonImage = new ImageView(context);
        rightButtonImage.setVisibility(GONE);
        rightButton = button(context);
        rightButton.setVisibility(GONE);
        rightButtonMore = button(context);
        rightButtonMore.setText("···");
        rightButtonMore.setVisibility(GONE);
        addView(leftButton, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(HEIGHT_DP)));
        addView(leftButton2, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(HEIGHT_DP)));
        // Width 0 with weight 1 makes the title fill the space between the left and right buttons,
        // and single-line keeps it to one row.
        addView(titleView, new LayoutParams(0, dp(HEIGHT_DP), 1f));
        // The image button is a square of the bar's height, 44 by 44 dp.
        addView(rightButtonImage, new LayoutParams(dp(HEIGHT_DP), dp(HEIGHT_DP)));
        addView(rightButton, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(HEIGHT_DP)));
        addView(rightButtonMore, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(HEIGHT_DP)));
        // Runs last, after all children exist, because it colors the title view.
        setImmersionType(0);
    }

    private TextView button(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        // Gives one-glyph buttons a touch target at least as wide as the bar is tall.
        view.setMinWidth(dp(HEIGHT_DP));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 44 dp at density 2.625 is 115.5, and adding 0.5 before the
        // cast gives 116.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /**
     * 1 lays the bar transparent over the page with white title text; 0 gives the white bar.
     */
    public void setImmersionType(int type) {
        currentType = type;
        // Any type other than 1 gives the white bar.
        if (type == 1) {
            setBackgroundColor(Color.TRANSPARENT);
            titleView.setTextColor(Color.WHITE);
        } else {
            setBackgroundColor(Color.WHITE);
            titleView.setTextColor(getImmersionLightButtonColor());
        }
    }

    public int getCurrentType() {
        return currentType;
    }

    public int getToolbarHeight() {
        // Before layout the height is 0, so the 44 dp value is returned instead, 132 px at density
        // 3.
        return getHeight() > 0 ? getHeight() : dp(HEIGHT_DP);
    }

    public void setLeftButtonListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setLeftButtonColor(int color) {
        leftButton.setTextColor(color);
    }

    public void setLeftButtonText(@StringRes int text) {
        leftButton.setText(text);
    }

    public void setLeftButton2Listener(OnClickListener listener) {
        leftButton2.setOnClickListener(listener);
    }

    public void setLeftButton2Color(int color) {
        leftButton2.setTextColor(color);
    }

    public void setLeftButton2Text(@StringRes int text) {
        leftButton2.setText(text);
    }

    public void setLeftButton2Visible(boolean visible) {
        leftButton2.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The text and image right buttons share one listener.
     */
    public void setRightButtonListener(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        rightButtonImage.setOnClickListener(listener);
    }

    public void setRightButtonColor(int color) {
        // The more button takes the same color; the image button is not tinted.
        rightButton.setTextColor(color);
        rightButtonMore.setTextColor(color);
    }

    public void setRightButtonText(@StringRes int text) {
        rightButton.setText(text);
    }

    public void setRightButtonText(String text) {
        rightButton.setText(text);
    }

    public void setRightButtonVisible(boolean visible) {
        rightButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Setting the image does not show it; setRightButtonImageVisible(true) is needed too.
     */
    public void setRightButtonImage(@DrawableRes int drawable) {
        rightButtonImage.setImageResource(drawable);
    }

    public void setRightButtonImageVisible(boolean visible) {
        rightButtonImage.setVisibility(visible ? VISIBLE : GONE);
    }

    public ImageView getRightButtonImage() {
        return rightButtonImage;
    }

    public void setRightButtonMoreVisible(boolean visible) {
        rightButtonMore.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightButtonMoreListener(View.OnClickListener listener) {
        rightButtonMore.setOnClickListener(listener);
    }
}

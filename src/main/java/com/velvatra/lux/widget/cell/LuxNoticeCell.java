/*
 * Builds a horizontal row in code: the notice text takes the width left over, then a container for
 * one caller-supplied view, then an arrow and a close glyph, both hidden at first. The end pieces
 * keep that order whether shown or not.
 */
package com.velvatra.lux.widget.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lux notice cell: one row of notice text, an optional end view, an arrow and a close button.
 */
public class LuxNoticeCell extends LinearLayout {

    private final TextView textView;
    private final FrameLayout endContainer;
    private final TextView arrowView;
    private final TextView closeView;

    public LuxNoticeCell(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(context);
        // Width 0 with weight 1 lets the text fill only what the end views leave, so long text
        // shrinks instead of pushing them off the row.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        endContainer = new FrameLayout(context);
        addView(endContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        arrowView = new TextView(context);
        arrowView.setText(">");
        // GONE takes no space until showArrow(true) is called.
        arrowView.setVisibility(GONE);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        closeView = new TextView(context);
        closeView.setText("×");
        closeView.setVisibility(GONE);
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /**
     * With the weighted width, text too long for the space left is cut at its end with an ellipsis
     * instead of wrapping.
     */
    public void setSingleLine() {
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void showArrow(boolean show) {
        arrowView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showClose(boolean show) {
        closeView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setCloseClickListener(OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }

    public void setEndView(View view, int width, int height) {
        // Clearing first keeps at most one end view; width and height go straight to FrameLayout,
        // so WRAP_CONTENT or MATCH_PARENT work as well as pixels.
        endContainer.removeAllViews();
        endContainer.addView(view, new FrameLayout.LayoutParams(width, height));
    }

    public void resetEndView() {
        endContainer.removeAllViews();
    }
}

/*
 * Builds two TextViews in code inside a horizontal row. The label takes all spare width and the
 * value wraps its text and sits at the end. The setters return the view so calls can be chained.
 */
package com.bx.core.ui.textviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row with a label on the left (the view's android:text... given as its content description)
 * and a value on the right.
 */
public class SuperTextView extends LinearLayout {

    private final TextView left;
    private final TextView right;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        left = new TextView(context);
        right = new TextView(context);
        left.setTextColor(0xFF8E939C);
        right.setTextColor(0xFF1D1F24);
        right.setGravity(Gravity.END);
        // Width 0 with weight 1 lets the label take the leftover space, which pushes the value to
        // the right edge.
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // View's constructor has already read android:contentDescription from attrs, so it can
        // serve as the starting label here.
        CharSequence label = getContentDescription();
        if (label != null) {
            left.setText(label);
        }
    }

    public SuperTextView setLeftString(CharSequence text) {
        left.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        right.setText(text);
        return this;
    }

    /**
     * Returns an empty string when no value was set.
     */
    public String getRightString() {
        return right.getText().toString();
    }
}

/*
 * Builds a grey circle once and parks it in the end compound-drawable slot whenever the field is
 * focused and holds text. The text watcher and the focus callback both apply that rule, and the
 * touch handler clears the text on a release inside the mark's strip. Emptying the text fires the
 * watcher again, which takes the mark away.
 */
package com.bx.core.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An input field with a clear mark at its end, shown while it has focus and text; tapping the
 * mark empties the field.
 */
public class ClearEditText extends EditText {
    private final Drawable clearMark;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable mark = new GradientDrawable();
        mark.setShape(GradientDrawable.OVAL);
        mark.setColor(Color.rgb(0xBB, 0xBB, 0xBB));
        // Converts 16dp to pixels; at density 2.0 the circle is 32 pixels across.
        int size = (int) (16 * context.getResources().getDisplayMetrics().density);
        mark.setSize(size, size);
        // setCompoundDrawables draws with the bounds it is given, so without these bounds the mark
        // would have zero size.
        mark.setBounds(0, 0, size, size);
        clearMark = mark;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClearMark(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The end slot starts empty and fills only once the field gains focus or its text changes.
        showClearMark(false);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showClearMark(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right-hand slot, which is non-null only while the mark is shown, so taps
        // act normally when it is hidden.
        Drawable end = getCompoundDrawables()[2];
        // The tap counts when it lands right of width minus right padding minus mark width; with
        // width 600, padding 20 and a 32-pixel mark, any x above 548 clears.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - end.getBounds().width()) {
            setText("");
            // Consuming the release keeps the EditText from also handling it, for example by
            // moving the cursor.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void showClearMark(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearMark : null, drawables[3]);
    }
}

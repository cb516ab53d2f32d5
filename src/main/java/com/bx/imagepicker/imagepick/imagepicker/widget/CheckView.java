package com.bx.imagepicker.imagepick.imagepicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The round check mark of a media cell or the preview screen: empty ring when not picked, and
 * when picked a filled circle with a tick, or with the item's number when countable.
 */
public class CheckView extends AppCompatTextView {
    public static final int UNCHECKED = Integer.MIN_VALUE;

    private boolean countable;
    private boolean checked;
    private int checkedNum = UNCHECKED;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        refresh();
    }

    public void setCountable(boolean countable) {
        this.countable = countable;
        refresh();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    /**
     * The picked number (1 for the first), or UNCHECKED.
     */
    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
        refresh();
    }

    public boolean isChecked() {
        return countable ? checkedNum != UNCHECKED && checkedNum > 0 : checked;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }

    private void refresh() {
        boolean on = isChecked();
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(on ? Color.parseColor("#1D9AFF") : Color.parseColor("#33000000"));
        circle.setStroke((int) (1.5f * getResources().getDisplayMetrics().density), Color.WHITE);
        setBackground(circle);
        setText(!on ? "" : countable ? String.valueOf(checkedNum) : "\u2713");
    }
}

package com.bx.core.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * The game categories a user plays, shown as one line ("A · B"); hidden when there are none.
 */
public class ViewGodCategory extends AppCompatTextView {

    public ViewGodCategory(Context context) {
        this(context, null);
    }

    public ViewGodCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCategory(List<String> categories) {
        if (categories == null || categories.isEmpty()) {
            setText(null);
            setVisibility(GONE);
            return;
        }
        setText(TextUtils.join(" · ", categories));
        setVisibility(VISIBLE);
    }
}

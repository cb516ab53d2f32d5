package com.mt.mtui.user;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The user's age shown as a small label.
 */
public class ViewUserAge extends AppCompatTextView {

    public ViewUserAge(Context context) {
        super(context);
    }

    public ViewUserAge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

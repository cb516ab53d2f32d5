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

    /** Shows the age on the gender's colour (1 male, 0 female); hidden without a known gender. */
    public void setGenderAge(int gender, int age) {
        if (gender != 0 && gender != 1) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setText(age > 0 ? String.valueOf(age) : "");
        setBackgroundColor(gender == 1 ? 0xFF4A90E2 : 0xFFFF6FA1);
    }

    /** The same from the text values of a card ("1"/"0", age). */
    public void setGenderAndAge(String gender, String age) {
        int ageValue;
        try {
            ageValue = age == null ? 0 : Integer.parseInt(age.trim());
        } catch (NumberFormatException e) {
            ageValue = 0;
        }
        setGenderAge("1".equals(gender) ? 1 : "0".equals(gender) ? 0 : -1, ageValue);
    }
}

/* Stand-in for the Qiyu (NetEase customer service) SDK's file name view: c(name) shows the name. */
package com.qiyukf.unicorn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FileNameTextView extends TextView {
    public FileNameTextView(Context context) {
        super(context);
    }

    public FileNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void c(String name) {
        setText(name);
    }
}

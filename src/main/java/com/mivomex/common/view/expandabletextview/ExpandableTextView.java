/*
 * A plain AppCompatTextView subclass: both constructors only pass their arguments up, so it
 * measures and draws like any AppCompat text view.
 */
package com.mivomex.common.view.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The description text of the preview's bottom bar.
 */
public class ExpandableTextView extends AppCompatTextView {

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.bx.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area above the chat's gift panel that describes the chosen gift.
 */
public class GiftDescViewNew extends FrameLayout {

    public GiftDescViewNew(Context context) {
        super(context);
    }

    public GiftDescViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/* Stand-in for the Qiyu (NetEase customer service) SDK's message bubble container: a FrameLayout
 * that knows the row holding it (a(holder)). */
package com.qiyukf.nim.uikit.session.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MsgContainerLayout extends FrameLayout {
    private Object holder;

    public MsgContainerLayout(Context context) {
        super(context);
    }

    public MsgContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(Object holder) {
        this.holder = holder;
    }
}

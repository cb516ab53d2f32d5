/* Stand-in for the Qiyu (NetEase customer service) SDK's message list view: m(adapter) sets the
 * adapter, n(listener) the listener told of taps on the list (a()), a scroll start (b()) and a
 * height change (a(old, new)), e.g. when the keyboard opens. */
package com.qiyukf.nim.uikit.common.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;

public class MessageListView extends AutoRefreshListView {
    public interface c {
        void a();

        void b();

        void a(int oldHeight, int newHeight);
    }

    private c listener;

    public MessageListView(Context context) {
        super(context);
    }

    public MessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void m(ListAdapter adapter) {
        setAdapter(adapter);
    }

    public void n(c listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
            scrollStateIsUser = true;
            listener.a();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null && oldh != 0 && oldh != h) {
            listener.a(oldh, h);
        }
    }
}

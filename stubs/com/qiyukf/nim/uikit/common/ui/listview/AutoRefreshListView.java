/* Stand-in for the Qiyu (NetEase customer service) SDK's message list: a ListView that asks its
 * refresh listener for older messages when the user reaches its top. Obfuscated member names as the
 * callers use them: c(mode) sets the refresh mode, e(listener) the refresh listener, i(direction)
 * marks a load in progress, k(count) ends it with the number of messages loaded. */
package com.qiyukf.nim.uikit.common.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class AutoRefreshListView extends ListView {
    /** Refresh modes / load directions. */
    public static final class a {
        public static final int a = 0;
        public static final int b = 1;
        public static final int c = 2;

        private a() {
        }
    }

    /** Asked to load: a() older messages, b() newer ones. */
    public interface f {
        void a();

        void b();
    }

    private int mode = a.a;
    private f refreshListener;
    private boolean loading;
    private boolean hasMore = true;

    public AutoRefreshListView(Context context) {
        super(context);
        init();
    }

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (refreshListener != null && !loading && hasMore && mode != a.c && first == 0 && total > 0
                        && scrollStateIsUser) {
                    loading = true;
                    refreshListener.a();
                }
            }
        });
    }

    boolean scrollStateIsUser;

    public void c(int mode) {
        this.mode = mode;
    }

    public void e(f listener) {
        this.refreshListener = listener;
        this.hasMore = true;
    }

    public void i(int direction) {
        loading = true;
    }

    /** A load ended with count messages; none means nothing older is left. */
    public void k(int count) {
        loading = false;
        if (count <= 0) {
            hasMore = false;
        }
    }
}

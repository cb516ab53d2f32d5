/*
 * A LinearLayoutManager that runs the base layout and vertical-scroll passes inside try/catch,
 * printing any Exception instead of letting it reach RecyclerView; Errors still propagate. Each
 * override first offers the call to PatchDispatcher and skips its own body when the result is
 * marked supported.
 */
package com.bx.im.main.recent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

/**
 * 捕获布局和滚动过程中抛出的异常
 */
public class CatchLayoutManager extends LinearLayoutManager {
    public CatchLayoutManager(Context context) {
        super(context);
    }

    public CatchLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CatchLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning false makes RecyclerView skip its predictive pre-layout pass, so onLayoutChildren
     * runs only as a real layout.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchDispatcher.dispatch(new Object[]{recycler, state}, this, false, 312, 0).isSupported) {
            return;
        }

        AppMethodBeat.i(118275);
        try {
            // If the base layout throws partway, the exception is only printed and the children
            // stay as that partial pass left them.
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(118275);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An intercepted call must carry an Integer result, which is returned as the distance
        // scrolled.
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{new Integer(dy), recycler, state}, this, false, 312, 1);
        if (dispatch.isSupported) {
            return ((Integer) dispatch.result).intValue();
        }

        AppMethodBeat.i(118278);
        // Stays 0 when the base scroll throws, so RecyclerView sees no distance consumed; e.g. a
        // failing dy of 40 reports 0 instead of crashing.
        int ret = 0;
        try {
            ret = super.scrollVerticallyBy(dy, recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(118278);
        return ret;
    }
}

/*
 * A LinearLayoutManager whose smooth scrolls run at a density-independent pace and stop with the
 * target item's start at the start of the list. The constructor computes speedFactor from screen
 * density, and the scroller built in smoothScrollToPosition reads it back. Exceptions from the
 * base layout pass are printed instead of propagating.
 */
package com.bx.im.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import scroller.BannerNotifyModel;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /**
     * The constructor overwrites this through computeSpeed; 0.03 remains only when PatchDispatcher
     * takes over that call.
     */
    public float speedFactor = 0.03f;
    public Context context;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        AppMethodBeat.i(124268);
        this.context = context;
        computeSpeed();
        AppMethodBeat.o(124268);
    }

    public void computeSpeed() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 435, 2).isSupported) {
            return;
        }

        AppMethodBeat.i(124273);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;
        // Scaled by density so that dividing by density again in calculateSpeedPerPixel gives 0.5
        // on any screen: at density 3 this is 1.5, and 1.5 / 3 = 0.5.
        speedFactor = density * 0.5f;
        AppMethodBeat.o(124273);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchDispatcher.dispatch(new Object[]{recycler, state}, this, false, 435, 1).isSupported) {
            return;
        }

        AppMethodBeat.i(124271);
        try {
            // Any Exception from the base layout is caught and its stack trace printed, so it
            // never reaches the RecyclerView caller.
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(124271);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (PatchDispatcher.dispatch(new Object[]{recyclerView, state, new Integer(position)}, this, false, 435, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(124270);
        // A new scroller is built on each call. It reads speedFactor from the enclosing manager,
        // so a change to that field affects later scrolls.
        RecyclerView.SmoothScroller smoothScroller = new BannerNotifyModel(recyclerView.getContext()) {

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{displayMetrics}, this, false, 434, 1);
                if (patchResult.isSupported) {
                    return ((Float) patchResult.result).floatValue();
                }

                AppMethodBeat.i(124264);
                float perPixel = speedFactor / displayMetrics.density;
                AppMethodBeat.o(124264);
                return perPixel;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{new Integer(targetPosition)}, this, false, 434, 0);
                if (patchResult.isSupported) {
                    return (PointF) patchResult.result;
                }

                AppMethodBeat.i(124262);
                // The direction comes from this manager's own computeScrollVectorForPosition, so
                // orientation and reverse layout are taken into account.
                PointF pointF = ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
                AppMethodBeat.o(124262);
                return pointF;
            }

            // Returns the offset that puts the view's start on the box's start, for any
            // snapPreference and without regard to either end; a view starting at 300 in a box
            // starting at 0 gives -300.
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return boxStart - viewStart;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
        AppMethodBeat.o(124270);
    }
}

/*
 * Shows a horizontal strip of tabs in a RecyclerView and moves its highlight as a paged selection
 * scrolls, taking scroll callbacks from its own SelectionHelper. Each tab is a pair of style
 * strings from IndicatorAdapter: the first is the edge or default style, the second the selected
 * or unselected style. Only onLeave acts: once a swipe passes half way it finds the next tab,
 * tracks which of five visible slots it sits in through scrollIndex, moves the list when needed
 * and restyles the tabs through updateTabStates. Nothing happens while itemCount is 0, its
 * starting value.
 */
package com.elralix.zedui.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import java.util.ArrayList;

import adapter.IndicatorAdapter;
import app.demo.DensityUtils;
import navigator.SelectionHelper;
import app.meta.ViewUtils;

public class ZeduiIndicator extends RecyclerView implements SelectionHelper.ScrollListener {
    /**
     * These two flags let the half-way handling in onLeave run once per swipe: the low branch sets
     * lowPhaseStarted and clears highPhaseDone, and the high branch does the reverse.
     */
    public boolean lowPhaseStarted = false;
    public boolean highPhaseDone = false;
    /**
     * Direction is recorded in the low phase; the high phase only acts when the current
     * leftToRight still matches it.
     */
    public boolean scrollingForward = false;
    public boolean scrollingBackward = false;
    public int itemCount = 0;

    //用于记录可移动的位置索引
    public int scrollIndex = 0;
    //一屏展示5个，第一个/最后一个不可移动
    public int visibleCount = 5;
    //每次移动的间距
    public int scrollStep = 0;

    /**
     * The adapter is built on this same list, so tabs replaced in place show up once
     * notifyDataSetChanged runs.
     */
    public ArrayList<Pair<String, String>> tabItems = new ArrayList<>();
    public IndicatorAdapter tabAdapter = new IndicatorAdapter(tabItems);
    public SelectionHelper selectionHelper = new SelectionHelper();

    public ZeduiIndicator(Context context) {
        this(context, null);
    }

    public ZeduiIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZeduiIndicator(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(105950);
        init(context, attrs, defStyle);
        AppMethodBeat.o(105950);
    }


    public final void init(Context context, @Nullable AttributeSet attrs, int defStyle) {
        if(PatchDispatcher.dispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, false, 4574, 0).isSupported){
            return;
        }
        AppMethodBeat.i(105952);
        selectionHelper.setScrollListener(this);
        ViewUtils.setupLinearLayout(this, LinearLayout.HORIZONTAL);
        setAdapter(tabAdapter);
        AppMethodBeat.o(105952);
    }

    /**
     * The first pass sets each pair's first style: edge at the two given positions, default
     * elsewhere when either is given, otherwise unchanged; the second pass marks only centerPos
     * selected. Below visibleCount tabs both positions become -1, so first styles never change.
     * Example: 8 tabs, center 5, edges 2 and 6 gives edge on 2 and 6, default on the rest, and 5
     * selected.
     */
    public final void updateTabStates(int centerPos, int leftMiddlePos, int rightMiddlePos) {
        if(PatchDispatcher.dispatch(new Object[]{new Integer(centerPos), new Integer(leftMiddlePos), new Integer(rightMiddlePos)}, this, false, 4574, 6).isSupported){
            return;
        }
        AppMethodBeat.i(105973);
        if (itemCount < visibleCount) {
            leftMiddlePos = -1;
            rightMiddlePos = -1;
        }
        for (int i = 0; i < itemCount; i++) {
            if (i == leftMiddlePos) {
                tabItems.set(leftMiddlePos, new Pair<>(IndicatorAdapter.Companion.getEdgeItemStyle(), tabItems.get(i).second));
            } else if (i == rightMiddlePos) {
                tabItems.set(rightMiddlePos, new Pair<>(IndicatorAdapter.Companion.getEdgeItemStyle(), tabItems.get(i).second));
            } else if (leftMiddlePos != -1 || rightMiddlePos != -1) {
                tabItems.set(i, new Pair<>(IndicatorAdapter.Companion.getDefaultItemStyle(), tabItems.get(i).second));
            } else {
                tabItems.set(i, new Pair<>(tabItems.get(i).first, tabItems.get(i).second));
            }
        }
        for (int i = 0; i < itemCount; i++) {
            if (i == centerPos) {
                tabItems.set(i, new Pair<>(tabItems.get(i).first, IndicatorAdapter.Companion.getSelectedItemStyle()));
            } else {
                tabItems.set(i, new Pair<>(tabItems.get(i).first, IndicatorAdapter.Companion.getUnselectedItemStyle()));
            }
        }
        getAdapter().notifyDataSetChanged();
        AppMethodBeat.o(105973);
    }

    @Override
    public void onSelected(int position, int scrollState) {
    }

    @Override
    public void onDeselected(int position, int scrollState) {
    }

    @Override
    public void onEnter(int enterPosition, int scrollState, float progress, boolean leftToRight) {
    }

    @Override
    public void onLeave(int leavePosition, int scrollState, float progress, boolean leftToRight) {
        if(PatchDispatcher.dispatch(new Object[]{new Integer(leavePosition), new Integer(scrollState), new Float(progress), new Boolean(leftToRight)}, this, false, 4574, 5).isSupported){
            return;
        }
        AppMethodBeat.i(105968);
        // Guards the modulo below against division by zero; this early return closes the
        // AppMethodBeat pair itself.
        if (itemCount <= 0) {
            AppMethodBeat.o(105968);
            return;
        }
        // Example: with 6 tabs, leavePosition 13 maps to tab 1.
        int centerPos = leavePosition % itemCount;
        if (progress <= 0.5F && !lowPhaseStarted) {
            lowPhaseStarted = true;
            highPhaseDone = false;
            if (leftToRight) {
                scrollingForward = true;
                scrollingBackward = false;
            } else {
                scrollingForward = false;
                scrollingBackward = true;
            }
        } else if (progress > 0.5F && !highPhaseDone) {
            int middleItemPos;
            if (leftToRight) {
                // The next tab wraps both ways: with 6 tabs, forward from 5 gives 0 and backward
                // from 0 gives 5.
                middleItemPos = (centerPos + 1) % itemCount;
            } else {
                middleItemPos = (centerPos - 1 + itemCount) % itemCount;
            }
            if (leftToRight && scrollingForward) {
                // Wrapping forward to the first tab jumps the list back by scrollStep, resets the
                // slot to 0 and marks tab 4 as the right edge.
                if (middleItemPos == 0) {
                    scrollBy(-scrollStep, 0);
                    scrollIndex = 0;
                    updateTabStates(middleItemPos, -1, middleItemPos + 4);
                } else if (middleItemPos == itemCount - 1) {
                    scrollIndex = 4;
                    updateTabStates(middleItemPos, middleItemPos - 4, -1);
                } else {
                    // At slot 3 or beyond, the slot stays at 3 and the list glides 14dp over
                    // 150ms. For example, with 10 tabs, tab 6 gets edges 3 and 7, while the
                    // second-to-last tab gets only a left edge.
                    if (scrollIndex >= 3) {
                        int itemMove = DensityUtils.dpToPx(14.0F);
                        smoothScrollBy(itemMove, 0, new android.view.animation.AccelerateDecelerateInterpolator(), 150);
                        scrollIndex = 3;
                        if (middleItemPos == itemCount - 2) {
                            updateTabStates(middleItemPos, middleItemPos - 3, -1);
                        } else {
                            updateTabStates(middleItemPos, middleItemPos - 3, middleItemPos + 1);
                        }
                    } else {
                        // Otherwise the highlight only moves one slot; passing -1 twice leaves the
                        // current edge styles untouched.
                        scrollIndex++;
                        updateTabStates(middleItemPos, -1, -1);
                    }
                }
            } else if (!leftToRight && scrollingBackward) {
                // Wrapping backward to the last tab scrolls forward by scrollStep and sets slot 4,
                // mirroring the forward wrap.
                if (middleItemPos == itemCount - 1) {
                    scrollBy(scrollStep, 0);
                    scrollIndex = 4;
                    updateTabStates(middleItemPos, middleItemPos - 4, -1);
                } else if (middleItemPos == 0) {
                    scrollIndex = 0;
                    updateTabStates(middleItemPos, -1, middleItemPos + 4);
                } else {
                    // At slot 1 or below, the slot stays at 1 and the list glides 14dp the other
                    // way. Tab 1 gets only a right edge at 4, and other tabs get edges one before
                    // and three after.
                    if (scrollIndex <= 1) {
                        int itemMove = DensityUtils.dpToPx(14.0F);
                        smoothScrollBy(-itemMove, 0, new android.view.animation.AccelerateDecelerateInterpolator(), 150);
                        scrollIndex = 1;
                        if (middleItemPos == 1) {
                            updateTabStates(middleItemPos, -1, middleItemPos + 3);
                        } else {
                            updateTabStates(middleItemPos, middleItemPos - 1, middleItemPos + 3);
                        }
                    } else {
                        scrollIndex--;
                        updateTabStates(middleItemPos, -1, -1);
                    }
                }
            }
            // Later events above 0.5 in the same swipe are ignored until progress drops back to
            // 0.5 or below.
            highPhaseDone = true;
            lowPhaseStarted = false;
        }
        invalidate();
        AppMethodBeat.o(105968);
    }
}

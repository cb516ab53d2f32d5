/*
 * Picks which video in a RecyclerView plays automatically: among the registered TimelinePlayer
 * entries, the first whose container lies fully inside the RecyclerView's vertical screen span
 * becomes currentPlayer and plays, and the previous one is paused. The check runs directly when
 * scrolling settles to idle, and by posting updateRunnable when onScrolled reports no movement or
 * the adapter inserts items. While scrolling, a playing item that leaves the span is paused. A
 * lifecycle observer pauses on ON_PAUSE and resumes on ON_RESUME if the item is still visible. On
 * ON_DESTROY it drops the players and removes the runnable, the scroll listener and the data
 * observer.
 */
package com.bx.basetimeline.timelineplayer;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lifecycle.DebugInitializer;
import androidx.lifecycle.LifecycleOwner;

import player.PlayerCallback;
import player.TimelinePlayer;

/**
 * 滑动自动播放视频的逻辑类
 */
public class PageListPlayDetector {

    /**
     * Player last started by updatePlayer. It is null until one is chosen and again after
     * ON_DESTROY.
     */
    public TimelinePlayer currentPlayer;
    /**
     * Candidates in priority order, since updatePlayer plays the first visible one. Nothing in
     * this class adds entries, so the list is filled from outside, and ON_DESTROY clears it.
     */
    public final List<TimelinePlayer> players = new ArrayList<>();
    /**
     * A single shared instance, so removeCallbacks on destroy can cancel any pending posts of it.
     */
    public Runnable updateRunnable = () -> updatePlayer();
    public RecyclerView recyclerView;
    /**
     * Top and bottom screen y of the RecyclerView, filled on first use by measureScreenBounds.
     */
    public Pair<Integer, Integer> screenBounds = null;
    //是否去掉缓存屏幕位置,如果位置会变,就需要设置这个属性一直去取
    public boolean alwaysRecalculate = false;
    public PlayerCallback listener = null;
    public RecyclerView.AdapterDataObserver dataObserver;

    public PageListPlayDetector(@Nullable LifecycleOwner lifecycleOwner, @Nullable RecyclerView mRecyclerView) {
       this(lifecycleOwner, mRecyclerView, false);

    }

    /**
     * When the owner, the view or its adapter is null, the constructor returns without storing
     * anything or registering any observer or listener. recyclerView stays null, so updatePlayer
     * and postUpdate do nothing.
     */
    public PageListPlayDetector(@Nullable LifecycleOwner lifecycleOwner, @Nullable RecyclerView mRecyclerView, boolean alwaysRecalculate) {
        AppMethodBeat.i(78477);
        if (lifecycleOwner == null || mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            // Each early return closes the trace opened with the same id, keeping every enter
            // paired with an exit.
            AppMethodBeat.o(78477);
            return;
        }

        this.recyclerView = mRecyclerView;
        this.alwaysRecalculate = alwaysRecalculate;
        lifecycleOwner.getLifecycle().addObserver(new DebugInitializer() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (PatchDispatcher.dispatch(new Object[]{source, event}, this, false, 7890, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(78459);
                if (event == Lifecycle.Event.ON_DESTROY) {
                    currentPlayer = null;
                    players.clear();
                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                        // Removing the pending runnable keeps a posted update from touching
                        // players after destroy.
                        recyclerView.removeCallbacks(updateRunnable);
                        recyclerView.removeOnScrollListener(scrollListener);
                        Objects.requireNonNull(recyclerView.getAdapter()).unregisterAdapterDataObserver(dataObserver);
                    }
                    // The observer removes itself, so the lifecycle no longer holds this detector
                    // after destroy.
                    lifecycleOwner.getLifecycle().removeObserver(this);
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    pausePlayer();
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    resumePlayer();
                }
                AppMethodBeat.o(78459);
            }
        });
        dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (PatchDispatcher.dispatch(new Object[]{new Integer(positionStart), new Integer(itemCount)}, this, false, 7891, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(78464);
                // Only insertions trigger a check, not changes, removals or moves. Posting runs
                // the check later on the view's thread rather than inside the adapter
                // notification.
                postUpdate();
                AppMethodBeat.o(78464);
            }
        };

        Objects.requireNonNull(mRecyclerView.getAdapter()).registerAdapterDataObserver(dataObserver);
        // scrollListener is set by a field initializer, which runs before this constructor body,
        // so it is non-null here.
        mRecyclerView.addOnScrollListener(scrollListener);
        AppMethodBeat.o(78477);
    }

    public final void updatePlayer() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 7893, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(78482);
        if (recyclerView == null) {
            AppMethodBeat.o(78482);
            return;
        }
        // With no players or no laid-out children there is nothing to measure, and currentPlayer
        // keeps its state.
        if (players.size() > 0 && recyclerView.getChildCount() > 0) {
            //判断当前视频是否被遮挡了
            if (currentPlayer != null && currentPlayer.isPlaying() && isItemVisible(currentPlayer)) {
                // A playing, fully visible current player is kept even when an earlier entry in
                // players is also visible, so playback does not jump between items.
                AppMethodBeat.o(78482);
                return;
            }
            TimelinePlayer visiblePlayer = null;
            for (TimelinePlayer player : players) {
                if (isItemVisible(player)) {
                    visiblePlayer = player;
                    break;
                }
            }
            // If no entry is visible, the current player is left untouched. If the visible entry
            // is currentPlayer itself, for example after it was paused, it gets pause and then
            // play.
            if (visiblePlayer != null) {
                if (currentPlayer != null) {
                    currentPlayer.pause();
                }
                currentPlayer = visiblePlayer;
                currentPlayer.play();
            }
        }
        AppMethodBeat.o(78482);
    }

    /**
     * 缓存屏幕位置
     */
    public final void measureScreenBounds() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 7893, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(78485);
        // Without alwaysRecalculate, the first measurement is kept for the detector's life, so a
        // list that later moves or resizes is still judged by its first bounds.
        if (null == screenBounds || alwaysRecalculate) {
            int[] location = new int[2];
            recyclerView.getLocationOnScreen(location);
            int start = location[1];
            // Only the vertical axis is used. For example, a list at y=200 with a height of 1000
            // spans 200 to 1200.
            int end = start + recyclerView.getHeight();
            screenBounds = new Pair<>(start, end);
        }
        AppMethodBeat.o(78485);
    }

    public boolean isItemVisible(TimelinePlayer item) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{item}, this, false, 7893, 4);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(78484);
        final ViewGroup container = item.getContainer();
        this.measureScreenBounds();
        // Hidden or detached containers count as not visible without being measured.
        if (!container.isShown() || !container.isAttachedToWindow()) {
            AppMethodBeat.o(78484);
            return false;
        }
        int[] location = new int[2];
        container.getLocationOnScreen(location);
        int start = location[1];
        int end = start + container.getHeight();
        // Only full containment counts. With bounds 200 to 1200, a 400-high container at y=900
        // ends at 1300, so it is not visible even though most of it shows.
        boolean visible = start >= screenBounds.first && end <= screenBounds.second;
        AppMethodBeat.o(78484);
        return visible;
    }

    public void pausePlayer() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 7893, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(78487);
        if (null != currentPlayer) {
            // listener.onPause fires only through this method, that is on ON_PAUSE and when
            // scrolling hides the playing item. It does not fire when updatePlayer switches
            // players.
            if (listener != null) {
                listener.onPause();
            }
            currentPlayer.pause();
        }
        AppMethodBeat.o(78487);
    }

    public void resumePlayer() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 7893, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(78488);
        // Resume only restarts the last chosen player, and only while it is fully visible. It
        // never picks a new one.
        if (currentPlayer != null && isItemVisible(currentPlayer)) {
            currentPlayer.play();
        }
        AppMethodBeat.o(78488);
    }

    public final void postUpdate() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 7893, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(78478);
        if (recyclerView != null) {
            recyclerView.post(updateRunnable);
        }
        AppMethodBeat.o(78478);
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (PatchDispatcher.dispatch(new Object[]{recyclerView, new Integer(newState)}, this, false, 7892, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(78467);
            // Once scrolling stops, the check runs at once instead of being posted.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updatePlayer();
            }
            AppMethodBeat.o(78467);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (PatchDispatcher.dispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, false, 7892, 1).isSupported) {
                return;
            }
            AppMethodBeat.i(78468);
            super.onScrolled(recyclerView, dx, dy);
            // RecyclerView reports a zero delta after a layout pass without movement, so the check
            // is posted instead of pausing anything.
            if (dx == 0 && dy == 0) {
                postUpdate();
            } else if (null != currentPlayer && currentPlayer.isPlaying()) { //控制是否中断播放
                // During a scroll the only action is pausing a playing item that leaves the
                // bounds. Starting another one waits for the idle state.
                if (!isItemVisible(currentPlayer)) {
                    pausePlayer();
                }
            }
            AppMethodBeat.o(78468);
        }
    };
}

package com.velvatra.android.statemanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import luxstate.EmptyState;
import luxstate.LoadingState;
import luxstate.NetErrorState;
import state.StateEventListener;
import state.StateProperty;
import statelayout.BaseState;

/**
 * A container that shows one state at a time. Its own children are the content ("CoreState");
 * every other state is a view inflated the first time the state is shown. The Lux empty, loading
 * and network error states are registered from the start; addState replaces a state of the same
 * name.
 */
public class StateLayout extends FrameLayout {

    public static final String CORE_STATE = "CoreState";

    private final Map<String, BaseState<?>> states = new LinkedHashMap<>();
    private String currentState = CORE_STATE;
    private StateEventListener stateEventListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addState(new EmptyState());
        addState(new LoadingState());
        addState(new NetErrorState());
    }

    public void addState(BaseState<?> state) {
        BaseState<?> old = states.put(state.getState(), state);
        if (old != null && old != state && old.view != null) {
            removeView(old.view);
        }
        state.context = getContext();
        state.stateEventListener = stateEventListener;
        if (state.view != null && state.view.getParent() == null) {
            // A state that brings its own view (CoreState) is content from now on.
            addView(state.view);
        }
    }

    public String getState() {
        return currentState;
    }

    public void setStateEventListener(StateEventListener listener) {
        stateEventListener = listener;
        for (BaseState<?> state : states.values()) {
            state.stateEventListener = listener;
        }
    }

    public StateEventListener getStateEventListener() {
        return stateEventListener;
    }

    /** Shows the state registered under this name; an unknown name changes nothing. */
    public void showState(String name) {
        BaseState<?> target = states.get(name);
        if (target == null && !CORE_STATE.equals(name)) {
            return;
        }
        BaseState<?> previous = states.get(currentState);
        if (previous != null && previous != target && previous.view != null && !CORE_STATE.equals(currentState)) {
            previous.onStatePause();
        }
        if (target != null && !isCore(target)) {
            ensureView(target);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            BaseState<?> owner = ownerOf(child);
            boolean visible;
            if (CORE_STATE.equals(name)) {
                visible = owner == null || isCore(owner);
            } else {
                visible = owner == target;
            }
            child.setVisibility(visible ? VISIBLE : GONE);
        }
        currentState = name;
        if (target != null && !isCore(target)) {
            target.onStateResume();
        }
    }

    /** Hands the property to the state it names, then shows that state. */
    public void showStateProperty(StateProperty property) {
        BaseState<?> target = states.get(property.getState());
        if (target == null) {
            return;
        }
        ensureView(target);
        target.setViewProperty(property);
        showState(property.getState());
    }

    public void showState(StateProperty property) {
        showStateProperty(property);
    }

    public void switchState(String name) {
        showState(name);
    }

    public void setState(String name) {
        showState(name);
    }

    private boolean isCore(BaseState<?> state) {
        return CORE_STATE.equals(state.getState());
    }

    private BaseState<?> ownerOf(View child) {
        for (BaseState<?> state : states.values()) {
            if (state.view == child) {
                return state;
            }
        }
        return null;
    }

    private void ensureView(BaseState<?> state) {
        if (state.view == null) {
            state.context = getContext();
            state.view = inflate(getContext(), state.getLayoutId(), null);
            addView(state.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            state.view.setVisibility(GONE);
            state.onViewCreated(state.view);
        }
    }
}

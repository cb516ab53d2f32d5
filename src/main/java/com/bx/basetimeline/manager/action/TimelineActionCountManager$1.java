/*
 * Ties an ActionCountListener's registration to a LifecycleOwner. When the owner reaches
 * ON_DESTROY, the listener is removed from the dispatcher and this observer unregisters itself, so
 * neither outlives the owner.
 */
package com.bx.basetimeline.manager.action;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import actioncount.ActionCountDispatcher;
import actioncount.ActionCountListener;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class TimelineActionCountManager$1 implements LifecycleObserver {
    public final ActionCountDispatcher manager;
    public final ActionCountListener key;
    public final LifecycleOwner lifecycleOwner;

    public TimelineActionCountManager$1(ActionCountDispatcher manager, ActionCountListener key, LifecycleOwner lifecycleOwner) {
        this.manager = manager;
        this.key = key;
        this.lifecycleOwner = lifecycleOwner;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // A supported patch dispatch replaces the whole cleanup, and both registrations stay in
        // place.
        if (PatchDispatcher.dispatch(new Object[0], this, false, 7754, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(73020);
        this.manager.removeListener(this.key);
        // Removing itself second means the observer no longer holds on to the owner's lifecycle
        // once the listener is gone.
        this.lifecycleOwner.getLifecycle().removeObserver(this);
        AppMethodBeat.o(73020);
    }
}

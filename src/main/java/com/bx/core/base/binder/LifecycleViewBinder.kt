/*
 * A base for objects that observe a Lifecycle and forward start, resume, pause, stop and destroy
 * events to overridable hooks, ignoring the rest. The constructor does not register the observer.
 * Subclasses add subscriptions to disposables, and the default onDestroy clears them and
 * unregisters.
 */
package com.bx.core.base.binder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable

abstract class LifecycleViewBinder(
        private val lifecycle: Lifecycle
) : LifecycleEventObserver {

    protected val disposables = CompositeDisposable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> { }
        }
    }

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    /**
     * Overrides must call super, or subscriptions stay alive and the observer stays registered.
     */
    open fun onDestroy() {
        disposables.clear()
        lifecycle.removeObserver(this)
    }
}

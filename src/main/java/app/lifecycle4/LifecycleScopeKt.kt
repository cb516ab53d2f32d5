/*
 * Lazily creates one LifecycleCoroutineScope per Lifecycle and caches it in mInternalScopeRef.
 * Concurrent callers race through compareAndSet, so only the winner registers its scope and every
 * caller ends up with that same instance.
 */
package app.lifecycle4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleCoroutineScopeImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val Lifecycle.lifecycleScope: LifecycleCoroutineScope
    get() {
        // retry until an existing scope is found or ours is published
        while (true) {
            val existing = mInternalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }
            val lifecycleScope = LifecycleCoroutineScopeImpl(this,
                SupervisorJob() + Dispatchers.Main.immediate)
            // A thread that loses the race drops its unregistered scope, and the next loop pass
            // reads and returns the winner's scope.
            if (mInternalScopeRef.compareAndSet(null, lifecycleScope)) {
                lifecycleScope.register()
                return lifecycleScope
            }
        }
    }

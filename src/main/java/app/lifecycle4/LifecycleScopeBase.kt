package app.lifecycle4

import kotlinx.coroutines.CoroutineScope

/**
 * An abstract CoroutineScope; it adds no members to CoroutineScope.
 */
abstract class LifecycleScopeBase : CoroutineScope

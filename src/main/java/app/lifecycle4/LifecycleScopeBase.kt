package app.lifecycle4

import kotlinx.coroutines.CoroutineScope

/**
 * The type returned by lifecycleScope; it adds no members to CoroutineScope.
 */
abstract class LifecycleScopeBase : CoroutineScope

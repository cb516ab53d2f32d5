package app.sync

/**
 * lock suspends, so it can only be called from a coroutine; unlock does not suspend.
 */
interface Mutex {
    /**
     * Acquires the lock.
     *
     */
    suspend fun lock(owner: Any?)

    /**
     * Releases the lock.
     *
     */
    fun unlock(owner: Any?)
}

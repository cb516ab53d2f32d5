package app.sync

/**
 * acquire suspends, so it needs a coroutine; release can be called from anywhere.
 */
interface Semaphore {
    /**
     * Acquires a permit from this semaphore, suspending until one is available.
     *
     */
    suspend fun acquire()

    /**
     * Releases a permit, returning it into this semaphore.
     */
    fun release()
}

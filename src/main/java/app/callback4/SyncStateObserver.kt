package app.callback4

import channel.state.TimedEvent

/**
 * Single-method callback; the result arrives as a TimedEvent.
 */
interface SyncStateObserver {

    /**
     * 结果回调
     *
     * @param result 结果
     */
    fun onResult(result: TimedEvent)
}

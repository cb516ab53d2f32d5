package app.image

import com.bx.soraka.trace.core.AppMethodBeat

/**
 * State codes are 0 idle, 1 running, 2 paused and 3 loaded. Only stop() returns to 0, so isBusy
 * stays true while paused.
 */
class LoadStatus {
    var state = 0
        /**
         * 当前状态值
         *
         * @return 0：IDLE 1：RUNNING 2：PAUSE 3：LOADED
         */
        get() = field

    /**
     * Start 加载
     */
    fun start() {
        state = 1
    }

    /**
     * Get 当前加载是否处于非Idle状态
     *
     * @return true，非Idle ；false，Idle
     */
    val isBusy: Boolean
        get() = state == 1 || state == 2 || state == 3

    /**
     * Stop 加载
     */
    fun stop() {
        state = 0
    }

    /**
     * Pause 加载
     */
    fun pause() {
        state = 2
    }

    companion object {
        init {
            AppMethodBeat.i(154144)
            AppMethodBeat.o(154144)
        }
    }
}

package com.bx.baseim

/**
 * Keeps the floating window of a voice/video call. Only the showing state is here so far; the
 * window itself (show, dismiss, state updates) comes with the call screens.
 */
class AvChatWindowManager private constructor() {

    private var showing = false

    fun isShowing(): Boolean = showing

    companion object {
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AvChatWindowManager() }

        @JvmStatic
        fun getInstance(): AvChatWindowManager = holder
    }
}

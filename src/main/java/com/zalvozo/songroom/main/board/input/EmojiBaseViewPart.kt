/*
 * Base for input-panel parts bound to one activity: subclasses implement init and destroy, and the
 * lifecycle hooks do nothing by default.
 */
package com.zalvozo.songroom.main.board.input

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

abstract class EmojiBaseViewPart(val activity: FragmentActivity) {
    /**
     * Queues the task on the activity's UI thread.
     */
    fun runOnUIThread(task: Runnable) {
        activity.runOnUiThread(task)
    }

    abstract fun destroy()
    abstract fun init(pageRoot: ViewGroup)
    open fun onResume() {}
    open fun onStop() {}
    open fun onPause() {}
}

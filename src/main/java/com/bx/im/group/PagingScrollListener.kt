/*
 * Handles history paging for the group chat list. Head paging is on and tail paging is off, and
 * loadPrevious asks the activity to refresh its messages. isLoading and isRefreshing report the
 * group view model's state. Every scroll also updates the activity's cue button and cue state.
 */
package com.bx.im.group

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import logging.Logger2
import im.group.recycler.EndlessScrollListener

class PagingScrollListener(manager: LinearLayoutManager, private val activity: GroupMessageActivity) : EndlessScrollListener(manager) {
    init {
        AppMethodBeat.i(157947)
        // Paging is configured for the head only: loadPrevious does the work, while loadNext has
        // no body.
        setTailEnabled(false)
        setHeadEnabled(true)
        AppMethodBeat.o(157947)
    }

    override fun loadNext() {

    }

    //拉取更多历史聊天记录
    public override fun loadPrevious() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1070, 2).isSupported) {
            return
        }
        AppMethodBeat.i(157953)
        // Logged at error level under the activity's tag as a marker that a history fetch began.
        Logger2.error(GroupMessageActivity.getTagOf(activity), "fetchHistory")
        activity.refreshMessages()
        AppMethodBeat.o(157953)
    }

    /**
     * Despite its name, this returns hasMoreHistory from the group view model, so the base class
     * learns whether older messages remain.
     */
    public override fun isRefreshing(): Boolean {
        // If the dispatcher handles the call, its result is cast to Boolean and returned in place
        // of the view model's value.
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1070, 1)
        if (result.isSupported) {
            return result.result as Boolean
        }
        AppMethodBeat.i(157951)
        val hasMoreHistory = activity.getGroupViewModel().hasMoreHistory()
        AppMethodBeat.o(157951)
        return hasMoreHistory
    }

    public override fun isLoading(): Boolean {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1070, 0)
        if (result.isSupported) {
            return result.result as Boolean
        }
        AppMethodBeat.i(157949)
        val loading = activity.getGroupViewModel().isLoading()
        AppMethodBeat.o(157949)
        return loading
    }

    public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(recyclerView, dx, dy), this, false, 1070, 3).isSupported) {
            return
        }
        AppMethodBeat.i(157956)
        // The base class handles the scroll first, then the activity updates its cue button and
        // cue state for the new position.
        super.onScrolled(recyclerView, dx, dy)
        activity.updateCueButtonState()
        activity.checkCueState()
        AppMethodBeat.o(157956)
    }
}

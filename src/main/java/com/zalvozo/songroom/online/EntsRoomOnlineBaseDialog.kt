/*
 * Base bottom dialog that loads a paged list of room onlookers through
 * EntsRoomOnlineDetailViewModel and switches a StateLayout between loading, error, empty and
 * normal views. The refresh flag is shared state: the initial load, pull-to-refresh and error
 * retry set it true, load-more sets it false, and the onlineDetailVO observer reads it to decide
 * whether a result replaces the list or appends to it. Subclasses supply the adapter in
 * initAdapter, merge pages in handleOnlineList, and may react to reject, accept and invite events
 * by uid. openProfile and updateOnlineDetail let subclasses or callers navigate away or reload.
 */
package com.zalvozo.songroom.online

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.entity.PersonalRoomOnlineDetailVO
import com.zalvozo.songroom.kotlin.baseui.BaseKotlinDialogFragment
import com.zalvozo.songroom.online.viewmodel.EntsRoomOnlineDetailViewModel
import com.zalvozo.songroom.state.ChatRoomDarkEmptyState
import com.zalvozo.songroom.state.ChatRoomDarkErrorState
import com.zalvozo.songroom.state.ChatRoomDarkLoadingState
import com.velvatra.android.statemanager.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.lifecycle.ViewModelProvider
import app.text2.DensityUtils

/**
 * 在线成员列表基Dialog
 */
abstract class EntsRoomOnlineBaseDialog : BaseKotlinDialogFragment() {
    /**
     * Mode of the latest request; starts true so the first load in onViewCreated asks for the
     * first page.
     */
    private var refresh = true
    /**
     * Scoped to this fragment, so the view model lives as long as the dialog does.
     */
    val viewModel: EntsRoomOnlineDetailViewModel by lazy {
        ViewModelProvider(this).get(EntsRoomOnlineDetailViewModel::class.java)
    }

    override fun getLayoutResId(): Int {
        return R.layout.ents_personal_room_online_detail_dialog
    }

    /**
     * 设置属性展示
     */
    override fun onStart() {
        super.onStart()
        val dialogTemp = dialog
        dialogTemp?.apply {
            val window = this.window ?: return
            val params = window.attributes
            // Height is 60% of the screen, e.g. a 2000 px screen gives 1200 px; reassigning the
            // attributes makes the window apply the change.
            window.attributes?.height = (DensityUtils.getScreenHeight() * 0.6).toInt()
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // States must be registered here before the show*State methods can switch to them by name.
        requireView().findViewById<StateLayout>(R.id.stateLayout).addState(ChatRoomDarkLoadingState())
        requireView().findViewById<StateLayout>(R.id.stateLayout).addState(ChatRoomDarkErrorState())
        requireView().findViewById<StateLayout>(R.id.stateLayout).addState(ChatRoomDarkEmptyState("当前没有人围观"))
        requireView().findViewById<StateLayout>(R.id.stateLayout).setStateEventListener { action, _ ->
            AppMethodBeat.i(67245)
            // A retry from the error state restarts from the first page and shows loading until
            // the observer answers.
            if (action == "ChatRoomErrorState_CLICK") {
                refresh = true
                showLoadingState()
                viewModel.getOnlineDetailVO(refresh)
            }
            AppMethodBeat.o(67245)
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvUsers)
        // Runs before any observer is attached, so the adapter exists by the time handleOnlineList
        // is first called.
        initAdapter()
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            AppMethodBeat.i(67253)
            refresh = true
            viewModel.getOnlineDetailVO(refresh)
            AppMethodBeat.o(67253)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener {
            AppMethodBeat.i(67260)
            refresh = false
            viewModel.getOnlineDetailVO(refresh)
            AppMethodBeat.o(67260)
        }

        viewModel.onlineDetailVO.observe(this) { onlineDetailVO ->
            AppMethodBeat.i(67267)
            // Results that arrive after the dialog is detached are dropped, since the steps below
            // call requireView.
            if (!isAdded) {
                AppMethodBeat.o(67267)
                return@observe
            }
            // A null result is a failed load; on a failed load-more the current list stays and
            // only finishLoadMore runs.
            if (onlineDetailVO == null) {
                if (refresh) {
                    showErrorState()
                }
            } else {
                // An empty list on the first page shows the empty state; an empty later page falls
                // through to handleOnlineList with refresh false.
                if (onlineDetailVO.pageResult?.list.isNullOrEmpty() && refresh) {
                    if (refresh) {
                        showEmptyState()
                    }
                } else {
                    showNormalState(onlineDetailVO.onlineCount)
                    handleOnlineList(onlineDetailVO, refresh)
                }
            }
            // Closes whichever indicator the request started, refresh or load-more, based on the
            // same flag.
            if (refresh) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
            }

            // Load-more stays on only for a non-null result whose end is not true; a missing
            // pageResult or end counts as more pages to come.
            if (onlineDetailVO != null && onlineDetailVO.pageResult?.end != true) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(true)
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)
            }
            AppMethodBeat.o(67267)
        }
        viewModel.rejectOnlineDetail.observe(this) {
            AppMethodBeat.i(67276)
            // Null emissions are ignored; only a uid is passed to the subclass hook.
            it?.let {
                updateListAfterReject(it)
            }
            AppMethodBeat.o(67276)
        }

        viewModel.acceptOnlineDetail.observe(this) {
            AppMethodBeat.i(67285)
            it?.let {
                updateListAfterAccept(it)
            }
            AppMethodBeat.o(67285)
        }
        viewModel.inviteDetail.observe(this) {
            AppMethodBeat.i(67299)
            it?.let {
                updateListAfterInvite(it)
            }
            AppMethodBeat.o(67299)
        }
        // Initial load with refresh still true, so the first response replaces the list.
        showLoadingState()
        viewModel.getOnlineDetailVO(refresh)
    }

    /**
     * 初始化列表适配器
     */
    abstract fun initAdapter()

    /**
     * 处理在线列表 (加载更多, 刷新数据)
     */
    abstract fun handleOnlineList(
        resultVO: PersonalRoomOnlineDetailVO,
        refresh: Boolean,
    )

    /**
     * 邀请上麦后, 处理列表
     */
    open fun updateListAfterInvite(uid: String){}

    fun openProfile(uid: String) {
        // Opens the profile route with the uid, then closes this dialog.
        ARouter.getInstance().build("/user/profile")
            .withString("otherUid", uid)
            .navigation()
        dismiss()
    }

    /**
     * 拒绝上麦后, 处理列表
     */
    open fun updateListAfterReject(uid: String) {}

    /**
     * 同意上麦后, 处理列表
     */
    open fun updateListAfterAccept(uid: String) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun updateOnlineDetail() {
        // Skips the reload when the host activity is gone or finishing, or the fragment is
        // detached.
        if (this.activity == null || this.activity!!.isFinishing) {
            return
        }
        if (!isAdded) {
            return
        }
        // With no saved anchor in the view model, the reload falls back to first-page mode so the
        // observer replaces the list rather than appending to it.
        if (viewModel.lastAnchor.isEmpty()) {
            refresh = true
        }
        viewModel.getOnlineDetailVO(refresh, true)
    }


    /**
     * 设置正常态
     */
    private fun showNormalState(count: Int) {
        // Shows the list and puts the online count in the title, e.g. a count of 12 gives
        // "围观(12)".
        requireView().findViewById<StateLayout>(R.id.stateLayout).switchState("CoreState")
        requireView().findViewById<RecyclerView>(R.id.rvUsers).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvTitle).setText("围观(${count})")
    }

    /**
     * 设置加载态
     */
    private fun showLoadingState() {
        // Hides the list while loading; the title drops the count.
        requireView().findViewById<StateLayout>(R.id.stateLayout).switchState("ChatRoomDarkLoadingState")
        requireView().findViewById<RecyclerView>(R.id.rvUsers).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvTitle).setText("围观")
    }

    /**
     * 设置失败态
     */
    private fun showErrorState() {
        requireView().findViewById<StateLayout>(R.id.stateLayout).switchState("ChatRoomDarkErrorState")
        requireView().findViewById<RecyclerView>(R.id.rvUsers).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvTitle).setText("围观")
    }

    /**
     * 设置状态空
     */
    private fun showEmptyState() {
        // The empty state always shows a count of zero in the title.
        requireView().findViewById<StateLayout>(R.id.stateLayout).switchState("ChatRoomDarkEmptyState")
        requireView().findViewById<RecyclerView>(R.id.rvUsers).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvTitle).setText("围观(0)")
    }

    /**
     * Docks the dialog to the bottom of the screen.
     */
    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun windowMode(): Int {
        return 1
    }
}

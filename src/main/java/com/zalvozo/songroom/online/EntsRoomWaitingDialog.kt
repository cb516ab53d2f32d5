/*
 * Shows a list of room users in a RecyclerView and routes taps on its rows into seat actions. It
 * does this by dispatching named messages to the container held by EntSongRoomMonitor. The two
 * overrides, initAdapter and handleOnlineList, share the adapter installed on rvUsers: initAdapter
 * must run first, because handleOnlineList casts that adapter and reads its data. Every method
 * brackets its body with AppMethodBeat.i and AppMethodBeat.o using the same number, and each early
 * return calls o first so the pairs stay matched.
 */
package com.zalvozo.songroom.online

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.entity.PersonalRoomOnlineDetailVO
import com.zalvozo.songroom.entity.PersonalRoomOnlineUser
import com.zalvozo.songroom.kotlin.select
import com.zalvozo.songroom.main.CRoomUpSeatModel
import com.zalvozo.songroom.main.CRoomUpSeatModelV2
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.UserInfoModel
import com.zalvozo.songroom.model.RoomRole
import com.zalvozo.songroom.model.SeatRole
import com.zalvozo.songroom.module.room.base.cRoomCreateModel
import com.zalvozo.songroom.module.room.base.cRoomInfoModel
import com.zalvozo.songroom.module.room.base.roomRole
import com.zalvozo.songroom.module.room.base.templateConfigVO
import com.zalvozo.songroom.module.room.base.isMyRoom
import com.zalvozo.songroom.module.room.base.isPersonalRoom
import com.zalvozo.songroom.online.adapter.EntsRoomWaitingAdapter

/**
 * desc   : KSONG排麦列表
 */

class EntsRoomWaitingDialog : EntsRoomOnlineBaseDialog() {

    companion object {

        fun newInstance(): EntsRoomWaitingDialog {
            AppMethodBeat.i(71701)
            val fragment = EntsRoomWaitingDialog()
            AppMethodBeat.o(71701)
            return fragment
        }
    }

    /**
     * Chooses the seat action from the viewer's room role: USER tries to go up, GUEST or HOST goes
     * down, and any other role, including null, enqueues.
     */
    private fun seatClickListener() {
        AppMethodBeat.i(71741)
        val roomRole = EntSongRoomMonitor.getInstance()?.container?.roomRole
        when (roomRole) {
            RoomRole.USER -> {
                // 在自己的个人房间无法上麦
                if (EntSongRoomMonitor.getInstance()?.container?.isMyRoom() == true && EntSongRoomMonitor.getInstance()?.container?.isPersonalRoom() == true) {
                    AppMethodBeat.o(71741)
                    return
                }
                // 上麦逻辑
                val upSeatType = if (EntSongRoomMonitor.getInstance()?.container?.templateConfigVO?.seatUpConfigs?.isNotEmpty() == true) {
                    EntSongRoomMonitor.getInstance()?.container?.templateConfigVO?.seatUpConfigs?.get(0)?.seatType.toString()
                } else ""
                // The up-seat dialog is only requested when upSeatPremise allows it.
                if (upSeatPremise(upSeatType)) {
                    EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_DIALOG_SHOW_UP", CRoomUpSeatModel(true, "", upSeatType))
                }
            }
            RoomRole.GUEST, RoomRole.HOST -> {
                // 下麦逻辑
                EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_DIALOG_SHOW_DOWN")
            }
            else -> {
                // 排麦逻辑
                EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_DIALOG_SHOW_ENQUEUE", CRoomUpSeatModelV2(true, EntSongRoomMonitor.getInstance()?.container?.cRoomInfoModel?.userWaitingType.toString()))
            }
        }
        AppMethodBeat.o(71741)
    }

    /**
     * Passes whether desc equals the BOSS seat type, together with the order and up-seat
     * privileges, to select to get the privilege model to test.
     */
    private fun upSeatPremise(desc: String): Boolean {
        AppMethodBeat.i(71744)
        val isDirectorSeat = desc == SeatRole.BOSS.seatType
        // 指派权限
        val orderPrivilege = EntSongRoomMonitor.getInstance()?.container?.cRoomCreateModel?.orderPrivilege
        // 上麦权限
        val upSeatPrivilege = EntSongRoomMonitor.getInstance()?.container?.cRoomCreateModel?.upSeatPrivilege
        val privilegeModel = select(isDirectorSeat, orderPrivilege, upSeatPrivilege)
        // Blocks only when the model is non-null, not clickable, and has a non-empty refuseDesc; a
        // null model or an empty refuse text lets the caller proceed.
        if (privilegeModel?.clickable() == false && !TextUtils.isEmpty(privilegeModel.refuseDesc)) {
            // 不可点击且有拒绝说明时不满足上麦条件
            AppMethodBeat.o(71744)
            return false
        }
        AppMethodBeat.o(71744)
        return true
    }

    private fun updateListAfterCancel(result: Boolean?) {
        AppMethodBeat.i(71732)
        // A null or false result leaves the dialog unchanged.
        if (result == true) {
            // 更新当前dialog
            updateOnlineDetail()
        }
        AppMethodBeat.o(71732)
    }

    override fun handleOnlineList(model: PersonalRoomOnlineDetailVO, refresh: Boolean) {
        AppMethodBeat.i(71749)
        // A refresh replaces the list outright with the new page, which may be null.
        if (refresh) {
            val waitingAdapter = view!!.findViewById<RecyclerView>(R.id.rvUsers).adapter as EntsRoomWaitingAdapter
            waitingAdapter.setNewData(model.pageResult?.list)
        } else {
            // 刷新存在，保持状态
            val waitingAdapter = view!!.findViewById<RecyclerView>(R.id.rvUsers).adapter as EntsRoomWaitingAdapter
            // This is the adapter's own list, so replacements are written into it in place;
            // contains and indexOf rely on PersonalRoomOnlineUser equality.
            val onlineMap: MutableList<PersonalRoomOnlineUser> = waitingAdapter.data
            val updateList = mutableListOf<PersonalRoomOnlineUser>()
            model.pageResult?.list?.forEach { item ->
                if (onlineMap.contains(item)) {
                    onlineMap[onlineMap.indexOf(item)] = item
                } else {
                    updateList.add(item)
                }
            }
            // Rebuilds the order as old raised, new raised, old lowered, then new lowered. For
            // example, old [A(1), B(0)] plus incoming [B'(1), C(1), D(0)], where B' equals B,
            // gives A, B', C, D. Rows whose handsUp is neither 0 nor 1 are dropped.
            val newList = arrayListOf<PersonalRoomOnlineUser>()
            onlineMap.filter { it.handsUp == 1 }.forEach { newList.add(it) }
            updateList.filter { it.handsUp == 1 }.forEach { newList.add(it) }
            onlineMap.filter { it.handsUp == 0 }.forEach { newList.add(it) }
            updateList.filter { it.handsUp == 0 }.forEach { newList.add(it) }
            waitingAdapter.setNewData(newList)
        }
        AppMethodBeat.o(71749)
    }

    override fun initAdapter() {
        AppMethodBeat.i(71730)
        EntsRoomWaitingAdapter().also { adapter ->
            view!!.findViewById<RecyclerView>(R.id.rvUsers).adapter = adapter
            adapter.setOnItemChildClickListener { _, view, position ->
                AppMethodBeat.i(71718)
                // Ignores positions that are stale or out of range for the current data.
                if (position < 0 || adapter.data.size <= position) {
                    AppMethodBeat.o(71718)
                    return@setOnItemChildClickListener
                }

                val data = adapter.data[position] as PersonalRoomOnlineUser
                // Computed on every tap but not read in the branches below.
                val isMyRoom = select(EntSongRoomMonitor.getInstance()?.container?.isMyRoom() == true, "1", "2")
                when (view.id) {
                    // 取消排麦
                    R.id.tvCancel -> {
                        // A cancel tap does nothing for a row with handsUp equal to 1.
                        if (data.handsUp != 1) {
                            when (EntSongRoomMonitor.getInstance()?.container?.roomRole) {
                                RoomRole.HOST, RoomRole.GUEST -> {
                                    EntSongRoomMonitor.getInstance()?.container?.dispatchMessage(
                                            "MSG_DIALOG_SHOW_DOWN")
                                }
                                // A USER goes through the same role checks as seatClickListener,
                                // including the personal-room block.
                                RoomRole.USER -> seatClickListener()
                                else -> {}
                            }
                        }
                    }
                    // 用户头像和昵称
                    R.id.tvName, R.id.ivAvatar -> {
                        // Rows without a uid ignore avatar and name taps; otherwise the user-info
                        // request is sent and the dialog closes.
                        if (data.uid == null) {
                            AppMethodBeat.o(71718)
                            return@setOnItemChildClickListener
                        } else {
                            EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_USER_INFO", UserInfoModel(data.uid ?: ""))
                            dismiss()
                        }
                    }
                }
                AppMethodBeat.o(71718)
            }
        }
        AppMethodBeat.o(71730)
    }

    override fun onDestroyView() {
        AppMethodBeat.i(71759)
        // Adds nothing beyond the trace markers around the superclass call.
        super.onDestroyView()
        AppMethodBeat.o(71759)
    }
}

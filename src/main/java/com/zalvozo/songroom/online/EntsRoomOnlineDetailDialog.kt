/*
 * Shows a room's online users in a dialog list, with a header showing the number of waiting
 * applicants whenever that number is above zero. Paged results arrive through handleOnlineList: a
 * refresh replaces the list through updateList, and a later page is merged into the adapter's
 * current data and reordered. The dialog also watches the room container's CRoomInfoModel to learn
 * whether any opened seat is free, and keeps that in hasEmptySeat and on the adapter. initAdapter
 * must run once the view exists: it installs the adapter, registers the seat observer and seeds it
 * from current data, and onDismiss unregisters that observer.
 */
package com.zalvozo.songroom.online

import android.content.DialogInterface
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.entity.CRoomInfoModel
import com.zalvozo.songroom.entity.PersonalRoomOnlineDetailVO
import com.zalvozo.songroom.entity.PersonalRoomOnlineUser
import com.zalvozo.songroom.kotlin.select
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.UserInfoModel
import com.zalvozo.songroom.module.room.base.isMyRoom
import com.zalvozo.songroom.online.adapter.EntsRoomOnlineDetailAdapter
import com.zalvozo.songroom.util.ToastUtil

class EntsRoomOnlineDetailDialog : EntsRoomOnlineBaseDialog() {

    /**
     * Set only through newInstance.
     */
    private var seatIndex: String? = null
    private var seatType: String? = null

    private var headerView: View? = null
    /**
     * Starts true, so until seat data arrives the apply click acts as if a seat were free;
     * recomputed by updateList(CRoomInfoModel).
     */
    private var hasEmptySeat = true

    /**
     * Posts onto rvUsers so the seat check runs on the UI thread; when there is no view, rvUsers
     * is null and nothing is posted.
     */
    private val seatObserver : (CRoomInfoModel) -> Unit = {
        it?.let { model ->
            rvUsers?.post {
                updateList(model)
            }
        }
    }

    /**
     * Looked up from the dialog's view on every access, so it is null before the view is created.
     */
    private val rvUsers: RecyclerView?
        get() = view?.findViewById(R.id.rvUsers)

    /**
     * Inflated with no parent; the caller adds it to the adapter as a header.
     */
    private fun initHeaderView(waitingCount: Int): View {
        AppMethodBeat.i(71679)
        val view = LayoutInflater.from(context)
                .inflate(R.layout.ents_personal_room_online_detail_header, null)
        // The custom typeface is applied only when a context is attached; the count text is set
        // either way.
        context?.assets?.also {
            view.findViewById<TextView>(R.id.tvApplyNum).typeface = Typeface.createFromAsset(it, "fonts/DINAlternate-Bold.ttf")
        }
        view.findViewById<TextView>(R.id.tvApplyNum).text = waitingCount.toString()

        view.findViewById<TextView>(R.id.tvReject).setOnClickListener {

        }
        AppMethodBeat.o(71679)
        return view
    }

    /**
     * Reloads the whole detail rather than editing one row, so uid is not used.
     */
    override fun updateListAfterInvite(uid: String) {
        AppMethodBeat.i(71676)
        updateOnlineDetail()
        AppMethodBeat.o(71676)
    }

    private fun updateList(model: PersonalRoomOnlineDetailVO) {
        AppMethodBeat.i(71675)
        val adapter = rvUsers!!.adapter as EntsRoomOnlineDetailAdapter
        // Headers are cleared on every update, and the single cached header is re-added only while
        // waitingCount > 0, so a count that drops to zero hides it.
        adapter.removeAllHeaderView()
        if (model.waitingCount > 0) {
            if (headerView == null) {
                headerView = initHeaderView(model.waitingCount)
            } else {
                headerView?.apply {
                    findViewById<TextView>(R.id.tvApplyNum)?.text = model.waitingCount.toString()
                }
            }
            adapter.addHeaderView(headerView)
        }
        // Set even when there is no header, so the adapter sees a count of 0.
        adapter.applySize = model.waitingCount
        adapter.setNewData(model.pageResult?.list)
        AppMethodBeat.o(71675)
    }

    override fun handleOnlineList(model: PersonalRoomOnlineDetailVO, refresh: Boolean) {
        AppMethodBeat.i(71673)
        if (refresh) {
            updateList(model)
        } else {
            val adapter = rvUsers!!.adapter as EntsRoomOnlineDetailAdapter
            val oldList = adapter.data
            val appendList = mutableListOf<PersonalRoomOnlineUser>()
            model.pageResult?.list?.forEach {
                // Matching relies on the model's equality, and a matched entry is overwritten in
                // place inside the adapter's own list.
                if (oldList.contains(it)) {
                    oldList[oldList.indexOf(it)] = it
                } else {
                    appendList.add(it)
                }
            }
            // users with raised hands first, then the rest
            val newList = mutableListOf<PersonalRoomOnlineUser>()
            // Example: old [A(handsUp 0), B(1)] with page [A(1), C(0)] gives A replaced by A(1),
            // appended [C], then [A, B, C]. Entries whose handsUp is neither 0 nor 1 are not
            // carried into newList.
            newList.addAll(oldList.filter { it.handsUp == 1 })
            newList.addAll(appendList.filter { it.handsUp == 1 })
            newList.addAll(oldList.filter { it.handsUp == 0 })
            newList.addAll(appendList.filter { it.handsUp == 0 })
            adapter.setNewData(newList)
        }
        AppMethodBeat.o(71673)
    }

    override fun initAdapter() {
        AppMethodBeat.i(71666)
        val adapter = EntsRoomOnlineDetailAdapter()
        // Throws if called before the view exists, because rvUsers is then null.
        rvUsers!!.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            AppMethodBeat.i(67385)
            adapter.let {
                val size = it.data.size
                // Guards against positions that a late click could report outside the current
                // data.
                if (position >= 0 && size > position) {
                    val user = it.data[position] as PersonalRoomOnlineUser
                    val isAdmin = EntSongRoomMonitor.instance?.container?.isMyRoom() == true
                    val tag = select(isAdmin, "1", "2")
                    when (view.id) {
                        R.id.tvReject -> {
                        }
                        R.id.tvApply -> {
                            if (hasEmptySeat) {
                                if (user.handsUp != 1) {
                                }
                            } else {
                                ToastUtil.show(com.velvatra.lux.utils.getString(R.string.ents_no_empty_mic))
                            }
                        }
                        R.id.tvName, R.id.ivAvatar -> {
                            // A user without a uid leaves the let block without dispatching or
                            // dismissing.
                            val uid = user.uid ?: return@let
                            EntSongRoomMonitor.instance?.container?.dispatchMessage("MSG_USER_INFO", UserInfoModel(uid))
                            dismiss()
                        }
                    }
                }
                Unit
            }
            AppMethodBeat.o(67385)
        }
        EntSongRoomMonitor.instance?.container?.addObserver(CRoomInfoModel::class.java,seatObserver)
        // Seeds hasEmptySeat from the current seat data instead of waiting for the next change;
        // this calls the CRoomInfoModel overload.
        EntSongRoomMonitor.instance?.container?.getData(CRoomInfoModel::class.java)?.let { updateList(it) }
        AppMethodBeat.o(71666)
    }

    override fun onDismiss(dialog: DialogInterface) {
        AppMethodBeat.i(71663)
        // Unregistering stops later seat changes from posting into a dismissed dialog.
        EntSongRoomMonitor.instance?.container?.removeObserver(CRoomInfoModel::class.java,seatObserver)
        super.onDismiss(dialog)
        AppMethodBeat.o(71663)
    }

    private fun updateList(model: CRoomInfoModel) {
        AppMethodBeat.i(71681)
        val recyclerView = rvUsers
        if (recyclerView != null) {
            var empty = false
            model.seatList?.forEach {
                // A seat counts as free only when it is opened and has a null or empty uid.
                // Example: opened with uid "" gives true; opened with uid "5" plus a closed seat
                // gives false. A null seatList gives false.
                if (it.isOpened && it.uid.isNullOrEmpty()) {
                    empty = true
                }
            }
            hasEmptySeat = empty
            (recyclerView.adapter as EntsRoomOnlineDetailAdapter).hasEmptySeat = hasEmptySeat
        }
        AppMethodBeat.o(71681)
    }

    companion object {
        /**
         * @param seatIndex 麦位序号
         * @param seatType 麦位类型
         */
        @JvmStatic
        fun newInstance(seatIndex: String? = null, seatType: String? = "8"): EntsRoomOnlineDetailDialog {
            AppMethodBeat.i(67370)
            val dialog = EntsRoomOnlineDetailDialog()
            // Both values are stored as given; seatType is null only when null is passed
            // explicitly.
            dialog.seatIndex = seatIndex
            dialog.seatType = seatType
            AppMethodBeat.o(67370)
            return dialog
        }
    }
}

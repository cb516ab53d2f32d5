/*
 * Builds the seat strip of a K-song room: an owner or lead-singer seat, a horizontal list of the
 * other singers, and a request-to-sing seat. initElement looks up the views and calls initView.
 * initView stops at once unless the room is a K-song room; otherwise it attaches the adapter,
 * fetches the player list and starts observing. Every LiveData emission decides who sits in the
 * owner seat and what the adapter shows. Calls on viewModel use safe calls, so they do nothing
 * until initViewModel has set it.
 */
package com.zalvozo.songroom.main.board.seat

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvozo.basicroom.gaia.RoomElement
import com.zalvozo.basicroom.gaia.context
import com.zalvozo.songroom.R
import com.zalvozo.songroom.entity.CRoomCreateModel
import com.zalvozo.songroom.main.MicStatus
import com.zalvozo.songroom.main.board.seat.adapter.SeatAdapter
import com.zalvozo.songroom.model.MarqueeInfoDTO
import com.zalvozo.songroom.model.RoomPlayerListDTO
import com.zalvozo.songroom.module.room.base.fragmentManager
import com.zalvozo.songroom.module.room.base.myUid
import com.zalvozo.songroom.module.room.base.roomId
import com.zalvozo.songroom.module.room.base.isKSongRoom
import com.zalvozo.songroom.module.room.base.isMyRoom
import com.zalvozo.songroom.orderSong.EntSongOrderSongDialog
import com.zalvozo.songroom.orderSong.viewmodel.OrderSongViewModel
import com.zalvozo.songroom.widget.seat.SongRoomSeatView
import com.zalvozo.songroom.widget.seat.SongRoomSeatView.SeatType
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder
import com.velvatra.lux.widget.LuxLine
import app.text2.setVisible

@GaiaBinder(elementID = "room/seat/sing")
class EntSeatElement(container: GaiaContainer) : RoomElement(container) {
    var rvSeat: RecyclerView? = null
    var ownerSeat: SongRoomSeatView? = null
    var reqMicSeat: SongRoomSeatView? = null
    var line: LuxLine? = null
    var viewModel: OrderSongViewModel? = null
    var clSeatRoot: ConstraintLayout? = null
    /**
     * Created together with the element, so the adapter exists even when the views are not found.
     */
    var mAdapter = SeatAdapter()

    override fun layoutId(): Int {
        return R.layout.ents_song_room_seat_layout
    }

    override fun initElement(rootView: ViewGroup?) {
        super.initElement(rootView)
        //同步房主麦克风静音状态
        addObserver(MicStatus::class.java) {
            // Only the room owner's own client mirrors the mic state onto the owner seat, and a
            // null status is shown as unmuted.
            if (isMyRoom()) {
                ownerSeat?.setMicState(it?.isMute() ?: false)
            }
        }
        rvSeat = rootView?.findViewById(R.id.rv_seat)
        ownerSeat = rootView?.findViewById(R.id.srsv_owner)
        reqMicSeat = rootView?.findViewById(R.id.srsv_req_mic)
        line = rootView?.findViewById(R.id.line)
        // Looked up in elementView, while the other views come from rootView.
        clSeatRoot = elementView?.findViewById(R.id.clSeatRoot)
        initView()
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel = ViewModelProvider(getContext() as AppCompatActivity).get(OrderSongViewModel::class.java)
    }

    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        // Only the seat-info update is registered in registerMessage. It fetches the player list
        // again, so the observer set in initObserver redraws the seats.
        when (msgType) {
            "MSG_K_SONG_SEAT_INFO_UPDATE" -> viewModel?.getRoomMusicPlayerList(roomId)
        }
    }

    /**
     * 需接收的消息列表
     */
    override fun registerMessage(): MutableList<Any> {
        return arrayListOf("MSG_K_SONG_SEAT_INFO_UPDATE")
    }


    /**
     * 判断是否显示申请上麦位置
     */
    private fun checkShowMic(roomPlayerList: List<RoomPlayerListDTO>?) {
        // Becomes true when myUid is among the players, which hides the request seat. For example,
        // players with uids 5 and 9 and myUid 9 give true.
        var isShow = false
        roomPlayerList?.forEach {
            //如果有自己 就不显示 我要演唱里
            if (it.uid == myUid) {
                isShow = true
            }
        }
        if (isMyRoom() || isShow) {
            reqMicSeat?.setVisible(false)
        } else {
            //不是自己房间 且自己不在歌手列表
            reqMicSeat?.setVisible(true)
            reqMicSeat?.apply {
                this.type = SeatType.REQMIC
                this.name = "我要演唱"
                // Tapping the request seat opens the order-song dialog.
                setOnClick1 {
                    goOrderSong()
                }
                avatar = R.drawable.ents_mic_nul_icon
            }
        }
    }

    private fun goOrderSong() {
        //去点歌页面
        val dialog = EntSongOrderSongDialog.newInstance()
        //切换到待播放列表
        dialog.setCurrentIndex(1)
        dialog.show(fragmentManager)
    }

    private fun initObserver() {
        addObserver(MarqueeInfoDTO::class.java) {
            //走马礼物
            viewModel?.getRoomMusicPlayerList(roomId)
        }
        viewModel?.getMusicPlayerListLiveData()?.observe(getContext() as AppCompatActivity, Observer { data ->
            if (!data.roomPlayerList.isNullOrEmpty()) {
                // The first player is passed to upDate before the list is trimmed, whatever its
                // role.
                upDate(data.roomPlayerList!![0])
            }
            //如果第一个麦位上是主麦
            if ((data.roomPlayerList?.size ?: 0) > 0 && data.roomPlayerList!![0].role == 1) {
                //主麦
                data.roomPlayerList = data.roomPlayerList?.subList(1, data.roomPlayerList?.size ?: 1)
                ownerSeat?.setType(SeatType.SINGER)
                mAdapter.setNewData(data.roomPlayerList)
            } else {
                // Without a lead singer, the room creator fills the owner seat and every player
                // goes to the adapter. With no stored creator data, the owner seat keeps what it
                // last showed.
                val roomCreateModel = getData(CRoomCreateModel::class.java)
                if (roomCreateModel != null) {
                    ownerSeat?.apply {
                        infoModel = roomCreateModel.userModel
                        type = SeatType.OWNER
                    }
                }
                mAdapter.setNewData(data.roomPlayerList)
            }
        })
    }

    private fun initView() {
        // Outside K-song rooms no list is requested, no observers are added, and visibility stays
        // as the layout sets it.
        if (!isKSongRoom()) return
        initRv()
        initObserver()
        ownerSeat?.setVisible(true)
        clSeatRoot?.setVisible(true)
        line?.setVisible(true)
        //默认主麦 房主
        val roomCreateModel = getData(CRoomCreateModel::class.java)
        if (roomCreateModel != null) {
            ownerSeat?.apply {
                infoModel = roomCreateModel.userModel
                type = SeatType.OWNER
            }
        }
    }

    private fun initRv() {
        // The request goes out before the adapter is attached. Its result arrives only through the
        // LiveData observed in initObserver.
        viewModel?.getRoomMusicPlayerList(roomId)
        rvSeat?.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        rvSeat?.adapter = mAdapter
    }
}

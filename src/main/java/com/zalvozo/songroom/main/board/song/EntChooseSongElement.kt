/*
 * Drives the choose-song panel of a K-song room: it shows the current song's marquee, the order
 * count and score, or an empty state with up to five recommended songs a user can pick from. Data
 * comes from an activity-scoped OrderSongViewModel whose LiveData results reach the observers
 * here. The marquee result decides between the empty state (initRv plus musicListEmpty) and the
 * playing state (checkCurMusic plus a hidden list). Choosing a song is a two-step exchange: the
 * item click stores the row in pos and calls chooseSong, and mChooseSongObserver later reads pos
 * to mark that row and close the order dialog.
 */
package com.zalvozo.songroom.main.board.song

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.basicroom.gaia.RoomElement
import com.zalvozo.songroom.R
import com.zalvozo.songroom.entity.CloseDialogEvent
import com.zalvozo.songroom.kotlin.visibleOrGone
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.MIDIScoreInfo
import com.zalvozo.songroom.model.MarqueeInfoDTO
import com.zalvozo.songroom.model.MusicInfoDTO
import com.zalvozo.songroom.model.RecommendMusicDTO
import com.zalvozo.songroom.model.RoomPlayListDTO
import com.zalvozo.songroom.module.room.base.roomId
import com.zalvozo.songroom.module.room.base.isKSongRoom
import com.zalvozo.songroom.module.room.base.cRoomInfoModel
import com.zalvozo.songroom.module.room.base.cRoomCreateModel
import com.zalvozo.songroom.module.room.base.fragmentManager
import com.zalvozo.songroom.module.room.base.sendMusicCutMessage
import com.zalvozo.songroom.orderSong.EntSongOrderSongDialog
import com.zalvozo.songroom.orderSong.adapter.GuessULikeAdapter
import com.zalvozo.songroom.orderSong.viewmodel.OrderSongViewModel
import com.zalvozo.songroom.util.FormatUtils
import com.zalvozo.songroom.widget.SongroomMarqueeTextView
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.adapter.BaseQuickAdapter
import com.velvatra.lux.utils.getString
import com.zalvozo.basicroom.gaia.context

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus


import track.Tracker
import app.text2.setVisible

@GaiaBinder(elementID = "room/choose/song")
class EntChooseSongElement(container: GaiaContainer) : RoomElement(container) {
    var tvTotalScore: TextView? = null
    var llAll: LinearLayout? = null
    var llChoose: LinearLayout? = null
    var tvCenter: SongroomMarqueeTextView? = null
    var ivMusicIcon: YppImageView? = null
    var tvOrderNum: TextView? = null
    var rvSong: RecyclerView? = null
    /**
     * Holds the recommended songs; the same instance is reattached to rvSong each time initRv
     * runs, so its data survives between empty states.
     */
    var mAdapter: GuessULikeAdapter = GuessULikeAdapter()
    /**
     * Stays null until initViewModel runs, so every use goes through a safe call.
     */
    var viewModel: OrderSongViewModel? = null
    /**
     * Adapter index of the last song whose choose button was tapped; -1 means none yet, and
     * mChooseSongObserver ignores a success while it is out of range.
     */
    var pos = -1

    override fun layoutId(): Int {
        AppMethodBeat.i(57576);
        val entsChooseSongLayout = R.layout.ents_choose_song_layout
        AppMethodBeat.o(57576)
        return entsChooseSongLayout
    }

    /**
     * Message types this element listens for; onReceiveMessage handles exactly these two.
     */
    override fun registerMessage(): List<Any> {
        AppMethodBeat.i(57585);
        val arrayListOf = arrayListOf(
          "MSG_UPDATE_MARQUEE_INFO",
          "MSG_K_SONG_UP_SCORE",
        )
        AppMethodBeat.o(57585)
        return arrayListOf
    }

    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        AppMethodBeat.i(57588);
        when (msgType) {
            "MSG_UPDATE_MARQUEE_INFO" -> {
                Log.e("wzz", "--MSG_UPDATE_MARQUEE_INFO")
                // A marquee update refreshes both the marquee and the room play list, whose
                // observers then decide which state the panel shows.
                getMarqueeInfo()
                viewModel?.run {
                    getRoomMusicList(roomId)
                }
            }
            "MSG_K_SONG_UP_SCORE" -> {
                (msg as? MIDIScoreInfo)?.run {
                    // The score object is stored with upDate before its total is shown, so other
                    // code can read the latest score through the element's data.
                    upDate(this)
                    tvTotalScore?.text = totalScore.toString()
                }
            }
        }
        AppMethodBeat.o(57588)
    }

    override fun initElement(rootView: ViewGroup?) {
        AppMethodBeat.i(57592);
        super.initElement(rootView)
        // Outside a K-song room no views are bound, so every view field stays null and later view
        // updates are skipped by safe calls.
        if (!isKSongRoom()) {
            AppMethodBeat.o(57592)
            return
        }
        rvSong = rootView?.findViewById(R.id.rv_song)
        llChoose = rootView?.findViewById(R.id.ll_choose)
        tvCenter = rootView?.findViewById(R.id.tv_center)
        ivMusicIcon = rootView?.findViewById(R.id.iv_music_icon)
        tvOrderNum = rootView?.findViewById(R.id.tv_song_num)
        llAll = rootView?.findViewById(R.id.ll_all)
        tvTotalScore = rootView?.findViewById(R.id.tv_total_score)
        val llRoot = rootView?.findViewById<ViewGroup>(R.id.llRoot)
        if (isKSongRoom()) {
            llRoot?.visibleOrGone(true)
        } else {
            llRoot?.visibleOrGone(false)
        }
        // The first marquee request waits one second on the main scope; the play list request
        // below goes out at once.
        MainScope().launch {
            delay(1000)
            getMarqueeInfo()
        }
        viewModel?.getRoomMusicList(roomId)
        // Tapping the order count opens the order dialog on tab 0, while the "all" row in initRv
        // opens it on tab 1.
        tvOrderNum?.setOnClickListener {
            AppMethodBeat.i(57511);
            showOrder(0)
            AppMethodBeat.o(57511)
        }
        AppMethodBeat.o(57592)
    }

    override fun initViewModel() {
        AppMethodBeat.i(57602);
        super.initViewModel()
        val baseAc = getContext() as AppCompatActivity
        viewModel = ViewModelProvider(baseAc)[OrderSongViewModel::class.java]
        // removeObservers(baseAc) drops every observer this activity registered on that LiveData,
        // so running initViewModel again leaves one observer per stream instead of stacking
        // duplicates.
        viewModel?.recommendMusicLiveData?.removeObservers(baseAc)
        viewModel?.recommendMusicLiveData?.observe(baseAc, roomListObserver)
        viewModel?.roomSongListLiveData?.removeObservers(baseAc)
        viewModel?.roomSongListLiveData?.observe(baseAc, roomSongListObserver)
        viewModel?.marqueeInfoDTOLiveData?.removeObservers(baseAc)
        viewModel?.marqueeInfoDTOLiveData?.observe(baseAc, marqueeInfoObserver)
        viewModel?.chooseSongLiveData?.removeObservers(baseAc)
        viewModel?.chooseSongLiveData?.observe(baseAc, mChooseSongObserver)
        AppMethodBeat.o(57602)
    }

    private val marqueeInfoObserver = object : Observer<MarqueeInfoDTO> {
        override fun onChanged(t: MarqueeInfoDTO?) {
            AppMethodBeat.i(57536);
            t?.run {
                initMarqueeInfo(this)
            }
            AppMethodBeat.o(57536)
        }
    }

    /**
     * Stores the play list, then builds the recommend list only when the list is empty or the
     * result is null; a non-empty list returns early and leaves the views as they are.
     */
    private val roomSongListObserver = object : Observer<RoomPlayListDTO?> {
        override fun onChanged(t: RoomPlayListDTO?) {
            AppMethodBeat.i(57556);
            t?.run {
                upDate(this)
                if (!roomMusicList.isNullOrEmpty()) {
                    AppMethodBeat.o(57556)
                    return
                }
            }
            initRv()
            AppMethodBeat.o(57556)
        }
    }

    private val roomListObserver = object : Observer<RecommendMusicDTO> {
        override fun onChanged(t: RecommendMusicDTO?) {
            AppMethodBeat.i(57549);
            t?.run {
                // Shows at most five hot songs: eight results become the first five, three results
                // stay three.
                mAdapter
                  .setNewData(hotMusics.subList(0, if (hotMusics.size > 5) 5 else hotMusics.size))
            }
            AppMethodBeat.o(57549)
        }
    }

    private fun getMarqueeInfo() {
        AppMethodBeat.i(57595);
        viewModel?.getKSongRoomMarqueeInfo(roomId)
        AppMethodBeat.o(57595)
    }

    /**
     * musicNum updates the "已点(n)" order count and tells other elements about it; then a blank
     * musicName means nothing is playing and the empty state is shown, otherwise the song is
     * checked and the list is hidden.
     */
    private fun initMarqueeInfo(marqueeInfoDTO: MarqueeInfoDTO) {
        AppMethodBeat.i(57608);
        marqueeInfoDTO.musicNum?.run {
            val interactNum = this.toLong()
            tvOrderNum?.text = "已点($interactNum)"
            dispatchMessage("MSG_K_SONG_SEAT_INFO_UPDATE")
        }
        if (marqueeInfoDTO.musicName.isNullOrBlank()) {
            musicListEmpty()
            upDate(marqueeInfoDTO)
        } else if (isKSongRoom()) {
            checkCurMusic(marqueeInfoDTO)
            songListHide()
            ivMusicIcon?.setVisible(true)
        }
        AppMethodBeat.o(57608)
    }

    /**
     * Shows the recommend list, clears the icon, and resets the score both locally to "0" and for
     * other elements with a zero MIDIScoreInfo.
     */
    fun musicListEmpty() {
        AppMethodBeat.i(57605);
        initRv()
        ivMusicIcon?.setVisible(false)
        Log.i("zxp", "tvCenter--empty")
        // The text is replaced only when it differs, so repeated empty updates do not set the same
        // content again.
        if (tvCenter?.text != getString(R.string.ents_choose_order_center)) {
            tvCenter?.setContent(getString(R.string.ents_choose_order_center))
        }
        tvTotalScore?.text = "0"
        dispatchMessage("MSG_K_SONG_UP_SCORE", MIDIScoreInfo(0, 0, 0))
        dispatchMessage("MSG_READY_SHOW_EMPTY")
        AppMethodBeat.o(57605)
    }

    /**
     * Compares the incoming marquee with the one last stored through upDate; the local name
     * musicInfoDTO actually holds that stored MarqueeInfoDTO.
     */
    private fun checkCurMusic(marqueeInfoDTO: MarqueeInfoDTO) {
        AppMethodBeat.i(57598);
        val musicInfoDTO = getData(MarqueeInfoDTO::class.java)
        // Either a different musicId or a different uid counts as a new song; with nothing stored
        // yet, any non-null id also differs, so the first marquee always goes through.
        if (musicInfoDTO?.musicId != marqueeInfoDTO.musicId ||
          musicInfoDTO?.uid != marqueeInfoDTO.uid
        ) {
            // Only a new song resets the score and the center text, so repeated refreshes of the
            // same song keep the running score.
            upDate(marqueeInfoDTO)
            dispatchMessage("MSG_K_SONG_UP_SCORE", MIDIScoreInfo(0, 0, 0))
            tvCenter?.setContent("${marqueeInfoDTO.musicName}-${FormatUtils.formatSingers(marqueeInfoDTO.singerNameList)}")
            dispatchMessage("MSG_GET_MUSIC_DETAIL_INFO")
        }
        AppMethodBeat.o(57598)
    }

    private val mChooseSongObserver = object : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            AppMethodBeat.i(57528);
            if (t == true) {
                var count = mAdapter.data.size;//当前list大小
                // For example, with 5 rows a stored pos of 5, or the initial -1, returns without
                // touching the adapter.
                if (pos < 0 || count <= pos) {
                    AppMethodBeat.o(57528)
                    return
                }
                (mAdapter.getItem(pos) as MusicInfoDTO).select = true
                mAdapter.notifyItemChanged(pos)
                sendMusicCutMessage()
                EventBus.getDefault().post(CloseDialogEvent())
            }
            AppMethodBeat.o(57528)
        }

    }

    private fun initRv() {
        AppMethodBeat.i(57614);
        songListHide(true)
        // Listeners and the adapter are set again on every call; each call replaces the previous
        // listener instead of adding one.
        llAll?.setOnClickListener {
            AppMethodBeat.i(57517);
            showOrder(1)
            AppMethodBeat.o(57517)
        }
        rvSong?.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        rvSong?.adapter = mAdapter
        // Rows are checked against the current data size before getItem, since the list may have
        // been replaced after the click was queued.
        mAdapter?.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view: View, position: Int ->
            AppMethodBeat.i(57523);
            var count = mAdapter.data.size;//当前list大小
            if (position < 0 || count <= position) {
                AppMethodBeat.o(57523)
                return@OnItemChildClickListener
            }
            val musicInfoDTO = (mAdapter.getItem(position) as MusicInfoDTO)
            when (view.id) {
                R.id.tvBtn -> {
                    // pos is saved before the request so mChooseSongObserver can find this row
                    // when the chooseSong result arrives.
                    pos = position
                    viewModel?.chooseSong(
                      musicInfoDTO.musicSource,
                      musicInfoDTO.musicId,
                      EntSongRoomMonitor.getInstance()?.container?.roomId
                    )
                    performTracker("ElementId-G67GC5CA", musicInfoDTO.musicName)
                }
            }
            AppMethodBeat.o(57523)
        })
        // Each call requests a fresh recommend list; its result reaches roomListObserver and fills
        // mAdapter.
        viewModel?.getRecommendMusicList()
        AppMethodBeat.o(57614)
    }

    /**
     * Despite the name, the flag is the visibility: the default false hides the three list views,
     * and initRv passes true to show them.
     */
    fun songListHide(isShow: Boolean = false) {
        AppMethodBeat.i(57610);
        llChoose?.setVisible(isShow)
        llAll?.setVisible(isShow)
        rvSong?.setVisible(isShow)
        AppMethodBeat.o(57610)
    }

    private fun showOrder(index: Int) {
        AppMethodBeat.i(57609);
        EntSongOrderSongDialog.newInstance().apply {
            setCurrentIndex(index)
        }.show(fragmentManager)
        AppMethodBeat.o(57609)
    }

    /**
     * The room id, room name, anchor uid and song name are written into param, so a map passed by
     * the caller is changed; without one, each call uses a new HashMap.
     */
    fun performTracker(
      elementId: String,
      songName: String?,
      param: MutableMap<String, String?> = HashMap()
    ) {
        AppMethodBeat.i(57615);
        param["room_id"] = roomId
        param["room_name"] = cRoomInfoModel.roomName
        param["anchor_id"] = cRoomCreateModel.userModel?.uid
        param["song_name"] = songName
        Tracker.trackEvent("PageId-37HGGA73", elementId, param)
        AppMethodBeat.o(57615)
    }
}

/*
 * Shows the room's ordered-song list in a RecyclerView and lets the user delete a song, move it to
 * the top or cut the first one. Taps and long presses on rows call operateSong on an
 * activity-scoped OrderSongViewModel or dispatch a cut message through the room container. When
 * the view model reports a successful operation or cut, the fragment sends a sync attachment over
 * the IM channel and asks for the list again. Each list result rebinds the adapter, puts the song
 * count into the first tab's title and sets the empty view and the wait hint.
 */
package com.zalvozo.songroom.orderSong

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.fragment.BaseFragment
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.databinding.EntsAlreadyOrderFragmentBinding
import com.zalvozo.songroom.entity.CloseDialogEvent
import com.zalvozo.songroom.im.attachment.SyncSongAttachment
import com.zalvozo.songroom.kotlin.visibleOrGone
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.model.RoomMusicInfoDTO
import com.zalvozo.songroom.model.RoomPlayListDTO
import com.zalvozo.songroom.module.room.base.roomId
import com.zalvozo.songroom.orderSong.adapter.AlreadyOrderAdapter
import com.zalvozo.songroom.orderSong.viewmodel.OrderSongViewModel
import com.zalvozo.songroom.widget.DarkConfirmDialog
import com.bx.bxui.tablayout.SlidingTabLayout
import viewbinding.ViewBindingDelegate
import org.greenrobot.eventbus.EventBus

class EntsAlreadyOrderSongFragment : BaseFragment() {
    // The binding is looked up from the fragment's root view
    private val mBinding by ViewBindingDelegate(EntsAlreadyOrderFragmentBinding::class.java) {
        view?.findViewById<View>(R.id.root)
    }
    /**
     * Null until createViewModel runs, and every call on it is null-safe, so refreshData does
     * nothing before that.
     */
    var viewModel: OrderSongViewModel? = null
    var mAdapter = AlreadyOrderAdapter()
    /**
     * Holds the last operation code, UPGRADE or DELETE, which is passed to operateSong.
     */
    var operate = ""
    /**
     * Set only through setPagerAdapter; while these are null, list results leave the tab title as
     * it is.
     */
    private var mPagerAdapter: EntSongOrderSongViewPager? = null
    private var mTabLayout: SlidingTabLayout? = null

    companion object {
        fun newInstance(): EntsAlreadyOrderSongFragment {
            AppMethodBeat.i(71920)
            return EntsAlreadyOrderSongFragment().apply {
                AppMethodBeat.o(71920)
            }
        }

        /**
         * Operation codes sent as the operate argument of operateSong.
         */
        const val UPGRADE = "1"
        const val DELETE = "2"
    }

    override fun getLayoutId(): Int {
        return R.layout.ents_already_order_fragment
    }

    override fun needToolBar(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppMethodBeat.i(71956)
        super.onViewCreated(view, savedInstanceState)
        mBinding?.rv?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding?.rv?.adapter = mAdapter
        // The bounds check keeps a stale position from reaching getItem; any in-range position
        // consumes the long press, even when no dialog opens.
        mAdapter.setOnItemChildLongClickListener { _, _, position ->
            val size = mAdapter.data.size
            if (position >= 0 && size > position) {
                val item = mAdapter.getItem(position) as RoomMusicInfoDTO
                if (view.id == R.id.root && item.canDelete == true) {// 删除
                    // The delete request runs only from the confirm action; the cancel action does
                    // nothing.
                    DarkConfirmDialog(
                        "确认要删除已点歌曲吗？",
                        "取消",
                        "确认",
                        {},
                        {
                            operate = DELETE
                            viewModel?.operateSong(
                                EntSongRoomMonitor.getInstance()?.container?.roomId,
                                item.musicSource,
                                item.musicId,
                                operate,
                                item.musicAddUid
                            )
                        }).show(childFragmentManager)
                }
                return@setOnItemChildLongClickListener true
            } else {
                return@setOnItemChildLongClickListener false
            }
        }
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val size = mAdapter.data.size
            if (position < 0 || size <= position) {
                return@setOnItemChildClickListener
            }
            val item = mAdapter.getItem(position) as RoomMusicInfoDTO
            // Rows 0 and 1 can never be moved to the top, so a list of two songs offers no
            // move-to-top.
            if (position >= 2 && item.canMoveToTop == true) {// 置顶
                operate = UPGRADE
                viewModel?.operateSong(
                    EntSongRoomMonitor.getInstance()?.container?.roomId,
                    item.musicSource,
                    item.musicId,
                    operate,
                    item.musicAddUid
                )
            }
            // Only row 0 can be cut; after the cut is dispatched, a CloseDialogEvent goes out on
            // the default EventBus to any subscriber.
            if (position == 0 && item.canCutMusic == true) {
                EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_CUT_MUSIC")
                EventBus.getDefault().post(CloseDialogEvent())
            }
        }
        refreshData()
        AppMethodBeat.o(71956)
    }

    override fun createViewModel() {
        AppMethodBeat.i(71955)
        super.createViewModel()
        // Scoped to the host activity, so other fragments in that activity share this instance;
        // the cast fails if the host is not an AppCompatActivity.
        viewModel = ViewModelProvider(activity as AppCompatActivity).get(
            OrderSongViewModel::class.java
        )
        viewModel?.roomSongListLiveData?.observe(this, roomListObserver)
        viewModel?.operateSongLiveData?.observe(this, operateObserver)
        // Operation results and cut results share one observer, so both trigger the same sync and
        // refresh.
        viewModel?.cutSongLiveData?.observe(this, operateObserver)
        AppMethodBeat.o(71955)
    }

    private val operateObserver = Observer<Boolean> {
        AppMethodBeat.i(71935)
        // A false result changes nothing and triggers no refresh.
        if (it) {
            sendMusicCutMessage()
            refreshData()
        }
        AppMethodBeat.o(71935)
    }

    private fun sendMusicCutMessage() {
        AppMethodBeat.i(71958)
        println("jdoe----sendMusicCutMessage")
        // Nothing is sent if the monitor, its manager or the IM channel is null.
        EntSongRoomMonitor.getInstance()?.sonaManager?.imChannel?.sendMessage(SyncSongAttachment().apply {
            stage = 5
            syncTimestamp = System.currentTimeMillis()
        })
        AppMethodBeat.o(71958)
    }

    private val roomListObserver = Observer<RoomPlayListDTO?> { info ->
        AppMethodBeat.i(71942)
        // A null result leaves the list, tab title and hint as they were.
        if (info == null) {
            AppMethodBeat.o(71942)
            return@Observer
        }
        mPagerAdapter?.setPageTitle(0, "大家已点(${info.roomMusicList?.size})")
        mTabLayout?.notifyDataSetChanged()
        mAdapter.setNewData(info.roomMusicList)
        mAdapter.setCurrentMusic(info.currentMusicInfoDTO)
        mAdapter.notifyDataSetChanged()
        val roomMusicList = info.roomMusicList
        // A null list falls into the else branch, which hides the empty view but skips the loop,
        // so tvTitle keeps its earlier text.
        if (roomMusicList != null && roomMusicList.isEmpty()) {
            mBinding?.tvTitle?.text = ""
            mBinding?.tvTitle?.visibleOrGone(false)
            mBinding?.tvEmpty?.visibleOrGone(true)
        } else {
            mBinding?.tvEmpty?.visibleOrGone(false)
            // Stop at the first own song so later songs don't hide the hint
            var titleShown = false
            info.roomMusicList?.forEachIndexed { index, item ->
                if (titleShown) return@forEachIndexed
                // The first own song decides the hint; for example, an own song at index 2 shows a
                // wait of 2 songs. An own song at index 0 hides the hint, and the loop keeps
                // looking at later songs.
                if (item.isMySong == true && index >= 1) {
                    mBinding?.tvTitle?.text = "${index}首歌结束后由你上场，请做好准备"
                    mBinding?.tvTitle?.visibleOrGone(true)
                    titleShown = true
                } else {
                    mBinding?.tvTitle?.text = ""
                    mBinding?.tvTitle?.visibleOrGone(false)
                }
            }
        }
        AppMethodBeat.o(71942)
    }

    private fun refreshData() {
        AppMethodBeat.i(71959)
        // The room id comes from the monitor's container and may be null; it is passed on
        // unchanged.
        viewModel?.getRoomMusicList(EntSongRoomMonitor.getInstance()?.container?.roomId)
        AppMethodBeat.o(71959)
    }

    /**
     * The host must call this so that list results can update the first tab's title and refresh
     * the tab layout.
     */
    fun setPagerAdapter(pagerAdapter: EntSongOrderSongViewPager?, tabLayout: SlidingTabLayout?) {
        this.mPagerAdapter = pagerAdapter
        this.mTabLayout = tabLayout
    }

    override fun onDestroyView() {
        AppMethodBeat.i(71969)
        super.onDestroyView()
        AppMethodBeat.o(71969)
    }
}

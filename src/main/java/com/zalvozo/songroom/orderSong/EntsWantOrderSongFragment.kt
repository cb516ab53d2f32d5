/*
 * Lets the user browse recommended songs and search for songs to order in the current room, using
 * one RecyclerView that switches between a song-list adapter and a suggestion adapter. An
 * activity-scoped OrderSongViewModel supplies recommendations, search results, suggestions and the
 * choose-song outcome through LiveData, and the observers below push each into an adapter. Typing
 * requests suggestions, while confirming a search (the keyboard search action or tapping a
 * suggestion) sets isConfirm so that search results replace the song list. Tapping a song's order
 * button stores its position and calls chooseSong, and a successful result marks that row
 * selected, sends a sync message and posts a CloseDialogEvent.
 */
package com.zalvozo.songroom.orderSong

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.fragment.BaseFragment
import com.zalvozo.songroom.R
import com.zalvozo.songroom.databinding.EntsWantOrderFragmentBinding
import com.zalvozo.songroom.entity.CloseDialogEvent
import com.zalvozo.songroom.im.attachment.SyncSongAttachment
import com.zalvozo.songroom.kotlin.visibleOrGone
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.model.MusicInfoDTO
import com.zalvozo.songroom.model.RecommendMusicDTO
import com.zalvozo.songroom.module.room.base.cRoomCreateModel
import com.zalvozo.songroom.module.room.base.cRoomInfoModel
import com.zalvozo.songroom.module.room.base.roomId
import com.zalvozo.songroom.orderSong.adapter.GuessULikeAdapter
import com.zalvozo.songroom.orderSong.adapter.SearchContentAdapter
import com.zalvozo.songroom.orderSong.viewmodel.OrderSongViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus
import track.Tracker
import keyboard.TextViewUtils
import viewbinding.ViewBindingDelegate

class EntsWantOrderSongFragment : BaseFragment(), View.OnClickListener {
    /**
     * The lambda locates the binding's root through the view with id root; mBinding is nullable,
     * so every access below uses safe calls and does nothing when there is no view.
     */
    private val mBinding: EntsWantOrderFragmentBinding? by ViewBindingDelegate(EntsWantOrderFragmentBinding::class.java) {
        view?.findViewById<View>(R.id.root)
    }


    var viewModel: OrderSongViewModel? = null
    var handler = Handler(Looper.getMainLooper())
    var guessAdapter = GuessULikeAdapter()
    var searchAdapter = SearchContentAdapter()
    /**
     * Index of the row whose order button was last tapped, with -1 meaning none;
     * mChooseSongObserver reads it once the choose result arrives.
     */
    var pos = -1

    private val mSearchSuggestObserver: Observer<List<String>> =
        Observer { list ->
            searchAdapter.setNewData(list)
            searchAdapter.notifyDataSetChanged()
        }


    private val mRecommendlObserver: Observer<RecommendMusicDTO> =
        Observer { recommendMusicDto ->
            guessAdapter.setNewData(recommendMusicDto?.hotMusics)
            guessAdapter.notifyDataSetChanged()
        }
    /**
     * sendMusicCutMessage runs on every successful result, even when the bounds check below
     * returns early.
     */
    private val mChooseSongObserver: Observer<Boolean> =
        Observer { success ->
            if (success == true) {
                sendMusicCutMessage()
                val size = guessAdapter.data.size
                // For example, pos is -1 if no button was tapped, or pos is 5 after a later search
                // left 3 items; the row is then left unmarked and the close event is not posted.
                if (pos < 0 || size <= pos) {// Check whether the selected song is in the list
                    return@Observer
                }
                val item = guessAdapter.getItem(pos) as MusicInfoDTO
                item.select = true
                guessAdapter.notifyItemChanged(pos)
                EventBus.getDefault().post(CloseDialogEvent())
            }
        }
    /**
     * Results are dropped unless isConfirm is set, so searches fired while typing do not replace
     * the list.
     */
    private val mSearchObserver: Observer<List<MusicInfoDTO>> =
        Observer { songList ->
            if (isConfirm) {
                showGuestULike()
                mBinding?.tvLike?.visibleOrGone(false)
                guessAdapter.setNewData(songList)
                guessAdapter.notifyDataSetChanged()
            }

        }

    /**
     * Cleared on every text change and set by the keyboard search action or a suggestion tap; it
     * gates mSearchObserver.
     */
    var isConfirm = false

    override fun createViewModel() {
        val activity = this.activity as AppCompatActivity
        // Scoped to the activity, so fragments of the same activity share this ViewModel and its
        // LiveData.
        viewModel = ViewModelProvider(activity).get(
            OrderSongViewModel::class.java
        )

        // The fragment is the lifecycle owner, so updates are delivered only while it is active.
        viewModel?.recommendMusicLiveData?.observe(this, mRecommendlObserver)
        viewModel?.searchMusicLiveData?.observe(this, mSearchObserver)
        viewModel?.chooseSongLiveData?.observe(this, mChooseSongObserver)
        viewModel?.searchMusicSuggestData?.observe(this, mSearchSuggestObserver)
    }

    override fun getLayoutId(): Int {
        return R.layout.ents_want_order_fragment
    }

    override fun needToolBar(): Boolean {
        return false
    }

    private fun initData() {
        viewModel?.getRecommendMusicList()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Setting empty text fires afterTextChanged with length 0, which hides the buttons and
            // reloads recommendations.
            R.id.ivCLose -> {//Clear all the search box content
                mBinding?.etSearch?.setText("")
            }
            R.id.tvCancel -> {//cancel
                showGuestULike()
                initData()
                TextViewUtils.hideKeyboard(mBinding?.etSearch)
                viewModel?.getRecommendMusicList()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The watcher stays attached from onViewCreated until this point.
        mBinding?.etSearch?.removeTextChangedListener(textWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        mBinding?.rv?.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL, false
        )
        mBinding?.etSearch?.addTextChangedListener(textWatcher)
        mBinding?.ivCLose?.setOnClickListener(this)
        mBinding?.tvCancel?.setOnClickListener(this)
        // Works together with the text watcher: typing only previews suggestions, and this action
        // confirms the search.
        mBinding?.etSearch?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Search actions, and unspecified actions that come with a KeyEvent, start a
                // search. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)
                ) {
                    TextViewUtils.hideKeyboard(mBinding?.etSearch)
                    this@EntsWantOrderSongFragment.viewModel?.searchSong(
                        mBinding?.etSearch?.text.toString()
                    )
                    isConfirm = true
                    return true
                }
                return false
            }
        })
        showGuestULike()

    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Each edit resets isConfirm. Typing "ab" triggers two calls, each running searchSong and
        // showSearchContent, but their search results are ignored until the search is confirmed.
        override fun afterTextChanged(s: Editable?) {
            isConfirm = false
            if (s?.length == 0) {
                mBinding?.ivCLose?.visibleOrGone(false)
                mBinding?.tvCancel?.visibleOrGone(false)
                showGuestULike()
                initData()
            } else {
                mBinding?.ivCLose?.visibleOrGone(true)
                mBinding?.tvCancel?.visibleOrGone(true)
                viewModel?.searchSong(s.toString())
                showSearchContent(s.toString())
            }
        }

    }

    /**
     * Room values come from the monitor's container; when it or a nested model is null, the entry
     * is stored as null. Callers that omit param get a new map on each call.
     */
    fun performTracker(elementId: String, songName: String?, param: MutableMap<String, String?> = HashMap()) {
        val container = EntSongRoomMonitor.getInstance()?.container
        param["room_id"] = container?.let { it.roomId }
        param["room_name"] = container?.let { it.cRoomInfoModel?.roomName }
        param["anchor_id"] = container?.let { it.cRoomCreateModel?.userModel?.uid }
        param["song_name"] = songName
        Tracker.track("PageId-37HGGA73", elementId, param)
    }

    private fun sendMusicCutMessage() {
        System.out.println("dev----sendMusicCutMessage111")
        // Nothing is sent if the monitor instance or its IM channel is null.
        EntSongRoomMonitor.getInstance()?.sonaManager?.imChannel?.also { channel ->
            SyncSongAttachment().also { att ->
                att.stage = 5
                // Stamped with the local clock at the moment of sending.
                att.syncTimestamp = System.currentTimeMillis()
                channel.sendMessage(att)
            }
        }
    }

    private fun showGuestULike() {
        // Each call sets the adapter again and replaces the child-click listener, so calling it
        // repeatedly is harmless.
        mBinding?.rv?.adapter = guessAdapter
        mBinding?.tvLike?.visibleOrGone(true)
        guessAdapter.setOnItemChildClickListener { adapter, view, position ->
            val size = guessAdapter.data.size
            // Guards against a click whose position no longer exists after the data was replaced.
            if (position < 0 || size <= position) {// Check whether the selected song is in the list
                return@setOnItemChildClickListener
            }
            val entity = guessAdapter.getItem(position) as MusicInfoDTO
            // Only the row's tvBtn child starts an order; pos is saved so the success observer can
            // mark this row.
            if (view.id == R.id.tvBtn) {
                pos = position
                viewModel?.chooseSong(entity.musicSource, entity.musicId, EntSongRoomMonitor.getInstance()?.container?.let { it.roomId })
                performTracker("ElementId-G67GC5CA", entity.musicName)
            }
        }

    }

    private fun showSearchContent(keyword: String) {
        // The room id may be null when no container exists.
        viewModel?.searchMusicSuggest(EntSongRoomMonitor.getInstance()?.container?.let { it.roomId }, "AME", keyword)
        searchAdapter.setKeyWord(keyword)
        mBinding?.rv?.adapter = searchAdapter
        // A tap runs a confirmed search with the suggestion text but leaves the edit text
        // unchanged; the list switches back to guessAdapter when mSearchObserver receives the
        // results.
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            TextViewUtils.hideKeyboard(mBinding?.etSearch)
            isConfirm = true
            searchAdapter.getItem(position)?.let {
                viewModel?.searchSong(
                    it
                )
            }

        }
        mBinding?.tvLike?.visibleOrGone(false)
    }

    companion object {
        fun newInstance(): EntsWantOrderSongFragment {
            return EntsWantOrderSongFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

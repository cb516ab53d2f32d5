/*
 * Shows the emojis of one group in a five-column grid and sends the one the user taps. newInstance
 * stores the emoji list and the send listener in fields, and initView later builds the adapter
 * from that list. A tap goes through a fast-click check, then to onEmojiClicked, which hands
 * unlocked emojis to the view model. Each AppMethodBeat.i call is closed by an AppMethodBeat.o
 * call with the same number on every exit path.
 */
package com.zalvozo.songroom.main.board.input

import android.os.Bundle
import android.view.View
import app.adapter.ViewHolder
import androidx.lifecycle.ViewModelProvider
import app.ui.fragment.BaseFragment
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.entity.CRoomEmoji
import com.zalvozo.songroom.main.board.input.model.CRoomEmojiGroupModel
import com.zalvozo.songroom.main.board.input.viewmodel.BaseEmojiViewModel
import com.zalvozo.songroom.util.FastClickLimitUtil
import com.zalvozo.songroom.util.ViewUtil
import com.elralix.ui.recycleview.BaseQuickAdapter
import kotlinx.android.synthetic.main.ents_fragment_emoji_detail.*

class EmojiDetailFragment : BaseFragment() {
    // Read only in initAdapter, so setEmojiData must run before initView; later calls do not reach
    // an adapter that already exists.
    private var emojis: List<CRoomEmoji>? = null
    private var emojiAdapter: EmojiDetailAdapter? = null
    private var cEmojiGroupModel: CRoomEmojiGroupModel? = null
    private var mEmojiSendListener: EmojiSendListener? = null
    // Scoped to this fragment and created on the first access, which in this class is the first
    // tap on an unlocked emoji.
    private val baseEmojiViewModel: BaseEmojiViewModel by lazy {
        AppMethodBeat.i(42910)
        AppMethodBeat.i(42912)
        val vm = ViewModelProvider(this).get(BaseEmojiViewModel::class.java)
        AppMethodBeat.o(42912)
        AppMethodBeat.o(42910)
        vm
    }

    override fun getLayoutId(): Int {
        return R.layout.ents_fragment_emoji_detail
    }

    override fun initView() {
        AppMethodBeat.i(42961)
        super.initView()
        // The 5 is the column count of the grid.
        ViewUtil.initGridRecyclerView(rvEmojiDetail, 5)
        initAdapter()
        AppMethodBeat.o(42961)
    }

    private fun initAdapter() {
        AppMethodBeat.i(42962)
        // toMutableList builds a new list, so the adapter holds its own copy of the emojis and not
        // the field's list.
        emojiAdapter = EmojiDetailAdapter(emojis?.toMutableList())
        val view = rvEmojiDetail
        view.adapter = emojiAdapter
        emojiAdapter?.setOnItemClickListener(object: BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, ViewHolder>, view: View?, position: Int) {
                AppMethodBeat.i(42920)
                // The early return closes the 42920 marker first so the i and o calls stay paired.
                if (FastClickLimitUtil.isFastClick()) {
                    AppMethodBeat.o(42920)
                    return
                }
                // position indexes the adapter's own data, and the cast assumes every item is a
                // CRoomEmoji.
                val emojiModel: CRoomEmoji = adapter.data.get(position) as CRoomEmoji
                onEmojiClicked(emojiModel, position)
                AppMethodBeat.o(42920)
            }
        })
        AppMethodBeat.o(42962)
    }

    // Only unlocked emojis are sent; the second callback refreshes the clicked item.
    private fun onEmojiClicked(emojiModel: CRoomEmoji, position: Int) {
        AppMethodBeat.i(42964)
        if (emojiModel.isUnlock) {
            // With no attached activity, nothing is sent.
            activity?.let {
                baseEmojiViewModel.sendEmoji(it, emojiModel, {
                    AppMethodBeat.i(42934)
                    // Does nothing unless setSendEmojiListener was called; newInstance always
                    // calls it.
                    mEmojiSendListener?.onEmojiSend(emojiModel)
                    AppMethodBeat.o(42934)
                    Unit
                }, {
                    AppMethodBeat.i(42946)
                    // Uses the position captured at tap time, so the refresh targets that index.
                    emojiAdapter?.notifyItemChanged(position)
                    AppMethodBeat.o(42946)
                    Unit
                })
            }
        }
        AppMethodBeat.o(42964)
    }


    fun setEmojiData(emojiModels: kotlin.collections.List<com.zalvozo.songroom.entity.CRoomEmoji>?) {
        emojis = emojiModels
    }

    fun setEmojiGroupModel(groupModel: CRoomEmojiGroupModel?) {
        cEmojiGroupModel = groupModel
    }

    fun setSendEmojiListener(listener:EmojiSendListener) {
        AppMethodBeat.i(42966)
        mEmojiSendListener = listener
        AppMethodBeat.o(42966)
    }

    interface EmojiSendListener {
        fun onEmojiSend(emojiModel: CRoomEmoji)
    }

    override fun needFullScreen(): Boolean {
        return true
    }
    override fun onDestroyView() {
        AppMethodBeat.i(42978)
        super.onDestroyView()
        AppMethodBeat.o(42978)
    }

    companion object {

        fun newInstance(
            groupModel: CRoomEmojiGroupModel?,
            listener: EmojiSendListener
        ): EmojiDetailFragment {
            AppMethodBeat.i(42894)
            val args = Bundle()
            val fragment = EmojiDetailFragment()
            // The Bundle stays empty; the list, the group and the listener are kept in fields,
            // which is why these setters must run before the fragment is shown.
            fragment.arguments = args
            fragment.setEmojiData(groupModel?.emojiList)
            fragment.setEmojiGroupModel(groupModel)
            fragment.setSendEmojiListener(listener)
            AppMethodBeat.o(42894)
            return fragment
        }
    }
}

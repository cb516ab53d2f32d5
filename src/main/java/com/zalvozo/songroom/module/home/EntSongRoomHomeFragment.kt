/*
 * Builds the karaoke home screen. initView connects the view model's two LiveData to the list and
 * the header, registers the state views, sets up the list and PageHelper, and then calls loadData.
 * loadData asks the view model for the home data. Its callback drives PageHelper through the
 * loading, error and normal states. The loaded rows arrive through the data LiveData, which passes
 * them with the adapter to PageHelper, while the message board LiveData fills the header entry
 * through showMessageBoard.
 */
package com.zalvozo.songroom.module.home

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.deal.business.adapter.PageHelper
import com.zalvozo.songroom.R
import com.zalvozo.songroom.databinding.EntsSongHomeFragmentBinding
import com.zalvozo.songroom.model.MessageBoardDTO
import com.zalvozo.songroom.module.home.adapter.EntSongRoomHomeAdapter
import com.zalvozo.songroom.module.home.viewmodel.EntSongRoomHomeViewModel
import com.zalvozo.songroom.module.more.stateview.EntsHomeEmptyState
import com.zalvozo.songroom.util.RxSchedulers
import router.Navigator
import listitem.ListItem
import luxstate.NetErrorState
import state.StateEventListener
import ui.base.fragment.BaseFragment
import ui.state.LoadingStateView

/**
 * K歌房首页: the header (message board entry, messages, mine) over the list the home view model
 * assembles (banner tags, races, recommended rooms). Pull to refresh reloads it; a room row opens
 * its room.
 */
@Route(path = "/singRoom/home")
class EntSongRoomHomeFragment : BaseFragment() {

    /**
     * The lambda gives the delegate this fragment's root view. The property is nullable, so every
     * use here goes through ?.
     */
    private val mViewBinding: EntsSongHomeFragmentBinding? by viewbinding.ViewBindingDelegate(
        EntsSongHomeFragmentBinding::class.java
    ) {
        this@EntSongRoomHomeFragment.view
    }

    private var mViewModel: EntSongRoomHomeViewModel? = null
    private var mAdapter: EntSongRoomHomeAdapter? = null
    private var mPageHelper: PageHelper? = null

    override fun getLayoutId(): Int = R.layout.ents_song_home_fragment

    override fun needToolBar(): Boolean = false

    override fun initView() {
        super.initView()
        mViewModel = ViewModelProvider(this).get(EntSongRoomHomeViewModel::class.java)
        // Each emission of the home list is handed, together with the adapter, to PageHelper.
        mViewModel?.data?.observe(this, Observer<List<ListItem<*>>?> { data ->
            mPageHelper?.setData(data, mAdapter)
        })
        mViewModel?.messageBoardDTO?.observe(this, Observer<MessageBoardDTO?> { board ->
            showMessageBoard(board)
        })

        // Registers the empty, loading and network-error views on the inner state layout. The
        // listener below reacts only to the error view's retry event.
        mViewBinding?.innerStateLayout?.run {
            addState(EntsHomeEmptyState())
            addState(LoadingStateView())
            addState(NetErrorState())
            setStateEventListener(object : StateEventListener {
                override fun onEventListener(s: String?, it: View?) {
                    // The retry of the network error state loads the page again.
                    if ("BxNetErrorState_CLICK" == s) {
                        mPageHelper?.showLoadingState()
                        loadData()
                    }
                }
            })
        }

        mViewBinding?.mrv?.run {
            layoutManager = LinearLayoutManager(context)
            // The adapter starts with no data. Rows reach it only through the data observer above.
            mAdapter = EntSongRoomHomeAdapter(null)
            adapter = mAdapter
        }

        // PageHelper is created after the list and adapter exist, because bindLayouts takes the
        // views and setData takes mAdapter.
        mPageHelper = PageHelper()
        mPageHelper?.setLoadingState("LuxLoadingState")
        // Ties the refresh layout, the list and the state layout to this fragment. The lambda
        // decides what each pull gesture does.
        mPageHelper?.bindLayouts(
            mViewBinding?.smartRefreshLayout,
            mViewBinding?.mrv, mViewBinding?.innerStateLayout,
            this
        ) {
            // The home page has one page only: a refresh reloads it, a load-more asks for nothing.
            if (it) {
                loadData()
            } else {
                mPageHelper?.finishLoading()
            }
        }

        mViewBinding?.header?.llMessage?.setOnClickListener {
            ARouter.getInstance().build("/message/contactsPage").navigation(context)
        }
        mViewBinding?.header?.llMine?.setOnClickListener {
            ARouter.getInstance().build("/about/userinfo").navigation(context)
        }
        // The first load runs last, after PageHelper and the callbacks it drives have been set up.
        loadData()
    }

    private fun loadData() {
        // onLoading resets PageHelper with init and onError only ends the refresh. onNormal passes
        // the view model's current list to showCoreStateIfEmpty.
        mViewModel?.getHomeData(object : RxSchedulers.StateLayoutCallback {
            override fun onError() {
                mPageHelper?.finishLoading()
            }

            override fun onLoading() {
                mPageHelper?.init()
            }

            override fun onNormal() {
                mPageHelper?.showCoreStateIfEmpty(mViewModel?.data?.value)
            }
        })
    }

    /** The board entry shows the first board message; a tap opens its scheme. */
    private fun showMessageBoard(board: MessageBoardDTO?) {
        val header = mViewBinding?.header ?: return
        // A null board hides the whole entry, so an emission of null clears a board that was shown
        // earlier.
        if (board == null) {
            header.llGate.visibility = View.GONE
            return
        }
        header.llGate.visibility = View.VISIBLE
        header.tvGate.text = board.desc
        header.ivGate.load(board.icon)
        // A null count reads as 0. For example, a count of 3 shows a badge reading "3", while 0 or
        // null hides the badge, although its text is still set to "0".
        val count = board.count ?: 0
        header.bvGate.visibility = if (count > 0) View.VISIBLE else View.GONE
        header.bvGate.setBadgeText(count.toString())
        // Each emission replaces the listener with one bound to the new board. A null or empty
        // scheme makes the tap do nothing.
        header.llGate.setOnClickListener {
            if (!board.scheme.isNullOrEmpty()) {
                Navigator.go(board.scheme)
            }
        }
    }
}

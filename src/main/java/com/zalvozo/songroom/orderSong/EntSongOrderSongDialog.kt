/*
 * Shows a bottom-anchored dialog with two tabbed pages, EntsAlreadyOrderSongFragment then
 * EntsWantOrderSongFragment, hosted in a view pager through EntSongOrderSongViewPager.
 * onViewCreated makes the outside view dismiss the dialog and then builds the pager. The page list
 * is created once and reused whenever the view is rebuilt. The first tab shown is cIndex, so
 * setCurrentIndex must be called before the view is created. The dialog is registered on the
 * default EventBus from onCreate to onDestroy, and while registered any CloseDialogEvent dismisses
 * it one second later.
 */
package com.zalvozo.songroom.orderSong

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.databinding.EntSongDialogOrderSingerBinding
import com.zalvozo.songroom.entity.CloseDialogEvent
import com.zalvozo.songroom.kotlin.baseui.BaseKotlinDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import ui.tab.TabSelectListener
import viewbinding.ViewBindingDelegate

/**
 * 点歌dialog
 */
class EntSongOrderSongDialog : BaseKotlinDialogFragment() {
    companion object {
        const val TAB_ALREADY_ORDER = 0
        const val TAB_WANT_ORDER = 1
        fun newInstance(): EntSongOrderSongDialog {
            AppMethodBeat.i(71859)
            val dialog = EntSongOrderSongDialog()
            AppMethodBeat.o(71859)
            return dialog
        }
    }

    // Binds lazily to the view with id "root" of this fragment's view
    private val mViewBinding: EntSongDialogOrderSingerBinding? by ViewBindingDelegate(EntSongDialogOrderSingerBinding::class.java) {
        view?.findViewById<View>(R.id.root)
    }


    /**
     * Pages in tab order: index 0 is the already-ordered page and index 1 the want-to-order page.
     * initViewPager fills it only while it is empty.
     */
    var list: MutableList<Fragment> = ArrayList()


    /**
     * Main-thread handler used to delay the dismissal that follows a CloseDialogEvent.
     */
    var handler = Handler(Looper.getMainLooper())

    private var index: Int = 0

    /**
     * Tab selected after the pager is built. It defaults to the first tab and is set through
     * setCurrentIndex.
     */
    var cIndex: Int = 0

    /**
     * Kept as a field so later builds can still hand the adapter and tab layout to the same first
     * page.
     */
    var ent1: EntsAlreadyOrderSongFragment? = null

    private var pagerAdapter: EntSongOrderSongViewPager? = null

    private fun initViewPager() {
        AppMethodBeat.i(71891)
        // The list outlives the view, so this guard keeps the same fragment instances when the
        // view is recreated.
        if (list.isEmpty()) {
            list = ArrayList()
            ent1 = EntsAlreadyOrderSongFragment.newInstance()
            val ent2 = EntsWantOrderSongFragment.newInstance()
            ent1?.let {
                list.add(it)
                list.add(ent2)
            } ?: throw NullPointerException()
        }
        // A new adapter is made on every build. It uses childFragmentManager, so the pages are
        // child fragments of this dialog.
        pagerAdapter = EntSongOrderSongViewPager(childFragmentManager, list)
        // Runs after the adapter exists, so the first page gets the same adapter instance that the
        // pager uses.
        ent1?.setPagerAdapter(pagerAdapter, mViewBinding?.tabLayout)
        mViewBinding?.viewPager?.let {
            it.adapter = pagerAdapter
        }
        mViewBinding?.tabLayout?.let {
            it.setViewPager(mViewBinding?.viewPager)

            // index is never changed in this class, so this first selects tab 0. The later
            // assignment from cIndex then overrides it.
            it.currentTab = index;
            it.setOnTabSelectListener(object : TabSelectListener {
                override fun onTabSelect(position: Int) {
                }

                override fun onTabReselect(position: Int) {
                }

            })
        }
        mViewBinding?.tabLayout?.currentTab = cIndex;

        AppMethodBeat.o(71891)
    }

    @Subscribe
    fun closeDialog(closeDialogEvent: CloseDialogEvent) {
        AppMethodBeat.i(71887)
        // The dismiss runs 1000 ms after the event arrives, on the main looper.
        handler.postDelayed({
            AppMethodBeat.i(71863)
            dismiss()
            AppMethodBeat.o(71863)
        }, 1000)
        AppMethodBeat.o(71887)
    }

    override fun getLayoutResId(): Int {
        return R.layout.ent_song_dialog_order_singer
    }

    override fun windowMode(): Int {
        return 1
    }

    override fun canceledOnTouchOutside(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(71886)
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate. The matching unregister is in onDestroy, so events are
        // received for the whole fragment lifetime, even while no view exists.
        EventBus.getDefault().register(this@EntSongOrderSongDialog)
        AppMethodBeat.o(71886)
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onDestroy() {
        AppMethodBeat.i(71892)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        AppMethodBeat.o(71892)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppMethodBeat.i(71888)
        super.onViewCreated(view, savedInstanceState)


        // canceledOnTouchOutside returns false, so this view in the layout is what closes the
        // dialog when tapped.
        mViewBinding?.vOutside?.setOnClickListener {
            AppMethodBeat.i(71871)
            dismiss()
            AppMethodBeat.o(71871)
        }

        // Runs on every view creation, after the click listener is set.
        initViewPager()
        AppMethodBeat.o(71888)
    }


    /**
     * Only stores the value. It takes effect when initViewPager runs, so calling it after the view
     * exists does not switch tabs.
     */
    fun setCurrentIndex(index: Int) {
        cIndex = index
    }


    override fun onDestroyView() {
        AppMethodBeat.i(71899)
        super.onDestroyView()
        AppMethodBeat.o(71899)
    }


}

/*
 * Shows chat rooms grouped into category tabs, with one page per category. The view model's
 * LiveData of categories drives initViewPager, which builds the pages and tab titles and chooses
 * the starting tab from catId. The tab strip is created as the toolbar title view in initToolbar
 * and stored in tabLayout, which initViewPager later links to the pager. The category request is
 * sent only after the observer is registered.
 */
package com.zalvozo.songroom.module.more

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.databinding.EntsMoreRoomActivtyLayoutBinding
import com.zalvozo.songroom.model.RaceCatDTO
import com.zalvozo.songroom.module.more.viewmodel.EntSongRoomMoreViewModel
import com.bx.bxui.tablayout.SlidingTabLayout
import com.velvatra.lux.base.BaseActivity
import ui.tab.TabSelectListener
import viewbinding.ViewBindingDelegate
import kotlin.jvm.JvmField
import app.base.enableLeftBack

@Route(path = "/singRoom/moreRoom")
class EntMoreRoomActivity : BaseActivity() {

    private var mViewModel: EntSongRoomMoreViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.ents_more_room_activty_layout
    }

    private val mViewBinding: EntsMoreRoomActivtyLayoutBinding? by ViewBindingDelegate(EntsMoreRoomActivtyLayoutBinding::class.java) {
        findViewById(R.id.root)
    }

    /**
     * Filled from the route's "catId" extra when injected. It is compared with each category's
     * catId to pick the tab that opens first.
     */
    @Autowired(name = "catId")
    @JvmField
    var catId: String? = ""


    private var pagerAdapter : EntSongRoomViewPager? = null

    var list : MutableList<Fragment>   = mutableListOf()

    var titles : MutableList<String>   = mutableListOf()

    /**
     * Position of the starting tab. It stays 0 when no category matches catId.
     */
    private var index = 0

    override fun initToolbar() {
        super.initToolbar()
        mViewBinding?.luxToolbar?.let {
            it.enableLeftBack(this)
        }

        // If the inflated title view is not a SlidingTabLayout, tabLayout is null and every later
        // tab call is skipped.
        tabLayout = mViewBinding?.luxToolbar?.setTitleView(R.layout.ents_more_room_title_layout) as? SlidingTabLayout
    }

    private var tabLayout : SlidingTabLayout? = null


    override fun initView() {
        super.initView()

        initObserver()
    }


    private fun initObserver(){
        mViewModel = ViewModelProvider(this).get(EntSongRoomMoreViewModel::class.java)
        mViewModel?.raceCatDTOs?.observe(this, object : Observer<List<RaceCatDTO?>?> {
            override fun onChanged(raceCatDTOs: List<RaceCatDTO?>?) {
                initViewPager(raceCatDTOs)

            }
        })

        // The observer is registered first, so the loaded categories reach initViewPager.
        mViewModel?.pkRaceCatList()
    }

    fun initViewPager(raceCatDTOs: List<RaceCatDTO?>?){

         // After the activity is recreated, the fragment manager already holds the restored pages,
         // so those are reused and no new pages are built.
         list = supportFragmentManager.fragments

        // New pages are built only when no fragments were restored. Titles are still rebuilt from
        // the fresh data.
        var isEmpty = list.isEmpty()
        if (isEmpty) {
            list = mutableListOf()
        }
        titles = mutableListOf()

            if (raceCatDTOs != null) {
                // Example: with catId "b" and categories a, b, c, index becomes 1 and titles
                // become [a, b, c]. If several categories match, the last match wins.
                for (index in 0..raceCatDTOs.size -1) {
                    val raceCatDTO = raceCatDTOs.get(index)

                    if (catId == raceCatDTO?.catId) {
                        this.index = index
                    }
                    // A null category or name gives an empty title, so titles keep the same
                    // positions as the pages.
                    titles.add(raceCatDTO?.catName?: "")
                    if (isEmpty) {
                        list?.add(EntMoreRoomFragment.newInstance(raceCatDTO?.catId?: ""))
                    }
                }
            }

        pagerAdapter = EntSongRoomViewPager(supportFragmentManager, list)

        pagerAdapter?.setTitles(titles.toTypedArray())


        mViewBinding?.viewPager?.adapter = pagerAdapter

        tabLayout?.setViewPager(mViewBinding?.viewPager )
        // This is set after setViewPager, so selecting the tab can move the linked pager.
        tabLayout?.currentTab = index
        tabLayout?.setOnTabSelectListener(object : TabSelectListener {
            override fun onTabSelect(position: Int) {

            }

            override fun onTabReselect(position: Int) {
            }
        })


    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }


}

/*
 * Builds the emoji panel lazily. init looks up a ViewStub, gets the activity-scoped view models
 * and registers observers with the monitor container. It then queues an idle task that inflates
 * the panel, and showEmojiView can trigger that inflation sooner. After inflation, an observer on
 * the group LiveData rebuilds one EmojiDetailFragment per group, refreshes the pager and tab
 * indicator, and jumps once to a requested tab. Sending an emoji saves it as recent, then closes
 * the page through the callback; destroy unregisters the monitor observers.
 */
package com.zalvozo.songroom.main.board.input

import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.os.MessageQueue
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.zalvozo.songroom.R
import com.zalvozo.songroom.entity.CRoomEmoji
import com.zalvozo.songroom.kotlin.loadCommonImg
import com.zalvozo.songroom.main.CRoomEmojiGroupModelList
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.RefreshEmojiPanel
import com.zalvozo.songroom.main.board.input.model.CRoomEmojiGroupModel
import com.zalvozo.songroom.main.board.input.model.OnLineUserInfo
import com.zalvozo.songroom.main.board.input.viewmodel.EmojiGroupViewModel
import com.zalvozo.songroom.main.board.input.viewmodel.EmojiLikeViewModel
import com.zalvozo.songroom.module.room.base.roomId
import com.zalvozo.songroom.widget.input.NotifyFragmentPagerAdapter
import log.Logger
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 表情面板主入口
 */
class EmojiSelectPart(private var locateTabIdValue: Int, private var fromEmojiEdit: Boolean, callback: EmojiViewCallback, activity: FragmentActivity) : EmojiBaseViewPart(activity), EmojiDetailFragment.EmojiSendListener {
    private var emojiCallback: EmojiViewCallback = callback
    private var vpEmoji: ViewPager? = null
    private var miIndicator: MagicIndicator? = null
    private var flRoot: FrameLayout? = null
    /**
     * Backing list handed to pageAdapter once; it is cleared and refilled in place, so the adapter
     * keeps seeing the same list instance.
     */
    private val mFragments = ArrayList<Fragment>()
    private var commonNavigatorAdapter: CommonNavigatorAdapter? = null
    var emojiGroupViewModel: EmojiGroupViewModel? = null
    private var pageAdapter: NotifyFragmentPagerAdapter<Fragment>? = null
    private var emojiLikeViewModel: EmojiLikeViewModel? = null
    /**
     * Assigned only in init, so calling checkInit or showEmojiView before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vsRoot: ViewStub//表情延迟加载的ViewStub

    /**
     * closePage runs after a sent emoji is saved as recent; updateOnlineUser receives every change
     * of the view model's online-user LiveData.
     */
    interface EmojiViewCallback {
        fun closePage()
        fun updateOnlineUser(userList: List<OnLineUserInfo>?)
    }


    /**
     * An inflated ViewStub leaves its parent, so this check makes the method run once: whichever
     * of the idle task or showEmojiView comes first inflates and registers the observer.
     */
    private fun checkInit() {
        if (vsRoot.parent == null) return
        flRoot = vsRoot.inflate() as FrameLayout

        vpEmoji = flRoot?.findViewById(R.id.vpEmojiBag)
        miIndicator = flRoot?.findViewById(R.id.tabEmojiBag)

        // Created over the still-empty mFragments; pages appear only after group data reaches the
        // observer below.
        pageAdapter = NotifyFragmentPagerAdapter(activity.supportFragmentManager, mFragments)
        vpEmoji?.setAdapter(pageAdapter)

        initTabIndicator()

        emojiGroupViewModel?.let {
            it.emojiGroupData?.observe(activity, object : Observer<List<CRoomEmojiGroupModel>> {
                override fun onChanged(emojiGroupList: List<CRoomEmojiGroupModel>?) {
                    // A null or empty list is ignored, so the pages already shown stay in place.
                    if (emojiGroupList == null || emojiGroupList.isEmpty()) {
                        return
                    }
                    mFragments.clear()
                    emojiGroupList.forEach { it ->
                        mFragments.add(EmojiDetailFragment.newInstance(it, this@EmojiSelectPart))
                    }
                    pageAdapter?.notifyDataSetChanged()
                    // The navigator re-reads getCount and titles from the LiveData value, which
                    // already holds emojiGroupList here.
                    miIndicator?.navigator?.notifyDataSetChanged()
                    emojiLikeViewModel?.getRecentUseEmoji()

                    if (fromEmojiEdit) {
                        flRoot?.isFocusable = true
                        flRoot?.isFocusableInTouchMode = true
                    }
                    // -1 means no target tab; resetting it keeps later group updates from moving
                    // the pager again.
                    if (locateTabIdValue != -1) {
                        //定位到指定的tab，只定位一次
                        locateTabWithGivenTableId(emojiGroupList, locateTabIdValue)
                        locateTabIdValue = -1
                    }
                }
            })
        }
        //优先使用预先请求的数据
        EntSongRoomMonitor.getInstance()?.container?.getData(CRoomEmojiGroupModelList::class.java)?.let {
            emojiGroupViewModel?.emojiGroupData?.value = it.list
        } ?: kotlin.run {
            emojiGroupViewModel?.getEmojiGroup()
        }
    }

    private fun initTabIndicator() {
        commonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Tab count follows the LiveData value, not mFragments, and is 0 while no data has
                // arrived.
                return emojiGroupViewModel?.emojiGroupData?.value?.size ?: 0
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Zero height hides the underline; the selected tab is marked by its background
                // instead.
                indicator.lineHeight = 0f
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val emojiGroupModel = emojiGroupViewModel?.emojiGroupData?.value?.get(index)
                val simplePagerTitleView = CommonPagerTitleView(context)
                if (emojiGroupViewModel?.emojiGroupData?.value == null) {
                    return simplePagerTitleView
                }
                simplePagerTitleView.setContentView(R.layout.ents_layout_emoji_tab_icon)

                val bgView = simplePagerTitleView.findViewById<ImageView>(R.id.ivBg)
                val tabView = simplePagerTitleView.findViewById<ImageView>(R.id.ivTab)

                // Falls back to an empty path when the group or its icon is missing, with the gift
                // default image as placeholder.
                tabView.loadCommonImg(emojiGroupModel?.tabIcon ?: "", R.drawable.ents_img_gift_default)

                simplePagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onDeselected(index: Int, totalCount: Int) {
                        bgView.setBackgroundColor(Color.TRANSPARENT)
                    }

                    // Selection swaps the tab's background drawable; deselection clears it to
                    // transparent.
                    override fun onSelected(index: Int, totalCount: Int) {
                        bgView.setBackgroundResource(R.drawable.ents_bg_emoji_tab_selected)
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                })
                // Tapping a title moves the pager; ViewPagerHelper below syncs the indicator back
                // from pager scrolls.
                simplePagerTitleView.setOnClickListener {
                    vpEmoji?.setCurrentItem(index)
                }

                return simplePagerTitleView
            }
        }
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = commonNavigatorAdapter
        miIndicator?.navigator = commonNavigator
        ViewPagerHelper.bind(miIndicator, vpEmoji)
    }

    /**
     * Scans every group without stopping, so with duplicate ids the last match wins: tabIds [3, 7,
     * 7] and tabId 7 end on index 2. With no match the pager stays put.
     */
    private fun locateTabWithGivenTableId(emojiGroupList: List<CRoomEmojiGroupModel>, tabId: Int) {
        emojiGroupList.forEachIndexed { index, model ->
            if (model.tabId == tabId) {
                vpEmoji?.setCurrentItem(index)
            }
        }
    }

    /**
     * Only the monitor observers need removing here; the LiveData observers are bound to the
     * activity lifecycle.
     */
    override fun destroy() {
        EntSongRoomMonitor.getInstance()?.container?.removeObserver(RefreshEmojiPanel::class.java, refreshEmojiObserver)
        EntSongRoomMonitor.getInstance()?.container?.removeObserver(CRoomEmojiGroupModelList::class.java, emojiGroupObserver)
    }

    override fun init(pageRoot: ViewGroup) {
        vsRoot = pageRoot.findViewById(R.id.vsEmoji)

        // Activity-scoped, so these instances are shared with anything else in the same activity
        // that asks ViewModelProvider for them.
        emojiLikeViewModel = ViewModelProvider(activity).get(EmojiLikeViewModel::class.java)
        emojiGroupViewModel = ViewModelProvider(activity).get(EmojiGroupViewModel::class.java).apply {
            onLineUserData?.observe(activity, object : Observer<List<OnLineUserInfo>?> {
                override fun onChanged(userList: List<OnLineUserInfo>?) {
                    emojiCallback.updateOnlineUser(userList)
                }
            })
        }
        // Registered before inflation, so group data can land in the LiveData early and is
        // delivered once checkInit adds its observer.
        EntSongRoomMonitor.getInstance()?.container?.addObserver(CRoomEmojiGroupModelList::class.java, emojiGroupObserver)
        EntSongRoomMonitor.getInstance()?.container?.addObserver(RefreshEmojiPanel::class.java, refreshEmojiObserver)

        //延迟入场
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                if (!activity.isDestroyed) {
                    Logger.log("emoji", "init emoji while idle")
                    checkInit()
                }
                return false
            }
        })

    }


    /**
     * 表情分组数据
     */
    private val emojiGroupObserver: (CRoomEmojiGroupModelList) -> Unit = { emojiList ->
        emojiGroupViewModel?.emojiGroupData?.value = emojiList.list
    }

    /**
     * 刷新表情面板
     */
    private val refreshEmojiObserver: (RefreshEmojiPanel) -> Unit = { emojiList ->
        emojiGroupViewModel?.getEmojiGroup()
    }

    /**
     * closePage runs only from the completion lambda passed to saveRecentUseEmoji, after the
     * recent-use save.
     */
    override fun onEmojiSend(emojiModel: CRoomEmoji) {
        emojiLikeViewModel?.saveRecentUseEmoji(emojiModel) {
            emojiCallback.closePage()
        }
    }

    /**
     * 刷新 vip 名单
     */
    fun requestRoomVipList() {
        // Uses the container's room id, or an empty string when the monitor or container is
        // absent.
        emojiGroupViewModel?.getRoomVipList(EntSongRoomMonitor.getInstance()?.container?.roomId ?: "")
    }

    /**
     * Inflates the panel immediately if the idle task has not done so yet; otherwise does nothing.
     */
    fun showEmojiView() {
        checkInit()
    }

}

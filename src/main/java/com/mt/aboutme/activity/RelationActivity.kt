/*
 * Shows two relationship lists, follows and fans, as pages of a ViewPager, with a tab strip in the
 * toolbar title driving it. initExtra picks the starting page from the "tab" extra. initView
 * attaches the pager adapter and jumps to that page. initToolbar builds the tabs and binds them to
 * the same pager, so a tab tap moves the pager and TabLayoutHelper keeps the two in step.
 */
package com.mt.aboutme.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import aboutme.FollowListFragment
import app.res.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.mt.aboutme.fragment.RelationShipType
import com.velvatra.lux.base.BaseActivity
import com.velvatra.lux.component.tab.LuxTabLayout
import com.velvatra.lux.widget.toolbar.LuxToolbar
import com.velvatra.lux.widget.toolbar.ToolbarItem
import androidx.fragment.app.FragmentPagerAdapter
import com.velvatra.lux.component.tab.TabAdapter
import tab.TabAdapterImpl
import tab.TabLayoutHelper

@Route(path = "/user/relationship")
class RelationActivity @JvmOverloads constructor(private val layoutId:Int = R.layout.user_activity_relation): BaseActivity() {
    private var pager: ViewPager? = null
    /**
     * Used directly as the pager position, so RelationShipType indexes must match page order:
     * Follow is page 0 and Fan is page 1. ViewPager clamps a value outside 0..1 to the nearest
     * page.
     */
    private var selectedTab: Int = RelationShipType.Follow.index
    /**
     * The order must match the fragments in RelationPagerAdapter, because tab index i selects page
     * i.
     */
    val tabTitles by lazy {
        arrayListOf("关注","粉丝")
    }

    override fun needToolBar(): Boolean {
        return false
    }

    override fun initExtra(bundle: Bundle) {
        selectedTab = bundle.getInt("tab", RelationShipType.Follow.index)
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun initToolbar() {
        // The safe call skips all tab setup when the layout has no R.id.toolbar view.
        findViewById<LuxToolbar>(R.id.toolbar)?.run {
            setBackgroundColor(com.velvatra.lux.utils.getColor(R.color.color_ffffff))
            setImmersionType(0)
            setTitle(com.velvatra.lux.utils.getString(R.string.user_me))

            addBackItem(this, this@RelationActivity)

            val view = setTitleView(R.layout.layout_toolbar_comm_tab)
            val findView =
                view.findViewById<LuxTabLayout>(R.id.comm_tab_layout_social_big) as LuxTabLayout
            // initView may not have run yet, so the pager is looked up here as well; either order
            // finds the same view and keeps one reference.
            if (pager == null) {
                pager = this@RelationActivity.findViewById<ViewPager>(R.id.rvp_relationship_content)
            }
            val tabAdapter: TabAdapter = TabAdapterImpl(tabTitles).also {
                it.setOnTabSelectListener(object : TabAdapter.TabSelectListener {
                    override fun onTabSelected(tabIndex: Int) {
                        pager?.setCurrentItem(tabIndex)
                    }
                })
            }
            findView.adapter = tabAdapter
            TabLayoutHelper.bind(findView, pager)
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    fun setupViewPager() {
        pager?.adapter = RelationPagerAdapter(this)
    }

    fun addBackItem(toolbar: LuxToolbar, baseActivity: AppCompatActivity) {
        toolbar.setImmersionType(0)
        val backItem = ToolbarItem(
            1,
            R.string.icon_home_as_up
        ).setText(com.velvatra.lux.utils.getString(R.string.user_me))
            .setOnClickListener(BackClickListener(baseActivity))
        toolbar.addLeftItem(backItem)
    }


    public override fun initView() {
        pager = findViewById<ViewPager>(R.id.rvp_relationship_content)
        setupViewPager()
        // Set after the adapter is attached, because before that the pager has no pages to select.
        pager?.currentItem = selectedTab
    }




    /**
     * Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches the
     * resumed state.
     */
    class RelationPagerAdapter(activity: FragmentActivity) : FragmentPagerAdapter(activity.supportFragmentManager, 1) {

        /**
         * Both fragments are built once, when the adapter is created, and getItem hands back these
         * same instances rather than new ones.
         */
        val fragments =
            arrayListOf<Fragment>(
                FollowListFragment.newInstance(RelationShipType.Follow),
                FollowListFragment.newInstance(RelationShipType.Fan)
            )
        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    internal class BackClickListener(private val activity: AppCompatActivity): View.OnClickListener {

        override fun onClick(v: View) {
            activity.onBackPressed()
        }
    }
}

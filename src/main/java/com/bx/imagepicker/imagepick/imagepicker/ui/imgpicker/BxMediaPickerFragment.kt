/*
 * Hosts a media picker with three pages (all media, video, album media) behind a sliding tab bar,
 * a confirm button, a close button and an album drop-down in the title bar. Setup happens in
 * onCreate (router injection and picker settings) and initView (pages, tabs, permission request,
 * observers), and the sheet callbacks are attached there too. State is shared through an
 * activity-scoped AlbumViewModel: this fragment writes selectedCount, selectedAlbum and requests
 * album loads, and it reads albums, selectedItems and bottomSheetState. Album loading starts only
 * once storage permission is granted, either from the initial request or on a later resume.
 */
package com.bx.imagepicker.imagepick.imagepicker.ui.imgpicker

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.bxui.tablayout.SlidingTabLayout
import com.bx.imagepicker.R
import com.bx.imagepicker.imagepick.imagepicker.helper.MimeType
import com.bx.imagepicker.imagepick.imagepicker.helper.SelectTab
import com.bx.imagepicker.imagepick.imagepicker.model.Album
import com.bx.imagepicker.imagepick.imagepicker.ui.MediaBaseFragment
import com.velvatra.lux.widget.LuxViewPager
import com.velvatra.lux.widget.button.LuxButton
import app.gallery.AlbumMediaFragment
import app.gallery.AllMediaFragment
import app.gallery.AlbumViewModel
import app.gallery.FragmentPageAdapter
import gallery.VideoMediaFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import app.meta.CollectionUtils
import app.permission.PermissionRequester
import app.permission2.StoragePermissionHelper
import ui.tab.TabSelectListener
import app.text2.DensityUtils
import album.adapter.AlbumListAdapter
import analytics.PageTracker
import picker.PickerBuilder
import picker.PickerConfig
import picker.SelectionCreator
import base.BaseFragment
import popup.AlbumPopup
import app.text2.dp2px

@Route(path = "/imagepicker/selectimagefm")
class BxMediaPickerFragment : BaseFragment() {

    /**
     * Labels are indexed by tab position, so their order must match the order the pages are added
     * in initView.
     */
    val tabNames = arrayOf("全部", "视频", "图片")
    /**
     * Null until initView runs with an attached activity; every use goes through a safe call.
     */
    private var viewModel: AlbumViewModel? = null
    /**
     * Built on the first showAlbums call and reused afterwards.
     */
    private var albumPopup: AlbumPopup? = null

    override fun getLayoutId(): Int = R.layout.bximagepicker_picker_fragment_media_picker

    override fun needToolBar(): Boolean = false
    override fun needStateLayout(): Boolean = false

    @SuppressLint("ObjectAnimatorBinding")
    override fun initView() {
        super.initView()
        // Without an activity nothing is set up, and viewModel stays null.
        val context = activity ?: return
        // Scoping to the activity means any other fragment of the same activity asking for
        // AlbumViewModel gets this same instance.
        viewModel = context.let { ViewModelProvider(it).get(AlbumViewModel::class.java) }
        // The button starts narrow and disabled until a selection count arrives.
        updateConfirmButton(0)
        updateTitle()
        bindClickListeners()

        //show视频、图片、全部
        val slidingTabLayout = view?.findViewById<SlidingTabLayout>(R.id.bximagepicker_selectAlbum_sliding_tabs)
        slidingTabLayout?.setSnapOnTabClick(true)

        val fragments: MutableList<Fragment> = mutableListOf()
        // Page order is 0 all media, 1 video, 2 album media, and the SelectTab mapping below
        // relies on these indexes.
        fragments.add(bindPageListener(AllMediaFragment.newInstance(arguments)))
        fragments.add(bindPageListener(VideoMediaFragment.newInstance(arguments)))
        fragments.add(bindPageListener(AlbumMediaFragment.newInstance(arguments)))

        val adapter = FragmentPageAdapter(childFragmentManager, fragments)
        val viewPager = view?.findViewById<LuxViewPager>(R.id.sp_selectAlbum_viewpager)
        viewPager?.setScrollable(false)
        // With three pages, a limit of 2 keeps every page alive whichever one is current.
        viewPager?.offscreenPageLimit = 2
        viewPager?.adapter = adapter
        slidingTabLayout?.setViewPager(view?.findViewById<LuxViewPager>(R.id.sp_selectAlbum_viewpager),tabNames)

        slidingTabLayout?.setOnTabSelectListener(object : TabSelectListener {
            override fun onTabSelect(position: Int) {
                val tabName = tabNames[position]
                val property = mutableMapOf<String, String>()
                property["tab_name"] = tabName
                PageTracker.report("PageId-DBEB598E", "ElementId-2692C66E", property)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        // Picks the opening page from the shared config; when tab is null the pager stays on page
        // 0.
        PickerConfig.getDefault().tab?.let { selectTab ->
            when (selectTab) {
                SelectTab.IMAGE -> {
                    viewPager?.setCurrentItem(2)
                }
                SelectTab.VIDEO -> {
                    viewPager?.setCurrentItem(1)
                }
                SelectTab.ALL_MEDIA -> {
                    viewPager?.setCurrentItem(0)
                }
            }
        }

        // 没图片权限
        view?.findViewById<ConstraintLayout>(R.id.cl_container_permission)?.setOnClickListener {
        }
        // Each non-empty emission makes the first album current and replaces the filter click
        // listener, so the drop-down always shows the latest list.
        viewModel?.albums?.observe(context, object : Observer<List<Album?>?> {
            override fun onChanged(albumList: List<Album?>?) {
                // A null or empty list leaves the filter row without a click listener, so the
                // drop-down cannot open.
                if (CollectionUtils.isEmpty(albumList)) {
                    return
                }
                PickerConfig.getDefault().currentAlbum = albumList?.get(0)

                val linearLayout = view?.findViewById<LinearLayout>(R.id.ll_selectAlbum_filterConfirm)
                linearLayout?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        showAlbums(albumList as List<Album>)
                    }
                })
            }
        })

        PermissionRequester.requestStoragePermissionWithCheck(context, "bxNormal", true) {
            val noPermissionLayout = view?.findViewById<ConstraintLayout>(R.id.cl_container_permission)
            if (it) {
                noPermissionLayout?.visibility = View.GONE

                // 在权限获取成功时，才获取相册
                viewModel?.requestAlbums()
            } else {
                noPermissionLayout?.visibility = View.VISIBLE
            }
        }
        // The sheet state is read once here; if the view model holds no value yet, neither the
        // callback nor the scrolling child is attached.
        val bottomSheetState = viewModel?.bottomSheetState?.value

        bottomSheetState?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // When the sheet is expanded the button is refreshed from the current selection
                // count, 0 when there is none.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    updateConfirmButton(viewModel?.selectedItems?.value?.count() ?: 0)
                }
            }

            // The title bar height follows the slide offset linearly, from 0 up to 44dp: at offset
            // 0.5 on a density of 3 it becomes 132px × 0.5 = 66px.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val layout = view?.findViewById<ConstraintLayout>(R.id.bximagepicker_picker_titlebar)
                layout?.run {
                    val layoutParams = layoutParams
                    layoutParams.height = (DensityUtils.dp2pxFloat(44f) * slideOffset).toInt()
                    setLayoutParams(layoutParams)
                }
            }
        })

        bottomSheetState?.updateScrollingChild(view?.findViewById<LuxViewPager>(R.id.sp_selectAlbum_viewpager))
    }

    /**
     * Confirm writes 1 and close writes 0 to selectedCount; whoever observes that value decides
     * what happens next.
     */
    private fun bindClickListeners() {
        view?.findViewById<LuxButton>(R.id.btn_selectAlbum_ok)?.setOnClickListener {
            viewModel?.selectedCount?.setValue(1)
        }

        requireView().findViewById<TextView>(R.id.tv_toolbar_close).setOnClickListener {
            viewModel?.selectedCount?.setValue(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this);
        // Allows every MIME type, enables capture and sets a 4-column grid with between 1 and 9
        // selectable items, with filtering on.
        val selector: SelectionCreator = PickerBuilder.from(this)
                .selectMimeTypes(MimeType.ofAllType(), true)
        selector.captureEnabled(true)
        selector.gridColumns(4)
                .maxSelectable(9)
                .minSelectable(1)
                .filterEnabled(true)
    }

    /**
     * Every caller in this class uses the default, so all three pages get a scroll listener that
     * hides and shows the tab bar.
     */
    private fun bindPageListener(fragment: MediaBaseFragment, isBindListener: Boolean = true): MediaBaseFragment {
        if (isBindListener) {
            fragment.scrollListener = createScrollListener()
        }

        return fragment
    }

    private fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            @SuppressLint("ObjectAnimatorBinding")
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The ±1 threshold ignores tiny jitter, and the canScrollVertically checks stop
                // the bar from moving once the list hits its end. Scrolling down 5px mid-list
                // slides the tabs 100dp down; scrolling up 5px brings them back to 0.
                if (dy > 1 && recyclerView.canScrollVertically(1)) {
                    //向上滑动，隐藏菜单栏
                    view?.findViewById<SlidingTabLayout>(R.id.bximagepicker_selectAlbum_sliding_tabs)?.animate()?.translationY(DensityUtils.dp2pxFloat(100f))
                } else if (dy < -1 && recyclerView.canScrollVertically(-1)) {
                    //向下滑动，显示菜单栏
                    view?.findViewById<SlidingTabLayout>(R.id.bximagepicker_selectAlbum_sliding_tabs)?.animate()?.translationY(DensityUtils.dp2pxFloat(0f))
                }
            }
        }
    }

    /**
     * Returns false while the fragment is detached, so onResume does not try to load albums.
     */
    private fun hasStoragePermission(): Boolean {
        if (activity != null) {
            return StoragePermissionHelper.checkStoragePermission(true)
        }
        return false
    }

    /**
     * Covers permission granted outside the app: if albums were never loaded and permission is now
     * present, the notice is hidden and loading starts.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.run {
            val albums: List<Album?>? = albums?.value
            if (hasStoragePermission() && albums == null) {
                requireView().findViewById<ConstraintLayout>(R.id.cl_container_permission).visibility = View.GONE
                requestAlbums()
            }
        } ?: let {
            requireView().findViewById<ConstraintLayout>(R.id.cl_container_permission).visibility = View.GONE
        }
    }

    /**
     * A positive count widens the button to 64dp, shows the count and enables it, e.g. 3 gives
     * "完成(3)". Zero or a negative count shrinks it to 48dp and disables it.
     */
    fun updateConfirmButton(num: Int) {
        if (num > 0) {
                view?.findViewById<LuxButton>(R.id.btn_selectAlbum_ok)?.run {
                    val params = layoutParams
                    params.width = dp2px(64)
                    layoutParams = params
                    text = "完成($num)"
                    isEnabled = true
                }
        } else {
            view?.findViewById<LuxButton>(R.id.btn_selectAlbum_ok)?.run {
                val params = layoutParams
                params.width = dp2px(48)
                layoutParams = params
                text = "完成"
                isEnabled = false
            }
        }
    }

    /**
     * Opens the album list under the title bar; the popup is 75% of the screen height, e.g. 2000px
     * gives 1500px.
     */
    private fun showAlbums(albums: List<Album>) {
        if (albumPopup == null) {
            albumPopup = AlbumPopup.Builder(activity)
                    .layout(R.layout.bximagepicker_picker_album_list)
                    .outsideTouchable(true)
                    .focusable(true)
                    .touchable(true)
                    .size(DensityUtils.getScreenWidth(), (DensityUtils.getScreenHeight() * 0.75).toInt())
                    .onDismissListener(object : PopupWindow.OnDismissListener {
                        override fun onDismiss() {
                            // Undoes the +180° turn made when the popup opened, so the arrow's net
                            // rotation returns to where it started.
                            requireView().findViewById<ImageView>(R.id.bximagepicker_titlebar_arraw).animate().rotationBy(-180f).start();
                        }

                    }).build()
        }
        albumPopup?.showAt(view?.findViewById<ConstraintLayout>(R.id.bximagepicker_picker_titlebar))
        requireView().findViewById<ImageView>(R.id.bximagepicker_titlebar_arraw).animate().rotationBy(180f).start();
        albumPopup?.findViewById(R.id.iv_selectAlbum_arrowPop)?.setOnClickListener {
            albumPopup?.dismiss()
        }

        // A new adapter and click listener are created on every open and replace the previous ones
        // on the same RecyclerView.
        val albumAdapter = AlbumListAdapter()
        val recyclerView = (albumPopup?.findViewById(R.id.rv_albumPick_list) as RecyclerView).apply {
            layoutManager = object : LinearLayoutManager(activity) {
                // Any exception thrown while laying out children is printed and the layout pass
                // ends without rethrowing it.
                override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
                    try {
                        super.onLayoutChildren(recycler, state)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            setHasFixedSize(true)
            // The count check stops repeated opens from stacking decorations on the reused list.
            if (itemDecorationCount == 0) {
                addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
        }
        recyclerView.adapter = albumAdapter
        albumAdapter.setNewData(albums)
        albumAdapter.setOnItemClickListener { adapter, view, position ->
            (albumAdapter.getItem(position) as Album?)?.run {
                // selectedAlbum must be set before updateTitle, because the title is read from it.
                PickerConfig.getDefault().currentAlbum = this
                viewModel?.selectedAlbum?.setValue(this)
                updateTitle()
                viewModel?.loadAlbumData(this)
            }
            albumPopup?.dismiss()
        }
    }

    /**
     * The fallback runs only when no album is selected, or when viewModel is null, and then shows
     * the all-media string resource.
     */
    private fun updateTitle() {
        viewModel?.selectedAlbum?.value?.run {
            view?.findViewById<TextView>(R.id.tv_toolbar_title)?.text = getDisplayName(activity)
        } ?: let {
            view?.findViewById<TextView>(R.id.tv_toolbar_title)?.text = com.velvatra.lux.utils.getString(R.string.bximagepicker_picker_all_media)
        }
    }
}

/*
 * Shows album media as a grid inside a bottom-sheet panel and keeps the selection in an
 * AlbumViewModel that other screens can share. Results from the preview, camera and crop screens
 * all arrive in onActivityResult, which merges them into that selection and may route to the
 * timeline-creation screen. The capture flow runs in a fixed order: a camera result (24) opens
 * CropActivity (25), and the crop result becomes a new AlbumItem. initView reads viewModel, so it
 * relies on initViewModel having already set it. The grid height switches between 300dp and
 * MATCH_PARENT as the sheet slides and settles.
 */
package com.bx.imagepicker.imagepick.imagepicker.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem
import com.bx.imagepicker.imagepick.imagepicker.ui.crop.CropActivity
import com.bx.imagepicker.imagepick.imagepicker.ui.imgpicker.BottomSheetBehavior
import camera.CameraHelper
import app.gallery.AlbumViewModel
import gallery.CaptureSupport
import app.text2.DensityUtils
import app.ui.fragment.BaseFragment
import album.adapter.MediaGridAdapter
import res.DimenIds
import res.LayoutIds
import res.ResourceIds
import picker.PickerConfig
import cache.KeyValueCache
import decoration.GridSpacingItemDecoration
import com.bumptech.glide.Glide
import java.io.File
import app.text2.dp2px

/**
 * @Description: 相册、视频类型的媒体文件选择面板
 */
open class MediaBaseFragment : BaseFragment() {

    var adapter: MediaGridAdapter? = null

    val pageName: String = "image_picker"

    /**
     * The KeyValueCache is created under pageName only on the first read of spService.
     */
    private val spServiceDelegate =
            lazy { KeyValueCache(pageName) }

    val spService: KeyValueCache by spServiceDelegate

    var cameraHelper: CameraHelper? = null

    /**
     * PickerConfig
     */
    private var pickerConfig: PickerConfig? = null

    var hintView: TextView? = null

    /**
     * obtain the view model of Album ui data.
     */
    var viewModel: AlbumViewModel? = null

    /**
     * Holds the last offset seen in onSlide, so onStateChanged can tell a fully settled collapse
     * (offset 0) from other collapses.
     */
    private var slideOffset: Float = 0f


    /**
     * Sends the current selection's saved state with publishType fixed at 0. Subclasses may
     * override it to go elsewhere, since handleCroppedResult calls it after a crop.
     */
    open fun navigateToCreateTimeline(sourceType: String?) {
        ARouter.getInstance().build("/dynamic/createTimeline")
                .withInt("publishType", 0)
                .withString("sourceType", sourceType)
                .withBundle("extra_result_bundle", viewModel?.selectedItems?.value?.saveState())
                .navigation()
    }

    /**
     * Turns the crop output into a single AlbumItem whose id is the current time in milliseconds.
     * It appends that item to the live selected list, then writes the list back through
     * updateItems before navigating on.
     */
    fun handleCroppedResult(data: Intent){
        val outputUri: Uri? = data.getParcelableExtra("output_uri")
        val list = mutableListOf<AlbumItem>()
        val albumItem = AlbumItem().apply {
            filePath = data.getStringExtra("output_path")
            uri = outputUri
            id = System.currentTimeMillis()
        }
        list.add(albumItem)
        val selectedList = viewModel?.selectedItems?.value?.items
        selectedList?.addAll(list)
        viewModel?.selectedItems?.value?.updateItems(selectedList as ArrayList<AlbumItem?>, 1)
        navigateToCreateTimeline(data.getStringExtra("sourceType"))
    }


    /**
     * Adds the spacing decoration only when the list has none yet, so running initView again does
     * not stack extra spacing.
     */
    fun RecyclerView.addGridDecoration(
        spanCount: Int,
        spacing: Int
    ) {
        if (itemDecorationCount == 0) {
            addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    spacing,
                    true,
                    DensityUtils.dp2pxFloat(6f)
                )
            )
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.album_fragment_layout
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        pickerConfig = PickerConfig.getDefault()

        // If the config has no imageEngine, the `?: return` ends initView here, and none of the
        // hint, adapter or grid setup below runs.
        if (pickerConfig?.originalEnabled == true) {
            cameraHelper = CameraHelper(activity, this)
            pickerConfig?.imageEngine?.let {
                cameraHelper!!.imageEngine = it
            } ?: return
        }
        hintView = layoutView.findViewById(ResourceIds.tv_original)

        // Clamps the column count to at least 1, so a configured 0 becomes a one-column grid that
        // GridLayoutManager accepts.
        val spanCount = Math.max(PickerConfig.getDefault().gridColumns, 1)
        // The third argument is true only when a subclass implements CaptureSupport.
        adapter = MediaGridAdapter(
                viewModel?.selectedItems,
                spanCount,
                this is CaptureSupport,
                this
        )
        requireView().findViewById<RecyclerView>(ResourceIds.selectedRv).apply {
            layoutManager =
                GridLayoutManager(activity, spanCount)
            val spacing = resources.getDimensionPixelSize(DimenIds.account_list_divider)
            addGridDecoration(
                spanCount,
                spacing
            )
            setHasFixedSize(true)
            adapter = this@MediaBaseFragment.adapter
            // Every selection change calls notifyDataSetChanged, and with no item animator those
            // full rebinds are applied directly.
            itemAnimator = null
            val params = layoutParams
            // The collapsed height is 300dp. onSlide widens it to MATCH_PARENT, and onStateChanged
            // restores it.
            params.height = 300.dp2px()
            layoutParams = params
        }

        // The listener is only attached if it was assigned before initView runs; assigning it
        // later has no effect on the list.
        scrollListener?.let {
            requireView().findViewById<RecyclerView>(ResourceIds.selectedRv).addOnScrollListener(it)
        }

        // The observer is bound to this fragment's view lifecycle.
        viewModel?.selectedItems?.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Any change to the selection rebinds the whole grid, so selection marks stay current.
            adapter?.notifyDataSetChanged()
        })

        viewModel?.bottomSheetState?.value?.setBottomSheetCallback(object:
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                this@MediaBaseFragment.slideOffset = slideOffset
                val lp: ViewGroup.LayoutParams? = view?.findViewById<ViewGroup>(ResourceIds.selectedRv)?.layoutParams
                // The height is set only when it is not already MATCH_PARENT, which avoids asking
                // for a relayout on every slide frame.
                if(lp?.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                    lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    view?.findViewById<ViewGroup>(ResourceIds.selectedRv)?.layoutParams = lp
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only a collapse with the last offset exactly 0 shrinks the grid back to 300dp
                // and makes the sheet non-hideable. Any other state change makes it hideable.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED && slideOffset == 0.0f) {
                    val lp: ViewGroup.LayoutParams? = view?.findViewById<ViewGroup>(ResourceIds.selectedRv)?.layoutParams
                    lp?.height = DensityUtils.dp2px(300f)
                    view?.findViewById<ViewGroup>(ResourceIds.selectedRv)?.layoutParams = lp
                    viewModel?.bottomSheetState?.value?.isHideable = false
                } else {
                    viewModel?.bottomSheetState?.value?.isHideable = true
                }
            }
        })

        requireView().findViewById<RecyclerView>(ResourceIds.selectedRv).setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                val rv = requireView().findViewById<RecyclerView>(ResourceIds.selectedRv)
                // keep the gesture in the list while it can scroll up or the sheet is collapsed
                val disallowIntercept: Boolean = rv.canScrollVertically(-1) || (viewModel?.bottomSheetState?.value?.state == BottomSheetBehavior.STATE_COLLAPSED)
                rv.requestDisallowInterceptTouchEvent(disallowIntercept)
                // Returning false leaves the event to the RecyclerView, so the list still scrolls
                // normally.
                return false
            }
        })
    }

    override fun initViewModel() {
        super.initViewModel()
        // While attached, the view model is scoped to the activity and shared with its other
        // users. Without an activity, it falls back to a fragment-scoped instance.
        viewModel = if(activity != null) {
            ViewModelProvider(requireActivity()).get(AlbumViewModel::class.java)
        }else{
            ViewModelProvider(this@MediaBaseFragment).get(AlbumViewModel::class.java)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 23){
            // Code 23 returns a bundle holding state_selection and state_collection_type (default
            // 0), and these replace the current selection.
            val extras = data?.getBundleExtra("extra_result_bundle")
            extras?.let { bundle ->
                val selected = (bundle.getParcelableArrayList<AlbumItem>("state_selection"))
                val collectionType = bundle.getInt("state_collection_type", 0)
                selected?.let { listItems->
                    viewModel?.updateSelection(listItems, collectionType)
                }
                // When source_page is missing (-1), the grid is only refreshed. Any other value
                // sends the selection to the timeline screen with pageSource album_preview and
                // sets selectedCount to 1.
                when(data.getIntExtra("source_page", -1)){
                    -1 -> {
                        adapter?.notifyDataSetChanged()
                    }
                    else -> {
                        val sourceType = data.getStringExtra("sourceType")
                        ARouter.getInstance().build("/dynamic/createTimeline")
                            .withInt("publishType", 0)
                            .withString("sourceType", sourceType)
                            .withString("pageSource", "album_preview")
                            .withBundle("extra_result_bundle", viewModel?.selectedItems?.value?.saveState())
                            .navigation()
                        viewModel?.selectedCount?.setValue(1)
                    }
                }
            }
        }else if (requestCode == 24) {
            val capturePath: String? = cameraHelper?.getCapturePath()
            val intent = Intent(activity, CropActivity::class.java)
            val extras = Bundle()
            var inputUri: Uri? = null
            // If the capture path is empty or its file is gone, CropActivity still starts, but
            // without input_uri.
            if (!TextUtils.isEmpty(capturePath)) {
                val image = File(capturePath)
                if (image.exists()) {
                    inputUri = Uri.fromFile(image)
                    extras.putParcelable("input_uri", inputUri)
                }
            }
            intent.putExtras(extras)
            // The crop screen returns under code 25, which is handled below.
            startActivityForResult(intent, 25)
        }else if(requestCode == 25){
            data?.let { handleCroppedResult(it) }
            // selectedCount becomes 1 even when the crop result has no data.
            viewModel?.selectedCount?.setValue(1)
        }else if(requestCode == 8193){
            // Code 8193 only sets selectedCount to 1.
            viewModel?.selectedCount?.setValue(1)
        }
    }

    var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onFragmentInvisible() {
        super.onFragmentInvisible()
        // Image loading is paused while the panel is hidden and resumed when it shows again.
        Glide.with(this).pauseRequests()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        Glide.with(this).resumeRequests()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser){
            // The grid rebinds on becoming visible, so selection changes made elsewhere appear.
            adapter?.notifyDataSetChanged()
        }
    }

    override fun needFullScreen(): Boolean = true
}

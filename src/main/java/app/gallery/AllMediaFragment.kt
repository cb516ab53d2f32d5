/*
 * Shows the album's combined image and video grid inside a picker and decides what each tap opens.
 * Videos go to an edit or crop screen chosen by duration; images open a preview after checks on
 * the current selection. A banner shown in the grid is reloaded and redrawn only when its imageUrl
 * differs from the copy stored per user. Every overridden method except onDestroyView first asks
 * PatchDispatcher whether to skip its body, and each exit path closes the AppMethodBeat.i marker
 * it opened.
 */
package app.gallery

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import album.adapter.MediaGridAdapter
import analytics.PageTracker
import analytics.UriChecker
import androidx.lifecycle.Observer
import app.lux2.LuxToast
import com.bx.imagepicker.imagepick.ImagePicker
import com.bx.imagepicker.imagepick.imagepicker.model.Album
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem
import com.bx.imagepicker.imagepick.imagepicker.ui.MediaBaseFragment
import com.bx.imagepicker.imagepick.imagepicker.ui.imgpicker.BxMediaPickerFragment
import com.bx.imagepicker.imagepick.imagepicker.ui.preview.PreviewActivity
import com.bx.imagepicker.imagepick.repository.model.AlbumBannerBO
import com.bx.imagepicker.imagepick.video.VideoCropActivity
import com.bx.imagepicker.imagepick.video.VideoEditActivity
import com.bx.soraka.trace.core.AppMethodBeat
import com.google.gson.Gson
import com.velvatra.avenger.base.PatchDispatcher
import res.LayoutIds
import res.ResourceIds
import res.ResourceIds2
import logging.Logger2
import picker.PickerConfig
import callback.MediaSelectListener
import app.user2.UserManager

/**
 * Fragment displaying the images & videos of the album.
 */
class AllMediaFragment : MediaBaseFragment(), MediaGridAdapter.OnMediaClickListener, MediaSelectListener, MediaGridAdapter.OnPreviewListener, MediaGridAdapter.OnCheckListener {




    override fun onMediaClick(album: Album?, item: AlbumItem?, adapterPosition: Int) {
        // When PatchDispatcher reports the call as supported, the method returns before opening
        // its AppMethodBeat marker, so no closing call is needed on this path.
        if (PatchDispatcher.dispatch(arrayOf(album, item, adapterPosition), this, false, 4005, 2).isSupported) {
            return
        }
        AppMethodBeat.i(152048) //AllMediaFragment.onMediaClick
        // The selection's isMixedWith check runs before the type branches, so a rejected item
        // opens neither the video nor the image screen.
        if (viewModel?.selectedItems?.getValue()?.isMixedWith(item) == true) {
            LuxToast.showIconText("图片和视频不能同时选择")
            AppMethodBeat.o(152048)
            return
        }
        when {
            item?.isVideo() == true -> {
                openVideoEditor(item)
            }
            item?.isImage() == true -> {
                // The image-limit check runs only when canSelectImage returns true. When it is
                // false or the selection is null, the preview still opens.
                if (viewModel?.selectedItems?.getValue()?.canSelectImage() == true) {
                    if (viewModel?.selectedItems?.getValue()?.isWithinImageLimit(item) == false) {
                        val hint = getString(ResourceIds2.max_select_image_count, PickerConfig.getDefault().maxSelectable)
                        LuxToast.showIconText(hint)
                        AppMethodBeat.o(152048)
                        return
                    }
                }
                // A missing file stops the tap here with a toast, before any screen is launched.
                if (!UriChecker.exists(item.uri)) {
                    LuxToast.showIconText("图片不存在")
                    AppMethodBeat.o(152048)
                    return
                }
                // The preview is launched with request code 23. The not-null assertion on
                // viewModel throws if it is null at this point.
                PreviewActivity.launchForResult(
                    this,
                    viewModel?.selectedItems?.getValue()?.toBundle(),
                    item,
                    23,
                    viewModel!!.selectedAlbum.getValue(),
                    arguments?.getString("sourceType")
                )
            }
        }
        AppMethodBeat.o(152048)
    }

    /**
     * The count is forwarded only when the parent is a BxMediaPickerFragment. Under any other
     * parent the change is ignored.
     */
    override fun onSelectedCountChanged(num: Int) {
        if (PatchDispatcher.dispatch(arrayOf(num), this, false, 4005, 5).isSupported) {
            return
        }
        AppMethodBeat.i(152052) //AllMediaFragment.onSelectedCountChanged
        val fragment = parentFragment
        if (fragment is BxMediaPickerFragment) {
            fragment.updateConfirmButton(num)
        }
        AppMethodBeat.o(152052)
    }

    /**
     * 校验视频时长（3s～10min）
     * 达到 ImagePicker 最大视频时长的走 VideoCropActivity，否则走 VideoEditActivity
     */
    fun openVideoEditor(item: AlbumItem) {
        if (PatchDispatcher.dispatch(arrayOf(item), this, false, 4005, 3).isSupported) {
            return
        }
        AppMethodBeat.i(152050) //AllMediaFragment.openVideoEditor
        val time = item.duration
        // Durations of 3000 or less are rejected, so exactly 3000 is too short. The 10-minute
        // bound at 117 is 600000 and is also exclusive.
        if (time <= 3000) {
            LuxToast.showIconText(
                getString(
                    ResourceIds2.least_select_video_duration,
                    3
                )
            )
            AppMethodBeat.o(152050)
            return
        }
        if (time >= 1000 * 60 * 10) {
            LuxToast.showIconText(getString(ResourceIds2.max_select_video_duration))
            AppMethodBeat.o(152050)
            return
        }
        // The threshold is ImagePicker's maxVideoDuration times 1000. With maxVideoDuration 60, a
        // 90000 clip opens the crop screen and a 5000 clip opens the edit screen.
        if (time >= ImagePicker.getInstance().maxVideoDuration * 1000) {
            val intent = Intent(activity, VideoCropActivity::class.java)
            // The crop screen gets only the item under DATA, while the edit screen gets every
            // fragment argument.
            intent.putExtra("DATA", item)
            startActivityForResult(intent, 8193)
        } else {
            val intent = Intent(activity, VideoEditActivity::class.java)
            val args = arguments
            // The item is written into the fragment's own arguments bundle, so it remains there
            // after the edit screen is launched.
            args?.putParcelable("DATA", item)
            args?.let {
                intent.putExtras(it)
            }
            startActivityForResult(intent, 8193)
        }
        AppMethodBeat.o(152050)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_album_media
    }

    override fun initView() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 4005, 0).isSupported) {
            return
        }
        AppMethodBeat.i(152046) //AllMediaFragment.initView
        // The listeners are attached after super.initView, and each of the four uses this fragment
        // as its handler.
        super.initView()
        adapter?.setMediaClickListener(this)
        adapter?.setSelectionCallback(this)
        adapter?.setPreviewListener(this)
        adapter?.setCheckListener(this)

        viewModel?.loadBanner()
        // The observer is tied to viewLifecycleOwner, so it stops with the fragment's view rather
        // than with the fragment itself.
        viewModel?.bannerData?.observe(viewLifecycleOwner, object : Observer<AlbumBannerBO?> {
            override fun onChanged(bo: AlbumBannerBO?) {
                if (PatchDispatcher.dispatch(arrayOf(bo), this, false, 4003, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(152036) //AllMediaFragment.initView.5.onChanged
                //通过SP检测banner变化，并重置banner
                val spStr = spService.getString(UserManager.getInstance().getUserId() + "_banner", "")
                // The adapter is refreshed when nothing is stored, when the new imageUrl is null
                // or empty, or when it differs from the stored one. For example, stored "a" and
                // new "a" returns early with no scroll or tracking, while stored "a" and new "b"
                // redraws the banner.
                if (TextUtils.isEmpty(spStr) || bo?.imageUrl.isNullOrEmpty()
                    || bo?.imageUrl != Gson().fromJson(spStr, AlbumBannerBO::class.java).imageUrl
                ){
                    adapter?.onBannerUpdate(bo)
                    adapter?.notifyDataSetChanged()
                }else{
                    AppMethodBeat.o(152036)
                    return
                }

                //统计
                if (!TextUtils.isEmpty(bo?.imageUrl) && !TextUtils.isEmpty(bo?.scheme)){
                    //Scroll
                    if(view?.findViewById<RecyclerView>(ResourceIds.recycler_view) != null){
                        view?.findViewById<RecyclerView>(ResourceIds.recycler_view)?.scrollToPosition(1)
                    }
                    // A missing arthurContentId is reported as an empty string.
                    PageTracker.report("PageId-DBEB598E", "ElementId-25627EFF", mutableMapOf("arthurContentId" to (bo?.arthurContentId ?: "")))
                }
                AppMethodBeat.o(152036)
            }
        })
        AppMethodBeat.o(152046)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchDispatcher.dispatch(arrayOf(requestCode, resultCode, data), this, false, 4005, 4).isSupported) {
            return
        }
        AppMethodBeat.i(152051) //AllMediaFragment.onActivityResult
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A returned item is passed on as a one-element list, and a missing extra
            // changes nothing.
            8193 -> if (resultCode == Activity.RESULT_OK) {
                // The result is handled only when the code is 8193 and RESULT_OK. Any other code
                // reaches only the super call.
                val item = data?.getParcelableExtra<AlbumItem>("DATA")
                item?.let {
                    // The returned item is sent as a one-element list with the flag value 2.
                    viewModel?.updateSelection(mutableListOf(it), 2)
                }
            }
        }
        AppMethodBeat.o(152051)
    }

    override fun onFragmentFirstVisible() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 4005, 1).isSupported) {
            return
        }
        AppMethodBeat.i(152047) //AllMediaFragment.onFragmentFirstVisible
        super.onFragmentFirstVisible()
        val act = activity
        if (act != null) {
            // The observer uses this fragment as its lifecycle owner and is registered only on
            // first visibility.
            viewModel?.allMediaCursor?.observe(
                this@AllMediaFragment,
                object : Observer<Cursor?> {
                    override fun onChanged(cursor: Cursor?) {
                        if (PatchDispatcher.dispatch(arrayOf(cursor), this, false, 4004, 0).isSupported) {
                            return
                        }
                        AppMethodBeat.i(152042) //AllMediaFragment.onFragmentFirstVisible.1.onChanged
                        when {
                            // Null and closed cursors leave the adapter and hint view unchanged. A
                            // closed cursor only writes a log line.
                            cursor == null -> {
                                // do nothing
                            }
                            cursor.isClosed() -> {
                                Logger2.log("VideoFragment observe.cursor closed")
                            }
                            else -> {
                                // The hint becomes visible only for an empty cursor, for example a
                                // count of 0. Any count above 0 hides it.
                                hintView?.visibility = if (cursor.count > 0) View.GONE else View.VISIBLE
                                hintView?.setText("相册中没有图片和视频")
                                // The adapter receives every open cursor, including an empty one,
                                // so the grid clears when the album has no media.
                                adapter?.swapCursor(cursor)
                            }
                        }
                        AppMethodBeat.o(152042)
                    }
                }
            )
        }
        AppMethodBeat.o(152047)
    }

    /**
     * This override has no PatchDispatcher check and only wraps the super call in its
     * AppMethodBeat pair.
     */
    override fun onDestroyView() {
        AppMethodBeat.i(152060) //AllMediaFragment.onDestroyView
        super.onDestroyView()
        AppMethodBeat.o(152060)
    }

    companion object Companion {
        fun newInstance(args: Bundle?): AllMediaFragment {
            // A supported dispatch result is cast to AllMediaFragment and returned in place of a
            // new instance.
            val patchResult = PatchDispatcher.dispatch(arrayOf(args), this, false, 4002, 0)
            if (patchResult.isSupported) {
				return patchResult.result as AllMediaFragment
            }
            AppMethodBeat.i(152028) //AllMediaFragment.Companion.newInstance
            val fragment = AllMediaFragment()
            // Null args are passed through as they are, so later reads such as sourceType and the
            // edit-screen extras find nothing.
            fragment.setArguments(args)
            AppMethodBeat.o(152028)
            return fragment
        }
    }
}

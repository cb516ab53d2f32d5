/*
 * Shows the images of a message's session in a full-screen pager that can be swiped, and lets the
 * user save one to storage. initView sets up the pager, its page listener and two view-model
 * observers, then asks the view model to load images for the IMessage passed as the "message"
 * extra. pageResult fills the adapter and moves to the start page. A long press opens a save
 * dialog, which requests storage permission, shows a loading dialog and starts a download.
 * fileResult then closes that dialog and passes the file to ImageSaver, whose callback shows a
 * toast with the result.
 */
package com.bx.im.actions.image

import android.Manifest
import android.app.Dialog
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bx.album.ui.photo.zoom.PhotoView
import com.bx.core.base.BXBaseActivity
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.adapter.BaseQuickAdapter
import com.elralix.ui.widget.viewpager.ViewPagerFixed
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.IMessage
import com.velvatra.lux.utils.getString as getResourceString
import dialogs.DebugInitializer
import app.image2.RequestManagers
import imageoptions.ImageDefaults
import app.album.PreviewPagerAdapter
import app.album.PreviewViewModel
import imagesave.ImageSaver
import imagesave.SaveTask
import app.im.LayoutResIds
import app.im.StringIds
import app.im.ViewIds
import ui.dialog.DialogHelper
import app.permission.PermissionRequester
import app.lux2.LuxToast
import com.bx.album.ui.photo.zoom.PhotoViewAttacher
import java.io.File

class ImagePreviewActivity : BXBaseActivity() {
    /**
     * ViewModelProvider creates this on first use and scopes it to this activity; it carries the
     * page list and download results to the observers set up in initView.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(PreviewViewModel::class.java)
    }

    /**
     * Builds one PhotoView per PreviewInfo page; when the dispatch result is supported, that
     * result is cast to PhotoView and returned instead.
     */
    private val pagerAdapter by lazy {
        PreviewPagerAdapter page@{ info ->
            val result = PatchDispatcher.dispatch(arrayOf<Any?>(info), this, false, 545, 0)
            if (result.isSupported) return@page result.result as PhotoView
            AppMethodBeat.i(135808)
            val photoView = PhotoView(this)
            // Stores the info as a tag so handleLongClick can tell which image was pressed without
            // asking the adapter.
            photoView.setTag(ViewIds.previewInfoTag, info)
            // A local uri takes priority over getUrl(); both branches load with the same
            // previewOptions and differ only in the source.
            if (info.uri != null) {
                RequestManagers.with(photoView.context)
                        .load(info.uri!!)
                        .apply(ImageDefaults.previewOptions)
                        .into(photoView)
            } else {
                val url = info.getUrl()
                RequestManagers.with(photoView.context)
                        .load(url)
                        .apply(ImageDefaults.previewOptions)
                        .into(photoView)
            }
            // Every page shares these lazy listener instances, so each PhotoView closes on tap and
            // opens the save dialog on long press.
            photoView.setOnPhotoTapListener(photoTapListener)
            photoView.setOnLongClickListener(longClickListener)
            AppMethodBeat.o(135808)
            photoView
        }
    }

    private val pageChangeListener: ViewPager.OnPageChangeListener by lazy {
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            /**
             * Keeps the "n/total" indicator in step with swiping; the scroll and state callbacks
             * are left empty.
             */
            override fun onPageSelected(position: Int) {
                if (PatchDispatcher.dispatch(arrayOf(position), this, false, 543, 0).isSupported) return
                AppMethodBeat.i(135780)
                updatePageIndicator(position)
                AppMethodBeat.o(135780)
            }
        }
    }

    private val photoTapListener: PhotoViewAttacher.OnPhotoTapListener by lazy {
        object : PhotoViewAttacher.OnPhotoTapListener {
            override fun onPhotoTap(view: View, x: Float, y: Float) {
                if (PatchDispatcher.dispatch(arrayOf(view, x, y), this, false, 541, 0).isSupported) return
                AppMethodBeat.i(135756)
                closeActivity()
                AppMethodBeat.o(135756)
            }
        }
    }

    /**
     * Created once on the first save that gets permission, then reused; it is dismissed when
     * fileResult arrives and again in onDestroy.
     */
    private var loadingDialog: Dialog? = null

    private val longClickListener by lazy {
        object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                val result = PatchDispatcher.dispatch(arrayOf(v), this, false, 539, 0)
                if (result.isSupported) return result.result as Boolean
                AppMethodBeat.i(135736)
                handleLongClick(v)
                AppMethodBeat.o(135736)
                // Returning true consumes the long press, so the view does not also treat it as a
                // click.
                return true
            }
        }
    }

    override fun initView() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 550, 10).isSupported) return
        AppMethodBeat.i(135899)
        super.initView()
        val viewPager = findViewById<ViewPagerFixed>(ViewIds.viewPager)!!
        // Keeps one page on each side of the current one alive, so nearby images are already
        // loaded when the user swipes.
        viewPager.setOffscreenPageLimit(1)
        viewPager.setAdapter(pagerAdapter)
        viewPager.addOnPageChangeListener(pageChangeListener)
        // Tapping the pager itself closes the screen, the same as tapping a photo.
        viewPager.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchDispatcher.dispatch(arrayOf(v), this, false, 536, 0).isSupported) return
                AppMethodBeat.i(135716)
                closeActivity()
                AppMethodBeat.o(135716)
            }
        })
        // The pair holds the start index first and the image list second; items are set before
        // setCurrentItem so the pager has pages to move to.
        viewModel.pageResult.observe(this, Observer<Pair<Int, List<PreviewInfo>>> { input ->
            if (PatchDispatcher.dispatch(arrayOf<Any?>(input), this, false, 537, 0).isSupported) return@Observer
            AppMethodBeat.i(135724)
            pagerAdapter.setItems(input.second)
            findViewById<ViewPagerFixed>(ViewIds.viewPager)?.let {
                it.setCurrentItem(input.first, false)
                // Reads currentItem back instead of using input.first, so the indicator shows the
                // position the pager actually holds.
                updatePageIndicator(it.currentItem)
            }
            AppMethodBeat.o(135724)
        })
        // A null file means the download failed; in both cases the loading dialog is closed first.
        viewModel.fileResult.observe(this, Observer<File?> { file ->
            if (PatchDispatcher.dispatch(arrayOf<Any?>(file), this, false, 538, 0).isSupported) return@Observer
            AppMethodBeat.i(135730)
            loadingDialog?.dismiss()
            if (file != null) {
                saveImageFile(file)
            } else {
                LuxToast.show(getResourceString(StringIds.saveImageFailed))
            }
            AppMethodBeat.o(135730)
        })
        (intent.getSerializableExtra("message") as? IMessage)?.let {
            // Nothing loads when the extra is missing or is not an IMessage, and the pager stays
            // empty.
            viewModel.loadSessionImages(it)
        }
        AppMethodBeat.o(135899)
    }

    override fun onDestroy() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 550, 11).isSupported) return
        AppMethodBeat.i(135901)
        super.onDestroy()
        // Detaches the page listener; the loading dialog is dismissed here so a pending download
        // cannot leave it showing over a destroyed activity.
        findViewById<ViewPagerFixed>(ViewIds.viewPager)?.removeOnPageChangeListener(pageChangeListener)
        loadingDialog?.dismiss()
        AppMethodBeat.o(135901)
    }

    override fun getLayoutId(): Int {
        return LayoutResIds.activityImagePreview
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun statusBarLightModel(): Boolean {
        return false
    }

    override fun needToolBar(): Boolean {
        return false
    }

    private fun saveImageFile(file: File) {
        if (PatchDispatcher.dispatch(arrayOf<Any>(file), this, false, 550, 9).isSupported) return
        AppMethodBeat.i(135895)
        // The save runs through SaveTask, and a new SaveCallback reports the result.
        ImageSaver.save(this, file).subscribe(SaveCallback())
        AppMethodBeat.o(135895)
    }

    /**
     * Declared as a nested class rather than an inner one, so it holds no reference to the
     * activity. onResult shows a fixed success text and onError shows the shared failure string.
     */
    internal class SaveCallback : SaveTask.Callback<String> {
        override fun onResult(result: String?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(result), this, false, 535, 0).isSupported) return
            AppMethodBeat.i(135706)
            LuxToast.show("保存成功")
            AppMethodBeat.o(135706)
        }

        override fun onError(e: Throwable?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(e), this, false, 535, 1).isSupported) return
            AppMethodBeat.i(135710)
            LuxToast.show(getResourceString(StringIds.saveImageFailed))
            AppMethodBeat.o(135710)
        }

        override fun onFinish() {
        }
    }

    private fun handleLongClick(view: View) {
        if (PatchDispatcher.dispatch(arrayOf<Any>(view), this, false, 550, 6).isSupported) return
        AppMethodBeat.i(135889)
        // Reads the tag set by the pager adapter; a view without it gives null, and
        // showSaveImageDialog ignores null.
        showSaveImageDialog(view.getTag(ViewIds.previewInfoTag) as? PreviewInfo)
        AppMethodBeat.o(135889)
    }

    private fun closeActivity() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 550, 7).isSupported) return
        AppMethodBeat.i(135890)
        // The isFinishing guard means repeated taps during exit call finish() only once.
        if (isFinishing) {
            AppMethodBeat.o(135890)
            return
        }
        finish()
        AppMethodBeat.o(135890)
    }

    private fun showSaveImageDialog(previewInfo: PreviewInfo?) {
        if (PatchDispatcher.dispatch(arrayOf(previewInfo), this, false, 550, 8).isSupported) return
        AppMethodBeat.i(135893)
        // Shows nothing when the info is missing or the activity is already closing.
        if (previewInfo == null || isFinishing) {
            AppMethodBeat.o(135893)
            return
        }
        // Ignores position, so a click on any item child in the dialog starts the save.
        val itemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (PatchDispatcher.dispatch(arrayOf(adapter, view, position), this, false, 548, 0).isSupported) return
                AppMethodBeat.i(135827)
                // The callback's argument says whether storage permission was granted.
                PermissionRequester.requestStoragePermission(this@ImagePreviewActivity, "bxNormal") permission@{
                    if (PatchDispatcher.dispatch(arrayOf(it), this, false, 547, 0).isSupported) return@permission
                    AppMethodBeat.i(135821)
                    if (it) {
                        // Later saves reuse the existing dialog instead of creating a new one for
                        // each press.
                        if (loadingDialog == null) {
                            loadingDialog = DialogHelper.createAltDialog(this@ImagePreviewActivity)
                        }
                        loadingDialog?.show()
                        // The result comes back later through fileResult, which is observed in
                        // initView.
                        viewModel.downloadImage(previewInfo)
                    } else {
                        // Only hint when the user can still be asked for the permission again
                        if (PermissionRequester.shouldShowRationale(this@ImagePreviewActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            LuxToast.show("请先开启应用存储权限")
                        }
                    }
                    AppMethodBeat.o(135821)
                }
                AppMethodBeat.o(135827)
            }
        }
        DebugInitializer.createDialog(this, itemChildClickListener, getString(StringIds.saveImage)).show()
        AppMethodBeat.o(135893)
    }

    /**
     * Writes the current page as "index+1/count", with the page number in a larger size than the
     * total. For example, index 2 of 5 pages gives "3" at 36dp followed by "/5" at 32dp.
     */
    private fun updatePageIndicator(index: Int) {
        if (PatchDispatcher.dispatch(arrayOf(index), this, false, 550, 1).isSupported) return
        AppMethodBeat.i(135876)
        findViewById<TextView>(ViewIds.pageIndicator)?.let {
            it.text = SpannableStringBuilder().apply {
                append(SpannableString("${index + 1}").apply {
                    setSpan(AbsoluteSizeSpan(36, true), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                })
                // Reads count from the adapter each time this runs, so the total is current after
                // setItems.
                append(SpannableString("/${pagerAdapter.count}").apply {
                    setSpan(AbsoluteSizeSpan(32, true), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                })
            }
        }
        AppMethodBeat.o(135876)
    }

    /**
     * Passes the focus change to AppMethodBeat.at after the framework has handled it.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf(hasFocus), this, false, 550, 14).isSupported) return
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}

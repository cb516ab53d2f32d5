/*
 * Hosts an image editor where the user paints doodles or mosaic over a picture, crops or rotates
 * it, and saves the result. The picture comes from the launching intent and is loaded by
 * BitmapLoader into both the paint view and the crop view. sourceBitmap holds the latest loaded or
 * cropped bitmap. The selected child of the color strip decides the paint mode, and tap and paint
 * callbacks slide the toolbar and bottom bar in and out through setBarsHidden, while the crop
 * panel and the paint panel swap visibility. Saving runs on a single-thread executor and hands
 * back the saved Uri and path as the activity result.
 */
package com.velvatra.android.luxalbum.ui.paint

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.android.luxalbum.crop.PhotoCropView
import com.velvatra.android.luxalbum.model.AlbumItem
import com.velvatra.android.luxalbum.paint.PaintMode
import com.velvatra.android.luxalbum.paint.PhotoPaintView
import com.velvatra.environment.EnvironmentService
import com.velvatra.lux.base.BaseActivity
import com.velvatra.lux.utils.getColor as luxColor
import com.velvatra.lux.utils.getDrawable as luxDrawable
import com.velvatra.lux.utils.LuxShapeBuilder
import com.velvatra.lux.widget.LuxIconFont
import com.velvatra.lux.widget.button.LuxButton
import com.velvatra.lux.widget.toolbar.LuxToolbar
import com.velvatra.lux.widget.toolbar.ToolbarItem

import album.picker.PickerConfig
import com.velvatra.android.luxalbum.helper.AnimType

import app.lux2.LuxToast

import save.SaveCallback

import java.io.File
import java.util.concurrent.Executors

import interpolator.PaintInterpolator

import media.UriPathResolver
import media.BannerNotifyModel


import res.R

import imageload.BitmapLoadListener
import imageload.BitmapLoader
import app.text2.dp2px
import app.text2.dp2pxFloat
import app.text2.dp2px_f
import app.text2.orDefault
import app.text2.setVisible

/**
 * 图片涂鸦与裁剪页面
 */
class PaintActivity(private val layoutId: Int = R.layout.activity_paint) : BaseActivity() {

    /**
     * 拦截点击事件
     */
    private object EmptyClickListener : View.OnClickListener {
        /**
         * The body is empty on purpose, so a click is consumed here and nothing else happens.
         */
        override fun onClick(v: View?) {
        }
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun needToolBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        // Returns the constructor's layoutId, which defaults to activity_paint.
        return this.layoutId
    }

    override fun finish() {
        // The exit transition is set right after super.finish(). BOTTOM_IN pages hold the previous
        // screen and play anim_exit, and all other anim types use the default pair.
        super.finish()
        if (PickerConfig.getInstance().animType == AnimType.BOTTOM_IN) {
            overridePendingTransition(R.anim.anim_hold, R.anim.anim_exit)
        } else {
            overridePendingTransition(R.anim.anim_enter_default, R.anim.anim_exit_default)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Built on first access and reused afterwards. The order matters: palette entry k backs color
     * option k+1 in paintColorLl, because option 0 is the mosaic icon.
     */
    private val paintColorsLazy: ArrayList<Int> by lazy {
        arrayListOf<Int>(
                luxColor(R.color.paint_palette_1),
                luxColor(R.color.paint_text_normal),
                luxColor(R.color.paint_palette_3),
                luxColor(R.color.paint_palette_4),
                luxColor(R.color.paint_palette_5),
                luxColor(R.color.paint_palette_6)
        )
    }

    private fun getPaintColors(): java.util.ArrayList<Int> {
        return paintColorsLazy
    }

    /**
     * Set by the loader callback. outputPath is the target that onPaintDone saves to, so it stays
     * null until a load succeeds.
     */
    private var inputPath: String? = null
    private var outputPath: String? = null
    /**
     * Replaced on every successful load and on every crop confirm. It is null after a crop confirm
     * whose crop view returned no bitmap.
     */
    private var sourceBitmap: Bitmap? = null
    /**
     * Records the state requested by the last setBarsHidden call, not whether the slide animation
     * has finished.
     */
    private var barsHidden: Boolean = false
    /**
     * True only while the bars were hidden by a tap rather than by a paint stroke. onPaintEnd
     * reads it to avoid bringing the bars back.
     */
    private var userTapped: Boolean = false
    /**
     * Runs one save at a time, in the order they were submitted.
     */
    private val saveExecutor = Executors.newSingleThreadExecutor()

    override fun onDestroy() {
        // shutdown() rejects new saves, but a save already queued still runs to completion.
        saveExecutor.shutdown()
        super.onDestroy()
    }

    /**
     * The mode is derived from selection state alone. It scans the color strip for the first
     * selected child: index 0 gives MOSAIC, any later index gives DOODLE, and no selection gives
     * NONE.
     */
    private val currentPaintMode: PaintMode
        get() {
            var mode = PaintMode.NONE
            for (i in 0 until findViewById<LinearLayout>(R.id.paintColorLl).childCount) {
                if (findViewById<LinearLayout>(R.id.paintColorLl).getChildAt(i).isSelected) {
                    mode = if (i == 0) PaintMode.MOSAIC else PaintMode.DOODLE
                    break
                }
            }
            return mode
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The enter animation is chosen the same way as the exit animation in finish(): BOTTOM_IN
        // uses anim_enter, and anything else uses anim_enter_default.
        if (PickerConfig.getInstance().animType == AnimType.BOTTOM_IN) {
            overridePendingTransition(R.anim.anim_enter, R.anim.anim_hold)
        } else {
            overridePendingTransition(R.anim.anim_enter_default, R.anim.anim_hold)
        }
    }

    override fun initView() {
        super.initView()

        findViewById<LuxToolbar>(R.id.paintToolbar).addLeftItem(ToolbarItem(1, R.string.icon_back).setOnClickListener(View.OnClickListener {
            onBackPressed()
        })).setImmersionType(1)
        findViewById<LuxToolbar>(R.id.paintToolbar).setBackgroundColor(luxColor(R.color.paint_toolbar_bg))
        // Order matters here. The color options must be added, with child 0 selected, before
        // setPaintModeEnabled(true) reads currentPaintMode; otherwise the paint view would start
        // in NONE.
        setupPaintView()
        setupListeners()
        setupColorOptions()
        setPaintModeEnabled(true)
        showBarsAnimated()
        loadImageFromIntent(intent)

        // Zero means the config does not set a value, so the layout's own button background and
        // text color stay in place.
        if (PickerConfig.getInstance().sendBtnDrawable != 0) {
            findViewById<LuxButton>(R.id.paintDone)?.background = luxDrawable(PickerConfig.getInstance().sendBtnDrawable)
        }
        if (PickerConfig.getInstance().nextStepColor != 0) {
            findViewById<LuxButton>(R.id.paintDone)?.setTextColor(PickerConfig.getInstance().nextStepColor)
        }
    }

    fun onPaintBtnClick(view: View) {
        // The paintBtn selected flag is the single record of whether paint mode is on, so a click
        // flips it.
        val enabled = !findViewById<LinearLayout>(R.id.paintBtn).isSelected
        setPaintModeEnabled(enabled)
    }

    fun onCropBtnClick(view: View) {
        // The crop view receives the painted export rather than sourceBitmap, so the strokes drawn
        // so far are included in the crop.
        showCropView(findViewById<PhotoPaintView>(R.id.photoPaintView).exportBitmap())
        showCropPanel()
        setPaintModeEnabled(false)
    }

    fun onPaintUndo(view: View) {
        findViewById<PhotoPaintView>(R.id.photoPaintView).undo()
    }

    fun onPaintDone(view: View) {
        savePaintedImage(outputPath)
    }

    private fun setupPaintView() {
        findViewById<PhotoPaintView>(R.id.photoPaintView).delegate = object : PhotoPaintView.Delegate {
            override fun onPaintStart() {
                // The bars slide out as soon as a stroke begins, so they do not cover the drawing
                // area.
                setBarsHidden(true)
            }

            override fun onPaintEnd() {
                // If the user hid the bars with a tap, they stay hidden after the stroke until
                // another tap shows them.
                if (userTapped) {
                    return
                }
                setBarsHidden(false)
            }

            override fun onHistoryChanged() {
                // If the paint view is missing, canUndo falls back to false, and the undo icon is
                // disabled and greyed.
                val canUndo = findViewById<PhotoPaintView>(R.id.photoPaintView)?.canUndo().orDefault(false)
                findViewById<LuxIconFont>(R.id.paintUndo).isEnabled = canUndo
                findViewById<LuxIconFont>(R.id.paintUndo).setTextColor(luxColor(if (canUndo) R.color.paint_text_normal else R.color.paint_text_disabled))
            }

        }
        findViewById<PhotoPaintView>(R.id.photoPaintView).onTapListener = object : PhotoPaintView.OnTapListener {
            override fun onTap() {
                // The flag is set only when this tap hides the bars. A tap that shows them goes
                // through setBarsHidden(false), which clears the flag.
                if (!barsHidden) {
                    userTapped = true
                }
                setBarsHidden(!barsHidden)
            }
        }
        // Taps on the bar's empty area stop here instead of falling through to the paint view
        // underneath, where they would toggle the bars.
        findViewById<ConstraintLayout>(R.id.paintBottomView).setOnClickListener(EmptyClickListener)
    }

    /**
     * 先把工具栏和底栏移出屏幕，再以动画滑入
     */
    private fun showBarsAnimated() {
        findViewById<LuxToolbar>(R.id.paintToolbar).translationY = (-100).dp2px_f()
        findViewById<ConstraintLayout>(R.id.paintBottomView).translationY = 200.dp2px_f()
        // barsHidden is forced to true so that the following setBarsHidden(false) passes its
        // early-return checks and animates both bars back to offset 0.
        barsHidden = true
        setBarsHidden(false)
    }

    private fun savePaintedImage(path: String?) {
        // One single-thread executor is shared by all saves, and the bitmap is exported and
        // saved off the UI thread.
        saveExecutor.execute {
            val bitmap = findViewById<PhotoPaintView>(R.id.photoPaintView)?.exportBitmap()
            if (bitmap == null) {
                LuxToast.show("图片不存在")
                return@execute
            }
            BannerNotifyModel.saveBitmap(bitmap, path, object : SaveCallback {

                override fun onSuccess(uri: Uri?) {
                    // A null uri leaves the page open with no result set. onError logs and shows a toast.
                    uri?.let {
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putParcelable("output_uri", uri)
                        bundle.putString("output_path", UriPathResolver.getPath(this@PaintActivity, uri))
                        intent.putExtras(bundle)
                        setResult(Activity.RESULT_OK, intent)
                        onBackPressed()
                    }
                }

                override fun onError(e: Exception?) {
                    Log.e(TAG, "onError: ${e?.message}")
                    LuxToast.show("保存失败")
                }

            })
        }
    }

    private fun showCropView(bitmap: Bitmap?) {
        // Loads the bitmap into the crop view and primes it, then makes it visible and fully
        // opaque before startCrop.
        findViewById<PhotoCropView>(R.id.crop_view).setBitmap(bitmap, 0, true, false)
        findViewById<PhotoCropView>(R.id.crop_view).prepareCrop()
        findViewById<PhotoCropView>(R.id.crop_view).visibility = View.VISIBLE
        findViewById<PhotoCropView>(R.id.crop_view).alpha = 1.0f
        findViewById<PhotoCropView>(R.id.crop_view).startCrop()
    }

    private fun setPaintModeEnabled(enabled: Boolean) {
        // Paint on tints the paint button icon and label with the theme color and shows the color
        // group. Paint off uses the normal text color and sets the view mode to NONE, so touches
        // no longer draw.
        val titleColor = if (enabled) PickerConfig.getInstance().themeColor else luxColor(R.color.paint_text_normal)
        findViewById<LinearLayout>(R.id.paintBtn).isSelected = enabled
        findViewById<Group>(R.id.paintColorGroup).setVisible(enabled)
        findViewById<LuxIconFont>(R.id.paintBtnIcon).setTextColor(titleColor)
        findViewById<TextView>(R.id.paintBtnText).setTextColor(titleColor)
        findViewById<PhotoPaintView>(R.id.photoPaintView).mode = if (enabled) currentPaintMode else PaintMode.NONE
    }

    /**
     * 需要在UI线程执行
     */
    private fun showPaintBitmap(bitmap: Bitmap?) {
        findViewById<PhotoPaintView>(R.id.photoPaintView).setImageBitmap(bitmap)
        findViewById<PhotoPaintView>(R.id.photoPaintView).visibility = View.VISIBLE
    }

    private fun showCropPanel() {
        // The crop panel and the paint panel are mutually exclusive: each call shows one side and
        // hides the other, together with both bars.
        findViewById<View>(R.id.paintCropContainer).setVisible(true)
        findViewById<PhotoPaintView>(R.id.photoPaintView).setVisible(false)
        findViewById<ConstraintLayout>(R.id.paintBottomView).setVisible(false)
        findViewById<LuxToolbar>(R.id.paintToolbar).setVisible(false)
    }

    private fun showPaintPanel() {
        findViewById<View>(R.id.paintCropContainer).setVisible(false)
        findViewById<PhotoPaintView>(R.id.photoPaintView).setVisible(true)
        findViewById<ConstraintLayout>(R.id.paintBottomView).setVisible(true)
        findViewById<LuxToolbar>(R.id.paintToolbar).setVisible(true)
    }

    private fun createTempCropUri(): Uri? {
        // The millisecond timestamp in the name gives each load its own file in cacheDir/tmpcrop.
        // The folder is created on first use.
        val tempFileName = "imagecrop" + System.currentTimeMillis()
        val fileName = "$tempFileName.jpg"
        val myCropFolder = cacheDir.path + File.separator + "tmpcrop"
        val tmpFile = File(myCropFolder)
        if (!tmpFile.exists()) {
            tmpFile.mkdirs()
        }
        return Uri.fromFile(File(tmpFile, fileName))
    }

    private fun createColorOption(drawable: Drawable?, colorSize: Int, margin: Int, optPadding: Int): View {
        val colorOptionContainer = FrameLayout(findViewById<LinearLayout>(R.id.paintColorLl).context)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.marginEnd = margin
        colorOptionContainer.layoutParams = params
        colorOptionContainer.setPadding(optPadding, optPadding, optPadding, optPadding)
        val background = StateListDrawable()
        // The selected state draws a 2dp stroke in the theme color, and the unselected state draws
        // a 2dp stroke in paint_option_border. The click handler below toggles between the two by
        // setting isSelected.
        background.addState(intArrayOf(android.R.attr.state_selected), LuxShapeBuilder().apply { stroke(2.dp2px(), PickerConfig.getInstance().themeColor) }.corners(255, 2.dp2px_f()).build())
        background.addState(intArrayOf(-android.R.attr.state_selected), LuxShapeBuilder().apply { stroke(2.dp2px(), luxColor(R.color.paint_option_border)) }.corners(255, 2.dp2px_f()).build())
        colorOptionContainer.background = background
        val color = YppImageView(findViewById<LinearLayout>(R.id.paintColorLl).context)
        color.layoutParams = FrameLayout.LayoutParams(colorSize, colorSize)
        color.cornerRadius(2.dp2px())
        color.border(1.dp2px(), 0)
        color.load(drawable)
        colorOptionContainer.addView(color)
        colorOptionContainer.setOnClickListener { v ->
            for (i in 0 until findViewById<LinearLayout>(R.id.paintColorLl).childCount) {
                // Exactly one option ends up selected: the clicked one. Selecting index 0 switches
                // to MOSAIC. Selecting index i switches to DOODLE with palette color i-1, so
                // tapping child 3 paints with paint_palette_4.
                findViewById<LinearLayout>(R.id.paintColorLl).getChildAt(i).isSelected = findViewById<LinearLayout>(R.id.paintColorLl).getChildAt(i) == v
                if (findViewById<LinearLayout>(R.id.paintColorLl).getChildAt(i) == v) {
                    if (i == 0) {
                        findViewById<PhotoPaintView>(R.id.photoPaintView).mode = PaintMode.MOSAIC
                    } else {
                        findViewById<PhotoPaintView>(R.id.photoPaintView).mode = PaintMode.DOODLE
                        findViewById<PhotoPaintView>(R.id.photoPaintView).currentColor = getPaintColors()[i - 1]
                    }
                }
            }
        }
        return colorOptionContainer
    }

    private fun loadImageFromIntent(intent: Intent) {
        // An input_albumitem extra takes priority over input_uri. For an album item, its cropUri
        // is preferred, and its uri is used only when cropUri is null.
        var uri: Uri? = if (intent.getParcelableExtra<Parcelable>("input_albumitem") == null) {
            intent.getParcelableExtra<Uri>("input_uri")
        } else {
            val albumItem = intent.getParcelableExtra<Parcelable>("input_albumitem") as AlbumItem
            val targetUri = albumItem.cropUri
            if (targetUri != null) targetUri else albumItem.uri
        }
        val outputUri = createTempCropUri()
        if (uri == null || outputUri == null) {
            LuxToast.show("图片不能为空。")
            return
        }
        val context = EnvironmentService.getInstance().context
        // The loader receives the source uri and the temp crop uri. The output path it reports is
        // kept as the save target.
        BitmapLoader.load(context, uri, outputUri, object : BitmapLoadListener {
            override fun onLoaded(bitmap: Bitmap, imageInputPath: String, imageOutputPath: String?) {
                inputPath = imageInputPath
                outputPath = imageOutputPath
                sourceBitmap = bitmap
                // A loaded bitmap goes to both views, so the crop view is already primed before
                // the crop panel is opened.
                sourceBitmap?.let {
                    showPaintBitmap(it)
                    showCropView(it)
                }
            }

            override fun onFailure(bitmapWorkerException: Exception) {
                // A failed load is only logged, so the page stays open with no image and with
                // outputPath still null.
                Log.e(TAG, "onFailure: setImageUri", bitmapWorkerException)
            }
        })
    }

    private fun setBarsHidden(hide: Boolean) {
        // A call that asks for the state already recorded does nothing, so repeated hide or show
        // requests start no new animation.
        if (barsHidden && hide) {
            return
        }
        if (!barsHidden && !hide) {
            return
        }
        // Hiding moves the bottom bar down by its measured height and the toolbar up by its
        // measured height. Showing returns both to translation 0. For example, a 56dp-high toolbar
        // slides to -56dp.
        findViewById<ConstraintLayout>(R.id.paintBottomView).animate().setInterpolator(PaintInterpolator()).translationY((if (hide) findViewById<ConstraintLayout>(R.id.paintBottomView).measuredHeight else 0).toFloat()).start()
        findViewById<LuxToolbar>(R.id.paintToolbar).animate().setInterpolator(PaintInterpolator()).translationY((if (hide) -findViewById<LuxToolbar>(R.id.paintToolbar).measuredHeight else 0).toFloat()).start()
        if (!hide) {
            // Showing the bars always clears userTapped, so the next stroke ends with the bars
            // shown again.
            userTapped = false
        }
        barsHidden = hide
    }

    private fun setupColorOptions() {
        findViewById<LinearLayout>(R.id.paintColorLl).setPadding(7.dp2px(), 8.dp2px(), 7.dp2px(), 8.dp2px())
        val colorSize = 20.dp2px()
        val margin = 10.dp2px()
        val optPadding = 4.dp2px()
        // The mosaic option is added only when its drawable resolves. With it present, the strip
        // holds seven children: the mosaic at 0, then the six palette colors.
        val drawable = luxDrawable(R.drawable.ic_mosaic)
        drawable?.let { findViewById<LinearLayout>(R.id.paintColorLl).addView(createColorOption(it, colorSize, margin, optPadding)) }
        for (color in getPaintColors()) {
            findViewById<LinearLayout>(R.id.paintColorLl).addView(createColorOption(ColorDrawable(color), colorSize, margin, optPadding))
        }
        // Child 0 starts selected, so paint mode opens in MOSAIC when the mosaic option exists.
        if (findViewById<LinearLayout>(R.id.paintColorLl).childCount > 0) {
            findViewById<LinearLayout>(R.id.paintColorLl).getChildAt(0).isSelected = true
        }
    }

    private fun setupListeners() {
        findViewById<View>(R.id.view_rotate).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<PhotoCropView>(R.id.crop_view).rotate()
            }

        })
        findViewById<View>(R.id.view_crop_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Cancel only switches panels. sourceBitmap and the painted image are left
                // unchanged.
                showPaintPanel()
            }

        })
        findViewById<View>(R.id.view_crop_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The crop result becomes the new source. The paint panel is shown again before
                // the null check, so a null result still closes the crop panel.
                sourceBitmap = findViewById<PhotoCropView>(R.id.crop_view).getBitmap()
                showPaintPanel()
                if (sourceBitmap == null) {
                    LuxToast.show("图片不存在")
                    return
                }
                // The cropped bitmap replaces the paint view's image and re-primes the crop view,
                // so the next crop starts from it.
                sourceBitmap?.let { showPaintBitmap(it) }
                sourceBitmap?.let { showCropView(it) }
            }

        })
        findViewById<TextView>(R.id.tv_reset).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<PhotoCropView>(R.id.crop_view).reset()
            }

        })
        findViewById<PhotoCropView>(R.id.crop_view).delegate = object : PhotoCropView.Delegate {
            override fun onResetStateChanged(reset: Boolean) {
                // Reset is enabled only while the crop view reports that it is not already in its
                // reset state.
                findViewById<TextView>(R.id.tv_reset).isEnabled = !reset
            }

        }
        // PickerConfig.rotate controls both the rotate touch area and its icon. When it is false
        // both are GONE, so rotate() can't be triggered.
        if (PickerConfig.getInstance().rotate) {
            findViewById<View>(R.id.view_rotate).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_rotate).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.view_rotate).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_rotate).visibility = View.GONE
        }
    }


}

/*
 * Shows a full-screen preview of one local image and lets the user upload it as a custom emoji.
 * ARouter fills the path from the route's "path" extra, and the image loader draws it into the
 * preview view. The toolbar's right button hands the same path to EmojiUploadViewModel. The screen
 * closes itself once the view model's result emits true.
 */
package com.bx.im.emoji.custom

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BaseActivity
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.mtui.common.BxToolbar
import com.elralix.ui.widget.yppmageview.YppImageView
import app.image2.RequestManagers
import kotlin.jvm.JvmField
import app.im.ColorRes2
import app.im.DrawableRes2
import app.im.LayoutResIds
import app.im.StringIds
import app.im.ViewIds
import meta.ResourceIds
import app.text2.StatusBarUtil
import util.ClickGuard
import chat.emoji2.EmojiUploadViewModel

@Route(path = "/message/customPreview")
class CustomAddPreViewActivity : BaseActivity() {
    /**
     * Filled by ARouter.inject in onCreate. It stays "" if no "path" extra arrives, and can become
     * null.
     */
    @Autowired(name = "path")
    @JvmField
    var previewPath: String? = ""
    /**
     * Created in onCreate after super.onCreate, so the upload call uses a null-safe access.
     */
    var viewModel: EmojiUploadViewModel? = null

    /**
     * Read once when the activity is constructed and shared by the toolbar background and the
     * status bar so both match.
     */
    private val toolbarColor = ResourceIds.getColor(ColorRes2.previewBackground)


    override fun getLayoutId() = LayoutResIds.customAddPreviewActivity

    override fun statusBarLightModel() = false

    override fun initView() {
        findViewById<BxToolbar>(ViewIds.toolbar).run {
            setBackgroundColor(toolbarColor)
            setLeftButtonText(StringIds.previewLeftButton)
            setLeftButtonColor(ResourceIds.getColor(ColorRes2.previewLeftButton))
            setLeftButtonListener {
                onBackPressed()
            }
            setRightButtonText(StringIds.previewRightButton)
            setRightButtonColor(ResourceIds.getColor(ColorRes2.previewRightButton))
            setRightButtonListener {
                // Repeated taps inside the guard's window are dropped, so a double tap does not
                // start two uploads of the same file.
                if (ClickGuard.isFastClick()) {
                    return@setRightButtonListener
                }
                viewModel?.uploadEmoji(previewPath, this@CustomAddPreViewActivity)
            }
        }
        // The same placeholder is used for loading and for failure, so an empty or unreadable path
        // leaves the placeholder on screen.
        RequestManagers.with(this@CustomAddPreViewActivity).asBitmap().autoClone().load(previewPath)
            .placeholder(DrawableRes2.imagePlaceholder).error(DrawableRes2.imagePlaceholder)
            .into(findViewById<YppImageView>(ViewIds.previewImage))

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so previewPath is set before any setup in the base
        // class runs.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, toolbarColor)
        viewModel = ViewModelProviders.of(this).get(EmojiUploadViewModel::class.java)
        viewModel?.result?.observe(this, Observer {
            // Only true closes the screen; false or null leaves it open so the user can retry.
            if (it == true) {
                finish()
            }
        })
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }


}

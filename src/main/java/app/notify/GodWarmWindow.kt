/*
 * Shows a warm-message notify window for a GodWarmBean, attached to a given activity's window
 * token. showInActivity detaches the window from a previously used activity, adds it, binds the
 * views and marks it attached. bindViews fills the greeting and subtitle, wires the close button
 * and loads the background picture. When the picture loads, ImageLoadListener sets it itself and,
 * if the bean color parses to a non-null value, paints a rounded top-to-bottom gradient behind it.
 * A tap dismisses through the base class and then routes to the bean's scheme.
 */
package app.notify

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bx.im.floatnotify.INotifyWindow
import com.bx.im.model.GodWarmBean
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.lux.utils.LuxShapeBuilder
import app.user2.UserManager
import app.im.LayoutResIds
import app.im.ViewIds
import logging.Logger2
import track.Tracker
import app.text2.parseColorOrDefault
import app.text2.withAlpha
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.text2.dp2px

class GodWarmWindow(context: Context) : INotifyWindow<Any?>(context) {

    @SuppressLint("InflateParams")
    override fun createView(): View {
        AppMethodBeat.i(154472)
        // Inflated from the application context with no parent. The notifyRoot view gets a
        // status-bar-height top margin only when its params are LinearLayout.LayoutParams.
        val view = LayoutInflater.from(context.applicationContext)
            .inflate(LayoutResIds.godWarmLayout, null).apply {
                isFocusable = true
                isFocusableInTouchMode = true
            }
        val llEditRoot = view.findViewById<RelativeLayout>(ViewIds.notifyRoot)
        llEditRoot?.apply {
            (llEditRoot.layoutParams as? LinearLayout.LayoutParams)?.also { layoutParams ->
                layoutParams.topMargin = getStatusBarHeight(llEditRoot.context)
                // Reassigning the params makes the view request layout with the new margin.
                llEditRoot.layoutParams = layoutParams
            }
        }
        AppMethodBeat.o(154472)
        return view
    }

    override fun bindData(data: Any?) {
        AppMethodBeat.i(154484)
        // A value of another type throws on the cast. A null bean makes bindViews return without
        // binding.
        bindViews(data as GodWarmBean?)
        AppMethodBeat.o(154484)
    }

    override fun dismissOnTap() {
        AppMethodBeat.i(154499)
        // A tap while the hide animation runs is ignored, as in the base.
        if (state == INotifyWindow.WindowState.STATE_DISMISSING) {
            AppMethodBeat.o(154499)
            return
        }
        // The base dismissal runs before routing, so the window hides even when the scheme is null
        // or empty.
        super.dismissOnTap()
        if ((data as GodWarmBean?)?.scheme.isNullOrEmpty()) {
            AppMethodBeat.o(154499)
            return
        }
        // The click is tracked only after navigation starts for a non-empty scheme.
        ARouter.getInstance().build((data as GodWarmBean?)?.scheme).navigation()
        Tracker.trackClick(
            "PageId-FD57B74F",
            "ElementId-5DF58C26",
        )
        AppMethodBeat.o(154499)
    }

    fun showInActivity(activity: Activity?, data: GodWarmBean?) {
        AppMethodBeat.i(154495)
        // Without a decor window token there is nothing to add the window to, so the call returns
        // without even storing data.
        if (activity == null || activity.window == null || activity.window.decorView.windowToken == null) {
            AppMethodBeat.o(154495)
            return
        }
        this.data = data
        val wm = windowManager
        val activityHashCode = activity.hashCode()
        // An activityHash of 0 skips removal. Otherwise the view is removed only when it was last
        // shown for an activity with a different hash; a failed removal is printed and ignored.
        if (activityHash != 0) {
            if (activityHash != activityHashCode && windowView != null) {
                try {
                    wm.removeView(windowView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        activityHash = activityHashCode
        // The window is added with this activity's decor token, so it belongs to that activity's
        // window.
        layoutParams.token = activity.window.decorView.windowToken
        // Even when addView throws an Exception, the views are bound, but state does not become 1
        // and onAttached does not run.
        try {
            wm.addView(windowView, layoutParams)
        } catch (e: Exception) {
            Logger2.e("Exception", "e:" + e.message)
            e.printStackTrace()
            AppMethodBeat.o(154495)
            return
        } finally {
            bindViews(data)
        }
        // Reached only when addView succeeded.
        setState(1)
        onAttached(data)
        AppMethodBeat.o(154495)
    }

    override fun onDragDismissed(data: Any?) {
        AppMethodBeat.i(154502)
        bindNotice(data as GodWarmBean?)
        AppMethodBeat.o(154502)
    }

    /**
     * 滑动消失
     */
    fun bindNotice(data: GodWarmBean?) {
        AppMethodBeat.i(154501)
        super.onDragDismissed(data)
        AppMethodBeat.o(154501)
    }

    fun bindViews(notice: GodWarmBean?) {
        AppMethodBeat.i(154481)
        notice ?: run {
            AppMethodBeat.o(154481)
            return
        }
        // The close listener is set again on every bind. A tap sets state 3 and tracks the click.
        windowView.findViewById<View>(ViewIds.btnClose)
            .setOnClickListener {
                setState(3)
                Tracker.trackClick(
                    "PageId-FD57B74F",
                    "ElementId-E7HAG2FB",
                )
            }
        // The cast throws if the view under yppBg is not a YppImageView.
        val backgroundImg = (windowView.findViewById<View>(ViewIds.yppBg)) as YppImageView
        val backgroundDiv = windowView.findViewById<View>(ViewIds.yppBg2)

        val uName = windowView.findViewById<TextView>(ViewIds.tvNickname)
        val content = windowView.findViewById<TextView>(ViewIds.tvContent)
        val user = UserManager.getInstance()
        // Example: nickname A and mainTitle B give "A B". A null nickname or title prints as
        // "null" in the template.
        uName.text = "${user.nickname} ${notice.mainTitle}"
        content.text = notice.subTitle
        // Each bind builds a new listener holding the bean passed at that time, so the tint
        // follows the latest bean loaded.
        backgroundImg.requestListener(ImageLoadListener(
            backgroundImg,
            notice,
            backgroundDiv
        )).load(notice.bgPic)
        AppMethodBeat.o(154481)
    }

    /**
     * Handles one Glide load for the background picture. On success it places the drawable itself
     * and tints the separate background view from the bean color.
     */
    class ImageLoadListener(
        private val imageView: YppImageView,
        private val bean: GodWarmBean?,
        private val bgView: View
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            AppMethodBeat.i(154451)
            AppMethodBeat.o(154451)
            // Returning false lets Glide carry on with its default failure handling on the target.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            AppMethodBeat.i(154454)
            val b = this.onImageReady(resource, model, target, dataSource, isFirstResource)
            AppMethodBeat.o(154454)
            return b
        }

        private fun onImageReady(
            loadDrawable: Drawable?,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            AppMethodBeat.i(154453)
            // The image is set here because the true returned below stops Glide from setting it on
            // the target.
            imageView.setImageDrawable(loadDrawable)
            loadDrawable?.also {
                bean?.color?.also {
                    // With no bean color, or a parsed color of null, nothing is painted and bgView
                    // keeps its previous background.
                    val color = parseColorOrDefault(bean?.color)
                    val colors = IntArray(2)
                    color?.also { c ->
                        colors[0] = withAlpha(c, 204)
                        colors[1] = withAlpha(c, 51)

                        val builder = LuxShapeBuilder()
                        builder.gradientColors(colors)
                        val drawable = builder.orientation(
                            GradientDrawable.Orientation.TOP_BOTTOM
                        ).corner(
                            radius = 16f.dp2px()
                        ).build()
                        bgView.background = drawable
                    }
                }
            }

            AppMethodBeat.o(154453)
            return true
        }
    }

}

/*
 * Shows a floating notify window for ExtendedNoticeData. createView inflates the layout and pushes
 * its root below the status bar. bindData fills the title, content and button only when the notice
 * status is 0. A tap runs the base tap handling, tracks the click for one template, then routes to
 * the notice scheme. Attach and drag-dismiss go straight to the base class. Each method pairs
 * AppMethodBeat.i and o with the same number, calling o before every return.
 */
package app.notify

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.im.floatnotify.INotifyWindow
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.lux.widget.button.LuxButton
import app.im.LayoutResIds
import app.im.ViewIds
import logging.Logger2
import track.Tracker
import java.util.HashMap

/**
 * Every override casts its Any? argument to ExtendedNoticeData? and hands it to a named method. An
 * argument of another type throws on the cast.
 */
class GameMessageWindow(context: Context) : INotifyWindow<Any?>(context) {

    @SuppressLint("InflateParams")
    override fun createView(): View {
        AppMethodBeat.i(154331)
        val view = LayoutInflater.from(context.applicationContext)
            .inflate(LayoutResIds.gameMessageLayout, null).apply {
                isFocusable = true
                isFocusableInTouchMode = true
            }
        // The notifyRoot view gets the status-bar top margin only when its params are
        // LinearLayout.LayoutParams. A missing view or other params leave the layout as inflated.
        val llEditRoot = view.findViewById<RelativeLayout>(ViewIds.notifyRoot)
        llEditRoot?.apply {
            (llEditRoot.layoutParams as? LinearLayout.LayoutParams)?.also { layoutParams ->
                layoutParams.topMargin = getStatusBarHeight(llEditRoot.context)
                // Assigning the params back makes the view request a new layout with the changed
                // margin.
                llEditRoot.layoutParams = layoutParams
            }
        }
        AppMethodBeat.o(154331)
        return view
    }

    override fun bindData(data: Any?) {
        AppMethodBeat.i(154343)
        showNotice(data as ExtendedNoticeData?)
        AppMethodBeat.o(154343)
    }


    override fun onTapped(data: Any?) {
        AppMethodBeat.i(154354)
        openScheme(data as ExtendedNoticeData?)
        AppMethodBeat.o(154354)
    }

    override fun onAttached(data: Any?) {
        AppMethodBeat.i(154357)
        bindSecondary(data as ExtendedNoticeData?)
        AppMethodBeat.o(154357)
    }

    @SuppressLint("CheckResult")
    fun bindSecondary(data: ExtendedNoticeData?) {
        AppMethodBeat.i(154356)
        // Only forwards to the base onAttached, with the data typed as ExtendedNoticeData?.
        super.onAttached(data)
        AppMethodBeat.o(154356)
    }

    override fun onDragDismissed(data: Any?) {
        AppMethodBeat.i(154362)
        bindTertiary(data as ExtendedNoticeData?)
        AppMethodBeat.o(154362)
    }

    fun bindTertiary(data: ExtendedNoticeData?) {
        AppMethodBeat.i(154360)
        super.onDragDismissed(data)
        AppMethodBeat.o(154360)
    }

    fun openScheme(data: ExtendedNoticeData?) {
        AppMethodBeat.i(154351)
        // The base tap handling runs before the scheme check, so it happens even when nothing is
        // routed.
        super.onTapped(data)
        val scheme = data?.scheme
        // Null data, a null scheme and an empty scheme all return here, with no tracking and no
        // routing.
        if (scheme.isNullOrEmpty()) {
            AppMethodBeat.o(154351)
            return
        }
        // The click is tracked only for this template id, with order id, category name and uid as
        // params. Null values go into the map as null.
        if ("13555" == data?.templateId) {
            val params = HashMap<String, String?>()
            params["orderid"] = data?.orderId
            params["category_name"] = data?.categoryName
            params["uid"] = data?.uid
            Tracker.trackClickWithParams("PageId-A64HGF75", "ElementId-9CHACBE8", params)
        }

        try {
            // A navigation exception is logged at debug level and not rethrown, so a bad scheme
            // ends the tap quietly.
            ARouter.getInstance().build(data?.scheme).navigation()
        } catch (e: Exception) {
            Logger2.d("GameMessageWindow jump error ${e.message}")
        }
        AppMethodBeat.o(154351)
    }

    fun showNotice(notice: ExtendedNoticeData?) {
        AppMethodBeat.i(154341)
        notice?.also {
            // ownerId is set from spacing for every non-null notice, even when status is not 0 and
            // no view is filled.
            ownerId = it.spacing

            // Any status other than 0 leaves the window's texts and button as they were.
            if (it.status == 0) {
                windowView?.findViewById<TextView>(ViewIds.tvTitle)?.also { text ->
                    text.text = it.title
                }

                windowView?.findViewById<TextView>(ViewIds.tvContent)?.also { content ->
                    content.text = it.content
                }

                windowView?.findViewById<LuxButton>(ViewIds.btnExit)?.also { btnExit ->
                    if (it.buttonText.isNullOrEmpty()) {
                        btnExit.visibility = View.GONE
                    } else {
                        btnExit.text = it.buttonText
                    }

                }

            }
        }

        AppMethodBeat.o(154341)
    }

}

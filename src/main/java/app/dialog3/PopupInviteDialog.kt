/*
 * Shows an invite popup built from a JctdKPopupBO that newInstance places in the arguments bundle.
 * initViews reads it back, fills the icon, the texts, the button and a highlighted title, and
 * wires the button to open the popup's scheme. The close icon is looked up in initViews but gets
 * its click handler only in onViewCreated. As in the base dialog, each patched method returns
 * early when PatchDispatcher reports support, and AppMethodBeat i/o calls with matching ids
 * bracket the bodies.
 */
package app.dialog3

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.android.dialog.net.JctdKPopupBO
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

import app.res3.LayoutIds
import app.res3.ViewIds

class PopupInviteDialog : CommonBaseDialog() {
    private val viewCache = arrayListOf<View>()
    private val layoutRes: Int = LayoutIds.invite
    private var closeView: YppImageView? = null
    private var popupData: JctdKPopupBO? = null

    /**
     * A touch outside does not dismiss this dialog.
     */
    override fun canceledOnTouchOutside(): Boolean = false

    override fun getLayoutId(): Int = layoutRes
    override fun initViews(view: View) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(view), this, false, 112, 1).isSupported) {
            return
        }
        AppMethodBeat.i(45511)
        closeView = view.findViewById(ViewIds.iv_close)
        val bg: YppImageView = view.findViewById(ViewIds.iv_bg)
        val title: YppImageView = view.findViewById(ViewIds.iv_title)
        val titleTxt: TextView = view.findViewById(ViewIds.tv_title)
        val icon: YppImageView = view.findViewById(ViewIds.iv_icon)
        val center: TextView = view.findViewById(ViewIds.tv_center)
        val number: TextView = view.findViewById(ViewIds.tv_number)
        val btn: TextView = view.findViewById(ViewIds.tv_btn)

        // If there are no arguments, or the value under the key is not a JctdKPopupBO, every view
        // keeps its layout defaults and popupData stays null.
        arguments?.get(KEY_HOME_INVITE)?.let { data ->
            if (data is JctdKPopupBO) {
                popupData = data
                // Each field is applied only when it is non-null, so a missing field leaves that
                // view's layout content in place.
                data.icon?.let { icon.load(it) }
                data.desc?.let { center.text = it }
                data.ticketNum?.let { number.text = it.toInt().toString() }
                data.buttonDesc?.let { btn.text = it }
                data.scheme?.let {
                    // The listener receives several views but uses only the scheme and the dialog.
                    btn.setOnClickListener(SchemeClickListener(it, this, icon, center, number, btn, titleTxt))
                }
                data.popupContent?.let {
                    // highlight the number appended after the popup content
                    val span = SpannableString(it + data.popupContentNum)
                    span.setSpan(ForegroundColorSpan(Color.parseColor("#009ad6")),
                            it.length, span.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    titleTxt.text = span
                }
            }
        }
        AppMethodBeat.o(45511)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(savedInstanceState), this, false, 112, 2).isSupported) {
            return
        }
        AppMethodBeat.i(45513)
        super.onCreate(savedInstanceState)
        AppMethodBeat.o(45513)
    }

    /**
     * Click handler for the action button. It dismisses the dialog first, then navigates through
     * ARouter to the scheme from the popup data.
     */
    class SchemeClickListener(private val scheme: String, private val dialog: PopupInviteDialog,
                              iconView: YppImageView, val centerText: TextView, val numberText: TextView,
                              val buttonText: TextView, val titleText: TextView) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(v), this, false, 110, 0).isSupported) {
                return
            }
            AppMethodBeat.i(45474)
            dialog.dismiss()
            ARouter.getInstance().build(scheme).navigation()
            AppMethodBeat.o(45474)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(view, savedInstanceState), this, false, 112, 3).isSupported) {
            return
        }
        AppMethodBeat.i(45518)
        super.onViewCreated(view, savedInstanceState)
        // closeView is assigned in initViews. If it is still null here, the close icon gets no
        // handler.
        closeView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(v), this, false, 111, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(45481)
                dismiss()
                AppMethodBeat.o(45481)
            }
        })
        AppMethodBeat.o(45518)
    }

    companion object Companion {
        private const val KEY_HOME_INVITE = "st_home_invite"

        /**
         * This is the only path that supplies the popup data. A dialog made with the plain
         * constructor has no arguments and shows the layout defaults.
         */
        fun newInstance(bean: JctdKPopupBO): PopupInviteDialog {
            val patchResult: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(bean), this, false, 109, 0)
            if (patchResult.isSupported) {
                return patchResult.result as PopupInviteDialog
            }
            AppMethodBeat.i(45459)
            val f = PopupInviteDialog()
            // The bean is stored under KEY_HOME_INVITE, the key that initViews looks up.
            f.arguments = Bundle().apply {
                putSerializable(KEY_HOME_INVITE, bean)
            }
            AppMethodBeat.o(45459)
            return f
        }
    }

    override fun onDestroyView() {
        AppMethodBeat.i(45534)
        super.onDestroyView()
        AppMethodBeat.o(45534)
    }
}

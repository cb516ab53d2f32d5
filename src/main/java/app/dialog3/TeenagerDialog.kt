/*
 * Shows a teenager-mode popup whose text and image come from a CommonPopupTeenagerBO passed
 * through the arguments bundle. newInstance stores the model, onCreate reads it into popupData,
 * and initViews fills in the description and image. When the model or its fields are missing,
 * initViews falls back to a default string and a placeholder drawable, then reports the popup
 * through BxDialogManager. The confirm button only dismisses, while the close text opens the
 * status page. Both call trackPopupShow before dismissing.
 */
package app.dialog3

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.android.dialog.BxDialogManager
import com.velvatra.android.dialog.net.CommonPopupTeenagerBO
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import com.velvatra.lux.utils.getString as luxString
import com.velvatra.lux.widget.button.LuxButton

import app.res3.DrawableIds
import app.res3.LayoutIds
import app.res3.StringIds
import app.res3.ViewIds

class TeenagerDialog : CommonBaseDialog() {

    override fun getLayoutId(): Int = LayoutIds.dialog_teenager

    private var popupData: CommonPopupTeenagerBO? = null

    /**
     * Unlike the invite popup, a touch outside cancels this dialog.
     */
    override fun canceledOnTouchOutside(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(savedInstanceState), this, false, 116, 1).isSupported) {
            return
        }
        AppMethodBeat.i(48874)
        super.onCreate(savedInstanceState)
        // A missing bundle, a missing key or an object of another type all leave popupData null.
        arguments?.getSerializable(KEY_TEENAGER_DIALOG_MODEL).let {
            popupData = it as? CommonPopupTeenagerBO
        }
        AppMethodBeat.o(48874)
    }

    override fun initViews(view: View) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(view), this, false, 116, 0).isSupported) {
            return
        }
        AppMethodBeat.i(48873)
        // Null or empty text falls back to the default description. The same test on the image URL
        // chooses the placeholder drawable instead.
        requireView().findViewById<TextView>(ViewIds.desc).text =
                if (popupData?.text.isNullOrEmpty()) {
                    luxString(StringIds.defaultDesc)
                } else {
                    popupData?.text
                }
        if (popupData?.teenageImgUrl.isNullOrEmpty()) {
            requireView().findViewById<YppImageView>(ViewIds.iv_img).load(DrawableIds.placeholder)
        } else {
            requireView().findViewById<YppImageView>(ViewIds.iv_img).load(popupData?.teenageImgUrl)
        }
        requireView().findViewById<LuxButton>(ViewIds.btn_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(v), this, false, 114, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(48866)
                // Reported with an empty first argument and the popup's content id, which is null
                // when there is no model.
                BxDialogManager.trackPopupShow("", popupData?.popupContentId, POPUP_TYPE_TEENAGER)
                dismiss()
                AppMethodBeat.o(48866)
            }
        })
        requireView().findViewById<TextView>(ViewIds.tv_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(v), this, false, 115, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(48869)
                goToStatusPage()
                AppMethodBeat.o(48869)
            }
        })
        // Reports the popup each time initViews runs, before any button is pressed.
        BxDialogManager.trackPopupResult(POPUP_TYPE_TEENAGER, "", popupData?.popupContentId, "")
        AppMethodBeat.o(48873)
    }

    private fun goToStatusPage() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 116, 2).isSupported) {
            return
        }
        AppMethodBeat.i(48876)
        // Navigation starts before the tracking call and the dismiss.
        ARouter.getInstance().build("/lanlavo/status").navigation()
        BxDialogManager.trackPopupShow("", popupData?.popupContentId, POPUP_TYPE_TEENAGER)
        dismiss()
        AppMethodBeat.o(48876)
    }

    companion object {
        private const val KEY_TEENAGER_DIALOG_MODEL = "dialog_desc"
        private const val POPUP_TYPE_TEENAGER = "teenager"

        @JvmStatic
        fun newInstance(model: CommonPopupTeenagerBO?): TeenagerDialog {
            val patchResult: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(model), this, false, 113, 0)
            if (patchResult.isSupported) {
                return patchResult.result as TeenagerDialog
            }
            AppMethodBeat.i(48863)
            val teenagerDialog = TeenagerDialog()
            // With a null model no arguments are set, so onCreate leaves popupData null and
            // initViews shows the default text and the placeholder image.
            model?.let {
                val bundle = Bundle().apply {
                    putSerializable(KEY_TEENAGER_DIALOG_MODEL, it)
                }
                teenagerDialog.arguments = bundle
            }
            AppMethodBeat.o(48863)
            return teenagerDialog
        }
    }

    override fun onDestroyView() {
        AppMethodBeat.i(48882)
        super.onDestroyView()
        AppMethodBeat.o(48882)
    }
}

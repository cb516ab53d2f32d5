/*
 * Shows an animated APNG loading image inside a dialog fragment whose layout comes from
 * LayoutIds.loadingDialog. Both initView and the companion create() first call
 * PatchDispatcher.dispatch and return early when it reports isSupported. Otherwise initView builds
 * the drawable and puts it into the image view. The remaining overrides return false for
 * canceledOnTouchOutside and 0f for dimAmount.
 */
package app.album.ui

import android.annotation.SuppressLint
import android.widget.ImageView

import com.bx.soraka.trace.core.AppMethodBeat

import dialog2.BaseDialogFragment

import res.LayoutIds
import res.SessionIdListener
import res.ViewIds

import com.github.penfeizhou.animation.apng.APNGDrawable as ApngDrawable

class LoadingDialogFragment : BaseDialogFragment() {

    override fun getLayoutId(): Int {
        return LayoutIds.loadingDialog
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val patchCallback = com.velvatra.avenger.base.PatchDispatcher.dispatch(arrayOf(), this, false, 5105, 0)
        if (patchCallback.isSupported) {
            return
        }
        AppMethodBeat.i(23648)
        // The !! throws a NullPointerException if fromResource returns null, so the resource must
        // decode.
        val drawable =
                ApngDrawable.fromResource(context, SessionIdListener.loadingAnimation)!!
        drawable.setLoopLimit(0)
        rootView.findViewById<ImageView>(ViewIds.loadingImage).setImageDrawable(drawable)
        AppMethodBeat.o(23648)
    }

    override fun canceledOnTouchOutside(): Boolean {
        return false
    }

    override fun dimAmount(): Float {
        return 0f
    }

    override fun onDestroyView() {
        AppMethodBeat.i(23656)
        super.onDestroyView()
        AppMethodBeat.o(23656)
    }

    companion object {

        fun create(): LoadingDialogFragment {
            val patchCallback = com.velvatra.avenger.base.PatchDispatcher.dispatch(arrayOf(), this, false, 5104, 0)
            if (patchCallback.isSupported) {
                // Whatever the dispatcher returns is cast directly, so a non-fragment result
                // throws ClassCastException here.
                return patchCallback.result as LoadingDialogFragment
            }
            AppMethodBeat.i(23640)
            val loadingDialogFragment = LoadingDialogFragment()
            AppMethodBeat.o(23640)
            return loadingDialogFragment
        }

    }


}

package com.velvatra.lux.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Base of the Lux dialogs: the content is getLayoutId(), bound in initViews once the view exists.
 * When the dialog starts, its window gets a clear background, the animation of windowAnimations()
 * (-1: none), the outside-touch rule of canceledOnTouchOutside(), and then setupWindow.
 */
abstract class LuxBaseDialogFragment : DialogFragment() {

    abstract fun getLayoutId(): Int

    abstract fun initViews(view: View)

    open fun canceledOnTouchOutside(): Boolean = true

    open fun windowAnimations(): Int = -1

    open fun setupWindow(window: Window?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside())
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val anim = windowAnimations()
        if (anim != -1) {
            window?.setWindowAnimations(anim)
        }
        setupWindow(window)
    }

    /** Shows the dialog under its class name as tag. */
    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }

    companion object {
        const val WINDOW_ANIM_BOTTOM_IN_BOTTOM_OUT = R.style.LuxDialogAnimBottom
        const val WINDOW_ANIM_LEFT_IN_LEFT_OUT = R.style.LuxDialogAnimLeft
        const val WINDOW_ANIM_RIGHT_IN_RIGHT_OUT = R.style.LuxDialogAnimRight
        const val WINDOW_ANIM_TOP_IN_TOP_OUT = R.style.LuxDialogAnimTop
    }
}

/*
 * Base for dialog fragments: a subclass supplies a layout id and may override hooks for window
 * size mode, gravity, dim, outside-touch cancel, enter animation and EventBus use. onCreateView
 * inflates the layout into mRootView, registers with EventBus when asked, then calls initView.
 * onStart then applies the hooks to the dialog's window. onDismiss unregisters from EventBus and
 * notifies iDialogDismissListener; dismiss also notifies it, and clearing the listener after the
 * first call keeps it to one notification.
 */
package com.zalvozo.songroom.kotlin.baseui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.zalvozo.songroom.R
import host.PageHost
import org.greenrobot.eventbus.EventBus

/**
 * dialog基类
 */
abstract class BaseKotlinDialogFragment : PageHost() {

    interface IDialogDismissListener {
        fun onDismiss()
    }

    /**
     * Set by callers and nulled after its first notification.
     */
    var iDialogDismissListener: IDialogDismissListener? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mRootView: View

    /**
     * 窗口最大宽高的模式
     */
    companion object {
        const val WINDOW_FULL_SCREEN = 0//窗口宽高都充满屏幕
        const val WINDOW_FULL_WIDTH = 1//窗口宽充满屏幕
        const val WINDOW_FULL_HEIGHT = 2//窗口高充满屏幕
        /**
         * Any windowMode value outside these four constants matches no branch of the when in
         * onStart, so the dialog sizes as it would with WINDOW_DEFAULT.
         */
        const val WINDOW_DEFAULT = 4//窗口宽高按照布局设置
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    open fun windowMode(): Int = WINDOW_DEFAULT

    open fun gravity(): Int {
        return Gravity.CENTER
    }

    open fun needBottomAnimator(): Boolean {
        return false
    }

    open fun needTopAnimator(): Boolean {
        return false
    }

    open fun needEventBus(): Boolean {
        return false
    }

    open fun canceledOnTouchOutside(): Boolean {
        return true
    }

    open fun dimAmount(): Float {
        return 0.2f
    }

    open fun initView() {

    }

    private fun dismissCb() {
        iDialogDismissListener?.onDismiss()
        iDialogDismissListener = null
    }

    private fun registerEventBus(register: Boolean) {
        if (!needEventBus()) {
            return
        }
        // The isRegistered check matters because registering the same subscriber twice makes
        // EventBus throw.
        if (register && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        } else if (!register) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun matchParent() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Skipped when there is no activity or it is finishing. dismissAllowingStateLoss avoids the
     * state-loss error after onSaveInstanceState, and any other exception is swallowed.
     */
    override fun dismiss() {
        if (activity != null && !requireActivity().isFinishing) {
            try {
                dismissAllowingStateLoss()
                dismissCb()
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseKotlinDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(getLayoutResId(), container, true)
        registerEventBus(true)
        // Runs after mRootView is assigned, so subclasses can look up views on it.
        initView()
        return mRootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        registerEventBus(false)
        dismissCb()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside())

        if (dialog != null) {
            dialog!!.window?.let { window ->
                val params = window.attributes
                params.dimAmount = dimAmount()
                //设置显示位置
                window.setGravity(gravity())
                // Clearing the decor padding lets the MATCH_PARENT modes reach the screen edges.
                window.decorView.setPadding(0, 0, 0, 0)
                when (windowMode()) {
                    WINDOW_FULL_SCREEN -> {
                        window.attributes?.width = matchParent()
                        window.attributes?.height = matchParent()
                    }
                    WINDOW_FULL_WIDTH -> window.attributes?.width = matchParent()
                    WINDOW_FULL_HEIGHT -> window.attributes?.height = matchParent()
                    WINDOW_DEFAULT -> {
                    }
                }
                // 设置背景透明
                window.setBackgroundDrawableResource(R.color.ents_transparent)
                // Writing the attributes back makes the window apply the dim amount and any size
                // change made above.
                window.attributes = params
                // The bottom animation wins when both hooks return true; when neither does, the
                // theme's default animation stays.
                if (needBottomAnimator()) {
                    dialog?.window?.setWindowAnimations(R.style.Entp_BottomDialog_Animation)
                } else if (needTopAnimator()) {
                    dialog?.window?.setWindowAnimations(R.style.Entp_BottomDialog_Animation_Top)
                } else {
                }
            }
        }
    }

    /**
     * A null manager is ignored silently.
     */
    open fun show(fragmentManager: FragmentManager?) {
        if (fragmentManager == null) {
            return
        }
        try {
            // Guards against adding the same instance twice. showNow commits synchronously with
            // the class simple name as tag, and any exception, such as a state-loss error, is
            // printed rather than thrown.
            if (!isAdded && !isVisible) {
                showNow(fragmentManager, javaClass.simpleName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

/*
 * Extends ResultSubscriber so that a request can show a loading dialog and turn failures into
 * toasts, popups, or the certification flow. When a FragmentManager is given, the constructor
 * builds a RemindDialogFragment. onStart shows it, and onNext, onComplete, onError and onFailure
 * dismiss it. onFailure reads the response's code, msg and ext, picks at most one reaction, then
 * calls super.onFailure. Popups described by the server send their button taps to the nested click
 * listeners, which navigate with ARouter to URLs taken from ext.
 */
package certification

import android.content.DialogInterface
import android.graphics.Color
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.meta.ChatConvertUtil
import app.util.UnfollowDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.util.SpanUtils
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.avenger.base.PatchDispatcher
import lifecycle.AppLifecycleManager
import logging.Logger2
import app.lux2.LuxToast
import ui.dialog2.AlertDialogHelper
import ui.dialog3.RemindDialogFragment

/**
 * netErrorToast gates showToastIfNeeded and is also passed to the parent. remindContent is the
 * loading text. A false needHandleExt makes onFailure ignore a non-empty ext instead of showing
 * popups or toasts.
 */
open class DialogResultSubscriber<T>(
    fragmentManager: FragmentManager? = null,
    netErrorToast: Boolean = false,
    remindContent: String = "",
    needHandleExt: Boolean = true
) : ResultSubscriber<T>(netErrorToast) {

    init {
        // Init blocks and property initializers run in declaration order, so this AppMethodBeat.i
        // opens before the fields below are set, and the second init block closes it.
        AppMethodBeat.i(10225)
    }

    /**
     * Stays null when no FragmentManager was passed; every lifecycle method checks it, so such a
     * subscriber never shows a loading dialog.
     */
    private var loadingDialog: RemindDialogFragment? = null
    var className = ""
    private val mFragmentManager: FragmentManager? = fragmentManager
    private val mNetErrorToast = netErrorToast
    private val mRemindContent: String = remindContent
    private val mNeedHandleExt: Boolean = needHandleExt

    init {
        // The runtime class name, so a subclass's own name appears in the onError log.
        className = javaClass.name
        if (fragmentManager != null) {
            loadingDialog = RemindDialogFragment.newInstance(remindContent)
        }
        AppMethodBeat.o(10225)
    }

    /**
     * 开启网络错误提示时显示错误信息
     */
    fun showToastIfNeeded(errorMessage: String?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(errorMessage),
                this,
                false,
                5189,
                5
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(10222)
        // Only the constructor's netErrorToast flag enables this; showToast itself does not check
        // the flag.
        if (mNetErrorToast) {
            showToast(errorMessage)
        }
        AppMethodBeat.o(10222)
    }

    override fun onStart() {
        if (PatchDispatcher.dispatch(
                emptyArray(),
                this,
                false,
                5189,
                0
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(10210)
        super.onStart()
        if (loadingDialog != null) {
            // Shown after super.onStart, on the FragmentManager given at construction.
            loadingDialog!!.show(mFragmentManager)
        }
        AppMethodBeat.o(10210)
    }

    override fun onNext(result: ResponseResult<T>?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(result),
                this,
                false,
                5189,
                1
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(10213)
        super.onNext(result)
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        AppMethodBeat.o(10213)
    }

    override fun onComplete() {
        if (PatchDispatcher.dispatch(
                emptyArray(),
                this,
                false,
                5189,
                2
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(10216)
        super.onComplete()
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        AppMethodBeat.o(10216)
    }

    override fun onError(e: Throwable) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(e),
                this,
                false,
                5189,
                4
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(10221)
        if (loadingDialog != null) {
            // Here the dialog is dismissed before the parent's handling, whereas onNext and
            // onComplete dismiss it after the super call.
            loadingDialog!!.dismiss()
        }
        super.onError(e)
        // The log names the concrete subscriber class and attaches e.
        Logger2.error("XxqResultSubscriber", "YPP-header Exception:, $className", e)
        AppMethodBeat.o(10221)
    }

    /**
     * 关闭加载框并按错误码处理失败结果
     *
     * @param result 错误信息
     */
    override fun onFailure(result: ResponseResult<T>?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(result),
                this,
                false,
                5189,
                3
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(10220)
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        // Fields are read null-safely: a null result gives an empty msg and a null ext, and its
        // null code goes to ChatConvertUtil.parseInt.
        val errorCode: Int = ChatConvertUtil.parseInt(result?.code)
        val msg = result?.msg ?: ""

        val ext = result?.ext

        // Branches are tried in order and only the first match reacts: 8000 gets no extra UI, 9011
        // hands ext and msg to CertificationRouter, and any non-empty ext takes precedence over
        // the code-based branches further down.
        if (errorCode == 8000) {
            super.onFailure(result)
            AppMethodBeat.o(10220)
            return
        } else if (errorCode == 9011) {
            CertificationRouter.handleVerifyResult(ext, msg)
            super.onFailure(result)
            AppMethodBeat.o(10220)
            return
        } else if (ext != null && !ext.isEmpty()) {
            // With needHandleExt false, a non-empty ext produces no UI, and control drops to the
            // final super.onFailure.
            if (mNeedHandleExt) {
                // Only the exact string true enables a popup, and the popup also needs a non-empty
                // popupMsg; with popupTip true but no message, nothing is shown.
                if ("true" == ext["popupTip"]) {
                    var popupLeftBtnMsg = ext["popupLeftBtnMsg"]
                    val popupRightBtnMsg = ext["popupRightBtnMsg"]
                    if (!TextUtils.isEmpty(ext["popupMsg"])) {
                        // The labels decide the layout: both present gives a two-button dialog,
                        // neither falls back to the toast path, and exactly one gives a
                        // single-button dialog.
                        if (!TextUtils.isEmpty(popupLeftBtnMsg) && !TextUtils.isEmpty(
                                popupRightBtnMsg
                            )
                        ) {
                            AlertDialogHelper.Builder(
                                AppLifecycleManager.getInstance().getCurrentActivity()
                            ).run {
                                setMessage(ext["popupMsg"])
                                setNeutralButton(popupLeftBtnMsg, PopupLeftClickListener(ext))
                                setPositiveButton(popupRightBtnMsg, PopupRightClickListener(ext)).show()
                            }
                        } else if (TextUtils.isEmpty(popupLeftBtnMsg) && TextUtils.isEmpty(
                                popupRightBtnMsg
                            )
                        ) {
                            showToastIfNeeded(msg)
                            super.onFailure(result)
                            AppMethodBeat.o(10220)
                            return
                        } else {
                            // With one label, that label and its own URL go on a positive button:
                            // popupLeftBtnMsg empty and popupRightBtnMsg "OK" gives an OK button
                            // that opens popupRightBtnUrl.
                            val jumpUrl: String?
                            if (!TextUtils.isEmpty(popupLeftBtnMsg)) {
                                jumpUrl = ext["popupLeftBtnUrl"]
                            } else {
                                jumpUrl = ext["popupRightBtnUrl"]
                                popupLeftBtnMsg = popupRightBtnMsg
                            }
                            AlertDialogHelper.Builder(
                                AppLifecycleManager.getInstance().getCurrentActivity()
                            ).run {
                                setMessage(ext["popupMsg"])
                                setPositiveButton(
                                    popupLeftBtnMsg,
                                    PopupUrlClickListener(jumpUrl)
                                ).show()
                            }
                        }
                    }
                } else {
                    showToastIfNeeded(msg)
                    super.onFailure(result)
                    AppMethodBeat.o(10220)
                    return
                }
            }
        } else if (ErrorCodeFilter.isShowable(errorCode)) {
            // For codes that ErrorCodeFilter accepts, each registered listener receives
            // ErrorEvent(1, msg) instead of a toast.
            for (listener in ErrorListenerRegistry.listeners) {
                listener.onError(ErrorEvent(1, msg))
            }
        } else if (errorCode == 8300) {
            UnfollowDialog.showDialog(msg)
        } else if (errorCode == 8002) {
            // The message is wrapped in a span with a black foreground before going into a plain
            // AlertDialog whose single button has no listener.
            val spanUtils = SpanUtils()
            spanUtils.append(msg)
            spanUtils.setForegroundColor(Color.BLACK)
            val builder = spanUtils.create()
            AlertDialog.Builder(AppLifecycleManager.getInstance().getCurrentActivity())
                .setMessage(builder)
                .setPositiveButton("知道了", null)
                .show()
        } else if (isShowableCode(errorCode)) {
            // This toast goes straight through showToast, so netErrorToast does not gate it.
            showToast(msg)
        }
        // Each path through onFailure calls super.onFailure exactly once, either here or just
        // before an early return.
        super.onFailure(result)
        AppMethodBeat.o(10220)
    }

    /**
     * The right button of the two-button popup opens popupRightBtnUrl through ARouter when that
     * URL is present; otherwise the tap navigates nowhere.
     */
    class PopupRightClickListener(private val ext: Map<String, String>) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            if (PatchDispatcher.dispatch(
                    arrayOf<Any?>(dialog, which),
                    this,
                    false,
                    5187,
                    0
                ).isSupported
            ) {
                return
            }
            AppMethodBeat.i(10195)
            if (!TextUtils.isEmpty(ext["popupRightBtnUrl"])) {
                ARouter.getInstance().build(ext["popupRightBtnUrl"]).navigation()
            }
            AppMethodBeat.o(10195)
        }
    }

    /**
     * Used by the single-button popup with the URL already chosen in onFailure; a null or empty
     * URL makes the tap a no-op.
     */
    class PopupUrlClickListener(private val url: String?) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            if (PatchDispatcher.dispatch(
                    arrayOf<Any?>(dialog, which),
                    this,
                    false,
                    5188,
                    0
                ).isSupported
            ) {
                return
            }
            AppMethodBeat.i(10198)
            if (!TextUtils.isEmpty(url)) {
                ARouter.getInstance().build(url).navigation()
            }
            AppMethodBeat.o(10198)
        }
    }

    /**
     * The left (neutral) button of the two-button popup reads popupLeftBtnUrl from the same ext
     * map.
     */
    class PopupLeftClickListener(private val ext: Map<String, String>) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            if (PatchDispatcher.dispatch(
                    arrayOf<Any?>(dialog, which),
                    this,
                    false,
                    5186,
                    0
                ).isSupported
            ) {
                return
            }
            AppMethodBeat.i(10189)
            if (!TextUtils.isEmpty(ext["popupLeftBtnUrl"])) {
                ARouter.getInstance().build(ext["popupLeftBtnUrl"]).navigation()
            }
            AppMethodBeat.o(10189)
        }
    }

    override fun showToast(msg: String?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(msg),
                this,
                false,
                5189,
                6
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(10223)
        // A null message is skipped; an empty string still reaches LuxToast.
        if (msg != null) {
            LuxToast.showText(msg)
        }
        AppMethodBeat.o(10223)
    }

    /**
     * 可显示的错误信息
     *
     * @param errorCode 错误码
     * @return boolean
     */
    fun isShowableCode(errorCode: Int): Boolean {
        // Returns true for every code except these three; e.g. 8500 gives false, so onFailure
        // shows nothing for it.
        return (errorCode != 8500
                && errorCode != 9003
                && errorCode != 8020)
    }
}

/*
 * Turns a login business code and its response parameters into UI. Code "1169" shows an
 * authorization dialog with a row of icons. Other codes show an optional popup whose buttons may
 * open a web page; when there is no popup, they show a toast and run a caller action. handleCode
 * and handleCodeAndFinish both lead into handleCodeResult, passing a fallback action that may
 * finish the activity. handleCodeResult calls showAuthDialog, which wires IconListAdapter and the
 * two click listeners so the user's choice comes back through onDialogAction. startVerification
 * separately builds and launches the verification-code screen from a send-code result and the view
 * model.
 */
package app.login

import app.adapter.ViewHolder as QuickViewHolder
import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.login.repository.model.SendCodeResult
import androidx.appcompat.app.AlertDialog as MTDialog
import com.velvatra.lux.widget.dialog.LuxDialog
import com.elralix.ui.widget.yppmageview.YppImageView
import com.elralix.ui.recycleview.BaseQuickAdapter
import app.widget2.LayoutIds
import app.widget2.ResIds
import app.lux2.LuxToast
import login.verifycode.VerifyCodeParams
import login.viewmodel.CodeViewModel

object AuthDialogHelper {

    /**
     * 处理业务码返回结果
     *
     * @param activity         当前Activity
     * @param code             业务码
     * @param params           响应参数
     * @param tips             提示文案（为空时不显示toast）
     * @param toastAction      不弹窗时执行的操作
     * @param onDialogAction   弹窗确认回调（包含code和操作结果）
     */
    @JvmStatic
    fun handleCodeResult(
        activity: FragmentActivity,
        code: String,
        params: Map<String, String>?,
        tips: String?,
        toastAction: Runnable,
        onDialogAction: ((String, Boolean) -> Unit)?
    ) {
        // AppMethodBeat.i and AppMethodBeat.o bracket each method body with the same number. Only
        // one branch of the when runs. Code "1169" never shows the toast or runs toastAction, and
        // the popup branch calls neither toastAction nor onDialogAction.
        AppMethodBeat.i(4782)

        when (code) {
            "1169" -> {
                // 处理特殊业务码1169：授权弹窗
                val authParams = params!!
                // 构建授权弹窗参数
                val title = "授权"
                // params must be non-null for this code, because the !! above throws otherwise.
                // Missing keys become empty strings, so the dialog still shows, with blank text.
                val tip = authParams["tip"] ?: ""
                val leftBtnTitle = authParams["leftBtnTitle"] ?: ""
                // The icons value is parsed as a JSON array of strings, so ["a.png","b.png"] gives
                // two icons. A null parse result falls back to an empty list, which leaves the
                // icon row empty.
                val rightBtnTitle = authParams["rightBtnTitle"] ?: ""
                
                // 解析图标URL列表
                val iconUrls = GsonListUtil.parseJsonList(authParams["icons"], String::class.java)
                    ?: ArrayList()
                
                // 显示授权对话框
                showAuthDialog(activity, title, tip, leftBtnTitle, rightBtnTitle, iconUrls) { confirmed ->
                    AppMethodBeat.i(4720)
                    // The right button reports true and the left button false. The result is
                    // forwarded together with the original code and is dropped when onDialogAction
                    // is null.
                    onDialogAction?.invoke(code, confirmed)
                    AppMethodBeat.o(4720)
                }
            }
            else -> {
                // 处理其他业务码
                if (params != null && "true".equals(params["popupTip"], ignoreCase = true)) {
                    // 显示业务弹窗
                    val dialog = MTDialog.Builder(activity)
                    // This branch is reached only when params is non-null and popupTip equals
                    // "true" ignoring case, so "TRUE" also counts. Any other value, or a missing
                    // key, takes the toast path.
                    dialog.setMessage(params["popupMsg"])
                    
                    // The right button goes in the positive slot, and its label falls back to the
                    // built-in text when popupRightBtnMsg is absent.
                    dialog.setPositiveButton(
                        params["popupRightBtnMsg"] ?: "确定",
                        DialogInterface.OnClickListener { d, which ->
                            AppMethodBeat.i(4731)
                            
                            // 处理右侧按钮点击：有URL时跳转，然后关闭
                            val url = params["popupRightBtnUrl"]
                            // isEmpty treats both null and "" as no link, in which case the button
                            // only dismisses.
                            if (!TextUtils.isEmpty(url)) {
                                // The URL is passed to the web page route as the url extra, and
                                // navigation starts before the dismiss below.
                                ARouter.getInstance().build("/webpage/entry").withString("url", url).navigation()
                            }
                            d.dismiss()
                            
                            AppMethodBeat.o(4731)
                        }
                    )
                    
                    // The left button mirrors the right one, using the popupLeftBtnMsg and
                    // popupLeftBtnUrl keys.
                    dialog.setNegativeButton(
                        params["popupLeftBtnMsg"] ?: "取消",
                        DialogInterface.OnClickListener { d, which ->
                            AppMethodBeat.i(4738)
                            
                            // 处理左侧按钮点击：有URL时跳转，然后关闭
                            val url = params["popupLeftBtnUrl"]
                            if (!TextUtils.isEmpty(url)) {
                                ARouter.getInstance().build("/webpage/entry").withString("url", url).navigation()
                            }
                            d.dismiss()
                            
                            AppMethodBeat.o(4738)
                        }
                    )
                    
                    // Nothing waits for the user here, so the method returns while the popup is
                    // still open.
                    dialog.show()
                } else {
                    // 无弹窗时显示toast并执行toastAction
                    if (!tips.isNullOrBlank()) {
                        // A null, empty or whitespace-only tips skips the toast, but toastAction
                        // below still runs.
                        LuxToast.showIconText(tips)
                    }
                    toastAction.run()
                }
            }
        }

        AppMethodBeat.o(4782)
    }

    /**
     * 处理业务码结果（不关闭当前Activity）
     *
     * @param activity         当前Activity
     * @param code             业务码
     * @param params           响应参数
     * @param tips             提示文案
     * @param onDialogAction   弹窗确认回调
     */
    @JvmStatic
    fun handleCode(
        activity: FragmentActivity,
        code: String,
        params: Map<String, String>?,
        tips: String?,
        onDialogAction: ((String, Boolean) -> Unit)? = null
    ) {
        AppMethodBeat.i(4791)
        // shouldFinish is passed as false, so the fallback action never closes the activity.
        handleCodeAndFinish(activity, code, params, tips, false, onDialogAction)
        AppMethodBeat.o(4791)
    }

    /**
     * 处理业务码结果（可选关闭当前Activity）
     *
     * @param activity           当前Activity
     * @param code               业务码
     * @param params             响应参数
     * @param tips               提示文案
     * @param shouldFinish       不弹窗时是否关闭当前Activity
     * @param onDialogAction     弹窗确认回调
     */
    @JvmStatic
    fun handleCodeAndFinish(
        activity: FragmentActivity,
        code: String,
        params: Map<String, String>?,
        tips: String?,
        shouldFinish: Boolean,
        onDialogAction: ((String, Boolean) -> Unit)?
    ) {
        AppMethodBeat.i(4776)
        
        // handleCodeResult runs this Runnable only on its toast path, so the activity finishes
        // only when no dialog is shown and shouldFinish is true.
        handleCodeResult(
            activity,
            code,
            params,
            tips,
            Runnable {
                AppMethodBeat.i(4708)
                if (shouldFinish) {
                    activity.finish()
                }
                AppMethodBeat.o(4708)
            },
            onDialogAction
        )
        
        AppMethodBeat.o(4776)
    }

    /**
     * 启动验证码界面
     *
     * @param activity                  当前Activity
     * @param sendCodeResult            发送验证码结果
     * @param verificationCodeViewModel 验证码ViewModel
     */
    @JvmStatic
    fun startVerification(
        activity: Activity,
        sendCodeResult: SendCodeResult,
        verificationCodeViewModel: CodeViewModel
    ) {
        AppMethodBeat.i(4795)
        
        // 构建验证码参数
        val paramsBuilder = VerifyCodeParams.newBuilder().apply {
            // Most fields are copied from the send-code result. forcedCover and captchaRid are
            // read from the view model at call time.
            setContext(activity)
            setNationCode(sendCodeResult.nationCode)
            setPhone(sendCodeResult.mobile)
            setMobileEnc(sendCodeResult.mobileEnc)
            setMobileHide(sendCodeResult.mobileHide)
            setBizType(sendCodeResult.bizType)
            setOpenUnionId(sendCodeResult.unionId)
            setOpenUnionType(sendCodeResult.unionType)
            setForcedCover(verificationCodeViewModel.forcedCover)
            setAccountExist(sendCodeResult.exist)
            setCaptchaRid(verificationCodeViewModel.captchaRid)
            // When responseResult is null, the count-down message is null.
            setCountDownMsg(sendCodeResult.responseResult?.msg)
        }
        
        // 启动验证码界面
        val intent = paramsBuilder.build().toIntent()
        // TextUtils.equals is null-safe, so a null bizType launches without a result. Only "1"
        // uses request code 1001, which the calling activity receives in onActivityResult.
        if (TextUtils.equals(sendCodeResult.bizType, "1")) {
            // bizType为"1"时需要回调结果
            activity.startActivityForResult(intent, 1001)
        } else {
            // 其他情况直接启动
            activity.startActivity(intent)
        }
        
        // 清空验证码ViewModel的message
        verificationCodeViewModel.message = ""
        
        AppMethodBeat.o(4795)
    }

    /**
     * 显示授权弹窗
     *
     * @param activity        当前Activity
     * @param title           弹窗标题
     * @param tip             提示文案
     * @param leftBtnTitle    左侧按钮文字
     * @param rightBtnTitle   右侧按钮文字
     * @param iconUrls        图标URL列表
     * @param callback        确认回调
     */
    fun showAuthDialog(
        activity: FragmentActivity,
        title: String,
        tip: String,
        leftBtnTitle: String,
        rightBtnTitle: String,
        iconUrls: List<String>,
        callback: (Boolean) -> Unit
    ) {
        AppMethodBeat.i(4799)

        // 加载授权弹窗布局
        val customView = LayoutInflater.from(activity).inflate(LayoutIds.authDialog, null)
        
        // 设置提示文案
        customView.findViewById<TextView>(ResIds.tipText)?.apply {
            text = tip
        }
        
        // 设置图标列表
        val recyclerView = customView.findViewById<RecyclerView>(ResIds.iconList).apply {
            // The horizontal linear layout places the icons in a single row.
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // iconUrls is the adapter data, so each URL becomes one item in the row.
            adapter = IconListAdapter(LayoutIds.authIconItem, iconUrls, tip, activity, iconUrls)
        }

        // 构建弹窗
        LuxDialog.Builder()
            .setTitle(title)
            .setPositiveButton(rightBtnTitle, PositiveClickListener(callback))
            .setNegativeButton(leftBtnTitle, NegativeClickListener(callback))
            .setCustomView(customView)
            .show(activity.supportFragmentManager)

        AppMethodBeat.o(4799)
    }

    /**
     * 图标列表适配器
     */
    class IconListAdapter(
        layoutId: Int,
        data: List<String>?,
        message: String?,
        activity: FragmentActivity?,
        private val iconUrls: List<String>
    ) : BaseQuickAdapter<String, QuickViewHolder>(layoutId, data) {
        
        /**
         * Called once per item. The view with ResIds.iconImage must be a YppImageView, otherwise
         * the cast throws ClassCastException.
         */
        override fun convert(holder: QuickViewHolder, item: String?) {
            AppMethodBeat.i(4747)
            
            val imageView = holder.getView<View>(ResIds.iconImage) as YppImageView
            // item is one icon URL string taken straight from the data list.
            imageView.load(item)
            
            AppMethodBeat.o(4747)
        }
    }

    /**
     * 确认按钮点击监听器
     */
    class PositiveClickListener(
        private val callback: (Boolean) -> Unit
    ) : DialogInterface.OnClickListener {
        /**
         * which is ignored. The listener reports true and does not dismiss the dialog itself.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            AppMethodBeat.i(4756)
            callback.invoke(true)
            AppMethodBeat.o(4756)
        }
    }

    /**
     * 取消按钮点击监听器
     */
    class NegativeClickListener(
        private val callback: (Boolean) -> Unit
    ) : DialogInterface.OnClickListener {
        /**
         * Reports false for the negative button and otherwise behaves like the positive listener.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            AppMethodBeat.i(4763)
            callback.invoke(false)
            AppMethodBeat.o(4763)
        }
    }
}

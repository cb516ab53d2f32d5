/*
 * Builds a login-failure hint on a TextView whose tappable link runs an optional callback, hides
 * the keyboard and opens the agreement through AuthUtils. It also exposes two identifier getters:
 * device IDs joined by a comma and cached in cachedDeviceInfo, and an oaid fetched through
 * BusRouter.
 */
package app.login.hint

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.bus2.BusRouter
import app.meta.AppInfo
import app.text2.LinkSpanBuilder
import app.text2.SpannableBuilder
import app.widget2.ResourceIds
import auth.AuthUtils
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.environment.EnvironmentService
import com.velvatra.lux.utils.getColor
import keyboard.TextViewUtils

object LoginHint {

    /**
     * Filled on the first getDeviceInfo call at API level P or lower and never reset here, so
     * later calls return the same string.
     */
    var cachedDeviceInfo:String? = null

    init {
        AppMethodBeat.i(4938);
        AppMethodBeat.o(4938);
    }

    fun showLoginFailedLink(context: Activity,textView:TextView,function:(()->Unit)? = null){
        AppMethodBeat.i(4931);
        // Without LinkMovementMethod the clickable span would not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val builder = SpannableBuilder().append("如无法登录，")
            .append(LinkSpanBuilder("可点击这里").addSpan(clickListener = LoginHintClickListener(function,textView), color = getColor(ResourceIds.linkColor)).text)
        textView.text = builder.builder
        // The hint is built hidden, so the caller must make the TextView visible for it to show.
        textView.visibility = View.GONE
        AppMethodBeat.o(4931);
    }

    class LoginHintClickListener(
        val function:(()->Unit)?,
        val linkTextView:TextView
    ):View.OnClickListener{
        /**
         * Runs in this order: the caller's callback (skipped when null), then hiding the keyboard
         * through the link's TextView, then AuthUtils.openAgreement.
         */
        override fun onClick(view: View?) {
            AppMethodBeat.i(4928);
            function?.invoke()
            TextViewUtils.hideKeyboard(linkTextView)
            AuthUtils.openAgreement()
            AppMethodBeat.o(4928);
        }
    }

    /**
     * 获取设备标识（索引 0 和 1），以逗号分隔
     * @return  设备标识，SDK 28 以上返回空串
     */
    @SuppressLint("MissingPermission")
    fun getDeviceInfo(): String? {
        AppMethodBeat.i(4936);
        // Above P the device IDs are not read and the cache stays untouched.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
            AppMethodBeat.o(4936);
            return "";
        }
        if (cachedDeviceInfo == null) {
            cachedDeviceInfo = AppInfo.getDeviceId(0) + "," + AppInfo.getDeviceId(1)
        }
        AppMethodBeat.o(4936);
        return cachedDeviceInfo
    }

    /**
     * 获取oaid
     * @return  oaid
     */
    fun getOaid(): String {
        AppMethodBeat.i(4937);
        var result: Any? = null
        try {
            result = BusRouter.invoke(EnvironmentService.getInstance().context, "/third/miit", "getOaid")
        } catch (e: Throwable) {
            // 获取失败时返回空串
        }
        // A null result, a non-String result or a thrown error all give an empty string.
        val oaid = if (result is String) result else ""
        AppMethodBeat.o(4937);
        return oaid
    }
}

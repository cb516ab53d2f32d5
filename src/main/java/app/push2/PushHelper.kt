/*
 * Starts the push service found by router path and handles the result callbacks for tag, alias
 * bind and alias unbind commands. Each callback parses the message code as an integer and logs
 * through LogHelper, with one branch for zero and another for any other value.
 */
package app.push2

import app.log.LogHelper
import app.push4.PushServiceProvider
import com.alibaba.android.arouter.facade.template.IProvider
import com.igexin.sdk.message.BindAliasCmdMessage
import com.igexin.sdk.message.SetTagCmdMessage
import com.igexin.sdk.message.UnBindAliasCmdMessage
import com.velvatra.environment.EnvironmentService

object PushHelper {
    /**
     * 初始化推送服务
     */
    fun initRouter() {
        try {
            // Any exception from the lookup or from init is caught and logged with its message, so
            // a missing service does not propagate to the caller.
            val provider: IProvider = PushServiceProvider.getPushServiceByPath("/onePush/service")
            provider.init(EnvironmentService.getInstance().context)
        } catch (e: Exception) {
            LogHelper.error(
                "",
                "PushHelper ARouter Exception, ex=" + e.localizedMessage
            )
        }
    }

    fun onSetTag(message: SetTagCmdMessage) {
        val code: String = message.getCode()
        // The code must be numeric, because parseInt throws NumberFormatException otherwise and it
        // escapes this method. For example, code "0" takes the first branch and "1" takes the else
        // branch.
        if (Integer.parseInt(code) == 0) {
            LogHelper.log(
                "",
                ""
            )
            //todo:处理成功
        } else {
            LogHelper.log(
                "",
                "$code"
            )
            //todo:处理失败
        }
    }

    fun onBindAlias(message: BindAliasCmdMessage) {
        val code: String = message.getCode()
        if (Integer.parseInt(code) == 0) {
            LogHelper.log(
                "",
                ""
            )
            //todo:处理成功
        } else {
            LogHelper.log(
                "",
                "$code"
            )
            //todo:处理失败
        }
    }

    fun onUnbindAlias(message: UnBindAliasCmdMessage) {
        val code: String = message.getCode()
        if (Integer.parseInt(code) == 0) {
            LogHelper.log(
                "",
                ""
            )
            //todo:处理成功
        } else {
            LogHelper.log(
                "",
                "$code"
            )
            //todo:处理失败
        }
    }

}

/*
 * Turns a verification-limit response into a next step for the user. handleVerifyResult parses the
 * error extras into a LimitingConsumption and, by its showType, shows a confirm dialog, opens the
 * verify page, or toasts the message. The dialog uses splitButtons to separate the MAIN button
 * from the other one. Each button tap goes through handleButton to navigateByScheme, which picks
 * an ARouter route, posts a RiskTraceEvent, or does nothing. When PatchDispatcher reports a call
 * as supported, the method returns before its own body runs.
 */
package certification

import android.content.DialogInterface
import android.text.TextUtils
import app.meta.AppInfo
import app.meta.JsonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.ixrovio.network.ApiConfig
import com.ixrovio.network.ButtonInfo
import com.ixrovio.network.LimitingConsumption
import com.velvatra.avenger.base.PatchDispatcher
import lifecycle.AppLifecycleManager
import app.lux2.LuxToast
import ui.dialog2.AlertDialogHelper
import org.greenrobot.eventbus.EventBus

object CertificationRouter {

    /**
     * 处理验证结果
     */
    @JvmStatic
    fun handleVerifyResult(ext: Map<String, String>?, msg: String?) {
        // A handled dispatch returns before AppMethodBeat.i, so no matching AppMethodBeat.o is
        // owed on this path.
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(ext, msg),
                null,
                true,
                5183,
                0
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(10133)
        // With no extras there is nothing to parse; the AppMethodBeat bracket is closed before
        // this return, as on every exit below.
        if (ext == null) {
            AppMethodBeat.o(10133)
            return
        }

        // The map is turned into a string and parsed into LimitingConsumption; a null parse result
        // skips the let below, so nothing is shown.
        val consumption = JsonUtils.fromJson(
            ext.toString(),
            LimitingConsumption::class.java
        )

        consumption?.let {
            // showType selects the step: 1 shows the two-button dialog, 3 opens /live/verify with
            // certType passed as verifyType, and any other value, e.g. 2, just toasts msg.
            when (it.showType) {
                1 -> showConfirmDialog(it)
                3 -> {
                    ARouter.getInstance()
                        .build("/live/verify")
                        .withInt("showType", it.showType)
                        .withInt("scene", it.scene)
                        .withInt("verifyType", it.certType)
                        .withString("traceId", it.traceId)
                        .navigation()
                }
                else -> LuxToast.showText(msg)
            }
        }

        AppMethodBeat.o(10133)
    }

    /**
     * 显示确认弹窗
     */
    @JvmStatic
    fun showConfirmDialog(consumption: LimitingConsumption) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(consumption),
                null,
                true,
                5183,
                1
            ).isSupported
        ) {
            return
        }

        AppMethodBeat.i(10137)
        val certificationModel = consumption.certification
        // Destructuring is by position: the model's first component becomes the dialog title and
        // its second the message.
        val (title, content) = certificationModel

        // A kind of button that was not sent maps to null; its label then falls back to an empty
        // string, and navigateByScheme ignores the null button on click.
        val buttonInfoMap = splitButtons(consumption)
        val mainInfo = buttonInfoMap["mainInfo"] as? ButtonInfo
        val subInfo = buttonInfoMap["subInfo"] as? ButtonInfo

        // The neutral button shows subInfo's title and acts on subInfo; the positive button shows
        // mainInfo's title and acts on mainInfo.
        val mainTip = subInfo?.title ?: ""
        val subTip = mainInfo?.title ?: ""

        AlertDialogHelper.Builder(
            AppLifecycleManager.getInstance().getCurrentActivity()
        ).run {
            setTitle(title)
            setMessage(content)
            setNeutralButton(mainTip, object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, which: Int) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(di, which), this, false, 5181, 0).isSupported) {
                        return
                    }
                    AppMethodBeat.i(10108)
                    handleButton(
                        subInfo,
                        consumption.traceId,
                        consumption.scene,
                        consumption.certType,
                        consumption.showType,
                        consumption.riskTraceId
                    )
                    // Dismiss runs after navigation has started, so the dialog closes whichever
                    // route was taken, including the null-button no-op.
                    di.dismiss()
                    AppMethodBeat.o(10108)
                }
            })
            setPositiveButton(subTip, object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, which: Int) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(di, which), this, false, 5182, 0).isSupported) {
                        return
                    }
                    AppMethodBeat.i(10114)
                    handleButton(
                        mainInfo,
                        consumption.traceId,
                        consumption.scene,
                        consumption.certType,
                        consumption.showType,
                        consumption.riskTraceId
                    )
                    di.dismiss()
                    AppMethodBeat.o(10114)
                }
            }).show()
        }

        AppMethodBeat.o(10137)
    }

    /**
     * 分割按钮信息
     */
    @JvmStatic
    fun splitButtons(consumption: LimitingConsumption): Map<String, Any?> {
        val patch = PatchDispatcher.dispatch(
            arrayOf<Any?>(consumption),
            null,
            true,
            5183,
            2
        )
        // Unlike the other methods, a handled dispatch here supplies the whole result map, cast
        // unchecked.
        if (patch.isSupported) return patch.result as Map<String, Any?>

        AppMethodBeat.i(10141)
        // The map always holds the two keys mainInfo and subInfo, and either value may be null;
        // showConfirmDialog reads them back by these names.
        val result = HashMap<String, Any?>(2)
        var mainInfo: ButtonInfo? = null
        var subInfo: ButtonInfo? = null

        // Any type other than exactly MAIN counts as the sub button, and a later match overwrites
        // an earlier one: for types [MAIN, CANCEL, OTHER], mainInfo is the first and subInfo the
        // third. An empty list leaves both null.
        consumption.certification.buttonModelList.forEach { button ->
            if ("MAIN" == button.type) {
                mainInfo = button
            } else {
                subInfo = button
            }
        }

        result["mainInfo"] = mainInfo
        result["subInfo"] = subInfo

        AppMethodBeat.o(10141)
        return result
    }

    /**
     * 处理按钮点击
     */
    @JvmStatic
    fun handleButton(
        buttonInfo: ButtonInfo?,
        traceId: String?,
        scene: Int,
        certType: Int,
        showType: Int,
        riskTraceId: String?
    ) {
        AppMethodBeat.i(10146)
        // This method has no PatchDispatcher check of its own; it only wraps navigateByScheme in
        // its own AppMethodBeat ids.
        navigateByScheme(
            buttonInfo,
            traceId,
            scene,
            certType,
            showType,
            riskTraceId
        )
        AppMethodBeat.o(10146)
    }

    /**
     * 根据scheme类型导航
     */
    @JvmStatic
    fun navigateByScheme(
        buttonInfo: ButtonInfo?,
        traceId: String?,
        scene: Int,
        certType: Int,
        showType: Int,
        riskTraceId: String?
    ) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(buttonInfo, traceId, scene, certType, showType, riskTraceId),
                null,
                true,
                5183,
                3
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(10145)
        if (buttonInfo == null) {
            AppMethodBeat.o(10145)
            return
        }

        // Only the else branch reads buttonInfo.scheme, and only when it is non-empty, so an
        // unknown type with an empty scheme does nothing.
        when (buttonInfo.schemeType) {
            "FACE_RECOGNITION" -> {
                // Same route and extras as showType 3 in handleVerifyResult, with values passed in
                // from the dialog's LimitingConsumption.
                ARouter.getInstance()
                    .build("/live/verify")
                    .withInt("showType", showType)
                    .withInt("scene", scene)
                    .withInt("verifyType", certType)
                    .withString("traceId", traceId)
                    .navigation()
            }
            "IDENTITY" -> {
                // The identity page depends on the running app's package name; three packages are
                // matched, and any other package navigates nowhere.
                when (AppInfo.getAppPackageName()) {
                    "com.yitantech.gaigai" -> {
                        ARouter.getInstance()
                            .build("bixin://webpage/push?yppHideNavBar=1&url=https://h5.app.example/identity/index")
                            .navigation()
                    }
                    "com.velvatra.yuer" -> {
                        ARouter.getInstance()
                            .build("yuer://webpage/push?yppHideNavBar=1&url=${ApiConfig.getIdentityUrl()}")
                            .navigation()
                    }
                    "com.mivomex.xiaoyuzhou" -> {
                        ARouter.getInstance()
                            .build(ApiConfig.getIdentityUrl())
                            .navigation()
                    }
                }
            }
            "FEEDBACK" -> {
                // The feedback destination is chosen per package in the same way; unmatched
                // packages get no navigation.
                when (AppInfo.getAppPackageName()) {
                    "com.yitantech.gaigai" -> {
                        ARouter.getInstance()
                            .build("/customerService/startChat")
                            .navigation()
                    }
                    "com.velvatra.yuer" -> {
                        ARouter.getInstance()
                            .build("/user/feedback")
                            .navigation()
                    }
                    "com.mivomex.xiaoyuzhou" -> {
                        ARouter.getInstance()
                            .build(ApiConfig.getFeedbackUrl())
                            .navigation()
                    }
                }
            }
            "CONTINUE" -> {
                // No navigation here: the risk trace id goes to RiskTraceEvent subscribers on the
                // default EventBus.
                EventBus.getDefault().post(RiskTraceEvent(riskTraceId))
            }
            else -> {
                if (!TextUtils.isEmpty(buttonInfo.scheme)) {
                    ARouter.getInstance()
                        .build(buttonInfo.scheme)
                        .navigation()
                }
            }
        }
        AppMethodBeat.o(10145)
    }
}

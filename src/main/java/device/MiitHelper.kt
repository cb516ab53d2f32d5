/*
 * Decides whether the Miit SDK may start on this device and channel, and starts it through
 * MiitManager when both checks pass. initMiit reads isDeviceSupported and then isChannelAllowed,
 * and each of the three members first returns PatchDispatcher's result when it reports
 * isSupported. Channel checks read EnvironmentService for audit mode and the channel id.
 */
package device

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService
import logging.Logger2

/**
 * Miit 初始化
 */
object MiitHelper {

    /**
     * 设备是否支持
     */
    val isDeviceSupported: Boolean
        get() {
            val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 51, 2)
            if (patchResult.isSupported) {
                return patchResult.result as Boolean
            }
            AppMethodBeat.i(30831)
            val brand = Build.BRAND
            // contains is case-sensitive here, so only a lower-case "samsung" in the brand
            // excludes the device.
            if (!TextUtils.isEmpty(brand) && brand.contains("samsung")) {
                AppMethodBeat.o(30831)
                return false
            }
            val model = Build.MODEL
            // An empty model counts as supported; only a model containing "NX563J" is rejected.
            val supported = TextUtils.isEmpty(model) || !model.contains("NX563J")
            AppMethodBeat.o(30831)
            return supported
        }

    /**
     * 初始化，设备或渠道不支持时跳过
     */
    fun initMiit(context: Context): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(context), this, false, 51, 0)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(30827)
        // && stops early, so the channel is not checked on an unsupported device. Skipping init
        // still returns true, so true means only that nothing threw.
        if (this.isDeviceSupported && this.isChannelAllowed) {
            try {
                MiitManager.getInstance().init(context)
                val environmentService: EnvironmentService = EnvironmentService.getInstance()
                val channelName: String? = environmentService.getChannelId()
                Logger2.log("MiitInit", "Miit" + "初始化成功 渠道号:" + channelName)
            } catch (e: Throwable) {
                AppMethodBeat.o(30827)
                return false
            }
        }
        AppMethodBeat.o(30827)
        return true
    }

    /**
     * 渠道是否支持
     */
    val isChannelAllowed: Boolean
        get() {
            val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 51, 1)
            if (patchResult.isSupported) {
                return patchResult.result as Boolean
            }
            AppMethodBeat.i(30830)
            val environmentService: EnvironmentService? = EnvironmentService.getInstance()
            // In audit mode every channel is allowed, without reading the channel id.
            if (environmentService != null && environmentService.isAuditMode()) {
                AppMethodBeat.o(30830)
                return true
            } else {
                val environmentService: EnvironmentService = EnvironmentService.getInstance()
                val channelName = environmentService.getChannelId()
                // An empty channel id means not allowed.
                if (TextUtils.isEmpty(channelName)) {
                    AppMethodBeat.o(30830)
                    return false
                }
                // && binds tighter than ||, so the API 28 check applies only to the "bx-xm"
                // prefix: "bx-xm01" on API 27 gives false, while "bx-gdt01" passes on any API
                // level.
                val shouldLoad: Boolean = channelName.startsWith("bx-toutiao")
                        || channelName.startsWith("bx-gdt")
                        || channelName.startsWith("bx-weibo")
                        || channelName.startsWith("bx-bilibili")
                        || channelName.startsWith("bx-kuaishou")
                        || channelName.startsWith("bx-ks")
                        || channelName.startsWith("bx-kjd")
                        || channelName.startsWith("bx-zuiyou")
                        || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && channelName.startsWith("bx-xm")
                AppMethodBeat.o(30830)
                return shouldLoad
            }
        }

}

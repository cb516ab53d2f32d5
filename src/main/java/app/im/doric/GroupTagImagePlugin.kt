/*
 * Exposes a getImage method to Doric scripts that looks up label image data for a role string and
 * resolves the caller's promise with a JSON object holding a base64 image and its width and
 * height. When the patch dispatcher does not take over, a given promise is resolved exactly once.
 * It gets the image fields when a non-empty role is given, and an empty JSON object otherwise,
 * including when no arguments arrive.
 */
package app.im.doric

import com.bx.im.utils.LabekViewUtil
import com.bx.soraka.trace.core.AppMethodBeat
import com.github.midatix.jscore.JavaValue
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService
import org.json.JSONObject
import com.github.midatix.jscore.JSObject as DoricArgs
import pub.doric.DoricContext
import pub.doric.extension.bridge.DoricMethod
import pub.doric.extension.bridge.DoricPlugin
import pub.doric.extension.bridge.DoricPromise
import pub.doric.plugin.DoricJavaPlugin

@DoricPlugin(name = "groupTagImage")
class GroupTagImagePlugin(doricContext: DoricContext) : DoricJavaPlugin(doricContext) {

    @DoricMethod(name = "getImage")
    fun getImage(args: DoricArgs?, promise: DoricPromise?) {
        // When the patch dispatcher reports the call as handled, the method returns at once
        // without resolving the promise or recording the trace pair.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(args, promise), this, false, 735, 0).isSupported) return
        AppMethodBeat.i(146905);
        args?.run {
            val role = getProperty("role").asString().value()
            if (!role.isNullOrEmpty()) {
                // The first, second and third components of the returned value become imageBase64,
                // imageWidth and imageHeight in the resolved object.
                LabekViewUtil.getLabelInfo(role, EnvironmentService.getInstance().context).apply {
                    promise?.resolve(JavaValue(JSONObject().apply {
                        put("imageBase64", first)
                        put("imageWidth", second)
                        put("imageHeight", third)
                    }))
                }
            } else {
                // 没有角色直接返回空
                promise?.resolve(JavaValue(JSONObject()))
            }
            // Returning here keeps the code below from resolving the same promise a second time;
            // with a null promise the code falls through, where the resolve is skipped as well.
            if (promise != null) {
                AppMethodBeat.o(146905);
                return
            }
        }

        // 参数为空，返回空对象
        promise?.resolve(JavaValue(JSONObject()))
        AppMethodBeat.o(146905);
    }

}

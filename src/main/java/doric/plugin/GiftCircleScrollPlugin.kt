/*
 * Renders a "BXGiftCircleScrollView" node as a LoopScrollView. blend maps timing, spacing, corner
 * and item size props onto the view, converting dp values to pixels. Values that are not numbers
 * fall back to 0, and item size falls back to MATCH_PARENT by WRAP_CONTENT. updateDataSource turns
 * each object in the dataSource array into a UserAwardViewData and hands the list to the view.
 * stopTimer stops the view's animation. Both methods resolve their promise unless the dispatcher
 * reports the call as supported.
 */
package doric.plugin

import android.graphics.Color
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import app.award.UserAwardViewData
import com.mt.mtui.loopscroll.LoopScrollView
import com.bx.soraka.trace.core.AppMethodBeat
import com.github.midatix.jscore.JSValue
import com.velvatra.avenger.base.PatchDispatcher
import app.text2.parseColorOrDefault
import com.github.midatix.jscore.JSObject as DoricArgs
import com.github.midatix.jscore.JSNumber as NumberValue
import pub.doric.DoricContext
import pub.doric.extension.bridge.DoricMethod
import pub.doric.extension.bridge.DoricPlugin
import pub.doric.extension.bridge.DoricPromise
import pub.doric.shader.ViewNode
import pub.doric.utils.ThreadMode
import app.text2.dp2px
import app.text2.dp2pxFloat
import app.text2.orDefault

@DoricPlugin(name = "BXGiftCircleScrollView")
class GiftCircleScrollPlugin(doricContext: DoricContext?) : ViewNode<LoopScrollView>(doricContext) {

    override fun build(): LoopScrollView {
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 3682, 0)
        if (result.isSupported) {
            return result.result as LoopScrollView
        }
        AppMethodBeat.i(56406)
        val view = LoopScrollView(context)
        AppMethodBeat.o(56406)
        return view
    }

    override fun blend(view: LoopScrollView?, prop: String?, propValue: JSValue?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(view, prop, propValue), this, false, 3682, 1).isSupported) {
            return
        }
        AppMethodBeat.i(56436)
        when (prop) {
            "duration" -> {
                // A missing or non-number value yields 0 seconds.
                view?.durationSeconds = (propValue as? NumberValue)?.toFloat().orDefault(0f)
            }

            "vSpace" -> {
                // The dp value is converted to float pixels; a non-number value gives 0.
                view?.setVerticalSpace(dp2pxFloat((propValue as? NumberValue)?.toFloat().orDefault(0f)))
            }

            "cornerRadius" -> {
                view?.setCornerRadius(dp2px((propValue as? NumberValue)?.toInt().orDefault(0)))
            }

            "timerInterval" -> {
                view?.timerIntervalSeconds = (propValue as? NumberValue)?.toFloat().orDefault(0f)
            }

            "itemSize" -> {
                // The MATCH_PARENT and WRAP_CONTENT fallbacks are passed as they are, not
                // converted. For example, {width: 100} gives (dp2px(100), WRAP_CONTENT).
                val width = (propValue as? DoricArgs)?.get("width")?.let { it as? NumberValue }?.let { dp2px(it.toInt()) }.orDefault(MATCH_PARENT)
                val height = (propValue as? DoricArgs)?.get("height")?.let { it as? NumberValue }?.let { dp2px(it.toInt()) }.orDefault(WRAP_CONTENT)
                view?.setItemSize(width to height)
            }

            else -> super.blend(view, prop, propValue)
        }
        AppMethodBeat.o(56436)
    }

    @DoricMethod(name = "updateDataSource", thread = ThreadMode.UI)
    fun setViewData(data: DoricArgs?, promise: DoricPromise?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(data, promise), this, false, 3682, 3).isSupported) {
            return
        }
        AppMethodBeat.i(56460)
        // Entries that are not objects are dropped and order is kept; with no dataSource, null is
        // passed to the view.
        val result = data?.get("dataSource")?.asArray()?.toArray()?.mapNotNull { it as? DoricArgs }?.map {
            UserAwardViewData(
                it.get("userImg")?.toString(),
                it.get("userName")?.toString(),
                it.get("level")?.toString(),
                parseColorOrDefault(it.get("colour")?.toString()).orDefault(Color.WHITE),
                it.get("prizeImg")?.toString()
            )
        }
        // No-op when the view has not been built yet; the promise still resolves.
        view?.setViewData(result)
        promise?.resolve()
        AppMethodBeat.o(56460)
    }

    @DoricMethod(name = "stopTimer", thread = ThreadMode.UI)
    fun end(promise: DoricPromise?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(promise), this, false, 3682, 2).isSupported) {
            return
        }
        AppMethodBeat.i(56443)
        // Only stops the animation; data and props set earlier stay on the view.
        view?.stopAnimation()
        promise?.resolve()
        AppMethodBeat.o(56443)
    }

}

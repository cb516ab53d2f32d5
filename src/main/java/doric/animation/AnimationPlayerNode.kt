/*
 * Exposes OrderRewardAnimationView to Doric scripts as the BXAnimationPlayer plugin. blend copies
 * script properties onto the view, and start and stop can be called from the script. start wraps
 * the promise in AnimationCallback, so the script waits for the playback result. stop resolves the
 * promise as soon as stopAnimation returns.
 */
package doric.animation

import com.github.midatix.jscore.JSValue
import com.velvatra.doric.bixincommon.viewnode.animationnode.OrderRewardAnimationView
import com.github.midatix.jscore.JSObject as i_2
import pub.doric.DoricContext
import pub.doric.extension.bridge.DoricMethod
import pub.doric.extension.bridge.DoricPlugin
import pub.doric.extension.bridge.DoricPromise
import pub.doric.shader.ViewNode

@DoricPlugin(name = "BXAnimationPlayer")
class AnimationPlayerNode(context: DoricContext?) : ViewNode<OrderRewardAnimationView>(context) {

    override fun build(): OrderRewardAnimationView {
        return OrderRewardAnimationView(context)
    }

    override fun blend(view: OrderRewardAnimationView?, name: String?, prop: JSValue?) {
        // Numeric props are cut to Int by toInt, and a missing number sets the field to null;
        // unknown names go to the base ViewNode.
        when (name) {
            "animationLink" -> view?.setAnimationLink(prop?.asString()?.value().toString())

            "animationType" -> view?.animationType = prop?.asNumber()?.toInt()

            "loopCount" -> view?.loopCount = prop?.asNumber()?.toInt()

            else -> super.blend(view, name, prop)
        }
    }

    @DoricMethod
    fun start(args: i_2?, promise: DoricPromise) {
        // The cast expects mView to be the view made by build(); the promise settles through the
        // callback's onComplete or onError.
        val view = mView as OrderRewardAnimationView
        val callback = AnimationCallback(promise)
        view.playAnimation(callback)
    }

    @DoricMethod
    fun stop(args: i_2?, promise: DoricPromise) {
        val view = mView as OrderRewardAnimationView
        view.stopAnimation()
        promise.resolve()
    }
}

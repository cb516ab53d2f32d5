package transformer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor

/**
 * Binds a stream to a screen (called on the main thread): its items arrive on the main thread,
 * and when the screen is a LifecycleOwner (an activity or fragment) the stream ends, its upstream
 * cancelled, once the screen is destroyed, so no result reaches a closed page.
 */
object LifecycleBinder {

    @JvmStatic
    fun <T> bind(screen: Any?): FlowableTransformer<T, T> = FlowableTransformer { upstream ->
        val onMain = upstream.observeOn(AndroidSchedulers.mainThread())
        val owner = screen as? LifecycleOwner ?: return@FlowableTransformer onMain
        val destroyed = BehaviorProcessor.create<Boolean>()
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) destroyed.onNext(true)
        }
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            destroyed.onNext(true)
        } else {
            owner.lifecycle.addObserver(observer)
        }
        onMain.takeUntil(destroyed).doFinally {
            AndroidSchedulers.mainThread().scheduleDirect { owner.lifecycle.removeObserver(observer) }
        }
    }
}

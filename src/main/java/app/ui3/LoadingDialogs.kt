/*
 * Wraps a Flowable so that a loading dialog, created when the transformer is applied, is dismissed
 * on the first item, error, completion or cancellation. The dialog sits in a Ref.ObjectRef shared
 * by every subscription of the wrapped Flowable. Each path dismisses it only when canShowDialog
 * holds and the dialog is showing, then clears the ref so later events skip it. Events are
 * re-emitted through Flowable.create with a BUFFER strategy.
 */
package app.ui3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import app.lux2.LuxToast
import io.reactivex.BackpressureStrategy
import kotlin.jvm.internal.Ref
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.FlowableSubscriber
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher
import org.reactivestreams.Subscription

object LoadingDialogs {

    @JvmStatic
    fun <T> dialogTransformer(context: Context): FlowableTransformer<T, T> {
        return DialogTransformer<T>(context)
    }

    @JvmStatic
    fun canShowDialog(context: Context, dialog: Dialog?): Boolean {
        // Any non-Activity context, such as an Application, gives false, so the dialog is then
        // never dismissed by these paths.
        return context is Activity && !context.isFinishing && !context.isDestroyed && dialog != null
    }

    class DialogTransformer<T>(
        private val context: Context
    ) : FlowableTransformer<T, T> {
        override fun apply(upstream: Flowable<T>): Publisher<T> = withDialog(upstream)

        fun withDialog(flow: Flowable<T>): Flowable<T> {
            val dialogRef = Ref.ObjectRef<Dialog?>()
            // If dialog creation fails, the ref stays null, which canShowDialog treats as nothing
            // to dismiss, so the stream still runs.
            dialogRef.element = try {
                LuxToast.createLoadingDialog(context)
            } catch (e: Exception) {
                null
            }
            val source = DialogSource(flow, dialogRef)
            return Flowable.create<T>(source, BackpressureStrategy.BUFFER)
        }

        inner class DialogSource(
            private val upstream: Flowable<T>,
            private val dialogRef: Ref.ObjectRef<Dialog?>
        ) : FlowableOnSubscribe<T> {
            override fun subscribe(flowableEmitter: FlowableEmitter<T>) {
                // Each subscriber subscribes upstream anew, but all of them share the one dialog
                // made in withDialog.
                upstream.subscribe(DialogSubscriber(flowableEmitter))
            }

            // Dismisses the loading dialog on the first event, then forwards the event
            inner class DialogSubscriber(
                private val emitter: FlowableEmitter<T>
            ): FlowableSubscriber<T> {
                override fun onSubscribe(subscription: Subscription) {
                    // Runs when the downstream cancels: upstream is cancelled first, then the
                    // dialog is dismissed if it is still showing.
                    emitter.setCancellable {
                        subscription.cancel()
                        if (canShowDialog(context, dialogRef.element) && dialogRef.element!!.isShowing) {
                            dialogRef.element!!.dismiss()
                            dialogRef.element = null
                        }
                    }
                    // Asks upstream for Int.MAX_VALUE items at once, and the BUFFER strategy holds
                    // whatever the downstream has not yet requested.
                    subscription.request(Int.MAX_VALUE.toLong())
                }

                override fun onNext(t: T) {
                    if (canShowDialog(context, dialogRef.element) && dialogRef.element!!.isShowing) {
                        dialogRef.element!!.dismiss()
                        dialogRef.element = null
                    }
                    emitter.onNext(t!!)
                }

                override fun onError(throwable: Throwable) {
                    if (canShowDialog(context, dialogRef.element) && dialogRef.element!!.isShowing) {
                        dialogRef.element!!.dismiss()
                        dialogRef.element = null
                    }
                    emitter.onError(throwable)
                }

                override fun onComplete() {
                    if (canShowDialog(context, dialogRef.element) && dialogRef.element!!.isShowing) {
                        dialogRef.element!!.dismiss()
                        dialogRef.element = null
                    }
                    emitter.onComplete()
                }
            }
        }
    }
}

package retry

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: resubscribes after delayMillis, at most maxRetries times; the error after that
 * is passed on. The count belongs to this instance, so each request takes a new one.
 */
class RetryTransformer(private val maxRetries: Int, private val delayMillis: Long) :
    Function<Flowable<Throwable>, Publisher<*>> {
    private var retries = 0

    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
        return errors.flatMap { error ->
            if (retries < maxRetries) {
                retries++
                Flowable.timer(delayMillis, TimeUnit.MILLISECONDS)
            } else {
                Flowable.error<Long>(error)
            }
        }
    }
}

/*
 * Runs block on the io scheduler and delivers its value to res on the Android main thread; a throw
 * inside block reaches error, which by default does nothing.
 */
package app.rx.util

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

object RxExecutor {
    @JvmStatic
    @JvmOverloads
    fun <T : Any> subscribeAsync(block: () -> T, res: (T) -> Unit, error: (Throwable) -> Unit = {}): Disposable {
        return Observable.create<T> { emitter ->
            emitter.onNext(block())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t -> res(t) }) { th -> error(th) }
    }

}

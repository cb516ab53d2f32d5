package app.rx.util

import va0.n_2

object RxExecutor {
    @JvmStatic
    @JvmOverloads
    fun <T> subscribeAsync(block: () -> T, res: (T) -> Unit, error: (Throwable) -> Unit = {}): za0.c {
        // Emits one value and never completes; an exception from block goes to error instead of
        // res.
        return n_2.create<T> { emitter ->
            emitter.onNext(block())
        }.subscribeOn(vb0.a.c())
            .observeOn(ya0.a.a())
            .subscribe({ t -> res(t) }) { th -> error(th) }
    }

}

package im.session

/**
 * onFailure may receive a null throwable, so do not dereference it unchecked.
 */
interface ResultCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(throwable: Throwable?)
}

package im.recent

/**
 * The outcome of an IM service call: the result, a failure code from the IM server, or an error.
 */
interface ResultCallback<T> {
    fun onSuccess(result: T?)

    fun onFailed(code: Int)

    fun onException(exception: Throwable?)
}

package im.recent

/**
 * The pending answer of an IM call; the listener set here is given the result when it arrives.
 */
interface ResponseHandler<T> {
    fun setListener(listener: ResultCallback<T>)
}

/*
 * Callback contract for a request's start, success, failure, cancel and end, each stage receiving
 * a typed ResultHolder.
 */
package app.callback5

/**
 * 泛型回调
 */
interface ResultListener {

    /**
     * Each method declares its own T instead of the interface, so one listener can take holders of
     * differing types.
     */
    fun <T> onStart(holder: ResultHolder<T>?)

    /** 状态二：请求完成，成功 */
    fun <T> onComplete2(holder: ResultHolder<T>?)

    /**
     * 状态三：请求失败
     *
     * @param error 错误信息
     */
    fun <T> onError2(holder: ResultHolder<T>?, error: String?)

    /**
     * 状态四：请求取消
     */
    fun <T> onCancel(holder: ResultHolder<T>?)

    /**
     * 状态五：请求异步执行结束，成功/失败
     */
    fun <T> onLoaded(holder: ResultHolder<T>?, code: Int)
}

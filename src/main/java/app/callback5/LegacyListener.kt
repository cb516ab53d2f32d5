/*
 * Callback contract for request stages that take holders of any type as ResultHolder<*>, with
 * failures carrying an error string.
 */
package app.callback5

interface LegacyListener {

    fun onStart(holder: ResultHolder<*>?)

    /** 状态二：请求完成，成功 */
    fun onComplete(holder: ResultHolder<*>?)

    /**
     * 状态三：请求失败
     *
     * @param error 错误信息
     */
    fun onError(holder: ResultHolder<*>?, error: String)

    /**
     * 状态五：请求异步执行结束，成功/失败
     */
    fun onLoaded(holder: ResultHolder<*>?, code: Int)
}

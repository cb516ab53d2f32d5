package app.session.sync

/**
 * ClearSessionRedDotCallback 的 Kotlin 接口 default 参数顺序（success/sessionIds 必填，extra=0）
 */
interface ClearSessionRedDotCallback {

    /**
     * Callers that omit extra get the string "0", not null.
     */
    fun onClearSessionRedDotCallback(success: Boolean, sessionIds: Array<String>, extra: String? = "0")

}

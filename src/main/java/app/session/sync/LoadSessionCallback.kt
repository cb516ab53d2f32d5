package app.session.sync

import com.velvatra.imservice.sdk.RecentContact

/**
 * LoadSessionCallback 的 Kotlin 接口 default 参数顺序（success/sessions 必填，extra=0）
 */
interface LoadSessionCallback {

    /**
     * Omitting extra passes the string "0"; sessions may be null.
     */
    fun onLoadSessionCallback(success: Boolean, sessions: List<RecentContact>?, extra: String? = "0")

}

/*
 * Holds the mutable fields that NoticeWindow reads: type picks rendering and tap routing, token
 * identifies the chat or group, and isSystem switches between the notice's own name and avatar and
 * the push config's ones.
 */
package app.notify

import android.text.SpannableStringBuilder
import com.bx.soraka.trace.core.AppMethodBeat

open class NoticeData {
    // 通知类型
    var type = 0
    // 发消息用
    var token: String? = null
    var avatar: String? = null
    var name: String? = null
    var content: String? = null
    var richContent: SpannableStringBuilder? = null
    var count = 0
    var subtitle: String? = null
    // 点击跳转scheme
    var scheme: String? = null
    /**
     * Handed to setOwnerId before any view is filled.
     */
    var spacing = 0
    // 是否是系统通知，ui上区别app图标
    var isSystem = true

    var templateId: String? = null

    init {
        AppMethodBeat.i(154588)
        AppMethodBeat.o(154588)
    }

    // Accepted but not stored.
    fun setExtraText(text: String?) {}

    // Accepted but not stored.
    fun setExtraNumber(number: Int?) {}
}

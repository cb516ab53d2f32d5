/*
 * Decides whether a sender account is the special account, gated by a global switch that stays off
 * until set.
 */
package app.im

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

/**
 * 特殊账号检测器
 * 用于检测消息是否来自特定的特殊账号
 */
object SpecialAccountChecker {
    /**
     * 特殊账号检测开关
     * 默认关闭
     */
    @JvmField
    var enabled = false

    /**
     * 检测是否为特殊账号的消息
     * @param fromAccount 消息发送方账号
     * @return 是否为特殊账号的消息
     */
    fun isSpecialAccount(fromAccount: String): Boolean {
        // A supported dispatch returns its own Boolean result instead of running the check below.
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(fromAccount), this, false, 518, 0)
        if (result.isSupported) {
            return result.result as Boolean
        }
        AppMethodBeat.i(135500)
        // Requires both the switch and an exact match of the whole account string. While enabled
        // is false, every account returns false.
        val isSpecialAccount = enabled && "170_170000008" == fromAccount
        AppMethodBeat.o(135500)
        return isSpecialAccount
    }
}

/*
 * Builds extended session info from an IMessage and an isBefore flag, or returns null.
 */
package app.im.session3

import com.velvatra.hermes.channel.repository.model.HmSessionInfoExt
import com.velvatra.imservice.IMessage

interface SessionInfoConverter {
    /**
     * 生成会话信息
     */
    fun toSessionInfo(isBefore: Boolean, message: IMessage): HmSessionInfoExt?
}

/*
 * Syncs a red-packet message's stored status with a new red-packet type from either of two info
 * models. Both public entry points reduce to the same check. The message is updated through the
 * message service only when its attachment is a UIPattern31Model and the value actually changes.
 */
package redpacket

import com.bx.baseim.model.UIPattern31Model
import com.bx.im.repository.model.BXGroupRedPacketInfoModel
import com.bx.im.repository.model.RedPacketUpdateInfo
import com.velvatra.imservice.IMService
import com.velvatra.imservice.IMessage

object RedPacketStatusManager {

    fun updateRedPacketByInfo(message: IMessage, info: RedPacketUpdateInfo) {
        applyRedPacketStatus(message, info.redPacketType)
    }

    fun updateRedPacket(message: IMessage, info: BXGroupRedPacketInfoModel) {
        applyRedPacketStatus(message, info.redPacketType)
    }

    private fun applyRedPacketStatus(imessage: IMessage, redPacketType: Int?) {
        val attachment = imessage.attachment
        if (attachment is UIPattern31Model) {
            val status = attachment.patternData?.status
            // If either value is missing, the message is left unchanged.
            if (status != null && redPacketType != null) {
                if (status != redPacketType) {
                    attachment.patternData?.status = redPacketType
                    // The modified model is assigned back so the message carries it when it is
                    // persisted.
                    imessage.attachment = attachment
                    //更新消息
                    IMService.getInstance().getMessageService().updateMessage(imessage)
                }
            }
        }
    }

}

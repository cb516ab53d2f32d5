package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.IMService;
import com.bx.baseim.extension.session.ServiceCardAttachment;
import com.velvatra.imservice.attchment.MsgAttachment;

/**
 * A service card.
 */
public class IMMessageOrderService extends IMMessageBase {
    public final MsgAttachment attachment;

    public IMMessageOrderService(IMessage message, MsgAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return IMMsgType.ORDER_SERVICE.getType();
    }

    public ServiceCardAttachment getServiceCardAttachment() {
        MsgAttachment attachment = getMsgAttachment();
        return attachment instanceof ServiceCardAttachment ? (ServiceCardAttachment) attachment : null;
    }

    /** The order's state as this card last showed it ("2" confirmed, others refused), or null. */
    public String getOrderStatus() {
        ServiceCardAttachment card = getServiceCardAttachment();
        return card == null ? null : card.orderStatus;
    }

    /** Keeps the order's new state on the card and stores the message with it. */
    public void updateOrderStatus(String status) {
        ServiceCardAttachment card = getServiceCardAttachment();
        if (card == null) {
            return;
        }
        card.orderStatus = status;
        if (getIMMessage() != null) {
            IMService.getInstance().getMessageService().updateMessage(getIMMessage());
        }
    }
}

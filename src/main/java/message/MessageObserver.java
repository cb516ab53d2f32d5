/*
 * Each method takes an observer plus a register flag, for received message lists, single message
 * status changes and attachment progress respectively.
 */
package message;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/** The customer-service chat's message observers. */
public interface MessageObserver {
    void observeMessages(Observer<List<IMMessage>> observer, boolean register);

    void observeMsgStatus(Observer<IMMessage> observer, boolean register);

    void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register);
}

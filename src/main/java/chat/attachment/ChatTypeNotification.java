/*
 * Message type that reports the byte 101 as its wire type.
 */
package chat.attachment;

import chat.packet.MessageBase;

public final class ChatTypeNotification extends MessageBase {
    @Override
    public final byte getWireType() {
        return 101;
    }
}

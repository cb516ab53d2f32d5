/*
 * Message attachment whose wire type is reported as the byte 101.
 */
package chat.attachment;

import chat.packet.MessageAttachment;

public final class ChatTypeAttachment extends MessageAttachment {
    @Override
    public final byte getWireType() {
        return 101;
    }
}

package event;

import app.protocol.PacketInput;

/**
 * A packet the link receives. decode reads its fields from the input; it returns the input the
 * next handler reads on (a rebuilt one), or null when the packet is read to its end.
 */
public abstract class BaseEvent {
    /** The response code the packet's head carried; 200 is success. */
    public short resCode;

    public abstract PacketInput decode(PacketInput input);

    public boolean isSuccess() {
        return resCode == 200;
    }
}

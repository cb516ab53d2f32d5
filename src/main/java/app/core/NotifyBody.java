package app.core;

import app.protocol.PacketInput;
import app.protocol.PacketWriter;
import app.sparse.Marshallable;

/**
 * The head of a link packet: which service and command it belongs to (PacketValue's wire type and
 * type code), its serial number, and a flag (NotifyPacket sets 0 once the client is logged in,
 * else 1).
 */
public final class NotifyBody implements Marshallable {
    public byte serviceId;
    public byte commandId;
    public short serial;
    public short flag;

    public NotifyBody() {
    }

    public NotifyBody(byte serviceId, byte commandId) {
        this.serviceId = serviceId;
        this.commandId = commandId;
    }

    public final void setFlag(short flag) {
        this.flag = flag;
    }

    public final void decode(PacketInput input) {
        read(input);
    }

    @Override
    public void write(PacketWriter writer) {
        writer.writeByte(serviceId);
        writer.writeByte(commandId);
        writer.writeShort(serial);
        writer.writeShort(flag);
    }

    @Override
    public void read(PacketInput input) {
        serviceId = input.readByte();
        commandId = input.readByte();
        serial = input.getBuffer().getShort();
        flag = input.getBuffer().getShort();
    }

    @Override
    public String toString() {
        return "NotifyBody{sid=" + serviceId + ", cid=" + commandId + ", serial=" + serial + ", flag=" + flag + "}";
    }
}

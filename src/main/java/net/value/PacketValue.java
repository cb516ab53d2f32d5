/*
 * Base for values sent as packets. Each subclass supplies a serialized body through toProto plus a
 * wire type and type code, and getHeader turns those two bytes into a NotifyBody. EncodedPacket
 * pairs such a header with a ByteBuffer.
 */
package net.value;

import app.core.NotifyBody;

import app.protocol.PacketWriter;

import java.nio.ByteBuffer;

/**
 * Net network value packet
 */

public abstract class PacketValue {

    public static final class EncodedPacket {
        public NotifyBody header;
        public ByteBuffer buffer;

        public EncodedPacket(NotifyBody header, ByteBuffer buffer) {
            this.header = header;
            this.buffer = buffer;
        }
    }

    public NotifyBody header;
    public Object value;

    /**
     * 设置value object
     * @param value
     */
    public final void setValue(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    public final NotifyBody getHeader() {
        // Built once on the first call and reused; a header assigned directly beforehand is
        // returned instead of a computed one.
        if (header == null) {
            header = new NotifyBody(getWireType(), getTypeCode());
        }
        return header;
    }

    public abstract PacketWriter toProto();

    public abstract byte getWireType();

    /**
     * @return data type
     */
    public abstract byte getTypeCode();
}

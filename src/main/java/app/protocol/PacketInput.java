package app.protocol;

import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.sparse.Marshallable;

import com.qiyukf.nimlib.h.c.c.g_2;

/**
 * Reads a packet that PacketWriter wrote: little-endian numbers, varint lengths (VarInt) and
 * length-prefixed strings and bytes. Running past the end surfaces as g_2.
 */
public final class PacketInput {
    public final ByteBuffer buffer;

    public PacketInput(ByteBuffer buffer) {
        this.buffer = buffer;
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    public final ByteBuffer getBuffer() {
        return buffer;
    }

    public final int available() {
        return buffer.remaining();
    }

    /** The bytes not read yet, as a buffer of their own; this input is left at its end. */
    public final ByteBuffer remainingBuffer() {
        ByteBuffer rest = buffer.slice();
        buffer.position(buffer.limit());
        return rest;
    }

    public final byte readByte() {
        try {
            return buffer.get();
        } catch (BufferUnderflowException e) {
            throw new g_2("packet ends early");
        }
    }

    public final int readInt() {
        try {
            return buffer.getInt();
        } catch (BufferUnderflowException e) {
            throw new g_2("packet ends early");
        }
    }

    public final long readLong() {
        try {
            return buffer.getLong();
        } catch (BufferUnderflowException e) {
            throw new g_2("packet ends early");
        }
    }

    /** A VarInt.encodeLength value: 7 bits a byte, low bits first, high bit set while more follow. */
    public final int readVarInt() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            if (shift > 28) {
                throw new g_2("varint too long");
            }
            b = readByte();
            value |= (b & 0x7f) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    /** The count in front of a list. */
    public final int readSize() {
        return readVarInt();
    }

    public final int readCount() {
        return readVarInt();
    }

    /** Length-prefixed bytes (PacketWriter.writeLengthPrefixed); an empty one comes back empty. */
    public final byte[] readBytes() {
        int length = readVarInt();
        if (length < 0 || length > buffer.remaining()) {
            throw new g_2("packet ends early");
        }
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return bytes;
    }

    public final String readString(String charset) {
        byte[] bytes = readBytes();
        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            throw new g_2("unknown charset " + charset);
        }
    }

    public final void readMap(Marshallable marshallable) {
        marshallable.read(this);
    }
}

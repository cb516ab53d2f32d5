/*
 * Serializes values into a growable little-endian heap buffer for outgoing packets. The put-based
 * write methods first call ensureCapacity, append at the current position and return this for
 * chaining. ensureCapacity swaps in a larger copy when needed. Going past maxCapacity, a failed
 * encoding or a failed number parse is rethrown as the c exception. Strings and byte arrays get a
 * VarInt length prefix, and toByteBuffer exposes the written bytes while the writer keeps
 * appending.
 */
package app.protocol;

import android.text.TextUtils;

import app.sparse.Marshallable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.h.c.c.c;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PacketWriter {
    /**
     * Public, but ensureCapacity replaces it when it grows, so a reference kept across writes can
     * point at an outdated buffer.
     */
    public ByteBuffer buffer;
    /**
     * 1048576 bytes is 1 MiB. It is public and mutable, and any write that would need more throws.
     */
    public int maxCapacity = 1048576;

    public PacketWriter() {
        AppMethodBeat.i(101680);
        this.buffer = BufferFactory.createBuffer();
        // ensureCapacity copies this order onto every grown buffer.
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
        AppMethodBeat.o(101680);
    }

    /**
     * The buffer is never rewound here, so its position equals the number of bytes written so far.
     */
    public final int getSize() {
        AppMethodBeat.i(101681);
        int position = this.buffer.position();
        AppMethodBeat.o(101681);
        return position;
    }

    public final PacketWriter writeByte(byte b) {
        AppMethodBeat.i(101685);
        try {
            ensureCapacity(1);
            this.buffer.put(b);
            AppMethodBeat.o(101685);
            return this;
        } catch (BufferOverflowException e) {
            c error = new c();
            AppMethodBeat.o(101685);
            throw error;
        }
    }

    public final PacketWriter writeInt(int i) {
        AppMethodBeat.i(101687);
        try {
            ensureCapacity(4);
            this.buffer.putInt(i);
            AppMethodBeat.o(101687);
            return this;
        } catch (BufferOverflowException e) {
            c error = new c();
            AppMethodBeat.o(101687);
            throw error;
        }
    }

    public final PacketWriter writeLong(long value) {
        AppMethodBeat.i(101690);
        try {
            ensureCapacity(8);
            this.buffer.putLong(value);
            AppMethodBeat.o(101690);
            return this;
        } catch (BufferOverflowException e) {
            c error = new c();
            AppMethodBeat.o(101690);
            throw error;
        }
    }

    /**
     * The object serializes itself by calling back into this writer's methods.
     */
    public final PacketWriter writeObject(Marshallable marshallable) {
        AppMethodBeat.i(101695);
        marshallable.write(this);
        AppMethodBeat.o(101695);
        return this;
    }

    public final PacketWriter writeString(String str) {
        AppMethodBeat.i(101686);
        try {
            byte[] bytes;
            // Null and "" both produce the single prefix byte 0, so a reader cannot tell them
            // apart.
            if (TextUtils.isEmpty(str)) {
                bytes = null;
            } else {
                bytes = str.getBytes("utf-8");
            }
            writeLengthPrefixed(bytes);
            AppMethodBeat.o(101686);
            return this;
        } catch (UnsupportedEncodingException e) {
            c error = new c();
            AppMethodBeat.o(101686);
            throw error;
        }
    }

    /**
     * Copies the source's remaining bytes and advances its position to its limit.
     */
    public final PacketWriter writeBuffer(ByteBuffer byteBuffer) {
        AppMethodBeat.i(101696);
        try {
            ensureCapacity(byteBuffer.remaining());
            this.buffer.put(byteBuffer);
            AppMethodBeat.o(101696);
            return this;
        } catch (BufferOverflowException e) {
            c error = new c();
            AppMethodBeat.o(101696);
            throw error;
        }
    }

    public final PacketWriter writeShort(short s) {
        AppMethodBeat.i(101693);
        try {
            ensureCapacity(2);
            this.buffer.putShort(s);
            AppMethodBeat.o(101693);
            return this;
        } catch (BufferOverflowException e) {
            c error = new c();
            AppMethodBeat.o(101693);
            throw error;
        }
    }

    public final PacketWriter writeBoolean(boolean value) {
        AppMethodBeat.i(101689);
        try {
            ensureCapacity(1);
            // Stores true as 1 and false as 0.
            this.buffer.put(value ? (byte) 1 : 0);
            AppMethodBeat.o(101689);
            return this;
        } catch (BufferOverflowException e) {
            c error = new c();
            AppMethodBeat.o(101689);
            throw error;
        }
    }

    public final PacketWriter writeBytes(byte[] bytes) {
        AppMethodBeat.i(101683);
        try {
            ensureCapacity(bytes.length);
            this.buffer.put(bytes);
            AppMethodBeat.o(101683);
            return this;
        } catch (BufferOverflowException e) {
            c error = new c();
            AppMethodBeat.o(101683);
            throw error;
        }
    }

    /**
     * For example, 300 becomes the two bytes 0xAC 0x02.
     */
    public final PacketWriter writeVarInt(int i) {
        AppMethodBeat.i(101688);
        writeBytes(VarInt.encodeLength(i));
        AppMethodBeat.o(101688);
        return this;
    }

    /**
     * Parses a decimal string. Null, non-numeric or out-of-range text all end up as c.
     */
    public final PacketWriter writeLongString(String str) {
        AppMethodBeat.i(101692);
        try {
            writeLong(Long.valueOf(str).longValue());
            AppMethodBeat.o(101692);
            return this;
        } catch (Exception e) {
            c error = new c();
            AppMethodBeat.o(101692);
            throw error;
        }
    }

    public final PacketWriter writeLengthPrefixed(byte[] bytes) {
        AppMethodBeat.i(101694);
        // An empty array gives the same single 0 byte, because encodeLength(0) returns one zero
        // byte.
        if (bytes == null) {
            writeVarInt(0);
            AppMethodBeat.o(101694);
            return this;
        }
        try {
            if (bytes.length > 2147483645) {
                c error = new c();
                AppMethodBeat.o(101694);
                throw error;
            }
            // Reserves the prefix and the payload in one check so both puts fit. A 200-byte array
            // needs 2 prefix bytes, so 202 are reserved.
            ensureCapacity(bytes.length + VarInt.lengthOf(bytes.length));
            this.buffer.put(VarInt.encodeLength(bytes.length));
            this.buffer.put(bytes);
            AppMethodBeat.o(101694);
            return this;
        } catch (BufferOverflowException e) {
            c error = new c();
            AppMethodBeat.o(101694);
            throw error;
        }
    }

    /**
     * The duplicate shares content but has its own markers. After flip, position is 0 and limit is
     * the bytes written so far. Later writes into the same buffer show through it, but after a
     * resize it still refers to the old buffer.
     */
    public final ByteBuffer toByteBuffer() {
        AppMethodBeat.i(101682);
        ByteBuffer duplicate = this.buffer.duplicate();
        ((Buffer) duplicate).flip();
        AppMethodBeat.o(101682);
        return duplicate;
    }

    // Grows the buffer (at least doubling) up to maxCapacity.
    public final void ensureCapacity(int i) {
        AppMethodBeat.i(101697);
        if (this.buffer.remaining() >= i) {
            AppMethodBeat.o(101697);
            return;
        }
        // capacity minus remaining is the current position, so this is position + i. With position
        // 1000 and i = 100, that gives 1100.
        int capacity = i + (this.buffer.capacity() - this.buffer.remaining());
        if (capacity > this.maxCapacity) {
            BufferOverflowException bufferOverflowException = new BufferOverflowException();
            AppMethodBeat.o(101697);
            throw bufferOverflowException;
        }
        int limit = this.maxCapacity;
        // Takes the larger of the needed size and double the old capacity, capped at maxCapacity.
        // For 1100 needed from 1024, the new size is 2048.
        ByteBuffer allocate = ByteBuffer.allocate(Math.min(Math.max(capacity, this.buffer.capacity() << 1), limit));
        allocate.order(this.buffer.order());
        ((Buffer) this.buffer).flip();
        // The flip above makes position..limit span the written bytes. After the copy, the new
        // buffer's position equals the old size, so appending continues.
        allocate.put(this.buffer);
        this.buffer = allocate;
        AppMethodBeat.o(101697);
    }

    public final String toString() {
        AppMethodBeat.i(101698);
        // Size is the number of bytes written so far.
        String str = this.buffer.toString() + " Size " + this.buffer.position();
        AppMethodBeat.o(101698);
        return str;
    }
}

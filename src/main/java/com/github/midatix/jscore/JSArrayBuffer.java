/*
 * Wraps a JavaScript ArrayBuffer as a raw native address plus a byte length. getByteBuffer passes
 * both unchanged to native code, which returns a ByteBuffer over that memory. copyBytes and
 * value() copy that buffer into a new Java array that is detached from the native memory.
 */
package com.github.midatix.jscore;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.nio.ByteBuffer;

public class JSArrayBuffer extends JSValue {
    private final long ptr;
    private final int length;

    public JSArrayBuffer(long ptr, int length) {
        this.ptr = ptr;
        this.length = length;
    }

    @Override
    public JSType getJSType() {
        return JSType.ArrayBuffer;
    }

    public native ByteBuffer getByteBufferFromNative(long ptr, int length);

    public ByteBuffer getByteBuffer() {
        AppMethodBeat.i(61205);
        ByteBuffer buffer = getByteBufferFromNative(ptr, length);
        AppMethodBeat.o(61205);
        return buffer;
    }

    public int getByteLength() {
        return this.length;
    }

    public long getPointer() {
        return this.ptr;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(61208);
        String jSArrayBuffer = "JSArrayBuffer{ptr=" + this.ptr + ", length=" + this.length + '}';
        AppMethodBeat.o(61208);
        return jSArrayBuffer;
    }

    @Override
    public Object value() {
        AppMethodBeat.i(61209);
        byte[] copyBytes = copyBytes();
        AppMethodBeat.o(61209);
        return copyBytes;
    }

    public byte[] copyBytes() {
        AppMethodBeat.i(61207);
        ByteBuffer byteBuffer = getByteBuffer();
        // The array is sized by the returned buffer's capacity, not by the stored length. get()
        // then fills it from the buffer's current position.
        byte[] copy = new byte[byteBuffer.capacity()];
        byteBuffer.get(copy);
        AppMethodBeat.o(61207);
        return copy;
    }
}

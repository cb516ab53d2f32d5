/*
 * Exposes a fixed-length window of a parent ByteBuf through the AbstractUnpooledSlicedByteBuf
 * superclass, and adds entry and exit tracing around almost every call. Nearly every override
 * calls AppMethodBeat.i with a number, delegates unchanged to the same super method, calls
 * AppMethodBeat.o with that same number and then returns the saved result. The class's only state
 * of its own is the length field. initLength writes it, and both length() and capacity() read it
 * back, so the window's size and its reported capacity are always the same value.
 */
package io.netty.buffer;

import com.bx.soraka.trace.core.AppMethodBeat;

import io.netty.util.ByteProcessor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.channels.GatheringByteChannel;
import java.nio.channels.ScatteringByteChannel;
import java.nio.charset.Charset;

/**
 * Deprecated; the buffer behaviour comes from the superclass, and this class adds only the length
 * bookkeeping and the trace calls.
 */
@Deprecated
public class SlicedByteBuf extends AbstractUnpooledSlicedByteBuf {

    /**
     * Left without an initializer on purpose in effect: if initLength runs during the super
     * constructor, an initializer here would run afterwards and reset the value to zero.
     */
    private int length;

    /**
     * Passes the parent buffer, the start offset within it and the window length straight to the
     * superclass; construction itself is not wrapped in trace calls.
     */
    public SlicedByteBuf(ByteBuf buffer, int index, int length) {
        super(buffer, index, length);
    }

    @Override
    public ByteBufAllocator alloc() {
        // The entry and exit markers share one number so the tracer can pair them. The result is
        // held in a local so that the exit call runs after super returns but before the value
        // leaves. If super throws, AppMethodBeat.o is not reached, because there is no finally
        // block; the same holds for every wrapper below.
        AppMethodBeat.i(174384);
        ByteBufAllocator alloc = super.alloc();
        AppMethodBeat.o(174384);
        return alloc;
    }

    @Override
    public byte[] array() {
        AppMethodBeat.i(174379);
        byte[] bytes = super.array();
        AppMethodBeat.o(174379);
        return bytes;
    }

    @Override
    public int arrayOffset() {
        AppMethodBeat.i(174378);
        int i = super.arrayOffset();
        AppMethodBeat.o(174378);
        return i;
    }

    @Override
    public ByteBuf capacity(int newCapacity) {
        AppMethodBeat.i(174381);
        // Unlike capacity(), which reads the local length field, this form forwards entirely to
        // the superclass, so that class decides whether resizing is allowed and what happens.
        ByteBuf capacity = super.capacity(newCapacity);
        AppMethodBeat.o(174381);
        return capacity;
    }

    @Override
    public ByteBuf copy(int index, int length) {
        AppMethodBeat.i(174365);
        ByteBuf copy = super.copy(index, length);
        AppMethodBeat.o(174365);
        return copy;
    }

    @Override
    public ByteBuf duplicate() {
        AppMethodBeat.i(174366);
        ByteBuf duplicate = super.duplicate();
        AppMethodBeat.o(174366);
        return duplicate;
    }

    @Override
    public int forEachByte(int index, int length, ByteProcessor processor) {
        // The returned index comes from super unchanged; the wrapper neither adjusts nor checks
        // it.
        AppMethodBeat.i(174338);
        int i = super.forEachByte(index, length, processor);
        AppMethodBeat.o(174338);
        return i;
    }

    @Override
    public int forEachByteDesc(int index, int length, ByteProcessor processor) {
        // The descending counterpart of forEachByte; it carries its own trace number so the two
        // directions show up separately in the trace.
        AppMethodBeat.i(174337);
        int i = super.forEachByteDesc(index, length, processor);
        AppMethodBeat.o(174337);
        return i;
    }

    @Override
    public byte getByte(int index) {
        AppMethodBeat.i(174375);
        byte b = super.getByte(index);
        AppMethodBeat.o(174375);
        return b;
    }

    @Override
    public int getBytes(int index, FileChannel out, long position, int length) throws IOException {
        // An IOException from the channel passes straight through to the caller, and the exit
        // marker is skipped.
        AppMethodBeat.i(174345);
        int i = super.getBytes(index, out, position, length);
        AppMethodBeat.o(174345);
        return i;
    }

    @Override
    public CharSequence getCharSequence(int index, int length, Charset charset) {
        AppMethodBeat.i(174359);
        CharSequence charSequence = super.getCharSequence(index, length, charset);
        AppMethodBeat.o(174359);
        return charSequence;
    }

    @Override
    public int getInt(int index) {
        AppMethodBeat.i(174370);
        int i = super.getInt(index);
        AppMethodBeat.o(174370);
        return i;
    }

    @Override
    public int getIntLE(int index) {
        // The little-endian form differs from getInt only in byte order. Every LE and big-endian
        // pair below likewise keeps two distinct trace numbers.
        AppMethodBeat.i(174369);
        int i = super.getIntLE(index);
        AppMethodBeat.o(174369);
        return i;
    }

    @Override
    public long getLong(int index) {
        AppMethodBeat.i(174368);
        long aLong = super.getLong(index);
        AppMethodBeat.o(174368);
        return aLong;
    }

    @Override
    public long getLongLE(int index) {
        AppMethodBeat.i(174367);
        long aLong = super.getLongLE(index);
        AppMethodBeat.o(174367);
        return aLong;
    }

    @Override
    public short getShort(int index) {
        AppMethodBeat.i(174374);
        short aShort = super.getShort(index);
        AppMethodBeat.o(174374);
        return aShort;
    }

    @Override
    public short getShortLE(int index) {
        AppMethodBeat.i(174373);
        short aShort = super.getShortLE(index);
        AppMethodBeat.o(174373);
        return aShort;
    }

    @Override
    public int getUnsignedMedium(int index) {
        AppMethodBeat.i(174372);
        int unsignedMedium = super.getUnsignedMedium(index);
        AppMethodBeat.o(174372);
        return unsignedMedium;
    }

    @Override
    public int getUnsignedMediumLE(int index) {
        AppMethodBeat.i(174371);
        int unsignedMediumLE = super.getUnsignedMediumLE(index);
        AppMethodBeat.o(174371);
        return unsignedMediumLE;
    }

    @Override
    public boolean hasArray() {
        AppMethodBeat.i(174380);
        boolean hasArray = super.hasArray();
        AppMethodBeat.o(174380);
        return hasArray;
    }

    @Override
    public boolean hasMemoryAddress() {
        AppMethodBeat.i(174377);
        boolean hasMemoryAddress = super.hasMemoryAddress();
        AppMethodBeat.o(174377);
        return hasMemoryAddress;
    }

    @Override
    public final void initLength(int length) {
        this.length = length;
    }

    @Override
    public boolean isDirect() {
        AppMethodBeat.i(174382);
        boolean direct = super.isDirect();
        AppMethodBeat.o(174382);
        return direct;
    }

    @Override
    public final int length() {
        return length;
    }

    @Override
    public long memoryAddress() {
        AppMethodBeat.i(174376);
        long l = super.memoryAddress();
        AppMethodBeat.o(174376);
        return l;
    }

    @Override
    public ByteBuffer nioBuffer(int index, int length) {
        AppMethodBeat.i(174340);
        ByteBuffer byteBuffer = super.nioBuffer(index, length);
        AppMethodBeat.o(174340);
        return byteBuffer;
    }

    @Override
    public int nioBufferCount() {
        AppMethodBeat.i(174341);
        int i = super.nioBufferCount();
        AppMethodBeat.o(174341);
        return i;
    }

    @Override
    public ByteBuffer[] nioBuffers(int index, int length) {
        AppMethodBeat.i(174339);
        ByteBuffer[] byteBuffers = super.nioBuffers(index, length);
        AppMethodBeat.o(174339);
        return byteBuffers;
    }

    @Override
    @Deprecated
    public ByteOrder order() {
        // Still traced even though it is deprecated, so callers of order() remain visible in the
        // trace.
        AppMethodBeat.i(174383);
        ByteOrder order = super.order();
        AppMethodBeat.o(174383);
        return order;
    }

    @Override
    public ByteBuf setByte(int index, int value) {
        AppMethodBeat.i(174360);
        // Writes go to the superclass, which maps the window index into the parent. Any write
        // therefore changes bytes that the parent and other views of the same region also see.
        ByteBuf byteBuf = super.setByte(index, value);
        AppMethodBeat.o(174360);
        return byteBuf;
    }

    @Override
    public int setBytes(int index, InputStream in, int length) throws IOException {
        // The int result is super's count of bytes read from the stream, returned as is.
        AppMethodBeat.i(174344);
        int i = super.setBytes(index, in, length);
        AppMethodBeat.o(174344);
        return i;
    }

    @Override
    public ByteBuf setInt(int index, int value) {
        AppMethodBeat.i(174354);
        ByteBuf byteBuf = super.setInt(index, value);
        AppMethodBeat.o(174354);
        return byteBuf;
    }

    @Override
    public ByteBuf setIntLE(int index, int value) {
        AppMethodBeat.i(174353);
        ByteBuf byteBuf = super.setIntLE(index, value);
        AppMethodBeat.o(174353);
        return byteBuf;
    }

    @Override
    public ByteBuf setLong(int index, long value) {
        AppMethodBeat.i(174352);
        ByteBuf byteBuf = super.setLong(index, value);
        AppMethodBeat.o(174352);
        return byteBuf;
    }

    @Override
    public ByteBuf setLongLE(int index, long value) {
        AppMethodBeat.i(174351);
        ByteBuf byteBuf = super.setLongLE(index, value);
        AppMethodBeat.o(174351);
        return byteBuf;
    }

    @Override
    public ByteBuf setMedium(int index, int value) {
        AppMethodBeat.i(174356);
        ByteBuf byteBuf = super.setMedium(index, value);
        AppMethodBeat.o(174356);
        return byteBuf;
    }

    @Override
    public ByteBuf setMediumLE(int index, int value) {
        AppMethodBeat.i(174355);
        ByteBuf byteBuf = super.setMediumLE(index, value);
        AppMethodBeat.o(174355);
        return byteBuf;
    }

    @Override
    public ByteBuf setShort(int index, int value) {
        AppMethodBeat.i(174358);
        ByteBuf byteBuf = super.setShort(index, value);
        AppMethodBeat.o(174358);
        return byteBuf;
    }

    @Override
    public ByteBuf setShortLE(int index, int value) {
        AppMethodBeat.i(174357);
        ByteBuf byteBuf = super.setShortLE(index, value);
        AppMethodBeat.o(174357);
        return byteBuf;
    }

    @Override
    public ByteBuf slice(int index, int length) {
        // A slice of this slice is built by the superclass; this override only adds the trace
        // markers around it.
        AppMethodBeat.i(174364);
        ByteBuf slice = super.slice(index, length);
        AppMethodBeat.o(174364);
        return slice;
    }

    @Override
    public ByteBuf unwrap() {
        // Returns whatever super reports as the underlying buffer. The wrapper adds no unwrapping
        // of its own.
        AppMethodBeat.i(174385);
        ByteBuf unwrap = super.unwrap();
        AppMethodBeat.o(174385);
        return unwrap;
    }

    @Override
    public int capacity() {
        return length;
    }

    @Override
    public int getBytes(int index, GatheringByteChannel out, int length) throws IOException {
        // Like the FileChannel form, a failed channel write surfaces as IOException and leaves the
        // exit marker uncalled.
        AppMethodBeat.i(174346);
        int bytes = super.getBytes(index, out, length);
        AppMethodBeat.o(174346);
        return bytes;
    }

    @Override
    public int setBytes(int index, FileChannel in, long position, int length) throws IOException {
        // Reads from the channel at the given file position into the window. The byte count
        // returned is super's, unchanged.
        AppMethodBeat.i(174342);
        int bytes = super.setBytes(index, in, position, length);
        AppMethodBeat.o(174342);
        return bytes;
    }

    @Override
    public ByteBuf getBytes(int index, ByteBuf dst, int dstIndex, int length) {
        // Copies into another ByteBuf starting at dstIndex. Bounds on both buffers are left to the
        // superclass.
        AppMethodBeat.i(174363);
        ByteBuf bytes = super.getBytes(index, dst, dstIndex, length);
        AppMethodBeat.o(174363);
        return bytes;
    }

    @Override
    public int setBytes(int index, ScatteringByteChannel in, int length) throws IOException {
        // The scattering-channel read returns super's byte count. As with the other channel
        // methods, an IOException propagates and the exit marker is not called.
        AppMethodBeat.i(174343);
        int bytes = super.setBytes(index, in, length);
        AppMethodBeat.o(174343);
        return bytes;
    }

    @Override
    public ByteBuf getBytes(int index, OutputStream out, int length) throws IOException {
        // Returns the ByteBuf that super returns rather than a count, unlike the channel forms
        // above.
        AppMethodBeat.i(174347);
        ByteBuf bytes = super.getBytes(index, out, length);
        AppMethodBeat.o(174347);
        return bytes;
    }

    @Override
    public ByteBuf setBytes(int index, ByteBuf src, int srcIndex, int length) {
        // Copies from src at srcIndex into this window; super decides how far length may reach.
        AppMethodBeat.i(174349);
        ByteBuf bytes = super.setBytes(index, src, srcIndex, length);
        AppMethodBeat.o(174349);
        return bytes;
    }

    @Override
    public ByteBuf getBytes(int index, ByteBuffer dst) {
        AppMethodBeat.i(174361);
        ByteBuf bytes = super.getBytes(index, dst);
        AppMethodBeat.o(174361);
        return bytes;
    }

    @Override
    public ByteBuf setBytes(int index, ByteBuffer src) {
        // Mirrors the ByteBuffer getBytes: the amount written is decided by super from src.
        AppMethodBeat.i(174348);
        ByteBuf bytes = super.setBytes(index, src);
        AppMethodBeat.o(174348);
        return bytes;
    }

    @Override
    public ByteBuf getBytes(int index, byte[] dst, int dstIndex, int length) {
        // The byte-array copy out of the window; the indices into dst are checked, if at all, by
        // super.
        AppMethodBeat.i(174362);
        ByteBuf bytes = super.getBytes(index, dst, dstIndex, length);
        AppMethodBeat.o(174362);
        return bytes;
    }

    @Override
    public ByteBuf setBytes(int index, byte[] src, int srcIndex, int length) {
        // The byte-array copy into the window, paired with the getBytes above by its own distinct
        // trace number.
        AppMethodBeat.i(174350);
        ByteBuf bytes = super.setBytes(index, src, srcIndex, length);
        AppMethodBeat.o(174350);
        return bytes;
    }
}

/*
 * Turns an outgoing request into bytes: a PacketValue, or a request of the type named a, is first
 * wrapped as a PacketValue.EncodedPacket of header and body, then the PacketCodec encodes that
 * packet and its buffer is returned. Any other type is rejected with an exception of type c naming
 * the class.
 */
package net.codec;

import app.core.LinkClient.PacketCodec;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.basesdk.b.b.b.c;

import net.value.PacketValue;

import java.nio.ByteBuffer;

import transport.FrameEncoder;

/**
 * 消息发送编码器，实现对发送数据（网络请求）的编码，转为为 byte 数据
 */
public final class PacketEncoder extends FrameEncoder<Object> {
    public PacketCodec codec;

    public PacketEncoder(PacketCodec codec) {
        super(Object.class);
        this.codec = codec;
    }

    @Override
    public final ByteBuffer encode(Object in) {
        AppMethodBeat.i(101456);
        PacketValue.EncodedPacket encoded;
        if (in instanceof PacketValue) {
            PacketValue proto = (PacketValue) in;
            // The header comes straight from getHeader, and the body is the proto form of the
            // value turned into a buffer.
            encoded = new PacketValue.EncodedPacket(proto.getHeader(), proto.toProto().toBuffer());
        } else if (in instanceof com.qiyukf.nimlib.f.a.a) {
            com.qiyukf.nimlib.f.a.a request = (com.qiyukf.nimlib.f.a.a) in;
            encoded = new PacketValue.EncodedPacket(request.b(), request.c());
        } else {
            // A null input also lands here, but getClass throws NullPointerException before the
            // exception is built.
            c exception = new c("unsupport request type: " + in.getClass().getName());
            // AppMethodBeat.o is called before the throw so this path, like the normal return,
            // pairs it with the earlier i call.
            AppMethodBeat.o(101456);
            throw exception;
        }
        ByteBuffer buffer = codec.encodePacket(encoded).toBuffer();
        AppMethodBeat.o(101456);
        return buffer;
    }
}

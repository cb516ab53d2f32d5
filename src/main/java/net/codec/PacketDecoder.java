/*
 * Turns incoming byte buffers into event objects by repeatedly asking the PacketCodec for the next
 * event and collecting each one into out. A g_2 thrown while decoding discards the rest of the
 * buffer and restarts the client state; resetting the decoder also resets the codec.
 */
package net.codec;

import app.core.LinkClient.PacketCodec;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.h.c.c.g_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import logging.Logger2;
import net.event.BaseEvent;
import transport.FrameDecoder;

/**
 * 消息解码器，实现对底层 byte 数据解析为各种消息对象
 */
public final class PacketDecoder extends FrameDecoder {
    public PacketCodec codec;

    public PacketDecoder(PacketCodec codec) {
        this.codec = codec;
    }

    @Override
    public final void decode(ByteBuffer in, List<Object> out) {
        AppMethodBeat.i(101451);
        in = in.order(ByteOrder.LITTLE_ENDIAN);
        while (in.remaining() > 0) {
            try {
                BaseEvent.ErrorEvent event;
                event = codec.decodeEvent(in);
                if (event != null) {
                    out.add(event);
                } else {
                    // A null event ends the loop and leaves any remaining bytes unread in the
                    // buffer.
                    break;
                }
            } catch (g_2 exception) {
                exception.printStackTrace();
                Logger2.error("netty", "on decode exception");
                // clear resets position and limit without erasing data, dropping the rest of the
                // input; the break is needed because remaining is nonzero again after clear.
                in.clear();
                ClientState.getInstance().restart();
                break;
            }
        }
        AppMethodBeat.o(101451);
    }

    @Override
    public final void onReset() {
        AppMethodBeat.i(101452);
        super.onReset();
        codec.reset();
        AppMethodBeat.o(101452);
    }
}

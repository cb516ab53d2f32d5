/*
 * Sets up each new Netty channel for a SocketTunnel by adding a frame codec, a length-field
 * decoder and a SocketHandler bound to that tunnel, in that order.
 */
package app.socket2

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import app.socket.SocketTunnel
import io.netty.channel.Channel
import io.netty.channel.ChannelInitializer
import io.netty.channel.socket.SocketChannel
import app.codec.FrameCodec
import app.codec.LengthFieldDecoder

internal class SocketChannelInitializer(private val socket: SocketTunnel) : ChannelInitializer<Channel>() {

    init {
        AppMethodBeat.i(39858)
        AppMethodBeat.o(39858)
    }

    /**
     * The cast assumes the channel is a SocketChannel; any other type throws ClassCastException.
     */
    override fun initChannel(channel: Channel) {
        AppMethodBeat.i(39855)
        initPipeline(channel as SocketChannel)
        AppMethodBeat.o(39855)
    }

    private fun initPipeline(ch: SocketChannel) {
        // When the dispatcher result reports isSupported, the method returns and the pipeline is
        // left unbuilt.
        if (PatchDispatcher.dispatch(arrayOf(ch), this, false, 8197, 0).isSupported) return
        AppMethodBeat.i(39854)
        // Inbound data passes through the handlers in the order they are added, and outbound data
        // passes through them in reverse.
        ch.pipeline().run {
            addLast(FrameCodec())
            addLast(LengthFieldDecoder(1024 * 1024 * 4, 3, 4, 1, 0, false))
            addLast(SocketHandler(socket))
        }
        AppMethodBeat.o(39854)
    }

    companion object {
        init {
            AppMethodBeat.i(39860)
            AppMethodBeat.o(39860)
        }
    }
}

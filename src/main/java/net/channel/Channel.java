/*
 * A socket channel tied to one event loop and transport: it holds a handler pipeline, writes and
 * flushes messages, and registers with options to get its SelectionKey.
 */
package net.channel;

import android.util.SparseArray;

import net.handler.EventLoop;
import net.connection.SocketConnection;

import java.io.IOException;
import java.nio.channels.SelectionKey;

public interface Channel {
    EventLoop getEventLoop();
    SocketConnection getTransport();

    void close();
    boolean isOpen();

    ChannelPipeline getPipeline();
    ChannelFuture write(Object message);
    void flush();

    void register(SparseArray<Object> options) throws IOException;
    SelectionKey getSelectionKey();


}

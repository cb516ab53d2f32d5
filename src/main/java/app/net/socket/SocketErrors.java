/*
 * Maps a channel's state to one of two shared exception instances and submits work to an event
 * loop without letting a rejected submission escape. Both exceptions are built once in the static
 * block, and resolveError hands back those same objects on every call.
 */
package app.net.socket;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.nio.channels.ClosedChannelException;
import java.nio.channels.NotYetConnectedException;
import java.util.concurrent.RejectedExecutionException;

import eventloop.EventLoop;
import logging.Logger2;
import net.channel.Channel;

public final class SocketErrors {
    public static final ClosedChannelException closedChannelException;
    public static final NotYetConnectedException notConnectedException;

    static {
        AppMethodBeat.i(81974);
        closedChannelException = new ClosedChannelException();
        notConnectedException = new NotYetConnectedException();
        AppMethodBeat.o(81974);
    }

    // Null while connected, otherwise the reason the channel cannot be used.
    public static Exception resolveError(Channel channel) {
        AppMethodBeat.i(81973);
        Exception exception;
        // The transport is checked first, so a connected transport yields null regardless of
        // isOpen; only a disconnected channel is split into still open, which is not yet
        // connected, and closed.
        if (channel.getTransport().isConnected()) {
            exception = null;
        } else if (channel.isOpen()) {
            exception = notConnectedException;
        } else {
            exception = closedChannelException;
        }
        AppMethodBeat.o(81973);
        return exception;
    }

    public static void executeSafely(EventLoop executor, Runnable task) {
        AppMethodBeat.i(81972);
        try {
            executor.execute(task);
        } catch (RejectedExecutionException exception) {
            Logger2.error("socket", "execute task in terminated event loog");
        }
        AppMethodBeat.o(81972);
    }
}

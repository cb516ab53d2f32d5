/*
 * Wraps one non-blocking NIO SocketChannel with its selection key and a FIFO queue of pending
 * writes. Calls must go in order: applyOptions opens the channel, register attaches it to a
 * selector with no interest ops, connect arms OP_CONNECT if the handshake is still pending, then
 * finishConnect completes it. enqueueWrite queues a buffer and flushPending drains the queue in
 * order. A buffer that cannot be finished waits for OP_WRITE or for a FlushTask on the listener's
 * event loop. close fails every write still queued.
 */
package net.connection;

import android.util.SparseArray;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.net.socket.SocketErrors;

import net.channel.Channel;
import net.channel.ChannelFuture;

import java.io.IOException;
import java.net.SocketAddress;
import java.net.SocketOptions;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/** A socket connection (TCP channel) */
public final class SocketConnection {
  public static final class PendingWrite {
    public ByteBuffer buffer;
    public ChannelFuture callback;

    public PendingWrite(ByteBuffer buffer, ChannelFuture callback) {
      this.buffer = buffer;
      this.callback = callback;
    }
  }

  public SocketChannel channel;
  /**
   * Set by register; connectInternal and writeBuffer change its interest ops, so register must run
   * before connect or any write.
   */
  public SelectionKey selectionKey;

  public Channel listener;

  /**
   * True only while flushPending drains the queue; a nested flush call made during the drain
   * returns at once without writing.
   */
  public boolean flushing = false;
  /**
   * Oldest write first; an entry leaves only once its buffer is fully sent, so a partly written
   * buffer stays at the head.
   */
  public final List<PendingWrite> pending = new LinkedList<>();

  /**
   * Construct a new connection instance.
   *
   * @param listener the connection listener
   */
  public SocketConnection(final Channel listener) {
    AppMethodBeat.i(81945);
    this.listener = listener;
    AppMethodBeat.o(81945);
  }

  public final int read(ByteBuffer buffer) throws IOException {
    AppMethodBeat.i(81957);
    int len = channel.read(buffer);
    AppMethodBeat.o(81957);
    return len;
  }

  public final SelectionKey register(Selector selector, Channel listener)
      throws ClosedChannelException {
    AppMethodBeat.i(81953);
    // Registered with an empty interest set, so the selector reports nothing until connect or
    // writeBuffer sets OP_CONNECT or OP_WRITE.
    SelectionKey selectionKey = channel.register(selector, 0, listener);
    this.selectionKey = selectionKey;
    AppMethodBeat.o(81953);
    return selectionKey;
  }

  /**
   * Apply channel options.
   *
   * @param options the channel options
   * @throws IOException if an I/O error occurs
   */
  public final <T> void applyOptions(final SparseArray<Object> options) throws IOException {
    AppMethodBeat.i(81951);
    // Opens a new channel on each call, so this must run before register and connect.
    this.channel = SelectorProvider.provider().openSocketChannel();
    channel.configureBlocking(false);
    // Unknown keys are skipped; a value of the wrong boxed type fails its cast with
    // ClassCastException.
    for (int i = 0; i < options.size(); i++) {
      int key = options.keyAt(i);
      Object value = options.valueAt(i);
      if (key == SocketOptions.SO_RCVBUF) {
        channel.socket().setReceiveBufferSize((int) value);
      } else if (key == SocketOptions.SO_SNDBUF) {
        channel.socket().setSendBufferSize((int) value);
      } else if (key == SocketOptions.TCP_NODELAY) {
        channel.socket().setTcpNoDelay((boolean) value);
      } else if (key == SocketOptions.SO_KEEPALIVE) {
        channel.socket().setKeepAlive((boolean) value);
      } else if (key == SocketOptions.SO_REUSEADDR) {
        channel.socket().setReuseAddress((boolean) value);
      } else if (key == SocketOptions.SO_LINGER) {
        // A positive value, e.g. 5, lingers up to that many seconds on close; 0 or less disables
        // linger.
        int linger = (int) value;
        channel.socket().setSoLinger(linger > 0, linger);
      } else if (key == SocketOptions.IP_TOS) {
        channel.socket().setTrafficClass((int) value);
      }
    }
    AppMethodBeat.o(81951);
  }

  public final void enqueueWrite(ByteBuffer buffer, ChannelFuture callback) {
    AppMethodBeat.i(81959);
    pending.add(new PendingWrite(buffer, callback));
    flushPending();
    AppMethodBeat.o(81959);
  }

  public final boolean isOpen() {
    AppMethodBeat.i(81955);
    boolean isOpen = channel != null && channel.isOpen();
    AppMethodBeat.o(81955);
    return isOpen;
  }

  /**
   * Connect and return immediately
   *
   * @return true if immediately connected to remote, false if connecting asynchronously
   * @param remote remote socket address
   */
  public final boolean connect(SocketAddress remote) throws IOException {
    AppMethodBeat.i(81954);
    boolean b = connectInternal(remote);
    AppMethodBeat.o(81954);
    return b;
  }

  public final boolean isConnected() {
    AppMethodBeat.i(81956);
    boolean isConnected = channel != null && channel.isOpen() && channel.isConnected();
    AppMethodBeat.o(81956);
    return isConnected;
  }

  public final boolean connectInternal(SocketAddress remote) throws IOException {
    AppMethodBeat.i(81968);
    boolean connected = false;
    try {
      // Returns true only if the connection completes at once; otherwise OP_CONNECT makes the
      // selector report when finishConnect can run.
      connected = channel.connect(remote);
      if (!connected) {
        selectionKey.interestOps(SelectionKey.OP_CONNECT);
      }
    } catch (Throwable t) {
      try {
        channel.close();
      } catch (IOException ignored) {
      }
      AppMethodBeat.o(81968);
      throw t;
    }
    AppMethodBeat.o(81968);
    return connected;
  }

  public final boolean writeBuffer(final ByteBuffer buffer, final ChannelFuture complete) {
    AppMethodBeat.i(81965);

    int remaining = buffer.remaining();

    // An empty buffer completes its future at once and counts as written, so flushPending removes
    // it.
    if (remaining == 0) {
      complete.setSuccess();
      AppMethodBeat.o(81965);
      return true;
    }

    boolean writing = false;
    try {
      // Seven write attempts per call, i from 9 to 15; a write of zero bytes means the socket send
      // buffer is full.
      for (int i = 9; i < 16; i++) {
        int written = channel.write(buffer);

        if (written == 0) {
          writing = true;
          break;
        }

        if (buffer.remaining() <= 0) {
          complete.setSuccess();
          AppMethodBeat.o(81965);
          return true;
        }
      }
      // A stall waits for writability through OP_WRITE, which replaces the whole interest set;
      // seven writes that each sent bytes without finishing defer the rest to a FlushTask instead.
      if (writing) {
        selectionKey.interestOps(SelectionKey.OP_WRITE);
      } else {
        // write attempts used up: continue flushing later on the event loop
        listener.getEventLoop().execute(new FlushTask(this));
      }
    } catch (Throwable t) {
      // On error the method returns false, so the entry stays queued and its future is not
      // completed here.
      listener.getPipeline().fireExceptionCaught(t);
    }

    AppMethodBeat.o(81965);
    return false;
  }

  public final void close() throws IOException {
    AppMethodBeat.i(81958);
    // Queued futures are then failed with the error SocketErrors builds from the listener, and the
    // queue is emptied.
    channel.close();

    // fail all pending writes
    for (final PendingWrite pendingWrite : pending) {
      pendingWrite.callback.setFailure(SocketErrors.resolveError(listener));
    }
    pending.clear();
    AppMethodBeat.o(81958);
  }

  public final void flushPending() {
    AppMethodBeat.i(81960);
    // prevent re-entry
    if (flushing) {
      AppMethodBeat.o(81960);
      return;
    }
    flushing = true;
    Iterator<PendingWrite> it = pending.iterator();
    // Example: with queue A, B, C where B stalls, A is removed and B and C stay queued in order.
    while (it.hasNext()) {
      PendingWrite pw = it.next();
      if (!writeBuffer(pw.buffer, pw.callback)) {
        // buffer not completely written, keep it and the rest queued
        break;
      }
      it.remove();
    }
    flushing = false;
    AppMethodBeat.o(81960);
  }

  public final boolean isFlushing() {
    return flushing;
  }

  /**
   * Finish connecting to target; any failure is rethrown unchecked.
   *
   * @throws IOException if an I/O error occurs
   */
  public final void finishConnect() {
    try {
      AppMethodBeat.i(81962);
      // A false result means the handshake is still pending, and that case is turned into a bare
      // Error.
      if (!channel.finishConnect()) {
        Error error = new Error();
        AppMethodBeat.o(81962);
        throw error;
      }
      AppMethodBeat.o(81962);
    } catch (Throwable throwable) {
      // That Error and any IOException from the channel are rethrown unchanged through
      // sneakyThrow, with no throws clause needed.
      throw sneakyThrow(throwable);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so any throwable escapes as is; the return type lets
    // callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
}

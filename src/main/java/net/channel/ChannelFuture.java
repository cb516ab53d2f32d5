/*
 * Tracks the outcome of one channel operation and tells registered listeners when it succeeds,
 * fails or is cancelled. Completion is stored as either a result sentinel (SUCCESS or CANCELED) or
 * a cause, and either one being non-null marks it done. Listener callbacks run on the channel's
 * event loop: directly when the caller is already on it, otherwise posted through
 * SocketErrors.executeSafely. Listeners stay registered after notification, so each completing
 * call reaches all of them again.
 */
package net.channel;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.net.socket.SocketErrors;
import net.handler.EventLoop;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public final class ChannelFuture {
    public Channel channel;
    public Object result;
    public Throwable cause;
    /**
     * Captured once from the channel's pipeline at construction, so the channel must already have
     * its pipeline when a future is made for it.
     */
    public EventLoop executor;
    /**
     * Created lazily on the first addListener call. A copy-on-write list lets listeners add or
     * remove themselves while notifyListeners iterates.
     */
    public List<FutureListener> listeners;

    public ChannelFuture(Channel channel) {
        AppMethodBeat.i(81580);
        this.channel = channel;
        this.executor = channel.getPipeline().getEventLoop();
        AppMethodBeat.o(81580);
    }

    public Channel getChannel() {
        return channel;
    }

    public void addListener(final FutureListener listener) {
        AppMethodBeat.i(81584);
        if (listeners == null) listeners = new CopyOnWriteArrayList<>();

        if (!listeners.contains(listener)) {
            listeners.add(listener);
            // A listener added after completion would otherwise never be called, so only that
            // listener is notified here, right away, on the event loop thread.
            if (isDone()) {
                if (executor.inEventLoop()) {
                    listener.operationComplete(this);
                } else {
                    SocketErrors.executeSafely(executor, new NotifyListener(this, listener));
                }
            }
        }
        AppMethodBeat.o(81584);
    }

    public void removeListener(FutureListener listener) {
        AppMethodBeat.i(81585);
        if (listeners != null) listeners.remove(listener);
        AppMethodBeat.o(81585);
    }

    public void setSuccess() {
        AppMethodBeat.i(81586);
        result = SUCCESS;
        cause = null;

        notifyListenersAsync();
        AppMethodBeat.o(81586);
    }

    /**
     * Leaves result untouched; a non-null cause alone makes the future done and not successful.
     */
    public void setFailure(Throwable cause) {
        AppMethodBeat.i(81587);
        this.cause = cause;
        notifyListenersAsync();
        AppMethodBeat.o(81587);
    }

    public boolean isDone() {
        return result != null || cause != null;
    }

    /**
     * Checks only that there is no cause and that the result is not CANCELED, so a future that is
     * not done yet also reports true.
     */
    public boolean isSuccess() {
        return cause == null && result != CANCELED;
    }

    public boolean cancel() {
        AppMethodBeat.i(81592);
        if (isDone()) {
            AppMethodBeat.o(81592);
            return false;
        }

        // A second isDone check under the lock means two racing cancel calls cannot both set
        // CANCELED and both return true.
        synchronized (this) {
            if (isDone()) {
                AppMethodBeat.o(81592);
                return false;
            } else {
                result = CANCELED;
            }
        }

        notifyListenersAsync();
        AppMethodBeat.o(81592);
        return true;
    }

    public void notifyListenersAsync() {
        AppMethodBeat.i(81594);
        if (executor.inEventLoop()) {
            notifyListeners();
        } else {
            SocketErrors.executeSafely(executor, new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(81569);
                    notifyListeners();
                    AppMethodBeat.o(81569);
                }
            });
        }
        AppMethodBeat.o(81594);
    }

    public void notifyListeners() {
        AppMethodBeat.i(81597);
        if (listeners == null) {
            AppMethodBeat.o(81597);
            return;
        }

        for (FutureListener l : listeners) {
            l.operationComplete(this);
        }
        AppMethodBeat.o(81597);
    }

    public static final Result CANCELED;
    public static final Result SUCCESS;

    static {
        AppMethodBeat.i(81602);
        SUCCESS = new Result("SUCCESS");
        CANCELED = new Result("CANCELED");
        AppMethodBeat.o(81602);
    }

    /**
     * A sentinel compared by identity; the name only feeds toString.
     */
    public static final class Result {

        public String name;

        public Result(String name) {
            this.name = name;
        }
        @Override
        public String toString() {
            AppMethodBeat.i(81574);
            String str = "ChannelFutureResult " + name;
            AppMethodBeat.o(81574);
            return str;
        }
    }

}

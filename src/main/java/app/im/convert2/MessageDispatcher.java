/*
 * A singleton hub that fans incoming IM messages out to two kinds of subscribers. notifyReceived
 * hands each raw IMessage to every registered MessageListener. dispatch wraps one message in a
 * list, converts it with IMMessageHelper and passes it through each registered MessageHandler in
 * turn, and each handler sees what earlier handlers returned. The register methods take a boolean
 * that chooses between adding and removing a subscriber.
 */
package app.im.convert2;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMessage;

import messaging.MessageHandler;
import messaging.MessageListener;
import app.meta.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Desc: 消息管理派发
 */
public class MessageDispatcher {
    /**
     * Handlers are keyed by their own hashCode. Registering the same handler twice keeps one
     * entry, and two handlers with equal hash codes replace each other.
     */
    private final ConcurrentHashMap<Integer, MessageHandler> listeners;
    /**
     * A plain ArrayList: duplicate registrations are kept, and a listener added twice receives
     * each message twice.
     */
    private final List<MessageListener> messageListeners;

    private MessageDispatcher() {
        AppMethodBeat.i(1842);
        this.listeners = new ConcurrentHashMap<>();
        this.messageListeners = new ArrayList<>();
        AppMethodBeat.o(1842);
    }

    public void notifyReceived(@NonNull IMessage message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, this, false, 2109, 4).isSupported) {
            return;
        }

        AppMethodBeat.i(1856);

        // Listeners run synchronously on the caller's thread in registration order. An exception
        // thrown by one listener stops the rest.
        for (MessageListener listener : messageListeners) {
            listener.onMessage(message);
        }

        AppMethodBeat.o(1856);
    }

    public void dispatch(@NonNull IMessage message) {
        if (PatchDispatcher.dispatch(new Object[]{message}, this, false, 2109, 5).isSupported) {
            return;
        }

        AppMethodBeat.i(1858);
        // Collections.singletonList is immutable, so downstream code cannot add to or remove from
        // this list.
        final List<IMessage> messageList = Collections.singletonList(message);
        dispatchBatch(messageList);
        AppMethodBeat.o(1858);
    }

    private void dispatchBatch(List<IMessage> messages) {
        if (PatchDispatcher.dispatch(new Object[]{messages}, this, false, 2109, 2).isSupported) {
            return;
        }

        AppMethodBeat.i(1850);

        // Conversion happens once, and the same converted list is passed to every handler.
        List<IMMessageBase> imMessageBases = IMMessageHelper.convertMessages(messages);
        List<IMMessageBase> resultList = new ArrayList<>();
        // Handler order follows ConcurrentHashMap iteration, not registration order. resultList
        // collects every non-empty output, so a later handler sees all that earlier handlers
        // produced. Example: if the first handler returns two items and the second returns one,
        // resultList ends with three.
        for (MessageHandler handler : listeners.values()) {
            List<IMMessageBase> baseList = handler.handle(imMessageBases, resultList);
            if (!CollectionUtils.isEmpty(baseList)) {
                resultList.addAll(baseList);
            }
        }
        AppMethodBeat.o(1850);
    }

    @SuppressLint("LambdaLast")
    public void registerMessageListener(@Nullable MessageListener listener, boolean registerOrUnRegister) {
        if (PatchDispatcher.dispatch(new Object[]{listener, new Boolean(registerOrUnRegister)}, this, false, 2109, 3).isSupported) {
            return;
        }

        AppMethodBeat.i(1854);
        // A null listener is ignored for both registering and unregistering.
        if (listener == null) {
            AppMethodBeat.o(1854);
            return;
        }

        if (registerOrUnRegister) {
            messageListeners.add(listener);
        } else {
            messageListeners.remove(listener);
        }
        AppMethodBeat.o(1854);
    }

    @SuppressLint("LambdaLast")
    public void registerHandler(@Nullable MessageHandler handler, boolean registerOrUnregister) {
        if (PatchDispatcher.dispatch(new Object[]{handler, new Boolean(registerOrUnregister)}, this, false, 2109, 1).isSupported) {
            return;
        }

        AppMethodBeat.i(1847);
        if (handler == null) {
            AppMethodBeat.o(1847);
            return;
        }

        if (registerOrUnregister) {
            // Removal looks up the entry by hashCode, so any handler with the same hash code as
            // the registered one removes that entry.
            listeners.put(handler.hashCode(), handler);
        } else {
            listeners.remove(handler.hashCode());
        }
        AppMethodBeat.o(1847);
    }

    @NonNull
    public static MessageDispatcher getInstance() {
        // Unless patched, this returns the single instance created by Holder.
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], null, true, 2109, 0);
        if (patchResult.isSupported) {
            return (MessageDispatcher) patchResult.result;
        }

        AppMethodBeat.i(1843);
        final MessageDispatcher holder = MessageDispatcher.Holder.getInstance();
        AppMethodBeat.o(1843);

        return holder;
    }

    private static final class Holder {
        private static final MessageDispatcher INSTANCE;

        static {
            AppMethodBeat.i(1835);
            INSTANCE = new MessageDispatcher();
            AppMethodBeat.o(1835);
        }

        static MessageDispatcher getInstance() {
            return Holder.INSTANCE;
        }
    }
}

package messaging;

import com.velvatra.imservice.IMessage;

/** Told of each message MessageDispatcher.notifyReceived is given. */
public interface MessageListener {
    void onMessage(IMessage message);
}

package messaging;

import com.bx.baseim.msg.IMMessageBase;

import java.util.List;

/**
 * Sees each batch of received chat items (app.im.convert2.MessageDispatcher.dispatch) with what
 * earlier handlers returned, and returns the items it takes up.
 */
public interface MessageHandler {
    List<IMMessageBase> handle(List<IMMessageBase> messages, List<IMMessageBase> handled);
}

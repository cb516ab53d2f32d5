package chat.card;

import app.im.ChatMessageAdapter;

/**
 * Pattern 22: an order state card, shown as its text.
 */
public class Pattern22Delegate extends PatternTextBinder {

    public Pattern22Delegate(ChatMessageAdapter adapter) {
        super(adapter);
    }
}

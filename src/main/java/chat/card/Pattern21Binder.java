package chat.card;

import app.im.ChatMessageAdapter;

/**
 * Pattern 21: a service card, shown as its text.
 */
public class Pattern21Binder extends PatternTextBinder {

    public Pattern21Binder(ChatMessageAdapter adapter) {
        super(adapter);
    }
}

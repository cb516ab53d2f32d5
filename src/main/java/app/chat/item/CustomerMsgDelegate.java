package app.chat.item;

import app.im.ChatMessageAdapter;

import chat.card.PatternTextBinder;

/**
 * A customer-service card (PatternCustomerModel), shown as its text.
 */
public class CustomerMsgDelegate extends PatternTextBinder {

    public CustomerMsgDelegate(ChatMessageAdapter adapter) {
        super(adapter);
    }
}

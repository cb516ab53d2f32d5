/*
 * Adds the gift count to the pattern text: for a count of 3, "Rose" becomes "Rose x3". A count of
 * 0 or 1 shows the text alone.
 */
package chat.card;

import app.im.ChatMessageAdapter;

import com.bx.baseim.model.UIPattern24Model;
import com.bx.baseim.msg.IMMessageBase;

/**
 * Pattern 24: a gift card, shown as its text with the number of gifts.
 */
public class Pattern24Binder extends PatternTextBinder {

    public Pattern24Binder(ChatMessageAdapter adapter) {
        super(adapter);
    }

    @Override
    public String getText(IMMessageBase data) {
        String text = super.getText(data);
        // Rows whose attachment is not a gift model show the plain pattern text.
        if (data.getMsgAttachment() instanceof UIPattern24Model) {
            int count = ((UIPattern24Model) data.getMsgAttachment()).getCount();
            if (count > 1) {
                return text + " x" + count;
            }
        }
        return text;
    }
}

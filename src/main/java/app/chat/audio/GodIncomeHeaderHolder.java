/*
 * Shows a text message. findViews must run before bindContent, which fills bodyText with the
 * content after emoji parsing and linkifying, coloured by whether the message is incoming.
 */
package app.chat.audio;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.res4.IdRes2;
import app.res4.LayoutRes2;
import in.EmojiParser;
import link.LinkTextHelper;

/** A text message row of the customer-service chat: the text with its links. */
public class GodIncomeHeaderHolder extends MsgViewHolder {
    public TextView bodyText;

    @Override
    public int getLayoutRes() {
        return LayoutRes2.textMessageItem;
    }

    @Override
    public void findViews() {
        bodyText = findChild(IdRes2.textBody);
    }

    @Override
    public void bindContent() {
        bodyText.setTextColor(isIncoming() ? 0xff222222 : 0xffffffff);
        bodyText.setText(LinkTextHelper.linkify(context, EmojiParser.parse(context, message.getContent())));
        // Without this movement method the link spans are drawn, but taps on them do nothing.
        bodyText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

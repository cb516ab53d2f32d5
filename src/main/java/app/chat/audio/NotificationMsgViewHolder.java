/*
 * Renders notification messages as centered tips with neither avatar visible: isTips makes
 * alignContainer center the row without setting a bubble, and showAvatar makes updateAvatar hide
 * the sender avatar. bindContent passes the content through EmojiParser.setText with the session
 * id and enables LinkMovementMethod so that links in the text respond to taps.
 */
package app.chat.audio;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.qiyukf.unicorn.api.UICustomization;

import app.res4.AppUtils2;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import in.EmojiParser;

public class NotificationMsgViewHolder extends MsgViewHolder {
    public TextView notificationText;

    public NotificationMsgViewHolder() {
    }

    @Override
    public boolean showAvatar() {
        return false;
    }

    @Override
    public boolean isTips() {
        return true;
    }

    /**
     * Subclasses can override this to display something other than the raw message content.
     */
    public String getTextContent() {
        return this.message.getContent();
    }

    @Override
    public void bindContent() {
        String content = this.getTextContent();
        EmojiParser.setText(this.context, this.notificationText, content, this.message.getSessionId());
        this.notificationText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes2.notificationMessageItem;
    }

    @Override
    public void findViews() {
        this.notificationText = (TextView) this.rootView.findViewById(IdRes2.notificationText);
        // Text size and color customization is applied once, when the views are found, not on
        // every bind.
        UICustomization customization = AppUtils2.getOptions().uiCustomization;
        if (customization != null) {
            if (customization.tipsTextSize > 0.0F) {
                this.notificationText.setTextSize(customization.tipsTextSize);
            }

            if (customization.tipsTextColor != 0) {
                this.notificationText.setTextColor(customization.tipsTextColor);
            }
        }

    }
}

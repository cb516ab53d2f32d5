/*
 * Base for bot card holders. The final bindContent puts the bubble drawable on the content's only
 * child, when allowed, and then hands over to the subclass's bindData. Subclasses and
 * ActionDispatcher reach shared actions through this class: onBotEvent passes a URL to the
 * globally configured listener, and sendBlockMessage builds a templated message and sends it into
 * the current session. onFloat and onPopup do nothing here until a subclass overrides them.
 */
package app.ui.message;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.template.b_2;

import app.bot.BotEventListener;
import app.chat.audio.MsgViewHolder;
import app.msg.MessageFactory;
import app.res4.AppUtils2;
import app.res4.DrawableRes2;

public abstract class BotMessageViewHolder extends MsgViewHolder {

    /**
     * Both bubble resources are 0. The bubble drawable is set in bindContent instead, on the
     * single child.
     */
    @Override
    public final int getIncomingBubbleRes() {
        return 0;
    }

    @Override
    public final int getOutgoingBubbleRes() {
        return 0;
    }

    public abstract void bindData();

    /**
     * Does nothing when no BotEventListener is set in the options. The holder's inherited context
     * goes with the URL.
     */
    public final void onBotEvent(String clickUrl) {
        BotEventListener event = AppUtils2.getOptions().onBotEventListener;
        if (event != null) {
            event.onBotEvent(context, clickUrl);
        }
    }

    /**
     * A subclass returns false to keep the bubble background off its single child.
     */
    public boolean hasSingleChildBackground() {
        return true;
    }

    /**
     * No-op hooks that ActionDispatcher calls for float and popup actions.
     */
    public void onFloat() {}

    public void onPopup(String actionUrl, String actionText) {}

    @Override
    public final void bindContent() {
        // 若只有一个 child，则将气泡背景设置给它
        if (hasSingleChildBackground() && contentContainer.getChildCount() == 1) {
            int bubbleBackgroundResId = isIncoming()
                    ? DrawableRes2.bubbleIncoming : DrawableRes2.bubbleOutgoing;
            contentContainer.getChildAt(0).setBackgroundResource(bubbleBackgroundResId);
        }
        // bindData always runs, whether or not the background was applied.
        bindData();
    }

    /**
     * A null id or null text becomes an empty string. commonProblemId goes into the text template,
     * the template's c() value is passed to the block, and the block is then attached back to the
     * template. The result is wrapped as a Ysf session message for the current message's session
     * and sent through the listener's proxy.
     */
    public final void sendBlockMessage(
            String blockId, String blockText, String commonProblemId) {
        com.qiyukf.unicorn.f.a.a.b.c textTemplate = new com.qiyukf.unicorn.f.a.a.b.c();
        textTemplate.a(commonProblemId);
        b_2 blockMessage = new b_2();
        blockMessage.a(blockId == null ? "" : blockId);
        blockMessage.b(blockText == null ? "" : blockText);
        blockMessage.a(textTemplate.c());
        textTemplate.a(blockMessage);

        IMMessage imMessage = MessageFactory.createMessage(
                message.getSessionId(), SessionTypeEnum.Ysf, textTemplate);
        getListener().getProxy().sendMessage(imMessage);
    }
}

/*
 * Shows one fixed text string in a chat bubble. Text colour, link colour and background depend on
 * whether the message was received or sent, and a long press opens an action menu. bindContent
 * styles the view, fills it from getDisplayText and stores the message as the view's tag.
 * onLongClicked later reads that tag back and hands the message to showActionMenu. Each method
 * first asks PatchDispatcher and, when the call is reported as supported, uses that outcome
 * instead of running its own body.
 */
package chat.card;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.utils.LuxResourcesKt;

import app.adapter.ViewHolder;
import app.chat.item.MsgViewHolderBase;
import app.im.ChatMessageAdapter;
import app.im.ColorRes2;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.StringIds;
import app.im.ViewIds;

/**
 * 固定文本消息，长按弹出操作菜单
 */
public class MsgViewHolderCopyable extends MsgViewHolderBase {

    public MsgViewHolderCopyable(ChatMessageAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase message, int position) {
        // When the dispatcher handles the call, none of the binding below runs and no trace
        // markers are written.
        if (PatchDispatcher.dispatch(new Object[]{holder, message, new Integer(position)}, this, false, 489, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(130132);
        TextView textView = findView(holder, ViewIds.copyableText);
        // Received messages get black text on the received bubble; sent ones get white text on the
        // sent bubble.
        if (isReceivedMsg(message)) {
            textView.setTextColor(Color.BLACK);
            textView.setLinkTextColor(LuxResourcesKt.getColor(ColorRes2.receivedLinkColor));
            textView.setBackgroundResource(DrawableRes2.receivedBubbleBackground);
        } else {
            textView.setTextColor(Color.WHITE);
            textView.setLinkTextColor(LuxResourcesKt.getColor(ColorRes2.sentLinkColor));
            textView.setBackgroundResource(DrawableRes2.sentBubbleBackground);
        }
        // The text does not come from the message, so every bubble of this type shows the same
        // string.
        textView.setText(getDisplayText());
        // The tag must be set here because onLongClicked casts it back to IMMessageBase when the
        // view is long-pressed.
        textView.setTag(message);
        textView.setOnLongClickListener(v -> onLongClicked(v));
        AppMethodBeat.o(130132);
    }

    /**
     * Returns the dispatcher's string when it handles the call, otherwise the copyableMessage
     * string resource.
     */
    public final String getDisplayText() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 489, 1);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(130134);
        String text = LuxResourcesKt.getString(StringIds.copyableMessage);
        AppMethodBeat.o(130134);
        return text;
    }

    @Override
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.copyableContent;
    }

    /**
     * A long-click listener that returns true consumes the event. The value here is whatever
     * showActionMenu reports, or the dispatcher's Boolean.
     */
    private boolean onLongClicked(View v) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{v}, this, false, 489, 2);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(130136);
        boolean handled = showActionMenu((IMMessageBase) v.getTag(), v);
        AppMethodBeat.o(130136);
        return handled;
    }
}

package chat.card;

import android.text.TextUtils;
import android.widget.TextView;

import app.adapter.ViewHolder;
import app.im.ChatMessageAdapter;
import app.im.ViewIds;

import com.bx.baseim.model.Pattern13Model;
import com.bx.baseim.model.UIPattern13Model;
import com.bx.baseim.msg.IMMessageBase;

import host.ChatHost;

/**
 * Pattern 13: a tip line in the middle of the chat. A withdrawal tip of the user's own message
 * that still holds its text offers it to edit again: a tap reports "msgUndoClick" to the chat.
 */
public class Pattern13Binder extends PatternTextBinder {

    private final ChatHost host;

    public Pattern13Binder(ChatMessageAdapter adapter, ChatHost host) {
        super(adapter);
        this.host = host;
        adminMode = true;
    }

    @Override
    public String getText(IMMessageBase data) {
        Pattern13Model model = getModel(data);
        if (model != null && !TextUtils.isEmpty(model.content)) {
            return model.content;
        }
        return super.getText(data);
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase data, int position) {
        super.bindContent(holder, data, position);
        TextView content = findView(holder, ViewIds.tvContent);
        Pattern13Model model = getModel(data);
        boolean undo = model != null && model.undo != null && !TextUtils.isEmpty(model.undo.getContent());
        content.setOnClickListener(undo && host != null ? v -> host.onAction("msgUndoClick", data, null) : null);
    }

    private Pattern13Model getModel(IMMessageBase data) {
        return data.getMsgAttachment() instanceof UIPattern13Model
                ? ((UIPattern13Model) data.getMsgAttachment()).getPatternData() : null;
    }
}

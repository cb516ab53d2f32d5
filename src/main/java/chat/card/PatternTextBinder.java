/*
 * Binds pattern messages to a single text view: bindContent puts whatever getText returns into
 * tvContent of the patternText layout. Subclasses change the wording by overriding getText and
 * calling this version as the fallback.
 */
package chat.card;

import android.text.TextUtils;
import android.widget.TextView;

import app.adapter.ViewHolder;
import app.chat.item.MsgViewHolderBase;
import app.im.ChatMessageAdapter;
import app.im.LayoutResIds;
import app.im.ViewIds;

import com.bx.baseim.model.TypeDataPatternModel;
import com.bx.baseim.msg.IMMessageBase;
import com.velvatra.imservice.attchment.MsgAttachment;

/**
 * A pattern message row that shows its text: the pattern's msg (fromMsg on the sender's side when
 * it has one), else the message's text.
 */
public class PatternTextBinder extends MsgViewHolderBase {

    public PatternTextBinder(ChatMessageAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentLayoutId(IMMessageBase data) {
        return LayoutResIds.patternText;
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase data, int position) {
        TextView content = findView(holder, ViewIds.tvContent);
        content.setText(getText(data));
    }

    public String getText(IMMessageBase data) {
        MsgAttachment attachment = data.getMsgAttachment();
        // Any other attachment, or one with a null pattern, goes straight to the message's own
        // text.
        if (attachment instanceof TypeDataPatternModel && ((TypeDataPatternModel) attachment).pattern != null) {
            TypeDataPatternModel model = (TypeDataPatternModel) attachment;
            // Messages this side sent prefer fromMsg. A received message, or an empty fromMsg,
            // falls through to msg.
            if (!isReceivedMsg(data) && !TextUtils.isEmpty(model.pattern.fromMsg)) {
                return model.pattern.fromMsg;
            }
            if (!TextUtils.isEmpty(model.pattern.msg)) {
                return model.pattern.msg;
            }
        }
        // A row with no IMMessage shows empty text rather than failing.
        return data.getIMMessage() == null ? "" : data.getIMMessage().getContent();
    }
}

/*
 * Binds the user card row. bindContent takes the card attachment's data string, parses it as JSON
 * and shows its nickname and signature in the title and content views.
 */
package app.chat.item;

import android.text.TextUtils;
import android.widget.TextView;

import app.adapter.ViewHolder;
import app.im.ChatMessageAdapter;
import app.im.LayoutResIds;
import app.im.ViewIds;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bx.baseim.extension.session.JsUserCardAttachment;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageUserInfoCard;

/**
 * The partner's user card at the top of a P2P chat: the name and signature of the user data it
 * carries.
 */
public class UserInfoCardMsgDelegate extends MsgViewHolderBase {

    public UserInfoCardMsgDelegate(ChatMessageAdapter adapter) {
        super(adapter);
        adminMode = true;
    }

    public static UserInfoCardMsgDelegate create(ChatMessageAdapter adapter) {
        return new UserInfoCardMsgDelegate(adapter);
    }

    @Override
    public int getContentLayoutId(IMMessageBase data) {
        return LayoutResIds.userInfoCard;
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase data, int position) {
        TextView title = findView(holder, ViewIds.tvTitle);
        TextView content = findView(holder, ViewIds.tvContent);
        // Any other message type leaves the card null, so both views are set to empty text rather
        // than keeping a recycled row's text.
        JsUserCardAttachment card = data instanceof IMMessageUserInfoCard ? ((IMMessageUserInfoCard) data).attachment : null;
        JSONObject user = null;
        if (card != null && !TextUtils.isEmpty(card.getData())) {
            // Malformed JSON is caught and treated as no data, so a bad card shows blank lines
            // instead of breaking the bind.
            try {
                user = JSON.parseObject(card.getData());
            } catch (RuntimeException e) {
                user = null;
            }
        }
        // A missing key gives null from getString, and setText shows that as empty.
        title.setText(user == null ? "" : user.getString("nickname"));
        content.setText(user == null ? "" : user.getString("signature"));
    }

    @Override
    public boolean showReadStatus() {
        return false;
    }
}

/*
 * Renders a chat-room share message bubble. The adapter gets an instance from create and asks
 * getContentLayoutId for the bubble layout. bindContent then fills the host line, the circular
 * icon and the title from the message's chat-room attachment. Each dispatching method first hands
 * its arguments to PatchDispatcher and, when the result reports isSupported, returns that result
 * instead of running its own body. Otherwise the body runs between AppMethodBeat.i and
 * AppMethodBeat.o calls that share one id, and every early return must also call o.
 */
package app.chat.item;

import android.widget.ImageView;
import android.widget.TextView;

import com.bx.baseim.extension.session.ChatRoomShareAttachment;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageChatRoomShare;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.adapter.ViewHolder;

import app.im.ChatMessageAdapter;
import app.im.LayoutResIds;
import app.im.StringIds;
import app.im.ViewIds;

import app.media4.ImageLoader2;

import meta.ResourceIds;

public class MsgViewHolderChatRoomShare extends MsgViewHolderBase {
    public MsgViewHolderChatRoomShare(ChatMessageAdapter adapter) {
        super(adapter);
    }

    public static MsgViewHolderChatRoomShare create(final ChatMessageAdapter adapter) {
        // Unlike the instance methods below, which pass this and false, this static entry passes
        // null as the receiver and true as the third argument.
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{adapter}, null, true, 452, 0);
        if (dispatch.isSupported) {
            return (MsgViewHolderChatRoomShare) dispatch.result;
        }
        AppMethodBeat.i(129380);
        MsgViewHolderChatRoomShare content = new MsgViewHolderChatRoomShare(adapter);
        AppMethodBeat.o(129380);
        return content;
    }

    @Override
    public void onBubbleClicked(IMMessageBase message) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{message}, this, false, 452, 2);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(129396);
        IMMessageChatRoomShare share = (IMMessageChatRoomShare) message;
        share.getChatRoomAttachment();
        AppMethodBeat.o(129396);
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase message, int position) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{holder, message, new Integer(position)}, this, false, 452, 1);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(129392);
        IMMessageChatRoomShare share = (IMMessageChatRoomShare) message;
        ChatRoomShareAttachment attachment = share.getChatRoomAttachment();
        // With no attachment nothing is rebound, so the three views keep whatever they showed
        // before; the early exit still closes the AppMethodBeat pair.
        if (attachment == null) {
            AppMethodBeat.o(129392);
            return;
        }
        TextView textView = (TextView) findView(holder, ViewIds.chatRoomPreside);
        ImageView imageView = (ImageView) findView(holder, ViewIds.chatRoomIcon);
        TextView textView2 = (TextView) findView(holder, ViewIds.chatRoomTitle);
        // The host value is inserted into a string-format resource, while the title below is set
        // as-is and the icon is loaded with circular cropping.
        textView.setText(ResourceIds.formatString(StringIds.chatRoomPresideFormat, attachment.chatRoomPreside));
        ImageLoader2.getInstance().loadCircular(imageView, attachment.chatRoomIcon);
        textView2.setText(attachment.chatRoomTitle);
        AppMethodBeat.o(129392);
    }

    @Override
    public int getContentLayoutId(IMMessageBase content) {
        return LayoutResIds.chatRoomShare;
    }
}

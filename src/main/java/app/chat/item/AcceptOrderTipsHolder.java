/*
 * Shows an accept-order tips message as a centered chat item. The adapter gets a holder from
 * create, the base class reads the layout id and the centering flag, and bindContent fills the
 * title and message views from the message's attachment. Each method with a dispatch call first
 * offers the call to PatchDispatcher and returns its result when the call is reported as
 * supported.
 */
package app.chat.item;

import android.text.TextUtils;
import android.widget.TextView;

import com.bx.baseim.extension.session.AcceptOrderTipsAttachment;
import com.bx.baseim.msg.IMMessageAcceptTips;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.adapter.ViewHolder;
import app.im.ChatMessageAdapter;
import app.im.LayoutResIds;
import app.im.ViewIds;

public class AcceptOrderTipsHolder extends MsgViewHolderBase {

    public static AcceptOrderTipsHolder create(ChatMessageAdapter adapter) {
        // A supported dispatch result replaces the whole method, so the holder it returns is used
        // and no new one is built.
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{adapter}, null, true, 443, 0);
        if (patchResult.isSupported) {
            return (AcceptOrderTipsHolder) patchResult.result;
        }
        AppMethodBeat.i(124343);
        AcceptOrderTipsHolder acceptOrderTipsHolder = new AcceptOrderTipsHolder(adapter);
        AppMethodBeat.o(124343);
        return acceptOrderTipsHolder;
    }

    public AcceptOrderTipsHolder(ChatMessageAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean isCenterMessage(IMMessageBase imMessage) {
        // Returns true whatever the message is, so every message bound here is centered.
        return true;
    }

    @Override
    public int getContentLayoutId(IMMessageBase imMessage) {
        return LayoutResIds.msgItemAcceptOrderTips;
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase data, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, data, new Integer(position)}, this, false, 443, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(124347);
        // A message of any other type makes this cast throw ClassCastException.
        IMMessageAcceptTips message = (IMMessageAcceptTips) data;
        AcceptOrderTipsAttachment attachment = message.getAttachment();
        if (attachment == null) {
            // Each exit path calls AppMethodBeat.o with the same id passed to AppMethodBeat.i
            // above, keeping the pair balanced.
            AppMethodBeat.o(124347);
            return;
        }
        String title = attachment.getTitle();
        String msg = attachment.getMsg();
        TextView titleTv = (TextView) findView(holder, ViewIds.tvTitle);
        TextView msgTv = (TextView) findView(holder, ViewIds.tvMsg);
        // A null or empty string skips setText, leaving whatever text the view already shows.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            msgTv.setText(msg);
        }
        AppMethodBeat.o(124347);
    }
}

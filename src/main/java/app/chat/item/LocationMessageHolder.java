/*
 * Renders a location chat message: the bubble shows the attachment's address text. On a tap, the
 * UI kit opens a map at the attachment's longitude, latitude and address. Both methods consult
 * PatchDispatcher first and skip their body when it reports isSupported.
 */
package app.chat.item;

import android.widget.TextView;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageLocation;
import com.bx.im.NimUIKit;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.attchment.ILocationAttachment;

import app.adapter.ViewHolder;
import app.im.ChatMessageAdapter;
import app.im.LayoutResIds;
import app.im.ViewIds;

public class LocationMessageHolder extends MsgViewHolderBase {
    public LocationMessageHolder(ChatMessageAdapter adapter) {
        super(adapter);
    }

    /**
     * Static factory: it returns the dispatched result when supported, otherwise a new holder for
     * the adapter.
     */
    public static LocationMessageHolder create(ChatMessageAdapter adapter) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{adapter},null, true, 459, 0);
        if (patch.isSupported) {
            return (LocationMessageHolder) patch.result;
        }
        AppMethodBeat.i(129523);
        LocationMessageHolder holder = new LocationMessageHolder(adapter);
        AppMethodBeat.o(129523);
        return holder;
    }

    @Override
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.locationMessage;
    }

    @Override
    public void bindContent(ViewHolder view, IMMessageBase msg, int position) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{view,msg,position},this, false, 459, 1);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(129528);
        // msg must be an IMMessageLocation, and only the address string is shown in the bubble.
        ILocationAttachment attachment = ((IMMessageLocation) msg).getLocationAttachment();
        TextView address = (TextView) findView(view, ViewIds.address);
        address.setText(attachment.getAddress());
        AppMethodBeat.o(129528);
    }

    @Override
    public void onBubbleClicked(IMMessageBase message) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{message},this, false, 459, 2);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(129531);
        // Without a context or a message there is nothing to launch, so the tap is ignored.
        if (context == null || message == null) {
            AppMethodBeat.o(129531);
            return;
        }
        // The generic attachment is cast to ILocationAttachment. Longitude is passed before
        // latitude in this call.
        ILocationAttachment attachment = (ILocationAttachment) message.getMsgAttachment();
        NimUIKit.getUiKitImpl().openLocationMap(context, attachment.getLongitude(), attachment.getLatitude(), attachment.getAddress());
        AppMethodBeat.o(129531);
    }
}

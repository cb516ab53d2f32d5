/*
 * Turns a successful, non-empty string-list event into a list of a_2 objects, one per string
 * passed to its a method, and hands that list to SyncManager.syncTags; the event then goes to
 * EventDispatcher.dispatch with null in every case.
 */
package app.sync2;

import net.inbound.StringListPacket;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.a.a_2;

import java.util.ArrayList;
import java.util.List;

import app.core.SyncManager;
import rn.EventDispatcher;
import event.BaseEvent;

public final class TagSyncHandler extends EventDispatcher {

	@Override
	public final void onEvent(BaseEvent event) {
		AppMethodBeat.i(93147);
		// Any other event type fails this cast with a ClassCastException.
		StringListPacket resPacket = (StringListPacket) event;

		if (resPacket.isSuccess() && resPacket.getValues().size() > 0) {
			List<a_2> tags = new ArrayList<a_2>(
					resPacket.getValues().size());

			for (String id : resPacket.getValues()) {
				a_2 tag = new a_2();
				tag.a(id);
				tags.add(tag);
			}

			SyncManager.syncTags(tags);
		}

		EventDispatcher.dispatch(event, null);
		AppMethodBeat.o(93147);
	}
}

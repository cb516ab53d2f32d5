package app.sync2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.qiyukf.nimlib.a.a_2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.SyncManager;
import event.BaseEvent;
import net.inbound.StringListPacket;
import rn.EventDispatcher;

/**
 * The tag-sync response: a successful packet's ids become the synced tags, in order; a failed or
 * empty one leaves the tags as they were; the packet is handed on in every case.
 */
public class TagSyncHandlerTest {

    private static StringListPacket packet(int resCode, String... ids) {
        StringListPacket packet = new StringListPacket();
        packet.resCode = (short) resCode;
        packet.values = new ArrayList<>(Arrays.asList(ids));
        return packet;
    }

    @Test
    public void onlyASuccessfulPacketWithValuesSyncsAndEveryPacketIsHandedOn() {
        List<BaseEvent> handedOn = new ArrayList<>();
        EventDispatcher.addListener((event, result) -> handedOn.add(event));
        TagSyncHandler handler = new TagSyncHandler();

        StringListPacket ok = packet(200, "vip", "new");
        handler.onEvent(ok);
        List<a_2> tags = SyncManager.getTags();
        assertEquals(2, tags.size());
        assertEquals("vip", tags.get(0).a());
        assertEquals("new", tags.get(1).a());

        StringListPacket failed = packet(500, "other");
        handler.onEvent(failed);
        StringListPacket empty = packet(200);
        handler.onEvent(empty);
        assertSame(tags, SyncManager.getTags());

        assertEquals(Arrays.asList(ok, failed, empty), handedOn);
    }
}

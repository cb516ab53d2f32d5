/*
 * Writes packets with PacketWriter and reads them back through PacketInput to check three readers.
 * A count-prefixed list of tag maps comes back sorted by time. A notify packet yields its time and
 * body and hands on an input that starts with a NotifyBody, then the unread rest. A
 * length-prefixed deflated body inflates to the original bytes.
 */
package packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.util.zip.Deflater;

import app.core.NotifyBody;
import app.protocol.Decompressor;
import app.protocol.PacketInput;
import app.protocol.PacketWriter;
import app.sparse.SparseStringMap;
import net.value.TextValue;
import sorted.SortedPacketList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LinkPacketsTest {
    /**
     * Tag 0 holds the time as a decimal string, which the test later reads back as a long with
     * getLong(0); tag 300 holds the text.
     */
    private static SparseStringMap item(long time, String text) {
        SparseStringMap map = new SparseStringMap();
        map.putString(0, String.valueOf(time));
        map.putString(300, text);
        return map;
    }

    @Test
    public void aListOfTagMapsIsReadBackInTimeOrder() {
        PacketWriter writer = new PacketWriter();
        // The varint 3 is the element count read ahead of the maps, which are written out of order
        // (30, 10, 20) so the sorting can be seen.
        writer.writeVarInt(3);
        writer.writeObject(item(30, "third")).writeObject(item(10, "first")).writeObject(item(20, "second"));

        SortedPacketList list = new SortedPacketList();
        // Returns null here, with nothing left to pass on once the whole list is consumed.
        assertNull(list.decode(new PacketInput(writer.toByteBuffer())));

        assertEquals(3, list.getPackets().size());
        assertEquals("first", list.getPackets().get(0).getString(300));
        assertEquals(20L, list.getPackets().get(1).getLong(0));
        assertEquals("third", list.getPackets().get(2).getString(300));
    }

    @Test
    public void aNotifyIsPassedOnAsItsHeadAndTheRestMarkedNotLoggedIn() {
        TextValue value = new TextValue("hello");
        PacketWriter writer = new PacketWriter();
        // Layout: a long time, then the header of a TextValue, then a trailing string that decode
        // must leave unread.
        writer.writeLong(1234L).writeObject(value.getHeader()).writeString("rest of it");

        NotifyPacket notify = new NotifyPacket();
        PacketInput next = notify.decode(new PacketInput(writer.toByteBuffer()));

        assertEquals(1234L, notify.getTime());
        // The body's serviceId and commandId come from the value's wire type and type code.
        assertEquals(value.getWireType(), notify.getBody().serviceId);
        assertEquals(value.getTypeCode(), notify.getBody().commandId);
        NotifyBody head = new NotifyBody();
        // The returned input begins with a NotifyBody whose flag is 1, and the original trailing
        // string follows it.
        head.decode(next);
        assertEquals(1, head.flag);
        assertEquals("rest of it", next.readString("utf-8"));
    }

    @Test
    public void compressedBodiesInflateAndBadLengthsAreRefused() {
        byte[] plain = "a body worth compressing, a body worth compressing".getBytes();
        Deflater deflater = new Deflater();
        deflater.setInput(plain);
        deflater.finish();
        byte[] packed = new byte[256];
        // The 50-byte text fits easily in 256 bytes once compressed; n is the compressed size, so
        // only those bytes are copied into the packet.
        int n = deflater.deflate(packed);
        PacketWriter writer = new PacketWriter();
        // Inflate input: a 4-byte int with the uncompressed length (50), then the deflated bytes.
        writer.writeInt(plain.length).writeBytes(java.util.Arrays.copyOf(packed, n));

        ByteBuffer out = Decompressor.inflate(new PacketInput(writer.toByteBuffer()));
        byte[] got = new byte[out.remaining()];
        out.get(got);
        assertArrayEquals(plain, got);

        PacketWriter bad = new PacketWriter();
        // A declared length of 10485760 (10 × 1024 × 1024) followed by no data must make inflate
        // throw instead of returning a buffer.
        bad.writeInt(10485760);
        assertThrows(RuntimeException.class, () -> Decompressor.inflate(new PacketInput(bad.toByteBuffer())));
    }
}

/*
 * Serializable record of a recent chat session. Team sessions report wire type 8 and type code 23,
 * and all other types report 7 and 6. toProto writes the id as a long string for Team and as a
 * plain string otherwise.
 */
package chat.packet;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import app.protocol.PacketWriter;
import net.value.PacketValue;

public final class RecentSession extends PacketValue {
    public String sessionId;
    public SessionTypeEnum sessionType;
    public long createTime;
    public long readTime;
    public long sendTime;
    public int unreadCount;
    public boolean muted;

    /**
     * joinTime is stored as createTime.
     */
    public RecentSession(String sessionId, SessionTypeEnum session, long joinTime, long readTime,
                         long sendTime, int unreadCount, boolean muted, boolean top
    ) {
        this.sessionId = sessionId;
        this.sessionType = session;
        this.createTime = joinTime;
        this.readTime = readTime;
        this.sendTime = sendTime;
        this.unreadCount = unreadCount;
        this.muted = muted;
    }

    @Override
    public final byte getWireType() {
        return (sessionType == SessionTypeEnum.Team) ? (byte) 8 : (byte) 7;
    }

    @Override
    public final byte getTypeCode() {
        return sessionType == SessionTypeEnum.Team ? (byte) 23
                : (byte) 6;
    }

    /**
     * The field order is fixed: id, createTime, readTime, sendTime, unreadCount, muted. Readers
     * must decode in that same order and pick the id format from the session type.
     */
    @Override
    public final PacketWriter toProto() {
        AppMethodBeat.i(93273);
        PacketWriter packetWriter = new PacketWriter();
        if (sessionType == SessionTypeEnum.Team) {
            packetWriter.writeLongString(sessionId);
        } else {
            packetWriter.writeString(sessionId);
        }
        packetWriter.writeLong(createTime);
        packetWriter.writeLong(readTime);
        packetWriter.writeLong(sendTime);
        packetWriter.writeInt(unreadCount);
        packetWriter.writeBoolean(muted);
        AppMethodBeat.o(93273);
        return packetWriter;
    }
}

package app.room;

import com.velvatra.sona.RoomEvent;

/**
 * Delivers each room event together with a RoomInfo2 instance.
 */
public interface RoomEventListener {
    void onRoomReceiveEvent(RoomEvent event, RoomInfo2 roomInfo2);
}

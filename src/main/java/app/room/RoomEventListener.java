package app.room;

import com.velvatra.sona.RoomEvent;

/**
 * Delivers each room event together with a RoomInfo instance.
 */
public interface RoomEventListener {
    void onRoomReceiveEvent(RoomEvent event, RoomInfo roomInfo2);
}

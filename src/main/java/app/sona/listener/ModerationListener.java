/*
 * Callbacks for moderation events in a room: a user being kicked, and changes to mute,
 * administrator and block status.
 */
package app.sona.listener;

import app.stream.RoomBase;
import app.stream.TimedRoom;

public interface ModerationListener extends ListenerAttachable {
    void onUserKick(RoomBase roomInfo);

    void onUserMuteChange(int mute, TimedRoom context);

    void onAdministratorChange(int admin, RoomBase roomInfo);

    void onUserBlockChange(int block, RoomBase roomInfo);
}

package model;

/**
 * The nick a member shows in a room's chat room: the user's nickname, trimmed; none gives "".
 */
public final class PopupNotifyModel {
    private PopupNotifyModel() {
    }

    public static String formatNick(String nickname) {
        return nickname == null ? "" : nickname.trim();
    }
}

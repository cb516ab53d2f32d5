package model

/**
 * The nickname a member shows with in a chat room: empty for none, surrounding blanks dropped and
 * cut to the room's limit.
 */
object PopupNotifyModel {
    private const val MAX_NICK_LENGTH = 64

    @JvmStatic
    fun formatNick(nickname: String?): String {
        val nick = nickname?.trim().orEmpty()
        return if (nick.length > MAX_NICK_LENGTH) nick.substring(0, MAX_NICK_LENGTH) else nick
    }
}

package status

/**
 * Holds the state of a group game invite as the group page shows it.
 */
class StatusHolder {
    /** One invite state: the game and its status code (0 waiting, as the invite pattern data). */
    class Status(val gameId: String?, val status: Int)
}

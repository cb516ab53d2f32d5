package app.session.sync

interface SessionDeleteCallback {

    /**
     * Callers that omit msg get the string "0", not null.
     */
    fun onSessionDeleteCallback(success: Boolean, vararg sessionIds: String, msg: String? = "0")

}

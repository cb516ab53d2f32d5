package app.session.sync

interface SessionDeleteCallback {

    /**
     * Callers that omit extra get the string "0", not null.
     */
    fun onSessionDeleteCallback(success: Boolean, sessionIds: Array<String>, extra: String? = "0")

}

package app.session.sync

interface MsgDeleteCallback {

    /**
     * Callers that omit extra get the string "0", not null.
     */
    fun onMsgDeleteCallback(success: Boolean, msgIds: Array<String>, extra: String? = "0")

}

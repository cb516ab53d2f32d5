package api

/**
 * Reports, per session, whether the IM connection for it worked or failed with a code.
 */
interface GodIncomeHeaderHolder {
    fun reportSuccess(sessionId: String?)

    fun reportError(sessionId: String?, errCode: String?)
}

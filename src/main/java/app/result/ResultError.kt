package app.result

/** Failure codes the IM layer reports to its callers (onFailed). */
enum class ResultError(val errorCode: Int) {
    /** The message could not be stored, so it was not sent. */
    DbWriteFailed(-101)
}

package app.db.model

/** A session's id and the set it sits in (sessions.parentSetType), as getSessionSummaries reads them. */
data class SessionSummary(val sessionId: String, val parentSetType: Int)

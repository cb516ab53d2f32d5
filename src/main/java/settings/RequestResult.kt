package settings

/**
 * The outcome of a session setting change (IMSettingsManager): the session, the value now set,
 * the setting's flag, and the error when the change failed.
 */
class RequestResult(val sessionId: String, val value: Boolean, val flag: Boolean, val error: Exception?)

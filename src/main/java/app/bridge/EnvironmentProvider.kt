package app.bridge

/**
 * What the H5 pages learn of the app and device they run in.
 */
interface EnvironmentProvider {
    fun getDeviceId(): String
    fun getChannel(): String
    fun getExtra(): String
    fun getAppVersion(): String
    fun getEnvironmentName(): String
    fun getDebugModeString(): String
    fun getUserAgent(): String
}

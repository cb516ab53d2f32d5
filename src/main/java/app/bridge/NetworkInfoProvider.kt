package app.bridge

/**
 * The network type and location the H5 pages may ask for.
 */
interface NetworkInfoProvider {
    fun getNetworkType(): String
    fun getLocation(callback: (Boolean, String, String, String, String, String, String, String) -> Unit)
}

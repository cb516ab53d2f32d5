// Stand-in for the ad SDK's entry: its version, read into each ad slot.
package adsdk

object DubheSdk {
    fun getVersion(): String = "0"
}

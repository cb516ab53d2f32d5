/*
 * Declares three per-tag setters, each taking a Boolean and returning a Boolean result.
 */
package audio

interface AudioFlagStore {
    fun setFlag(tag: String, enable: Boolean): Boolean
    fun setDefault(tag: String, enable: Boolean): Boolean
    fun setOverride(tag: String, enable: Boolean): Boolean
}

/*
 * Callback that decides, by channel index, whether that channel is patched.
 */
package app.patch

interface PatchFilter {
    fun accept(index: Int): Boolean
}

/*
 * Global holder of the active filter; with none set, nothing is patched.
 */
package app.patch

object PatchRegistry {
    val extraInfo: String? = null
    val groupName = "notifycation_group"
    var patchListener: PatchFilter? = null

    fun shouldPatch(channelId: Int):Boolean{
        // A missing listener gives false, so patching happens only after registerPatchListener.
        return patchListener?.accept(channelId) ?:false
    }
}

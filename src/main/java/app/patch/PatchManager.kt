/*
 * Installs the single filter PatchRegistry consults; a later call replaces it.
 */
package app.patch

object PatchManager {

    fun registerPatchListener(patchListener: PatchFilter) {
        PatchRegistry.patchListener = patchListener
    }
}

/*
 * Starts a share from an Android Context using text, url and image strings.
 */
package app.bridge

import android.content.Context

interface ShareLauncher {
    fun share(context: Context, text: String, url: String, image: String)
}

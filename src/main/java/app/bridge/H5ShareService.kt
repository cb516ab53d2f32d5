package app.bridge

import android.content.Context

/**
 * Opens an app link (scheme url) the page hands over, such as a navigation bar button's.
 */
interface H5ShareService {
    fun route(context: Context, url: String)
}

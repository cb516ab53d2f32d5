/*
 * Loads thumbnails and images by position and url into a NotificationBuilder, and exposes an icon,
 * a title and per-position text changes.
 */
package app.ui.callback

import android.graphics.drawable.Drawable
import app.notification.NotificationBuilder

interface ShareSheet {

    fun loadThumbnail(position: Int, url: String?, builder: NotificationBuilder)
    fun loadImage(position: Int, url: String?, builder: NotificationBuilder)

    fun getIcon(): Drawable?
    fun getTitle(): String?
    fun notifyChange(position: Int, text: String?)
}

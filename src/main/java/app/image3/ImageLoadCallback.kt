/*
 * Reports the outcome of an image load for a given Uri.
 */
package app.image3

import android.net.Uri

interface ImageLoadCallback {
    fun onResult(model: Uri?, result: ImageLoadResult?)
}

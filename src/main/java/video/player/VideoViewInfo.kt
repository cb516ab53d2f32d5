/*
 * Immutable data class tying a user id and name to an Android View.
 */
package video.player

import android.view.View

data class VideoViewInfo(
        val userId: String,
        val userName: String,
        val view: View)

/*
 * Callback for receiving a click on a given View.
 */
package im.mention

import android.view.View

interface ViewClickListener {
    fun onClick(view: View)
}

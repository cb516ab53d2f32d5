/*
 * Contract that lets bridge code hand work to a host page through an H5Context that may be null.
 * Results come back through function callbacks rather than return values.
 */
package app.bridge

import android.content.Intent
import webpage.H5Context

interface ActivityDelegate {
    fun onDestroy(activity: H5Context?)
    fun setEnabled(enabled: Boolean)
    fun checkPermission(activity: H5Context?, callback: (Boolean) -> Unit)
    fun onActivityResult(activity: H5Context?, requestCode: Int, resultCode: Int, data: Intent?)
    fun upload(activity: H5Context?, url: String?, animate: Boolean, onSuccess: (Boolean) -> Unit, onFailure: (String) -> Unit, onProgress: (String) -> Unit)
    fun finish()
    fun toast(message: String)
}

/*
 * Base permission callback whose four hooks by default only write a verbose log under a fixed tag.
 * Each hook first passes its arguments, the receiver, false, a shared number and its own index
 * from 0 to 3 to PatchDispatcher.dispatch. It returns without logging when the result reports
 * isSupported. The class is abstract but declares no abstract members, so subclasses override only
 * the hooks they need.
 */
package permission

import android.app.Activity
import android.util.Log
import com.velvatra.avenger.base.PatchDispatcher

abstract class PermissionCallback {
    open fun onRequestPermission(activity: Activity, scene: String, permission: String) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any>(activity, scene, permission),
                this,
                false,
                7244,
                0
            ).isSupported
        ) {
            return
        }
        // Logging is skipped whenever dispatch reports isSupported, and overrides that do not call
        // super skip both steps.
        Log.v("YppPermission", "onRequestPermission($scene, $permission)")
    }

    open fun onFailedByUser(
        activity: Activity,
        scene: String,
        permission: String,
        shouldShowRequestPermissionRationale: Boolean
    ) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any>(activity, scene, permission, shouldShowRequestPermissionRationale),
                this,
                false,
                7244,
                1
            ).isSupported
        ) {
            return
        }
        Log.v("YppPermission", "onFailedByUser($scene, $permission, $shouldShowRequestPermissionRationale)")
    }

    open fun onSuccessByUser(activity: Activity, scene: String, permission: String) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any>(activity, scene, permission),
                this,
                false,
                7244,
                2
            ).isSupported
        ) {
            return
        }
        Log.v("YppPermission", "onSuccessByUser($scene, $permission)")
    }

    open fun onComplete(scene: String) {
        // onComplete passes only the scene, so its dispatch array holds one element.
        if (PatchDispatcher.dispatch(arrayOf<Any>(scene), this, false, 7244, 3).isSupported) {
            return
        }
        Log.v("YppPermission", "onComplete($scene)")
    }
}

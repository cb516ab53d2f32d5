/*
 * Base GaiaContainer that passes the host's lifecycle events on to the elements in mGaiaElements.
 * Each callback walks the map and calls the method of the same name on values that are RoomElement
 * or RoomGroupElement; other element types are skipped. onPause can skip this pass while the
 * hosting Activity is finishing. finish closes the Activity only when the context is one.
 */
package com.zalvozo.basicroom.gaia

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.zalvozo.basicroom.util.ReportUtil
import com.elralix.gaia.elements.GaiaContainer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.LifecycleOwner

abstract class RoomContainer(
    context: Context,
    lifecycleStoreOwner: ViewModelStoreOwner,
    lifecycleOwner: LifecycleOwner
) : GaiaContainer(context, lifecycleStoreOwner, lifecycleOwner) {

    /**
     * Both RoomElement and RoomGroupElement values get onCreate here.
     */
    open fun onCreate() {
        for ((_, value) in mGaiaElements) {
            if (value is RoomElement) {
                value.onCreate()
            }
            if (value is RoomGroupElement) {
                value.onCreate()
            }
        }
    }

    open fun onStart() {
        for ((_, value) in mGaiaElements) {
            if (value is RoomElement) {
                value.onStart()
            }
            if (value is RoomGroupElement) {
                value.onStart()
            }
        }
    }

    open fun onResume() {
        for ((_, value) in mGaiaElements) {
            if (value is RoomElement) {
                value.onResume()
            }
            if (value is RoomGroupElement) {
                value.onResume()
            }
        }
    }


    open fun onPause() {
        // Example: if the Activity is finishing on API 23 or later without overlay permission, the
        // method returns before any element is paused. With the permission, or below API 23, it
        // writes a log record and still pauses every element.
        if (context is Activity && context.isFinishing) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(
                    context
                )
            ) {
                return
            } else {
                ReportUtil.loganRecord("进入小窗模式")
            }
        }
        for ((_, value) in mGaiaElements) {
            if (value is RoomElement) {
                value.onPause()
            }
            if (value is RoomGroupElement) {
                value.onPause()
            }
        }
    }

    open fun onStop() {
        for ((_, value) in mGaiaElements) {
            if (value is RoomElement) {
                value.onStop()
            }
            if (value is RoomGroupElement) {
                value.onStop()
            }
        }
    }

    override fun onDestroy() {
        for ((_, value) in mGaiaElements) {
            if (value is RoomElement) {
                value.onDestroy()
            }
            if (value is RoomGroupElement) {
                value.onDestroy()
            }
        }
        // Elements get onDestroy before the GaiaContainer's own teardown runs.
        super.onDestroy()
    }


    /**
     * Does nothing when the context is not an Activity.
     */
    open fun finish() {
        if (context is Activity) {
            context.finish()
        }
    }

}

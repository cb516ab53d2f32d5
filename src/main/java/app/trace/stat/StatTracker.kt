/*
 * Reports a tracking event for one fixed page id, keeping only params whose first is non-empty and
 * passing three known element ids through unchanged.
 */
package app.trace.stat

import track.Tracker
import androidx.core.util.Pair

object StatTracker {

    fun track(isType : String ,vararg params: Pair<String, String>) {

        val trackMap = HashMap<String, String>()
        if (!params.isNullOrEmpty()) {
            for (i in params) {
                if (!i.first.isNullOrEmpty())
                    trackMap[i.first] = i.second
            }
        }
        // Any other isType value is sent as an empty string.
        var isType : String? = when(isType){
            "ElementId-E9A3B6H8" -> "ElementId-E9A3B6H8"
            "ElementId-62GEDA98" -> "ElementId-62GEDA98"
            "ElementId-GC94674D" -> "ElementId-GC94674D"
            else -> ""
        }
        Tracker.trackEvent("PageId-DE3G53BH", isType, trackMap)
    }
}

package com.velvatra.android.h5container.preload.data

/**
 * A pushed change of the offline package list: type "1" adds or updates the packages, "2" removes
 * them.
 */
class PreloadPushData {
    var type: String? = null
    var data: List<OfflineItem>? = null
}

package com.velvatra.android.h5container.preload.data

/**
 * The offline packages the server lists.
 */
class H5OfflineJson {
    var list: MutableList<OfflineItem>? = null
}

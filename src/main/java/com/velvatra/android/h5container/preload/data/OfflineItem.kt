package com.velvatra.android.h5container.preload.data

/**
 * One offline package of H5 pages: its key (what a page asks for with localload), version, the
 * zip's md5 and download urls, the entry page's url, and whether to fetch it ahead of use.
 */
class OfflineItem {
    var key: String? = null
    var version: String? = null
    var md5: String? = null
    var downloadUrl: String? = null
    var downloadUrl2: String? = null
    var url: String? = null
    var desc: String? = null
    var warmUp: Boolean? = null

    /**
     * Usable when it names its key, version, md5, entry page and a download url.
     */
    fun isValid(): Boolean =
        !key.isNullOrEmpty() && !version.isNullOrEmpty() && !md5.isNullOrEmpty() && !url.isNullOrEmpty() &&
                (!downloadUrl.isNullOrEmpty() || !downloadUrl2.isNullOrEmpty())
}

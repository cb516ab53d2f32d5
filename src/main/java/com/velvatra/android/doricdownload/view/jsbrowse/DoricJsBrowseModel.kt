package com.velvatra.android.doricdownload.view.jsbrowse

import com.velvatra.adapter.entity.SectionEntity
import com.velvatra.android.doricdownload.utils.ComponentCacheData

/**
 * A row of the bundle list: a header row (the component's key) or the held copy it names.
 */
class DoricJsBrowseModel : SectionEntity<ComponentCacheData> {
    constructor(isHeader: Boolean, header: String) : super(isHeader, header)
    constructor(data: ComponentCacheData) : super(data)
}

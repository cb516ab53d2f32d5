package com.bx.im.repository.model

/**
 * A group of search results of one type ("user", "group", ...), with whether more can be seen.
 */
class IMSearchResultList {
    var type: String? = null
    var title: String? = null
    var hasMore: Boolean? = null
    var list: MutableList<IMSearchResult>? = null
}

package com.bx.im.repository.model

/**
 * One record of the backpack.
 */
class BackpackDetailItem {
    var title: String? = null
    var desc: String? = null
    var time: String? = null
    var amount: String? = null
}

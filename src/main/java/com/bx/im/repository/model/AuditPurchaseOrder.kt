package com.bx.im.repository.model

/**
 * The order a purchase audit refers to.
 */
class AuditPurchaseOrder {
    var name: String? = null
}

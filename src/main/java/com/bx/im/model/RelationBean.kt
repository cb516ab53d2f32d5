package com.bx.im.model

import java.io.Serializable

/**
 * Payload of the relation notification ("1004"): whose relation to whom changed and how.
 */
class RelationBean : Serializable {
    var uid: String? = null
    var targetUid: String? = null
    var relation: Int = 0
}

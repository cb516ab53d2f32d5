/*
 * Holds a single nullable scheme string, null until it is set.
 */
package com.bx.im.repository.request

class ActiveStatus {
    var scheme: String? = null
}

/*
 * Holds a data value with a status code (default 0) and an optional message.
 */
package com.elralix.gaia.elements

class Result<T> {

    var data : T
    var code = 0
    var message: String? = null

    constructor(data: T) {
        this.data = data
    }

}

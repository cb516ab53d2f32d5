package com.bx.core.net

/**
 * A network answer as the view layer sees it: a success carries the result, a failure the server's
 * code and message (an error has an empty code).
 */
class ApiResponse<T> private constructor(
    val success: Boolean,
    val code: String?,
    val msg: String?,
    val result: T?,
    val ext: Map<String, String>?
) {
    constructor(result: T?) : this(true, "8000", null, result, null)

    constructor(code: String?, msg: String?) : this(false, code, msg, null, null)

    constructor(code: String?, msg: String?, result: T?, ext: Map<String, String>?) :
            this(false, code, msg, result, ext)
}

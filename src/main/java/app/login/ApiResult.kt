/*
 * Wraps a call outcome: the value constructor marks success, while the response constructor always
 * marks failure and copies data, code, message and ext, using empty defaults when absent.
 */
package app.login

import com.elralix.net.bean.ResponseResult

open class ApiResult<T>(
    val isSuccess: Boolean,
    val data: T?,
    val code: String = "",
    val msg: String = "",
    val ext: Map<String, String> = emptyMap()
) {
    constructor(result: T?) : this(true, result)
    constructor(response: ResponseResult<T>?) : this(
        false,
        response?.data,
        response?.code ?: "",
        response?.msg ?: "",
        response?.ext ?: emptyMap()
    )
}

/*
 * Adds progress reporting from a nullable JSON result, delivered as an Int, to Releasable's
 * lifecycle.
 */
package app.bridge

import com.alibaba.fastjson.JSONObject

interface ResultHandler : Releasable {
    fun reportProgress(result: JSONObject?, callback: (Int) -> Unit)
}

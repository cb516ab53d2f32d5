/*
 * Supplies a non-null JSONObject of parameters whenever it is asked.
 */
package app.bridge

import com.alibaba.fastjson.JSONObject

interface ParamsProvider {
    fun getParams(): JSONObject
}

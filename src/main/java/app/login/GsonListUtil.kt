/*
 * Parses a JSON array string into a typed list using a fresh Gson instance. The authorization
 * dialog uses it to read its icon URLs.
 */
package app.login

import com.bx.soraka.trace.core.AppMethodBeat
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object GsonListUtil {
    
    /**
     * 解析JSON字符串为列表
     *
     * @param json  JSON字符串
     * @param clazz 列表元素类型
     * @param <T>   元素类型
     * @return 解析后的列表，json为空时返回null
     */
    @JvmStatic
    fun <T> parseJsonList(json: String?, clazz: Class<T>?): List<T>? {
        // The parameterized ArrayList type makes Gson build elements of clazz, so ["x","y"] with
        // String gives a two-item list of strings.
        AppMethodBeat.i(4807)
        
        // 构建带参数的List类型
        val type: Type = TypeToken.getParameterized(ArrayList::class.java, clazz).type
        
        // 使用GsonBuilder创建Gson实例并解析
        val result: List<T>? = GsonBuilder().create().fromJson(json, type)
        
        AppMethodBeat.o(4807)
        return result
    }
}

/*
 * Null-safe emptiness check for any collection.
 */
package app.util5

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

/**
 * 集合辅助工具类
 */
object CollectionUtils {

    /**
     * 判断集合类是否为空
     * @return 为空则返回true, 否则false
     */
    fun isEmpty(collection: Collection<*>?): Boolean {
        var result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(collection), this, false, 648, 0)
        if (result.isSupported) {
            return result.result as Boolean
        }

        AppMethodBeat.i(141056)

        // A null collection counts as empty, so callers need no separate null check.
        val isR = collection == null || collection.isEmpty()

        AppMethodBeat.o(141056)

        return isR
    }
}

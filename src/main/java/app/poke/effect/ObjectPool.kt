/*
 * Reuses instances of T: obtain hands back the most recently recycled one, or calls create when
 * the pool is empty, and recycle pushes an instance back.
 */
package app.poke.effect

import com.velvatra.avenger.base.PatchDispatcher
import java.util.ArrayDeque
import java.util.Deque

internal abstract class ObjectPool<T> {
    private val pool: Deque<T> = ArrayDeque()

    abstract fun create(): T

    fun obtain(): T {
        val patchManager = PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 804, 0)
        if (patchManager.isSupported) {
            val result = patchManager.result
            return result as T
        }
        // Last in, first out; recycled objects come back unchanged, and the deque has no size
        // limit.
        return if (pool.isEmpty()) create() else pool.removeLast()
    }

    fun recycle(instance: T) {
        val patchManager = PatchDispatcher.dispatch(arrayOf<Any?>(instance), this, false, 804, 1)
        if (patchManager.isSupported) {
            return
        }

        pool.addLast(instance)
    }
}

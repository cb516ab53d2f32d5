package view.util2

import com.bx.soraka.trace.core.AppMethodBeat

/**
 * Fixed-capacity LIFO pool. The capacity must be positive and cannot change after construction.
 */
open class ObjectPool(maxPoolSize: Int) {
  private val items: Array<Any?>
  private var size = 0

  init {
    AppMethodBeat.i(134245)
    require(maxPoolSize > 0) { "The max pool size must be > 0" }

    items = arrayOfNulls(maxPoolSize)
    AppMethodBeat.o(134245)
  }

  /**
   * Matches by identity, not equals(), so two distinct but equal objects can both be pooled.
   */
  fun contains(instance: Any?): Boolean {
    for (i in 0 until size) {
      if (items[i] === instance) {
        return true
      }
    }
    return false
  }

  /**
   * Returns `true` if the instance was successfully put in the pool or `false` if it was not
   * (pool already full).
   *
   * @throws IllegalStateException if the instance was already in the pool.
   */
  open fun release(instance: Any?): Boolean {
    AppMethodBeat.i(134240)

    // Storing the same instance twice would later hand it to two callers, so a second release
    // throws instead.
    if (contains(instance)) {
      throw IllegalStateException("Already in the pool!")
    }

    val poolSize = size
    if (poolSize < items.size) {
      items[poolSize] = instance
      size = poolSize + 1
      AppMethodBeat.o(134240)
      return true
    }
    AppMethodBeat.o(134240)
    return false
  }

  open fun pop(): Any? {
    val poolSize = size
    return if (poolSize > 0) {
      val lastIndex = poolSize - 1
      val item = items[lastIndex]
      // The slot is cleared so the pool keeps no reference to an object it has handed out.
      items[lastIndex] = null
      size = poolSize - 1
      item
    } else {
      null
    }
  }
}

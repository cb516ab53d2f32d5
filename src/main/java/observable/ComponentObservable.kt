package observable

import mapping.ValueMapper

/**
 * One value the room's components share (a config, a callback), looked up by its class: update
 * replaces it with what the mapper makes of it.
 */
class ComponentObservable<T>(
    private val read: () -> T?,
    private val write: (T?) -> Unit
) {
    @Suppress("UNCHECKED_CAST")
    fun update(mapper: ValueMapper) {
        write(mapper.apply(read()) as T?)
    }
}

package monitor.data

/**
 * Storage the app hands to ExceptionReporter for values that must outlive the process.
 */
interface KeyValueStore {
    fun <T> get(key: String, defaultValue: T): T?

    fun <T> put(key: String, value: T)
}

/*
 * Wraps a result of type T with a mutable extra string, done flag and label. Because of @JvmField,
 * Java callers can use the fields directly as well as through these accessors.
 */
package app.callback5

class ResultHolder<T>(@JvmField var data: T) {

    @JvmField
    public var extra: String? = null
    @JvmField
    public var done: Boolean = false
    @JvmField
    public var label: String? = null

    fun getData(): T {
        return data
    }

    fun getExtra(): String? {
        return extra
    }

    fun isDone(): Boolean {
        return done
    }

    fun getLabel(): String? {
        return label
    }

    public fun setExtra(extra: String?) {
        this.extra = extra
    }

    fun setDone(done: Boolean) {
        this.done = done
    }

    fun setLabel(label: String?) {
        this.label = label
    }
}

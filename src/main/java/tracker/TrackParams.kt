package tracker

/**
 * Collects tracking parameters: TrackParams.create().put("token", id).build(). A null value is
 * left out.
 */
class TrackParams private constructor() {
    private val params = LinkedHashMap<String, String>()

    fun put(key: String, value: String?) = apply { if (value != null) params[key] = value }

    fun build(): Map<String, String> = LinkedHashMap(params)

    companion object {
        @JvmStatic
        fun create() = TrackParams()
    }
}

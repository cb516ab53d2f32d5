package referrer

import app.analytics.EventParams

/**
 * The page event reported last: the next page event names its page as the referring page.
 */
object PageReferrer {
    @Volatile
    private var last: EventParams? = null

    fun set(event: EventParams) {
        last = event
    }

    /** The page of the last event; null before any. */
    fun current(): String? = last?.value
}

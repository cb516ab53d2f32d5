package track

import tracker.AnalyticsManager
import tracker.TrackEventBuilder

/**
 * The app's event tracker. Element events (track, trackEvent, trackClick and the other names for
 * them) are built with TrackEventBuilder and handed to AnalyticsManager. An event is named by its
 * element id, or by the event name when the element id is empty; with neither it is sent as a
 * page-level event of its page, and without a page either it is dropped. Parameter values are sent
 * as text; null keys and values are left out.
 *
 * A page event is sent when a page ends (onPageEnd, trackPageEnd, pageEnd, trackPageLeave). It
 * carries the page's "duration" in ms when the page was started before (onPageStart,
 * trackPageStart, pageStart, trackPageEnter), and the page that ended before it as refer page.
 */
object Tracker {
    private val pageStarts = HashMap<String, Long>()
    private var lastPage: String? = null

    @JvmStatic
    @JvmOverloads
    fun track(pageId: String?, elementId: String?, params: Map<out String?, Any?>? = null) =
        send(pageId, null, elementId, params)

    @JvmStatic
    fun track(pageId: String?, eventName: String?, elementId: String?) = send(pageId, eventName, elementId, null)

    @JvmStatic
    fun track(pageId: String?, eventName: String?, elementId: String?, params: Map<out String?, Any?>?) =
        send(pageId, eventName, elementId, params)

    @JvmStatic
    @JvmOverloads
    fun trackEvent(pageId: String?, elementId: String?, params: Map<out String?, Any?>? = null) =
        send(pageId, null, elementId, params)

    @JvmStatic
    fun trackEvent(pageId: String?, eventName: String?, elementId: String?) = send(pageId, eventName, elementId, null)

    @JvmStatic
    fun trackEvent(pageId: String?, eventName: String?, elementId: String?, params: Map<out String?, Any?>?) =
        send(pageId, eventName, elementId, params)

    @JvmStatic
    @JvmOverloads
    fun trackClick(pageId: String?, elementId: String?, params: Map<out String?, Any?>? = null) =
        send(pageId, null, elementId, params)

    @JvmStatic
    fun trackClick(pageId: String?, eventName: String?, elementId: String?) = send(pageId, eventName, elementId, null)

    @JvmStatic
    fun trackClick(pageId: String?, eventName: String?, elementId: String?, params: Map<out String?, Any?>?) =
        send(pageId, eventName, elementId, params)

    @JvmStatic
    @JvmOverloads
    fun click(pageId: String?, elementId: String?, params: Map<out String?, Any?>? = null) =
        send(pageId, null, elementId, params)

    @JvmStatic
    fun elementClick(pageId: String?, elementId: String?, params: Map<out String?, Any?>?) =
        send(pageId, null, elementId, params)

    @JvmStatic
    fun trackClickWithParams(pageId: String?, elementId: String?, params: Map<out String?, Any?>?) =
        send(pageId, null, elementId, params)

    @JvmStatic
    fun trackEventWithParams(pageId: String?, elementId: String?, params: Map<out String?, Any?>?) =
        send(pageId, null, elementId, params)

    @JvmStatic
    fun trackEventWithParams(pageId: String?, eventName: String?, elementId: String?, params: Map<out String?, Any?>?) =
        send(pageId, eventName, elementId, params)

    @JvmStatic
    fun trackWithParams(pageId: String?, eventName: String?, elementId: String?, params: Map<out String?, Any?>?) =
        send(pageId, eventName, elementId, params)

    @JvmStatic
    fun report(pageId: String?, eventName: String?, elementId: String?, params: Map<out String?, Any?>?) =
        send(pageId, eventName, elementId, params)

    @JvmStatic
    fun uploadEvent(pageId: String?, elementId: String?, params: Map<out String?, Any?>?) =
        send(pageId, null, elementId, params)

    @JvmStatic
    fun onPageStart(pageId: String?) = startPage(pageId)

    @JvmStatic
    fun trackPageStart(pageId: String?) = startPage(pageId)

    @JvmStatic
    fun trackPageEnter(pageId: String?) = startPage(pageId)

    @JvmStatic
    fun pageStart(pageId: String?) = startPage(pageId)

    @JvmStatic
    fun onPageEnd(pageId: String?) = endPage(pageId, null)

    @JvmStatic
    fun trackPageEnd(pageId: String?) = endPage(pageId, null)

    @JvmStatic
    fun pageEnd(pageId: String?) = endPage(pageId, null)

    @JvmStatic
    fun trackPageLeave(pageId: String?, params: Map<out String?, Any?>?) = endPage(pageId, params)

    private fun send(pageId: String?, eventName: String?, elementId: String?, params: Map<out String?, Any?>?) {
        val element = if (elementId.isNullOrEmpty()) eventName else elementId
        if (element.isNullOrEmpty() && pageId.isNullOrEmpty()) {
            return
        }
        val event = TrackEventBuilder()
            .setCustomEvent(!element.isNullOrEmpty())
            .setPageId(pageId)
            .setElementId(element?.ifEmpty { null })
            .setProperties(texts(params))
            .build()
        AnalyticsManager.report(event, false)
    }

    private fun startPage(pageId: String?) {
        if (pageId.isNullOrEmpty()) {
            return
        }
        synchronized(this) { pageStarts[pageId] = System.currentTimeMillis() }
    }

    private fun endPage(pageId: String?, params: Map<out String?, Any?>?) {
        if (pageId.isNullOrEmpty()) {
            return
        }
        val properties = texts(params)
        val referPage = synchronized(this) {
            pageStarts.remove(pageId)?.let { properties["duration"] = (System.currentTimeMillis() - it).toString() }
            lastPage.also { lastPage = pageId }
        }
        val event = TrackEventBuilder()
            .setCustomEvent(false)
            .setPageId(pageId)
            .setReferPageId(referPage)
            .setProperties(properties)
            .build()
        AnalyticsManager.report(event, false)
    }

    private fun texts(params: Map<out String?, Any?>?): MutableMap<String, String> {
        val texts = LinkedHashMap<String, String>()
        params?.forEach { (key, value) -> if (key != null && value != null) texts[key] = value.toString() }
        return texts
    }
}

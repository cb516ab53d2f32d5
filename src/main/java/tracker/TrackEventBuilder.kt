package tracker

/**
 * Builds a tracking event as a flat string map: the event's properties plus its kind ("custom" for
 * element events, "page" for page events), page id, refer page id and element id. The fixed keys
 * win over properties of the same name; unset ids are left out.
 */
class TrackEventBuilder {
    private var customEvent = false
    private var elementId: String? = null
    private var pageId: String? = null
    private var referPageId: String? = null
    private var properties: Map<String, String>? = null

    fun setCustomEvent(customEvent: Boolean) = apply { this.customEvent = customEvent }

    fun setElementId(elementId: String?) = apply { this.elementId = elementId }

    fun setPageId(pageId: String?) = apply { this.pageId = pageId }

    fun setReferPageId(referPageId: String?) = apply { this.referPageId = referPageId }

    fun setProperties(properties: Map<String, String>?) = apply { this.properties = properties }

    fun build(): Map<String, String> {
        val event = LinkedHashMap<String, String>()
        properties?.let { event.putAll(it) }
        event["event_type"] = if (customEvent) "custom" else "page"
        pageId?.let { event["page_id"] = it }
        referPageId?.let { event["refer_page_id"] = it }
        elementId?.let { event["element_id"] = it }
        return event
    }
}

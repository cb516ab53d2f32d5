package tracker

/**
 * Builds a page-named event as a flat string map: the properties plus page id and page name. The
 * fixed keys win over properties of the same name; an unset name is left out.
 */
class YppEventBuilder(private val pageId: String?) {
    private var pageName: String? = null
    private var properties: Map<String, String>? = null

    fun setPageName(pageName: String?) = apply { this.pageName = pageName }

    fun setProperties(properties: Map<String, String>?) = apply { this.properties = properties }

    fun build(): Map<String, String> {
        val event = LinkedHashMap<String, String>()
        properties?.let { event.putAll(it) }
        pageId?.let { event["page_id"] = it }
        pageName?.let { event["page_name"] = it }
        return event
    }
}

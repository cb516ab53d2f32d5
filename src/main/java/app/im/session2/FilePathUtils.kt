package app.im.session2

/**
 * Parts of a file url.
 */
object FilePathUtils {

    /**
     * The extension of the url's last path segment (query and fragment dropped), or null.
     */
    @JvmStatic
    fun getExtension(url: String?): String? {
        if (url.isNullOrEmpty()) {
            return null
        }
        val path = url.substringBefore('#').substringBefore('?')
        val name = path.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        if (dot < 0 || dot == name.length - 1) {
            return null
        }
        return name.substring(dot + 1)
    }
}

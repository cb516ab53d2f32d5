/*
 * Reports a count and a success flag; omitted extra becomes "0".
 */
package app.session.sync

interface QueryUnreadCountCallback {

    fun onQueryUnreadCount(success: Boolean, count: Int, extra: String? = "0")

}

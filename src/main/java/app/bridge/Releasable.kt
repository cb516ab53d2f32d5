/*
 * Start and destroy hooks, which ResultHandler extends.
 */
package app.bridge

interface Releasable {
    fun start()
    fun onDestroy()
}

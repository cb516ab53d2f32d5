/*
 * Lifecycle-only contract made up of a start hook and a destroy hook.
 */
package app.bridge

interface PageMonitor {
    fun start()
    fun onDestroy()
}

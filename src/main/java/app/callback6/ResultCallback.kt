/*
 * Callback contract that delivers a possibly null PluginManager once a result is ready.
 */
package app.callback6

import webpage.PluginManager

interface ResultCallback {
    fun onResult(manager: PluginManager?)
}

/*
 * Single-method callback through which a caller receives one Boolean result.
 */
package app.session.sync

interface BooleanCallback {

    fun onResult(result: Boolean)

}

/*
 * Single-method callback that takes and returns nothing, usable as a lambda.
 */
package app.chat

fun interface ActionListener {
    fun perform()
}

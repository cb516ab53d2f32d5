/*
 * Contract with argument-less open and close calls and no return values.
 */
package app.bridge

interface ActionController {
    fun open()
    fun close()
}

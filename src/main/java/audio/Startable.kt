/*
 * Declares a start and stop pair for components that can be run and halted.
 */
package audio

interface Startable {
    fun start()
    fun stop()
}

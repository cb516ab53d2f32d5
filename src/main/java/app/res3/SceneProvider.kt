/*
 * Contract for supplying the current scene as a string.
 */
package app.res3

interface SceneProvider {
    fun getCurrentScene(): String
}

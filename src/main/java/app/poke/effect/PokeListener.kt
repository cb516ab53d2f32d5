/*
 * Callbacks for when a PokeModel is selected or dismissed, each with an Int point.
 */
package app.poke.effect

internal interface PokeListener {
    fun onPokeSelected(poke: PokeModel, point: Int)
    fun onPokeDismissed(poke: PokeModel, point: Int)
}

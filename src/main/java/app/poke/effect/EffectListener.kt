/*
 * Receives start and end notifications for an effect, each carrying its PokeViewProvider.
 */
package app.poke.effect

interface EffectListener {
    fun onEffectStart(provider: PokeViewProvider);
    fun onEffectEnd(provider: PokeViewProvider);
}

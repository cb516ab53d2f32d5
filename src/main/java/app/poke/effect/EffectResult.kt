/*
 * Pairs an optional EffectModel with an optional PokeEffectEvent, and either may be null.
 */
package app.poke.effect

import app.effect.EffectModel

data class EffectResult(
    val effectModel: EffectModel?,
    val pokeEffectEvent: PokeEffectEvent?
)

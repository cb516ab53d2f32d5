/*
 * Exposes a single Android View through getView for its holder.
 */
package app.poke.effect

import android.view.View

internal interface PokeViewProvider {
    fun getView(): View
}

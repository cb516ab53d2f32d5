package app.image2

import com.bx.soraka.trace.core.AppMethodBeat

/**
 * Holds one process-wide, mutable UrlResolver slot that is null until assigned and can be read
 * through the field or getResolver.
 */
object UrlResolverHolder {

    @JvmField
    var resolver: UrlResolver? = null

    init {
        AppMethodBeat.i(17737)
        AppMethodBeat.o(17737)
    }

    @JvmStatic
    fun getResolver(): UrlResolver? {
        return resolver
    }
}

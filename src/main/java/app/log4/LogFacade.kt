/*
 * Gives callers static logging calls at five levels that forward to the logger held in LogHolder.
 * Each call does nothing unless LogHolder.enabled is true, and also does nothing when no logger is
 * set.
 */
package app.log4

import com.bx.soraka.trace.core.AppMethodBeat

object LogFacade {

    fun verbose(tag: String, msg: String) {
        AppMethodBeat.i(134319)
        // Logging stays off until enabled is set, since it defaults to false; the same guard opens
        // every method.
        if (!LogHolder.enabled) {
            AppMethodBeat.o(134319)
            return
        }
        LogHolder.logger?.verbose(tag, msg)
        AppMethodBeat.o(134319)
    }

    fun debug(tag: String, msg: String) {
        AppMethodBeat.i(134317)
        if (!LogHolder.enabled) {
            AppMethodBeat.o(134317)
            return
        }
        LogHolder.logger?.debug(tag, msg)
        AppMethodBeat.o(134317)
    }

    fun info(tag: String, msg: String) {
        AppMethodBeat.i(134315)
        if (!LogHolder.enabled) {
            AppMethodBeat.o(134315)
            return
        }
        LogHolder.logger?.info(tag, msg)
        AppMethodBeat.o(134315)
    }

    fun error(tag: String, msg: String) {
        AppMethodBeat.i(134321)
        if (!LogHolder.enabled) {
            AppMethodBeat.o(134321)
            return
        }
        LogHolder.logger?.error(tag, msg)
        AppMethodBeat.o(134321)
    }

    /**
     * Same gate as the other levels, but also hands the throwable to the logger.
     */
    fun errorWithCause(tag: String, msg: String, throwable: Throwable) {
        AppMethodBeat.i(134326)
        if (!LogHolder.enabled) {
            AppMethodBeat.o(134326)
            return
        }
        LogHolder.logger?.errorWithCause(tag, msg, throwable)
        AppMethodBeat.o(134326)
    }

    init {
        AppMethodBeat.i(134333)
        AppMethodBeat.o(134333)
    }
}

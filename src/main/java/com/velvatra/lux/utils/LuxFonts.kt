/*
 * Maps six font choices to values used for loading typefaces: LUX yields a font path string, while
 * every other constant yields an Int read from GodIncomeHeaderHolder. Callers go through the
 * abstract valueOf(), which each constant overrides; five of them delegate to a helper wrapped in
 * trace markers, and GILROY_REGULAR does its work inline. Every Int-returning path first asks
 * PatchDispatcher whether a loaded patch supplies the value. Because valueOf() returns Any,
 * callers must check whether they received a String or an Int.
 */
package com.velvatra.lux.utils

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

import common.GodIncomeHeaderHolder

enum class LuxFonts {
    LUX {
        override fun valueOf(): Any {
            AppMethodBeat.i(141323)
            val path = fontPath()
            AppMethodBeat.o(141323)
            return path
        }

        // Unlike the other constants, no patch is consulted here, so this path always comes back
        // unchanged.
        fun fontPath(): String {
            return "fonts/luxiconfont.ttf"
        }
    },
    GILROY_BOLD {
        override fun valueOf(): Any {
            AppMethodBeat.i(141305)
            val id = fontResId()
            AppMethodBeat.o(141305)
            return id
        }

        fun fontResId(): Int {
            // A loaded patch may supply the result instead.
            val result = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7525, 0)
            if (result.isSupported) {
                return result.result as Int
            }
            AppMethodBeat.i(141304)
            val id: Int = GodIncomeHeaderHolder.gilroyBold
            AppMethodBeat.o(141304)
            return id
        }
    },
    GILROY_EXTRA_BOLD_ITALIC {
        override fun valueOf(): Any {
            AppMethodBeat.i(141312)
            val id = fontResId()
            AppMethodBeat.o(141312)
            return id
        }

        fun fontResId(): Int {
            val result = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7526, 0)
            if (result.isSupported) {
                return result.result as Int
            }
            AppMethodBeat.i(141310)
            val id: Int = GodIncomeHeaderHolder.gilroyExtraBoldItalic
            AppMethodBeat.o(141310)
            return id
        }
    },
    GILROY_MEDIUM {
        override fun valueOf(): Any {
            AppMethodBeat.i(141320)
            val id = fontResId()
            AppMethodBeat.o(141320)
            return id
        }

        fun fontResId(): Int {
            val result = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7527, 0)
            if (result.isSupported) {
                return result.result as Int
            }
            AppMethodBeat.i(141319)
            val id: Int = GodIncomeHeaderHolder.gilroyMedium
            AppMethodBeat.o(141319)
            return id
        }
    },
    GILROY_REGULAR {
        // Runs the patch check inline and narrows the return type to Int, which an override of
        // valueOf(): Any allows; it records no trace markers.
        override fun valueOf(): Int {
            val result = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7528, 0)
            if (result.isSupported) {
                return result.result as Int
            }
            return GodIncomeHeaderHolder.gilroyRegular
        }
    },
    DIN_ALTERNATE_BOLD {
        override fun valueOf(): Any {
            AppMethodBeat.i(141302)
            val id = fontResId()
            AppMethodBeat.o(141302)
            return id
        }

        fun fontResId(): Int {
            val result = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7524, 0)
            if (result.isSupported) {
                return result.result as Int
            }
            AppMethodBeat.i(141301)
            val id: Int = GodIncomeHeaderHolder.dinAlternateBold
            AppMethodBeat.o(141301)
            return id
        }
    };

    /**
     * Takes no arguments, so it does not clash with the generated valueOf(String) that looks a
     * constant up by name.
     */
    abstract fun valueOf(): Any
}

/*
 * Routes every log call through one replaceable ILog held in the companion object. Each static
 * method passes its tag and message to the ILog last given to setLog, or else to the default,
 * which writes to android.util.Log. Calling setLog changes the target only for calls made after
 * it. Because of @JvmStatic, Java callers can write LogUtil.d(...) without going through
 * Companion.
 */
package com.tencent.karaoke.audiobasesdk.util

import android.util.Log

import com.bx.soraka.trace.core.AppMethodBeat

class LogUtil {

    companion object {

        // Default logger backed by android.util.Log; can be replaced through setLog
        internal var proxy: ILog = object : ILog {
            override fun v(tag: String?, msg: String?) {
                AppMethodBeat.i(117924)
                // A null message is passed on as an empty string, and the same holds for d, i, w
                // and the two-argument e.
                Log.v(tag, msg ?: "")
                AppMethodBeat.o(117924)
            }

            override fun d(tag: String?, msg: String?) {
                AppMethodBeat.i(117925)
                Log.d(tag, msg ?: "")
                AppMethodBeat.o(117925)
            }

            override fun i(tag: String?, msg: String?) {
                AppMethodBeat.i(117927)
                Log.i(tag, msg ?: "")
                AppMethodBeat.o(117927)
            }

            override fun w(tag: String?, msg: String?) {
                AppMethodBeat.i(117928)
                Log.w(tag, msg ?: "")
                AppMethodBeat.o(117928)
            }

            override fun e(tag: String?, msg: String?) {
                AppMethodBeat.i(117930)
                Log.e(tag, msg ?: "")
                AppMethodBeat.o(117930)
            }

            override fun e(tag: String?, msg: String?, t: Throwable?) {
                AppMethodBeat.i(117931)
                // Here msg is passed to Log.e unchanged, with no empty-string substitution,
                // together with the throwable.
                Log.e(tag, msg, t)
                AppMethodBeat.o(117931)
            }

            // android.util.Log keeps no buffer, so there is nothing to flush
            override fun flush() {
            }
        }


        /**
         * This swaps the shared proxy, so every static method below, including flush, uses p from
         * then on.
         */
        fun setLog(p: ILog) {
            AppMethodBeat.i(117939)
            proxy = p
            AppMethodBeat.o(117939)
        }

        @JvmStatic
        fun v(tag: String?, msg: String?) {
            AppMethodBeat.i(117940)
            proxy.v(tag, msg)
            AppMethodBeat.o(117940)
        }

        @JvmStatic
        fun d(tag: String?, msg: String?) {
            AppMethodBeat.i(117941)
            proxy.d(tag, msg)
            AppMethodBeat.o(117941)
        }

        @JvmStatic
        fun i(tag: String?, msg: String?) {
            AppMethodBeat.i(117942)
            proxy.i(tag, msg)
            AppMethodBeat.o(117942)
        }

        @JvmStatic
        fun w(tag: String?, msg: String?) {
            AppMethodBeat.i(117943)
            proxy.w(tag, msg)
            AppMethodBeat.o(117943)
        }

        @JvmStatic
        fun e(tag: String?, msg: String?) {
            AppMethodBeat.i(117944)
            proxy.e(tag, msg)
            AppMethodBeat.o(117944)
        }

        @JvmStatic
        fun e(tag: String?, msg: String?, t: Throwable?) {
            AppMethodBeat.i(117946)
            proxy.e(tag, msg, t)
            AppMethodBeat.o(117946)
        }

        /**
         * With the default proxy this does nothing. Only an ILog set through setLog can make flush
         * have an effect.
         */
        @JvmStatic
        fun flush() {
            AppMethodBeat.i(117947)
            proxy.flush()
            AppMethodBeat.o(117947)
        }
    }
}

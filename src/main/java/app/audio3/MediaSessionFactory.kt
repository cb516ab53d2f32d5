/*
 * Builds a new MediaSessionDelegateImp on every call, so each caller gets its own allowed, active
 * and player state.
 */
package app.audio3

import com.bx.soraka.trace.core.AppMethodBeat

/**
 *  <pre>
 *   @desc 媒体会话工厂类，主要是构造MediaSessionDelegate的实现类
 *  </pre>
 */
object MediaSessionFactory {

    @JvmStatic
    fun createMediaSessionDelegate(): MediaSessionDelegate {
        AppMethodBeat.i(38147)

        val delegate = MediaSessionDelegateImp()

        AppMethodBeat.o(38147)

        return delegate
    }
}

/*
 * Helpers for throwing errors out of RxJava code.
 */
package app.rx;

import com.bx.soraka.trace.core.AppMethodBeat;

import io.reactivex.annotations.NonNull;

import io.reactivex.internal.util.ExceptionHelper;

public final class Exceptions {
    @NonNull
    public static RuntimeException propagate(@NonNull Throwable throwable) {
        AppMethodBeat.i(81341);
        // RxJava's wrapOrThrow throws an Error itself, returns a RuntimeException as it is, and
        // wraps any other throwable.
        RuntimeException exception = ExceptionHelper.wrapOrThrow(throwable);
        AppMethodBeat.o(81341);
        throw exception;
    }

    public static void rethrowFatal(@NonNull Throwable e) {
        // Any throwable other than these three types returns normally.
        if (e instanceof VirtualMachineError) {
            throw ((VirtualMachineError) e);
        } else if (e instanceof ThreadDeath) {
            throw ((ThreadDeath) e);
        } else if (e instanceof LinkageError) {
            throw ((LinkageError) e);
        }
    }
}

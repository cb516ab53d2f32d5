package app.taltalin;

import android.os.Looper;

import androidx.annotation.RestrictTo;

import com.bx.soraka.trace.core.AppMethodBeat;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposables;

/**
 * <p>
 * Pre-condition checks.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RxPreconditions {

    /**
     * <p>
     * Throws a {@link NullPointerException} if {@code value} is {@code null}.
     */
    public static void checkNotNull(Object value, String name) {
        AppMethodBeat.i(110436);
        if (value == null) {
            final NullPointerException error = new NullPointerException(name);
            // Each exit path calls AppMethodBeat.o before leaving, including this throw.
            AppMethodBeat.o(110436);
            throw error;
        }
        AppMethodBeat.o(110436);
    }

    /**
     * <p>
     * Checks if the current thread is the main thread and emits an error to the given
     * controller if not.
     *
     * @return true if the current thread is the main thread.
     */
    public static boolean checkMainThread(Observer<?> controller) {
        AppMethodBeat.i(110438);
        // A thread without a looper yields null here, which also fails the main-looper check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // onSubscribe is delivered before onError, so the controller gets a subscription
            // before any terminal event.
            controller.onSubscribe(Disposables.empty());
            controller.onError(new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            AppMethodBeat.o(110438);
            return false;
        }
        AppMethodBeat.o(110438);
        return true;
    }
}

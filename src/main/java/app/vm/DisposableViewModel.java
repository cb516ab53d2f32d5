package app.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import androidx.lifecycle.AndroidViewModel;

/**
 * View model that gathers disposables registered during its life and hands them to clear() when
 * cleared.
 */
public class DisposableViewModel
    extends AndroidViewModel {

    private final CompositeDisposable mCompositeDisposable;

    public DisposableViewModel(@NonNull Application application) {
        super(application);
        AppMethodBeat.i(35815);
        mCompositeDisposable = new CompositeDisposable();
        AppMethodBeat.o(35815);
    }

    @Override
    public void onCleared() {
        // When the dispatcher reports isSupported, the whole body is skipped; the same guard opens
        // most methods below.
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5486, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(35820);
        super.onCleared();
        // Runs after super.onCleared(), so anything registered is handed over exactly once, at the
        // end.
        mCompositeDisposable.clear();
        AppMethodBeat.o(35820);
    }

    /**
     * Every disposable passed here goes to the same object that onCleared calls clear() on.
     */
    public void register(Disposable disposable) {
        if (PatchDispatcher.dispatch(new Object[]{disposable}, this, false, 5486, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(35818);
        mCompositeDisposable.add(disposable);
        AppMethodBeat.o(35818);
    }
}

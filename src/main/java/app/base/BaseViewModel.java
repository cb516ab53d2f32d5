/*
 * Deprecated view model that adds nothing to DisposableViewModel except an empty release hook,
 * which nothing in this class calls and subclasses may override.
 */
package app.base;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.vm.DisposableViewModel;

import androidx.lifecycle.MutableLiveData;

@Deprecated
public class BaseViewModel extends DisposableViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
        AppMethodBeat.i(13996);
        new MutableLiveData<>();
        AppMethodBeat.o(13996);
    }

    public void release() {
    }
}

/*
 * Loads a media cursor for one album and publishes it through cursorLiveData so that observers
 * receive it. MediaCursorLoader builds the cursor from the application context, the album and the
 * picker's default MIME types. A null cursor is dropped, so observers keep whatever value they had
 * before.
 */
package app.album.preview;

import android.app.Application;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.bx.imagepicker.imagepick.imagepicker.model.Album;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import androidx.lifecycle.MutableLiveData;
import media.MediaCursorLoader;
import picker.PickerConfig;
import app.vm.DisposableViewModel;

public class AlbumCursorViewModel extends DisposableViewModel {

    /**
     * Created once in the constructor and never replaced. It holds the last non-null cursor that
     * loadAlbumCursor produced.
     */
    public MutableLiveData<Cursor> cursorLiveData;

    public AlbumCursorViewModel(@NonNull Application application) {
        super(application);
        AppMethodBeat.i(147854);
        cursorLiveData = new MutableLiveData<>();
        AppMethodBeat.o(147854);
    }


    /**
     * Runs synchronously on the calling thread. Because setValue is used, this must be called on
     * the main thread.
     */
    public void loadAlbumCursor(Album album) {
        if (PatchDispatcher.dispatch(new Object[]{album}, this, false, 3908, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(147855);
        Cursor cursor = MediaCursorLoader.newInstance(getApplication(), album, false, PickerConfig.getDefault().mimeTypes).loadCursor();
        if (cursor != null) {
            cursorLiveData.setValue(cursor);
        }
        AppMethodBeat.o(147855);
    }

}

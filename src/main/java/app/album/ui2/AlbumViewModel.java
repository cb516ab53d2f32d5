/*
 * Queries the media items of an album and publishes the resulting Cursor through cursorLiveData
 * for observers.
 */
package app.album.ui2;

import android.app.Application;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.luxalbum.model.Album;
import com.velvatra.avenger.base.PatchDispatcher;

import lifecycle.MutableValue;

import app.vm.DisposableViewModel;

import album.picker.PickerConfig;

import loader.ItemQuery;

public class AlbumViewModel extends DisposableViewModel {

    /**
     * Created once in the constructor, so observers can subscribe before any album is loaded.
     */
    public MutableValue<Cursor> cursorLiveData;

    public AlbumViewModel(@NonNull Application application) {
        super(application);
        AppMethodBeat.i(14053);
        this.cursorLiveData = new MutableValue<>();
        AppMethodBeat.o(14053);
    }

    public void loadAlbum(Album album) {
        if (PatchDispatcher.dispatch(new Object[]{album}, this, false, 5000, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(14054);
        // The query runs on the calling thread via execute() and is limited to the media type set
        // in PickerConfig.
        Cursor cursor = ItemQuery.query(this.getApplication(), album, false, PickerConfig.getInstance().mediaType).execute();
        // A null cursor leaves the previous value in place, so observers see no update.
        if (cursor != null) {
            cursorLiveData.setValue(cursor);
        }
        AppMethodBeat.o(14054);
    }
}

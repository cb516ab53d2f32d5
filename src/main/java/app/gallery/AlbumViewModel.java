/*
 * Loads the device's albums and their media cursors, and keeps the picker's shared state in
 * LiveData fields. requestAlbums reads the album cursor on an io thread and copies each row into
 * an Album. Back on the main thread it publishes the list and picks the first album whose isAll is
 * true. loadAlbumData then starts three separate cursor queries, for images, videos and all media,
 * and their results are posted to imageCursor, videoCursor and allMediaCursor. loadBanner fetches
 * banner data over the network into bannerData, updateSelection edits the SelectedMedia held in
 * selectedItems, and every subscription is handed to register.
 */
package app.gallery;

import android.app.Application;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.bx.imagepicker.imagepick.imagepicker.helper.MimeType;
import com.bx.imagepicker.imagepick.imagepicker.model.Album;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.imagepicker.imagepick.imagepicker.ui.imgpicker.BottomSheetBehavior;
import com.bx.imagepicker.imagepick.repository.model.AlbumBannerBO;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.bean.ResponseResult;
import com.elralix.net.lift.ResultSubscriber;
import com.velvatra.avenger.base.PatchDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import api.AlbumApi;

import log.Logger;

import androidx.lifecycle.MutableLiveData;

import media.AlbumCursorLoader;
import media.MediaCursorLoader;
import media.SelectedMedia;

import monitor.AlbumCursorMonitor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import picker.PickerConfig;

import app.vm.DisposableViewModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AlbumViewModel extends DisposableViewModel {

    /**
     * Receives the cursor a loadCursor query produced. Each load method passes one that records
     * the cursor with AlbumCursorMonitor and posts it to the matching LiveData.
     */
    public static interface CursorCallback {
        void onCursor(Cursor cursor);
    }

    //相册列表
    public MutableLiveData<List<Album>> albums;
    //专辑图片列表
    public MutableLiveData<Cursor> imageCursor;
    //专辑视频列表
    public MutableLiveData<Cursor> videoCursor;
    //专辑所有媒体列表
    public MutableLiveData<Cursor> allMediaCursor;
    //当前选中的相册
    public MutableLiveData<Album> selectedAlbum;
    //Banner数据
    public MutableLiveData<AlbumBannerBO> bannerData;

    public MutableLiveData<BottomSheetBehavior> bottomSheetState;

    /**
     * Starts with a new SelectedMedia from the constructor, so getValue is non-null unless null is
     * set later; updateSelection relies on this.
     */
    public MutableLiveData<SelectedMedia> selectedItems;

    public MutableLiveData<Integer> selectedCount;


    public AlbumViewModel(@NonNull Application application) {
        super(application);
        AppMethodBeat.i(142715);
        albums = new MutableLiveData<>();
        imageCursor = new MutableLiveData<>();
        videoCursor = new MutableLiveData<>();
        allMediaCursor = new MutableLiveData<>();
        selectedAlbum = new MutableLiveData<>();
        bannerData = new MutableLiveData<>();
        bottomSheetState = new MutableLiveData<>();
        selectedItems = new MutableLiveData<>(new SelectedMedia());
        selectedCount = new MutableLiveData<>();
        AppMethodBeat.o(142715);
    }

    /**
     * Runs on the io thread inside loadCursor's Observable. A non-null cursor is emitted and the
     * stream completed, while a null cursor emits nothing. Exceptions from loading are only
     * logged, so loadCursor's error handler does not receive them. The cursor is emitted open, and
     * closing it is left to whoever consumes it downstream.
     */
    private void queryCursor(Album album, boolean originalEnabled, Set mimeSet, ObservableEmitter emitter) throws Exception {
        if (PatchDispatcher.dispatch(new Object[]{album, new Boolean(originalEnabled), mimeSet, emitter}, this, false, 3873, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(142737);
        try {
            Cursor cursor = MediaCursorLoader.newInstance(getApplication(), album, originalEnabled, mimeSet).loadCursor();
            if (cursor != null) {
                emitter.onNext(cursor);
                emitter.onComplete();
            }
        } catch (Exception e) {
            Logger.log("查询图片/视频发生异常1：" + e.getMessage());
        }
        AppMethodBeat.o(142737);
    }

    public void requestAlbums() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3873, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(142717);
        // observeOn moves the result to the main thread, which onAlbumsLoaded needs because it
        // calls setValue.
        register(Observable.<List<Album>>create(emitter -> queryAlbums(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(albums -> onAlbumsLoaded(albums), throwable -> {
                    if (PatchDispatcher.dispatch(new Object[]{throwable}, null, true, 3873, 17).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(142743);
                    Logger.log("查询图片/视频相册发生异常：" + throwable.getMessage());
                    AppMethodBeat.o(142743);
                }));
        AppMethodBeat.o(142717);
    }

    public void loadAlbumData(Album album) {
        if (PatchDispatcher.dispatch(new Object[]{album}, this, false, 3873, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(142718);
        // The three queries are independent subscriptions, so their cursors can arrive in any
        // order.
        loadImages(album);
        loadVideos(album);
        loadAllMedia(album);
        AppMethodBeat.o(142718);
    }

    /**
     * Uses postValue because loadCursor calls back on the io thread without observeOn, and
     * LiveData.setValue may only be called on the main thread.
     */
    private void notifyVideoCursor(Album album, Cursor cursor) {
        if (PatchDispatcher.dispatch(new Object[]{album, cursor}, this, false, 3873, 15).isSupported) {
            return;
        }
        AppMethodBeat.i(142739);
        AlbumCursorMonitor.getInstance().record(album, cursor, "video");
        videoCursor.postValue(cursor);
        AppMethodBeat.o(142739);
    }

    private void notifyImageCursor(Album album, Cursor cursor) {
        if (PatchDispatcher.dispatch(new Object[]{album, cursor}, this, false, 3873, 16).isSupported) {
            return;
        }
        AppMethodBeat.i(142742);
        // The monitor tag separates image cursors from the "video" and "all-media" ones recorded
        // by the sibling methods.
        AlbumCursorMonitor.getInstance().record(album, cursor, "image");
        imageCursor.postValue(cursor);
        AppMethodBeat.o(142742);
    }

    private void notifyAllMediaCursor(Album album, Cursor cursor) {
        if (PatchDispatcher.dispatch(new Object[]{album, cursor}, this, false, 3873, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(142738);
        AlbumCursorMonitor.getInstance().record(album, cursor, "all-media");
        allMediaCursor.postValue(cursor);
        AppMethodBeat.o(142738);
    }

    /**
     * 查询所有相册
     *
     * @param emitter 相册查询发射器
     * @throws Exception
     */
    private void queryAlbums(ObservableEmitter emitter) throws Exception {
        if (PatchDispatcher.dispatch(new Object[]{emitter}, this, false, 3873, 19).isSupported) {
            return;
        }
        AppMethodBeat.i(142747);
        Cursor cursor = null;
        try {
            // Every row is copied into an Album before the finally block closes the cursor, so no
            // album cursor outlives this method. A null or empty cursor still emits an empty list.
            // On an exception nothing is emitted and the message is only logged.
            cursor = AlbumCursorLoader.newInstance(getApplication(), false).loadCursor();
            List<Album> albumList = new ArrayList<>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Album album = Album.valueOf(cursor);
                    albumList.add(album);
                } while (cursor.moveToNext());
            }
            emitter.onNext(albumList);
            emitter.onComplete();
        } catch (Exception e) {
            Logger.logTagged("", e.getMessage() + "");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            AppMethodBeat.o(142747);
        }
    }

    private void onAlbumsLoaded(List<Album> albums) throws Exception {
        if (PatchDispatcher.dispatch(new Object[]{albums}, this, false, 3873, 18).isSupported) {
            return;
        }
        AppMethodBeat.i(142745);
        this.albums.setValue(albums);
        // The loop stops at the first isAll album. If there is none, the list is still published,
        // but no album is selected and no media is loaded.
        for (Album album : albums) {
            if (album.isAll()) {
                this.selectedAlbum.setValue(album);
                loadAlbumData(album);
                AppMethodBeat.o(142745);
                return;
            }
        }
        AppMethodBeat.o(142745);
    }

    public final void loadAllMedia(Album album) {
        if (PatchDispatcher.dispatch(new Object[]{album}, this, false, 3873, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(142723);
        // All-media loads always pass false for originalEnabled, while images and videos use
        // PickerConfig's default setting.
        loadCursor(album, MimeType.ofAllType(), false, cursor -> notifyAllMediaCursor(album, cursor));
        AppMethodBeat.o(142723);
    }

    public final void loadVideos(Album album) {
        if (PatchDispatcher.dispatch(new Object[]{album}, this, false, 3873, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(142721);
        loadCursor(album, MimeType.ofVideo(), PickerConfig.getDefault().originalEnabled, cursor -> notifyVideoCursor(album, cursor));
        AppMethodBeat.o(142721);
    }

    public final void loadImages(Album album) {
        if (PatchDispatcher.dispatch(new Object[]{album}, this, false, 3873, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(142719);
        loadCursor(album, MimeType.ofImage(), PickerConfig.getDefault().originalEnabled, cursor -> notifyImageCursor(album, cursor));
        AppMethodBeat.o(142719);
    }

    public final void loadCursor(Album album, Set<MimeType> mixTypes, boolean originalEnabled, CursorCallback callback) {
        if (PatchDispatcher.dispatch(new Object[]{album, mixTypes, new Boolean(originalEnabled), callback}, this, false, 3873, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(142727);
        // queryCursor runs on an io thread, and with no observeOn the callback runs on that same
        // thread, so callbacks must post to LiveData rather than call setValue. A null cursor is
        // skipped before the callback.
        register(Observable.<Cursor>create(emitter -> queryCursor(album, originalEnabled, mixTypes, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe(cursor -> {
                    if (PatchDispatcher.dispatch(new Object[]{callback, cursor}, null, true, 3873, 12).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(142736);
                    if (cursor != null) {
                        callback.onCursor(cursor);
                    }
                    AppMethodBeat.o(142736);
                }, throwable -> {
                    if (PatchDispatcher.dispatch(new Object[]{throwable}, null, true, 3873, 11).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(142735);
                    Logger.log("查询图片/视频发生异常：" + throwable.getMessage());
                    AppMethodBeat.o(142735);
                }));
        AppMethodBeat.o(142727);
    }

    public void loadBanner() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3873, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(142728);
        Flowable<ResponseResult<AlbumBannerBO>> observable = AlbumApi.getAlbumBanner();
        // onSuccess casts the payload to AlbumBannerBO and routes it through onBannerLoaded, which
        // posts it to bannerData from whatever thread delivers it.
        ResultSubscriber resultSubscriber = new ResultSubscriber(false) {

            public void onBannerLoaded(AlbumBannerBO bo) {
                if (PatchDispatcher.dispatch(new Object[]{bo}, this, false, 3872, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(142697);
                super.onSuccess(bo);
                bannerData.postValue(bo);
                AppMethodBeat.o(142697);
            }

            @Override
            public void onError(@NotNull Throwable t) {
                if (PatchDispatcher.dispatch(new Object[]{t}, this, false, 3872, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(142698);
                // Errors are printed and nothing is posted, so bannerData keeps its previous
                // value.
                super.onError(t);
                t.printStackTrace();
                AppMethodBeat.o(142698);
            }

            @Override
            public void onFailure(@Nullable String msg, @Nullable String errCode) {
                if (PatchDispatcher.dispatch(new Object[]{msg, errCode}, this, false, 3872, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(142699);
                super.onFailure(msg, errCode);
                AppMethodBeat.o(142699);
            }

            @Override
            public void onSuccess(Object obj) {
                AppMethodBeat.i(142700);
                onBannerLoaded((AlbumBannerBO) obj);
                AppMethodBeat.o(142700);
            }
        };
        observable.subscribeWith(resultSubscriber);
        // Registered so the request's lifetime follows the other subscriptions of this view model.
        register((Disposable) resultSubscriber);
        AppMethodBeat.o(142728);
    }

    public void updateSelection(List<AlbumItem> result, int position) {
        if (PatchDispatcher.dispatch(new Object[]{result, new Integer(position)}, this, false, 3873, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(142729);
        // Mutates the current SelectedMedia in place with replace, then sets the same object again
        // so observers are notified. Because setValue is used, this must be called on the main
        // thread.
        SelectedMedia select = selectedItems.getValue();
        select.replace(result, position);
        this.selectedItems.setValue(select);
        AppMethodBeat.o(142729);
    }

}

/*
 * Queries the device's external image store through a CursorLoader and groups the returned rows
 * into MediaFolder objects by parent directory, with a combined folder of every kept image placed
 * first. The constructor starts the loader, the LoaderManager calls onCreateLoader and then
 * onLoadFinished, and onLoadFinished hands the cursor to loadFolders. loadFolders reuses the
 * folder list already held by SelectionManager when its first folder has images. Otherwise
 * scanImages walks the cursor on an io thread, and dispatchFolders stores the result in
 * SelectionManager and reports it to the callback on the main thread. The folders field is cleared
 * and refilled on each scan.
 */
package app.media.picker;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.ImageColumns;

import androidx.fragment.app.FragmentActivity;

import com.bx.imagepicker.imagepick.data.model.MediaFolder;
import com.bx.imagepicker.imagepick.data.model.image.ImageItem;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import res.ResourceIds2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 加载图片并按所在文件夹分组
 */
public class ImageFolderLoader implements LoaderManager.LoaderCallbacks {
    public FragmentActivity activity;
    public ImageFoldersCallback callback;
    /**
     * Columns are used by position: [1] is the file path used for filtering, [6] is the date-added
     * sort column, and scanImages reads every column by the same indexes, so reordering this array
     * changes both the queries and the parsing.
     */
    public final String[] projection = new String[] { ImageColumns.DISPLAY_NAME, ImageColumns.DATA, ImageColumns.SIZE, ImageColumns.WIDTH, ImageColumns.HEIGHT, ImageColumns.MIME_TYPE,
            ImageColumns.DATE_ADDED, };
    /**
     * Reused across scans; this same list object is emitted to dispatchFolders and so ends up in
     * SelectionManager and the callback.
     */
    public ArrayList<MediaFolder> folders = new ArrayList<>();

    public interface ImageFoldersCallback {
        void onFoldersLoaded(List<MediaFolder> arrayList);
    }

    /**
     * A null path starts loader id 0 over all images; a non-null path is put in the bundle under
     * "path" and starts loader id 1, which onCreateLoader reads back with the same key.
     */
    public ImageFolderLoader(FragmentActivity fragmentActivity, String str, ImageFoldersCallback imageCallback) {
        AppMethodBeat.i(142207);
        this.activity = fragmentActivity;
        this.callback = imageCallback;
        LoaderManager supportLoaderManager = fragmentActivity.getSupportLoaderManager();
        if (str == null) {
            supportLoaderManager.initLoader(0, null, this);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("path", str);
            supportLoaderManager.initLoader(1, bundle, this);
        }
        AppMethodBeat.o(142207);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // When the dispatch result reports isSupported, its result is returned in place of the
        // loader built below.
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{new Integer(i), bundle}, this, false, 3834, 0);
        if (dispatch.isSupported) {
            return (Loader) dispatch.result;
        }
        AppMethodBeat.i(142211);
        CursorLoader bVar = null;
        if (i == 0) {
            // Id 0 keeps rows typed "image/jpeg", "image/png" or "image/jpg", newest DATE_ADDED
            // first; the bundle is not read, so it may be null.
            bVar = new CursorLoader(activity, Images.Media.EXTERNAL_CONTENT_URI, projection, "mime_type=? or mime_type=? or mime_type=?", new String[] { "image/jpeg", "image/png", "image/jpg" }, projection[6] + " DESC");
        }
        if (i == 1) {
            // Id 1 matches the path as a substring anywhere in DATA, e.g. "/DCIM" matches
            // ".../DCIM/Camera/a.jpg", and keeps only JPEG and PNG; the bundle must be non-null
            // here.
            bVar = new CursorLoader(activity, Images.Media.EXTERNAL_CONTENT_URI, projection, projection[1] + " like ? and (mime_type=? or mime_type=?)", new String[] { "%" + bundle.getString("path") + "%", "image/jpeg", "image/png" }, projection[6] + " DESC");
        }
        AppMethodBeat.o(142211);
        // Any id other than 0 or 1 returns null.
        return bVar;
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @SuppressLint("CheckResult")
    public void loadFolders(Loader<Cursor> loader, Cursor data) {
        if (PatchDispatcher.dispatch(new Object[] { loader, data }, this, false, 3834, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(142216);
        // Folders already in SelectionManager are reused when the first folder holds images, so
        // the new cursor is not scanned at all.
        if (SelectionManager.getInstance().getFolders() != null && SelectionManager.getInstance().getFolders().size() > 0 && SelectionManager.getInstance().getFolders().get(0).imageItems != null
                && SelectionManager.getInstance().getFolders().get(0).imageItems.size() > 0) {
            callback.onFoldersLoaded(SelectionManager.getInstance().getFolders());
        } else {
            // Scanning runs on the io scheduler and the result is delivered on the main thread. If
            // data is null, scanImages emits nothing, so dispatchFolders and the callback are not
            // reached.
            Observable.<ArrayList<MediaFolder>>create(emitter -> scanImages(data, emitter))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(arrayList -> dispatchFolders(arrayList));
        }
        AppMethodBeat.o(142216);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onLoadFinished(Loader loader, Object obj) {
        AppMethodBeat.i(142220);
        loadFolders(loader, (Cursor) obj);
        AppMethodBeat.o(142220);
    }

    private void dispatchFolders(ArrayList<MediaFolder> folders2) throws Exception {
        if (PatchDispatcher.dispatch(new Object[]{folders2}, this, false, 3834, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(142222);
        // Stored before the callback, so its handler can already read the new list through
        // SelectionManager.
        SelectionManager.getInstance().setFolders(folders2);
        callback.onFoldersLoaded(folders2);
        AppMethodBeat.o(142222);
    }

    private void scanImages(Cursor data, ObservableEmitter<ArrayList<MediaFolder>> emitter) throws Exception {
        if (PatchDispatcher.dispatch(new Object[]{data, emitter}, this, false, 3834, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(142227);
        if (data != null) {
            folders.clear();
            // Rewinds to before the first row so a cursor that was already read is walked again
            // from the start.
            data.moveToPosition(-1);
            ArrayList<ImageItem> arrayList = new ArrayList<>();
            while (data.moveToNext()) {
                String string = data.getString(data.getColumnIndexOrThrow(projection[0]));
                String string2 = data.getString(data.getColumnIndexOrThrow(projection[1]));
                long j = data.getLong(data.getColumnIndexOrThrow(projection[2]));
                int i = data.getInt(data.getColumnIndexOrThrow(projection[3]));
                int i2 = data.getInt(data.getColumnIndexOrThrow(projection[4]));
                String string3 = data.getString(data.getColumnIndexOrThrow(projection[5]));
                long j2 = data.getLong(data.getColumnIndexOrThrow(projection[6]));
                // Rows with no path are skipped; files that are missing or empty on disk, or have
                // no parent directory, are dropped below.
                if (string2 == null) {
                    continue;
                }
                File file = new File(string2);
                if (file.exists() && file.length() > 0) {
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.name = string;
                        imageItem.path = string2;
                        imageItem.size = j;
                        imageItem.width = i;
                        imageItem.height = i2;
                        imageItem.mimeType = string3;
                        imageItem.addTime = j2;
                        arrayList.add(imageItem);
                        // This MediaFolder is built per row as a lookup key; contains and indexOf
                        // compare through MediaFolder's equals, so grouping by directory depends
                        // on that. When no match is found, it becomes the new folder, with this
                        // image, the newest in it given the sort, as cover.
                        MediaFolder next = new MediaFolder();
                        next.name = parentFile.getName();
                        next.path = parentFile.getAbsolutePath();
                        if (!folders.contains(next)) {
                            ArrayList<ImageItem> arrayList2 = new ArrayList<>();
                            arrayList2.add(imageItem);
                            next.imageCover = imageItem;
                            next.imageItems = arrayList2;
                            folders.add(next);
                        } else {
                            folders.get(folders.indexOf(next)).imageItems.add(imageItem);
                        }
                    }
                }
            }
            // Example: three kept images in two directories give [all, dirA, dirB], where the
            // combined folder at index 0 takes its name from the string resource, path "/", the
            // first kept row as cover and all three images.
            if (data.getCount() > 0 && arrayList.size() > 0) {
                MediaFolder mediaFolder = new MediaFolder();
                mediaFolder.name = activity.getResources().getString(ResourceIds2.allImagesFolderName);
                mediaFolder.path = "/";
                mediaFolder.imageCover = arrayList.get(0);
                mediaFolder.imageItems = arrayList;
                if (!folders.contains(mediaFolder)) {
                    folders.add(0, mediaFolder);
                }
            }
            // Emits the shared folders field itself, not a copy.
            emitter.onNext(folders);
        }
        AppMethodBeat.o(142227);
    }
}

/*
 * Loads videos from the device's external video store through a CursorLoader and groups them by
 * parent directory into MediaFolder objects, with a combined folder of every kept video placed
 * first. The constructor starts loader id 0 or 1, onCreateLoader builds the query, and
 * onLoadFinished passes the cursor to loadVideoFolders. That method reads the cursor on the
 * calling thread, then stores the folders field in SelectionManager and hands it to the callback,
 * replacing whatever ImageFolderLoader stored there.
 */
package app.media.picker;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Video;
import android.provider.MediaStore.Video.VideoColumns;

import androidx.fragment.app.FragmentActivity;

import com.bx.imagepicker.imagepick.data.model.MediaFolder;
import com.bx.imagepicker.imagepick.data.model.video.VideoItem;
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

/**
 * 与ImageFolderLoader基本一致
 */
public class VideoFolderLoader implements LoaderManager.LoaderCallbacks {
    public FragmentActivity activity;
    public VideoFoldersCallback callback;
    // 设置uri的ContentResolver.query()传入的"projection"。
    @SuppressLint("InlinedApi")
    public final String[] projection = new String[] { VideoColumns.DISPLAY_NAME, VideoColumns.DATA, VideoColumns.SIZE, VideoColumns.WIDTH, VideoColumns.HEIGHT, VideoColumns.MIME_TYPE,
            VideoColumns.DATE_ADDED, VideoColumns.DURATION, VideoColumns._ID };

    public ArrayList<MediaFolder> folders = new ArrayList<>();

    public interface VideoFoldersCallback {
        void onFoldersLoaded(List<MediaFolder> arrayList);
    }

    /**
     * Same path handling as ImageFolderLoader: null starts id 0, otherwise id 1 with the path
     * under "path".
     */
    public VideoFolderLoader(FragmentActivity fragmentActivity, String str, VideoFoldersCallback photoFoldersCallback) {
        AppMethodBeat.i(142234);
        this.activity = fragmentActivity;
        this.callback = photoFoldersCallback;
        LoaderManager supportLoaderManager = fragmentActivity.getSupportLoaderManager();
        if (str == null) {
            supportLoaderManager.initLoader(0, null, this);
            AppMethodBeat.o(142234);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("path", str);
        supportLoaderManager.initLoader(1, bundle, this);
        AppMethodBeat.o(142234);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        AppMethodBeat.i(142241);
        loadVideoFolders(loader, (Cursor) data);
        AppMethodBeat.o(142241);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{new Integer(i), bundle}, this, false, 3835, 0);
        if (dispatch.isSupported) {
            return (Loader) dispatch.result;
        }
        AppMethodBeat.i(142237);
        CursorLoader bVar = null;
        if (i == 0) {
            // Id 0 has no selection, so every video row is returned, newest DATE_ADDED first;
            // projection[6] is DATE_ADDED and projection[1] is DATA, so the column order fixes
            // both queries and the reads in loadVideoFolders.
            bVar = new CursorLoader(activity, Video.Media.EXTERNAL_CONTENT_URI, projection,  null , null , projection[6] + " DESC");
        }
        if (i == 1) {
            // Id 1 keeps rows whose DATA contains the path anywhere, with the bundle required
            // non-null; any other id returns null.
            bVar = new CursorLoader(activity, Video.Media.EXTERNAL_CONTENT_URI, projection, projection[1] + " like ?", new String[] { "%" + bundle.getString("path") + "%" }, projection[6] + " DESC");
        }
        AppMethodBeat.o(142237);
        return bVar;
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    public void loadVideoFolders(Loader<Cursor> loader, Cursor data) {
        if (PatchDispatcher.dispatch(new Object[]{loader, data}, this, false, 3835, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(142240);
        // With a null cursor the folders field is not cleared, so the previous result is stored
        // and reported again below.
        if (data != null) {
            folders.clear();
            data.moveToPosition(-1);
            ArrayList<VideoItem> arrayList = new ArrayList<>();
            while (data.moveToNext()) {
                String string = data.getString(data.getColumnIndexOrThrow(projection[0]));
                String string2 = data.getString(data.getColumnIndexOrThrow(projection[1]));
                // Rows with no path, and files that are missing or empty on disk, are skipped.
                if (string2 == null) {
                    continue;
                }
                File file = new File(string2);
                if (file.exists() && file.length() > 0) {
                    // Videos whose directory path contains "SampleVideo" or "sampleapp/video" are
                    // left out of every folder, including the combined one.
                    boolean contains = file.getParent().contains("SampleVideo");
                    boolean contains2 = file.getParent().contains("sampleapp/video");
                    if (!contains && !contains2) {
                        long j = data.getLong(data.getColumnIndexOrThrow(projection[2]));
                        int i = data.getInt(data.getColumnIndexOrThrow(projection[3]));
                        int i2 = data.getInt(data.getColumnIndexOrThrow(projection[4]));
                        String string3 = data.getString(data.getColumnIndexOrThrow(projection[5]));
                        long j2 = data.getLong(data.getColumnIndexOrThrow(projection[6]));
                        long j3 = data.getLong(data.getColumnIndexOrThrow(projection[7]));
                        // The _ID value is read and discarded; the column must still be present,
                        // because getColumnIndexOrThrow throws when it is missing.
                        data.getInt(data.getColumnIndexOrThrow(projection[8]));
                        VideoItem videoItem = new VideoItem();
                        videoItem.name = string;
                        videoItem.path = string2;
                        videoItem.size = j;
                        videoItem.width = i;
                        videoItem.height = i2;
                        videoItem.mimeType = string3;
                        videoItem.addTime = j2;
                        videoItem.duration = j3;
                        arrayList.add(videoItem);
                        // This MediaFolder is matched through contains and indexOf, which use
                        // MediaFolder's equals; when unmatched it becomes the new folder, with
                        // this video, the newest in it given the sort, as cover.
                        File parentFile = new File(string2).getParentFile();
                        MediaFolder mediaFolder = new MediaFolder();
                        mediaFolder.name = parentFile.getName();
                        mediaFolder.path = parentFile.getAbsolutePath();
                        if (!folders.contains(mediaFolder)) {
                            ArrayList<VideoItem> arrayList2 = new ArrayList<>();
                            arrayList2.add(videoItem);
                            mediaFolder.videoCover = videoItem;
                            mediaFolder.videoItems = arrayList2;
                            folders.add(mediaFolder);
                        } else {
                            folders.get(folders.indexOf(mediaFolder)).videoItems.add(videoItem);
                        }
                    }
                }
            }
            // Example: videos a and b in one directory and c in another give [all(a, b, c),
            // dir1(a, b), dir2(c)]; the combined folder is added here without a contains check.
            if (data.getCount() > 0 && arrayList.size() > 0) {
                MediaFolder mediaFolder2 = new MediaFolder();
                mediaFolder2.name = activity.getResources().getString(ResourceIds2.allVideosFolderName);
                mediaFolder2.path = "/";
                mediaFolder2.videoCover = arrayList.get(0);
                mediaFolder2.videoItems = arrayList;
                folders.add(0, mediaFolder2);
            }
        }
        // Runs even when the cursor is null, and synchronously, so the callback fires on the
        // thread that delivered onLoadFinished.
        SelectionManager.getInstance().setFolders(folders);
        callback.onFoldersLoaded(folders);
        AppMethodBeat.o(142240);
    }
}

/*
 * Loads the list of emoji picture URLs from the song-room API and queues one ResourceLoader
 * download per non-empty URL, each targeting the emoji cache directory from CacheDirUtil. preLoad
 * is the public entry point and calls only preloadEmoji, which subscribes the request through
 * RxSchedulers.ioToMain. The queueing loop and a cleanup runnable posted afterwards to
 * ResourceLoader share one set of file names. The cleanup deletes every cache entry whose name is
 * not in that set, so the directory ends up holding only this batch's files.
 */
package com.zalvozo.songroom.main.preload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.api.ApiSubscriber;
import com.zalvozo.songroom.api.ENTSongRoomService;
import com.zalvozo.songroom.util.CacheDirUtil;
import com.zalvozo.songroom.util.RxSchedulers;
import com.elralix.net.ApiServiceManager;
import com.elralix.net.response.ResponseFunc;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import loader.LoadCallback;
import loader.ResourceLoader;

public class EntSongRoomPreLoader {

    public static void preLoad(Context context) {
        AppMethodBeat.i(19954);
        // 预加载emoji
        preloadEmoji(context);
        AppMethodBeat.o(19954);
    }

    private static void preloadEmoji(final Context context) {
        AppMethodBeat.i(19956);
        ApiServiceManager.getInstance().obtainService(ENTSongRoomService.class)
                .getEmojiPictureList()
                .map(new ResponseFunc<List<String>>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiSubscriber<List<String>>() {
                    @Override
                    public void onSuccess(final List<String> result) {
                        AppMethodBeat.i(19950);
                        // A null or empty list returns before the cleanup is posted, so existing
                        // cached emoji are kept when the server sends nothing.
                        if (result == null || result.size() == 0) {
                            AppMethodBeat.o(19950);
                            return;
                        }
                        // Captured before any download is queued, so the logged duration runs from
                        // here until the cleanup runnable executes.
                        final long start = System.currentTimeMillis();
                        //记录本次需要保留的缓存文件名
                        final Set<String> fileLists = new HashSet<>();
                        for (final String url : result) {
                            // Empty URLs are neither loaded nor recorded, so they protect no file
                            // from the cleanup.
                            if (TextUtils.isEmpty(url)) {
                                continue;
                            }
                            // Each callback captures its own final url, and getCacheDir resolves
                            // the directory anew on every call.
                            LoadCallback downloadTask = new LoadCallback() {

                                @Override
                                public String getUrl() {
                                    return url;
                                }

                                @Override
                                public String getCacheDir() {
                                    AppMethodBeat.i(19934);
                                    String dir = CacheDirUtil.getEmojiCacheDir(context);
                                    AppMethodBeat.o(19934);
                                    return dir;
                                }
                            };

                            // getFileName is not overridden here. The cleanup compares directory
                            // entries against these names, so a downloaded file stored under a
                            // different name would be deleted.
                            fileLists.add(downloadTask.getFileName());

                            ResourceLoader.getInstance().load(downloadTask);
                        }

                        //删除cache中多余的文件
                        ResourceLoader.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                AppMethodBeat.i(19942);
                                // File.list returns null when the directory is missing or is not a
                                // directory, and the null check skips cleanup in that case.
                                File cacheDir = new File(CacheDirUtil.getEmojiCacheDir(context));
                                String[] fileDirs = cacheDir.list();
                                if (fileDirs != null && fileDirs.length > 0) {
                                    for (String path : fileDirs) {
                                        // list() yields bare entry names, which match the recorded
                                        // file names directly.
                                        if (!fileLists.contains(path)) {
                                            File file = new File(cacheDir, path);
                                            file.delete();
                                        }
                                    }
                                    // The timing log is written only when the directory had at
                                    // least one entry.
                                    Log.d(EntSongRoomPreLoader.class.getSimpleName(), "emoji预缓存完成，耗时" + (System.currentTimeMillis() - start) + "ms");
                                }
                                AppMethodBeat.o(19942);
                            }
                        });
                        AppMethodBeat.o(19950);
                    }

                    @Override
                    public boolean isShowApiErrorToast(String errorMessage) {
                        // Returning false keeps this background preload from showing an error
                        // toast.
                        return false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppMethodBeat.i(19951);
                        // Failures go to ApiSubscriber's default handling. There is no retry, and
                        // the cleanup does not run.
                        super.onError(e);
                        AppMethodBeat.o(19951);
                    }
                });
        AppMethodBeat.o(19956);
    }
}

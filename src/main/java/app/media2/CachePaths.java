/*
 * Resolves cache directories: a root chosen between the app's external and internal cache
 * directory, plus fixed subfolders below it. Each method first asks PatchDispatcher and returns
 * its result unchanged when it reports support.
 */
package app.media2;

import android.content.Context;
import android.os.Environment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.File;

public class CachePaths {

  public static String getCacheRoot(Context context) {
    PatchResult result = PatchDispatcher.dispatch(new Object[]{context}, null, true, 3957, 0);
    if (result.isSupported) {
      return (String) result.result;
    }
    AppMethodBeat.i(148362);
    String cachePath;
    // External cache is tried when storage is mounted or is not removable. For example, an
    // unmounted removable card skips straight to the internal cache.
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
        || !Environment.isExternalStorageRemovable()) {
      File externalCacheDir = context.getExternalCacheDir();
      // getExternalCacheDir can return null or a folder that does not exist; in either case the
      // internal cache is used.
      if (externalCacheDir != null && externalCacheDir.exists()) {
        cachePath = externalCacheDir.getPath();
      } else {
        cachePath = context.getCacheDir().getPath();
      }
    } else {
      cachePath = context.getCacheDir().getPath();
    }
    AppMethodBeat.o(148362);
    return cachePath;
  }

  public static String getVideoThumbnailDir(Context context) {
    PatchResult result = PatchDispatcher.dispatch(new Object[]{context}, null, true, 3957, 1);
    if (result.isSupported) {
      return (String) result.result;
    }
    AppMethodBeat.i(148363);
    // The subfolder path is only built here, not created on disk.
    String path = getCacheRoot(context) + "/videoThumbnail";
    AppMethodBeat.o(148363);
    return path;
  }

  public static String getVideoCropDir(Context context) {
    PatchResult result = PatchDispatcher.dispatch(new Object[]{context}, null, true, 3957, 2);
    if (result.isSupported) {
      return (String) result.result;
    }
    AppMethodBeat.i(148364);
    String path = getCacheRoot(context) + "/cropVideo";
    AppMethodBeat.o(148364);
    return path;
  }
}

/*
 * Decides whether a path names a GIF by its extension alone; file contents are never read.
 */
package app.media2;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class GifUtils {

  /**
   * @param path 文件路径
   * @return 是否是gif
   */
  public static boolean isGif(String path) {
    PatchResult result = PatchDispatcher.dispatch(new Object[]{path}, null, true, 3958, 0);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    AppMethodBeat.i(148367);
    if(TextUtils.isEmpty(path)){
      AppMethodBeat.o(148367);
      return false;
    }
    // Only all-lowercase or all-uppercase suffixes match, so a.Gif returns false. Null or empty
    // paths already returned false above.
    boolean isGif = path.endsWith(".gif") || path.endsWith(".GIF");
    AppMethodBeat.o(148367);
    return isGif;
  }
}

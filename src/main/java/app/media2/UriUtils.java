/*
 * Turns a File into a Uri that can be handed to other apps.
 */
package app.media2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.io.File;

public class UriUtils {

  /**
   * SDK 24 及以上通过FileProvider获取文件Uri
   */
  public static Uri getFileUri(Context context, File file){
    PatchResult result = PatchDispatcher.dispatch(new Object[]{context, file}, null, true, 3961, 2);
    if (result.isSupported) {
      return (Uri) result.result;
    }
    AppMethodBeat.i(148377);
    // Below API 24 a plain file Uri is returned. From 24 on, FileProvider is used with the package
    // name plus .fileprovider as authority (package a.b gives a.b.fileprovider), and it throws
    // IllegalArgumentException for a file outside that provider's configured paths.
    Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    AppMethodBeat.o(148377);
    return uri;
  }

}

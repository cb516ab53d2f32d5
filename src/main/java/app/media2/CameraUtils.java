/*
 * Launches the camera app to save a photo into a new file whose location is kept in the static
 * photoFile. buildCameraIntent picks the folder, names the file, grants camera apps access to its
 * Uri and sets it as the output. takePhoto starts that intent, and getPhotoFile later reads the
 * same shared field, so it is null or stale unless a build ran first.
 */
package app.media2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.io.File;
import java.util.List;
import java.util.UUID;

import cache.CacheStore;

@Deprecated
public class CameraUtils {

  /**
   * Shared across all callers and overwritten by each successful buildCameraIntent, so two
   * captures in flight share one slot.
   */
  public static File photoFile = null;
  @Deprecated
  public static void takePhoto(Activity activity, int requestCode) {
    AppMethodBeat.i(148358);
    Intent imageCaptureIntent = buildCameraIntent(activity);
    if (imageCaptureIntent != null) {
      activity.startActivityForResult(imageCaptureIntent, requestCode);
    }
    AppMethodBeat.o(148358);
  }

  @Deprecated
  public static Intent buildCameraIntent(Activity activity) {
    AppMethodBeat.i(148359);
    Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    imageCaptureIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    // With no camera activity the method returns null before touching photoFile.
    if (imageCaptureIntent.resolveActivity(activity.getPackageManager()) == null) {
      AppMethodBeat.o(148359);
      return null;
    }

    if(DisplayUtils.isExternalStorageMounted()){
      String temporaryPictureDir = CacheStore.getInstance().getDirectory(2, "BxBase").getPath() + File.separator + "Camera" + File.separator;
      photoFile = new File(temporaryPictureDir);
    }else{
      // Without mounted external storage the file goes under the data directory.
      photoFile = Environment.getDataDirectory();
    }

    photoFile = createUniqueFile(photoFile, "IMG_", ".jpg");
    Uri uri = UriUtils.getFileUri(activity, photoFile);
    List<ResolveInfo> resInfoList = activity.getPackageManager()
        .queryIntentActivities(imageCaptureIntent, PackageManager.MATCH_DEFAULT_ONLY);
    for (ResolveInfo resolveInfo : resInfoList) {
      String packageName = resolveInfo.activityInfo.packageName;
      // Every activity that can handle the capture gets read and write access, since the Uri may
      // be a FileProvider content Uri.
      activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
          | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
    imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
    AppMethodBeat.o(148359);
    return imageCaptureIntent;
  }

  @Deprecated
  public static File createUniqueFile(File dir, String prefix, String extension) {
    AppMethodBeat.i(148360);
    // Missing folders are created here, but the file itself is only named, not created; for
    // example IMG_ followed by a random UUID and .jpg.
    if(!dir.exists() || !dir.isDirectory()){
      dir.mkdirs();
    }
    String filename = prefix + UUID.randomUUID().toString() + extension;
    File file = new File(dir, filename);
    AppMethodBeat.o(148360);
    return file;
  }

  @Deprecated
  public static void scanMediaFile(Context context, File destPath) {
    AppMethodBeat.i(148361);
    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    // A file Uri is broadcast so the media scanner indexes the saved file.
    Uri uri = Uri.fromFile(destPath);
    intent.setData(uri);
    context.sendBroadcast(intent);
    AppMethodBeat.o(148361);
  }
  @Deprecated
  public static File getPhotoFile() {
    return photoFile;
  }
}

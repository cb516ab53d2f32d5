package save;

import android.net.Uri;

/**
 * The end of a picture save: the saved file's uri, or what went wrong.
 */
public interface SaveCallback {
    void onSuccess(Uri uri);

    void onError(Exception e);
}

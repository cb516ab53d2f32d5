package webpage;

import android.content.Intent;

/**
 * Gets the activity results that reach the page's fragment (a plugin that started a screen for a
 * result registers one on the H5Context).
 */
public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}

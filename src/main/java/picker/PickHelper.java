package picker;

import android.content.Intent;

import java.io.File;

import ui.fragment.BaseFragment;

/** Picks a picture or a video for the customer-service chat through the system picker. */
public final class PickHelper {
    public interface FileCallback {
        void onFile(File file);
    }

    private PickHelper() {
    }

    /** Opens the system picker for images (or videos); the result comes to the fragment with requestCode. */
    public static void startPick(BaseFragment fragment, int requestCode, boolean video, String outputPath, boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(video ? "video/*" : "image/*");
        intent.putExtra("file_path", outputPath);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** The picked file of a picker result, handed to the callback when it exists. */
    public static void handleResult(Intent data, FileCallback callback) {
        if (data == null || callback == null) {
            return;
        }
        String path = data.getStringExtra("file_path");
        if (path == null && data.getData() != null) {
            path = data.getData().getPath();
        }
        if (path != null && new File(path).exists()) {
            callback.onFile(new File(path));
        }
    }
}

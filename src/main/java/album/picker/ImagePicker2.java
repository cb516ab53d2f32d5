package album.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bx.imagepicker.imagepick.imagepicker.helper.MimeType;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.velvatra.android.luxalbum.helper.AnimType;
import com.velvatra.android.luxalbum.ui.ImagePickerActivity;
import com.bx.imagepicker.imagepick.imagepicker.helper.SelectStyle;
import com.velvatra.android.luxalbum.helper.EditType;
import com.velvatra.android.luxalbum.helper.SquareRatioCropBorderType;
import com.velvatra.android.luxalbum.helper.dispatcher.PageDispatcher;

import java.util.Set;

/**
 * Sets up the album picker for one call: select/choose start from the default settings, and each
 * step writes one setting into PickerConfig, which the picker screen then reads.
 */
public final class ImagePicker2 {
    private PickerConfig config;
    /** Set by from(): the activity the picker screen is started from for its result. */
    private Activity activity;

    private ImagePicker2() {
    }

    /** A picker the chat's image panel starts itself (forResult, editForResult, preview). */
    public static ImagePicker2 from(Activity activity) {
        ImagePicker2 picker = new ImagePicker2();
        picker.activity = activity;
        return picker;
    }

    /** The picker screen is started by the caller (for the activity's result). */
    public static ImagePicker2 forActivity(Activity activity) {
        return new ImagePicker2();
    }

    public static ImagePicker2 forFragment(Fragment fragment) {
        return new ImagePicker2();
    }

    public ImagePicker2 select(Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    public ImagePicker2 choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        PickerConfig.reset();
        config = PickerConfig.getInstance();
        config.mimeTypes = mimeTypes;
        config.mediaTypeExclusive = mediaTypeExclusive;
        return this;
    }

    public ImagePicker2 showSingleMediaType(boolean show) {
        config.showSingleMediaType = show;
        return this;
    }

    public ImagePicker2 spanCount(int spanCount) {
        config.spanCount = spanCount;
        return this;
    }

    public ImagePicker2 selectStyle(SelectStyle style) {
        config.selectStyle = style;
        return this;
    }

    public ImagePicker2 showGif(boolean showGif) {
        config.showGif = showGif;
        return this;
    }

    public ImagePicker2 maxSelectable(int max) {
        config.maxSelectable = max;
        return this;
    }

    public ImagePicker2 cropRatio(float ratio) {
        config.cropRatio = ratio;
        return this;
    }

    public ImagePicker2 pageDispatcher(PageDispatcher dispatcher) {
        config.pageResolver = dispatcher;
        return this;
    }

    public ImagePicker2 defaultBundle(Bundle bundle) {
        config.defaultBundle = bundle;
        return this;
    }

    public ImagePicker2 cropMode(int mode) {
        config.pickType = mode;
        return this;
    }

    public ImagePicker2 editType(EditType type) {
        config.editType = type;
        return this;
    }

    public ImagePicker2 original(boolean original) {
        config.original = original;
        return this;
    }

    public ImagePicker2 rotate(boolean rotate) {
        config.rotate = rotate;
        return this;
    }

    public ImagePicker2 themeColor(int color) {
        config.themeColor = color;
        return this;
    }

    public ImagePicker2 sendBtnDrawable(int drawable) {
        config.sendBtnDrawable = drawable;
        return this;
    }

    public ImagePicker2 checkDrawable(int drawable) {
        config.checkDrawable = drawable;
        return this;
    }

    public ImagePicker2 sendBtnHeight(int height) {
        config.sendBtnHeight = height;
        return this;
    }

    public ImagePicker2 checkNumColor(int color) {
        config.checkNumColor = color;
        return this;
    }

    public ImagePicker2 nextStepColor(int color) {
        config.nextStepColor = color;
        return this;
    }

    public ImagePicker2 nextStepString(String text) {
        config.nextStepString = text;
        return this;
    }

    public ImagePicker2 useCamera(boolean useCamera) {
        config.captureEnabled = useCamera;
        return this;
    }

    public ImagePicker2 showCropBtn(boolean show) {
        config.showCropBtn = show;
        return this;
    }

    public ImagePicker2 interceptor(Object interceptor) {
        config.interceptor = interceptor;
        return this;
    }

    public ImagePicker2 squareRatioCropBorderType(SquareRatioCropBorderType type) {
        config.squareRatioCropBorderType = type;
        return this;
    }

    public ImagePicker2 videoMode(boolean videoMode) {
        config.videoMode = videoMode;
        return this;
    }

    public ImagePicker2 enableCropVideo(boolean enable) {
        config.enableCropVideo = enable;
        return this;
    }

    public ImagePicker2 selectMinDuration(int seconds) {
        config.selectMinDuration = seconds;
        return this;
    }

    public ImagePicker2 cropMinDuration(int seconds) {
        config.cropMinDuration = seconds;
        return this;
    }

    public ImagePicker2 cropMaxDuration(int seconds) {
        config.cropMaxDuration = seconds;
        return this;
    }

    public ImagePicker2 enableOriginal(boolean enable) {
        return original(enable);
    }

    public ImagePicker2 thumbnailScale(float scale) {
        config.thumbnailScale = scale;
        return this;
    }

    public ImagePicker2 enableCapture(boolean enable) {
        return useCamera(enable);
    }

    public ImagePicker2 enablePreview(boolean enable) {
        config.previewEnabled = enable;
        return this;
    }

    public ImagePicker2 enableEdit(boolean enable) {
        config.editEnabled = enable;
        return this;
    }

    public ImagePicker2 animType(AnimType type) {
        config.animType = type;
        return this;
    }

    /** The selection the picker opens with ("state_selection" in the bundle). */
    public ImagePicker2 selectionState(Bundle state) {
        return defaultBundle(state);
    }

    /** Opens the picker; its result comes back to the activity under requestCode. */
    public void forResult(int requestCode) {
        start(new Intent(), requestCode);
    }

    /** Opens the picker on one image to edit it; the edited file comes back under requestCode. */
    public void editForResult(Uri uri, int requestCode) {
        start(new Intent().putExtra("extra_edit_uri", uri), requestCode);
    }

    /** Opens the picker showing the item large. */
    public void preview(AlbumItem item) {
        start(new Intent().putExtra("extra_preview_item", item), -1);
    }

    private void start(Intent intent, int requestCode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        intent.setClass(activity, ImagePickerActivity.class);
        intent.putExtra("extra_default_bundle", config.defaultBundle);
        activity.startActivityForResult(intent, requestCode);
    }
}

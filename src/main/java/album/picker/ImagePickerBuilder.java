/*
 * Fills the shared PickerConfig singleton for one album picker launch and, when built with from(),
 * starts ImagePickerActivity. choose() or select() resets the singleton and must come first,
 * because every other setter and start() write through the config field it sets. Each setter
 * overwrites one field and returns the builder for chaining. The picker screen reads its settings
 * from the singleton, so only the default bundle travels in the intent, and a later choose() from
 * any builder wipes settings that have not been used yet.
 */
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
public final class ImagePickerBuilder {
    /**
     * Null until choose() runs. It is the very object PickerConfig.getInstance() returns, so
     * writes here are what the picker screen sees.
     */
    private PickerConfig config;
    /** Set by from(): the activity the picker screen is started from for its result. */
    private Activity activity;

    /**
     * Builders come only from the static factories.
     */
    private ImagePickerBuilder() {
    }

    /** A picker the chat's image panel starts itself (forResult, editForResult, preview). */
    public static ImagePickerBuilder from(Activity activity) {
        ImagePickerBuilder picker = new ImagePickerBuilder();
        // The only factory that stores an activity, so only its builders get past start()'s null
        // check.
        picker.activity = activity;
        return picker;
    }

    /** The picker screen is started by the caller (for the activity's result). */
    public static ImagePickerBuilder forActivity(Activity activity) {
        // The activity is not kept, so start() returns at its null check for builders made here.
        return new ImagePickerBuilder();
    }

    public static ImagePickerBuilder forFragment(Fragment fragment) {
        // As with forActivity, the fragment is not kept, and start() does nothing for this
        // builder.
        return new ImagePickerBuilder();
    }

    public ImagePickerBuilder select(Set<MimeType> mimeTypes) {
        // The same as choose with mediaTypeExclusive set to true.
        return choose(mimeTypes, true);
    }

    public ImagePickerBuilder choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        // Resets the singleton before taking it, so nothing from an earlier picker call carries
        // over. For example, maxSelectable goes back to 1 and spanCount to 4 until they are set
        // again.
        PickerConfig.reset();
        config = PickerConfig.getInstance();
        config.mimeTypes = mimeTypes;
        config.mediaTypeExclusive = mediaTypeExclusive;
        return this;
    }

    public ImagePickerBuilder showSingleMediaType(boolean show) {
        config.showSingleMediaType = show;
        return this;
    }

    public ImagePickerBuilder spanCount(int spanCount) {
        config.spanCount = spanCount;
        return this;
    }

    public ImagePickerBuilder selectStyle(SelectStyle style) {
        config.selectStyle = style;
        return this;
    }

    public ImagePickerBuilder showGif(boolean showGif) {
        config.showGif = showGif;
        return this;
    }

    public ImagePickerBuilder maxSelectable(int max) {
        config.maxSelectable = max;
        return this;
    }

    public ImagePickerBuilder cropRatio(float ratio) {
        config.cropRatio = ratio;
        return this;
    }

    public ImagePickerBuilder pageDispatcher(PageDispatcher dispatcher) {
        // Kept in the config's pageResolver field.
        config.pageResolver = dispatcher;
        return this;
    }

    public ImagePickerBuilder defaultBundle(Bundle bundle) {
        config.defaultBundle = bundle;
        return this;
    }

    public ImagePickerBuilder cropMode(int mode) {
        // Stored as pickType. MODE_NO_CROP is TYPE_ITEM (0) and MODE_CROP is TYPE_ITEM_LIST (2),
        // so cropMode(PickerConfig.MODE_CROP) sets pickType to 2.
        config.pickType = mode;
        return this;
    }

    public ImagePickerBuilder editType(EditType type) {
        config.editType = type;
        return this;
    }

    public ImagePickerBuilder original(boolean original) {
        config.original = original;
        return this;
    }

    public ImagePickerBuilder rotate(boolean rotate) {
        config.rotate = rotate;
        return this;
    }

    public ImagePickerBuilder themeColor(int color) {
        config.themeColor = color;
        return this;
    }

    public ImagePickerBuilder sendBtnDrawable(int drawable) {
        config.sendBtnDrawable = drawable;
        return this;
    }

    public ImagePickerBuilder checkDrawable(int drawable) {
        config.checkDrawable = drawable;
        return this;
    }

    public ImagePickerBuilder sendBtnHeight(int height) {
        config.sendBtnHeight = height;
        return this;
    }

    public ImagePickerBuilder checkNumColor(int color) {
        config.checkNumColor = color;
        return this;
    }

    public ImagePickerBuilder nextStepColor(int color) {
        config.nextStepColor = color;
        return this;
    }

    public ImagePickerBuilder nextStepString(String text) {
        config.nextStepString = text;
        return this;
    }

    public ImagePickerBuilder useCamera(boolean useCamera) {
        config.captureEnabled = useCamera;
        return this;
    }

    public ImagePickerBuilder showCropBtn(boolean show) {
        config.showCropBtn = show;
        return this;
    }

    public ImagePickerBuilder interceptor(Object interceptor) {
        config.interceptor = interceptor;
        return this;
    }

    public ImagePickerBuilder squareRatioCropBorderType(SquareRatioCropBorderType type) {
        config.squareRatioCropBorderType = type;
        return this;
    }

    public ImagePickerBuilder videoMode(boolean videoMode) {
        config.videoMode = videoMode;
        return this;
    }

    public ImagePickerBuilder enableCropVideo(boolean enable) {
        config.enableCropVideo = enable;
        return this;
    }

    public ImagePickerBuilder selectMinDuration(int seconds) {
        config.selectMinDuration = seconds;
        return this;
    }

    public ImagePickerBuilder cropMinDuration(int seconds) {
        config.cropMinDuration = seconds;
        return this;
    }

    public ImagePickerBuilder cropMaxDuration(int seconds) {
        config.cropMaxDuration = seconds;
        return this;
    }

    public ImagePickerBuilder enableOriginal(boolean enable) {
        // Alias of original(); it writes the same field.
        return original(enable);
    }

    public ImagePickerBuilder thumbnailScale(float scale) {
        config.thumbnailScale = scale;
        return this;
    }

    public ImagePickerBuilder enableCapture(boolean enable) {
        // Alias of useCamera(); it writes captureEnabled.
        return useCamera(enable);
    }

    public ImagePickerBuilder enablePreview(boolean enable) {
        config.previewEnabled = enable;
        return this;
    }

    public ImagePickerBuilder enableEdit(boolean enable) {
        config.editEnabled = enable;
        return this;
    }

    public ImagePickerBuilder animType(AnimType type) {
        config.animType = type;
        return this;
    }

    /** The selection the picker opens with ("state_selection" in the bundle). */
    public ImagePickerBuilder selectionState(Bundle state) {
        // Writes defaultBundle, the one setting start() also copies into the intent.
        return defaultBundle(state);
    }

    /** Opens the picker; its result comes back to the activity under requestCode. */
    public void forResult(int requestCode) {
        // An empty intent, so the default bundle is the only extra the picker gets.
        start(new Intent(), requestCode);
    }

    /** Opens the picker on one image to edit it; the edited file comes back under requestCode. */
    public void editForResult(Uri uri, int requestCode) {
        // The uri travels as extra_edit_uri alongside the default bundle.
        start(new Intent().putExtra("extra_edit_uri", uri), requestCode);
    }

    /** Opens the picker showing the item large. */
    public void preview(AlbumItem item) {
        // A requestCode of -1 is negative, which Android's startActivityForResult treats as a
        // plain start, so no result comes back.
        start(new Intent().putExtra("extra_preview_item", item), -1);
    }

    private void start(Intent intent, int requestCode) {
        // Nothing starts without an activity or once it is finishing, and the caller gets no sign
        // of this.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // setClass keeps the extras already put on the intent.
        intent.setClass(activity, ImagePickerActivity.class);
        // Reads config, so choose() or select() must have run first. A bundle that was never set
        // is put as null.
        intent.putExtra("extra_default_bundle", config.defaultBundle);
        activity.startActivityForResult(intent, requestCode);
    }
}

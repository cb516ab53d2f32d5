/*
 * Lets Doric script save media into the device gallery and pick images from it. saveToAlbum moves
 * onto the activity's UI thread and asks for full storage permission. saveMedia then hands the
 * "infos" list to saveMediaToGrally, which writes each image or video through MediaStoreUtils.
 * open reads the picker options and moves onto the UI thread. openAlbumPicker then builds a
 * LuxAlbumConfig and starts the picker, whose callback resolves the promise with the chosen image
 * paths.
 */
package com.velvatra.doric.common;

import app.meta.CollectionUtils;

import android.app.Activity;
import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.github.midatix.jscore.JSValue;
import com.github.midatix.jscore.JavaValue;
import com.velvatra.android.luxalbum.helper.LuxAlbumConfig;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.lux.utils.LuxResourcesKt;

import album.picker.AlbumLoadListener;
import album.picker.AlbumPicker;

import app.lux2.LuxToast;

import app.permission2.StoragePermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mediastore.MediaStoreUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.github.midatix.jscore.JSObject;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.plugin.DoricJavaPlugin;

@DoricPlugin(name = "album")
public class DoricAlbumPlugin extends DoricJavaPlugin {
    public DoricAlbumPlugin(DoricContext context) {
        super(context);
    }

    @DoricMethod
    public void saveToAlbum(JSObject args, final DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{args, promise}, this, false, 3535, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(115655);
        final Activity activity = YPPDoricUtility.unwrap(getDoricContext().getContext());
        // A missing or finishing activity rejects the promise at once. The trace exit is recorded
        // before the early return so the entry and exit calls stay paired.
        if (activity == null || activity.isFinishing()) {
            promise.reject();
            AppMethodBeat.o(115655);
            return;
        }
        // The permission request and the saving happen later on the UI thread. This method returns
        // without waiting, and the promise settles there.
        activity.runOnUiThread(() -> saveMediaWithPermission(activity, args, promise));
        AppMethodBeat.o(115655);
    }

    @DoricMethod
    public void open(JSObject args, final DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{args, promise}, this, false, 3535, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(115656);
        // args is read before the activity check, so it must not be null.
        JSValue needGif = args.get("needGif");
        JSValue maxPickCount = args.get("maxPickCount");
        JSValue aspectRatio = args.get("aspectRatio");
        JSValue hideCamera = args.get("hideCamera");
        JSValue hideRotate = args.get("hideRotate");
        JSValue skipCropImageReview = args.get("skipCropImageReview");
        final Activity activity = YPPDoricUtility.unwrap(getDoricContext().getContext());
        // Also checks isDestroyed. Like saveToAlbum, it rejects the promise at once.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            promise.reject();
            AppMethodBeat.o(115656);
            return;
        }
        // The option values are passed on unparsed; openAlbumPicker applies the defaults.
        activity.runOnUiThread(() -> openAlbumPicker(needGif, skipCropImageReview, aspectRatio, hideRotate, hideCamera, activity, maxPickCount, promise));
        AppMethodBeat.o(115656);
    }

    private void saveMediaWithPermission(final Activity activity, final JSObject info,
                                         final DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{activity, info, promise}, this, false, 3535, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(115659);
        // If permission is granted, saveMedia runs; if it is denied, the promise is rejected.
        StoragePermissionHelper.INSTANCE.requestStorageFull(activity, () -> saveMedia(activity, info, promise), promise::reject);
        AppMethodBeat.o(115659);
    }

    /**
     * Each entry needs a string "path" and a numeric "type": 1 saves an image, 2 a video. Other
     * types and missing files are skipped silently. If "infos" is not an array, the promise is
     * rejected.
     */
    private void saveMediaToGrally(final Activity activity, JSObject info, DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{activity, info, promise}, this, false, 3535, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(115657);
        JSValue infos = info.get("infos");
        if (!infos.isArray()) {
            promise.reject();
            AppMethodBeat.o(115657);
            return;
        }
        // Entries are handled in order, and each one is read as an object with asObject before its
        // fields are checked.
        JSValue[] jsValues = infos.asArray().toArray();
        for (JSValue value : jsValues) {
            JSObject argsItem = value.asObject();
            JSValue path = argsItem.get("path");
            JSValue type = argsItem.get("type");
            if (!path.isString()) {
                continue;
            }
            if (!type.isNumber()) {
                continue;
            }
            int t = type.asNumber().toInt();
            // For example, {"path": ".../a.jpg", "type": 1} saves an image when the file exists,
            // while the same path with type 3 is skipped.
            File file = new File(path.toString());
            if (file.exists()) {
                if (t == 1) {
                    // 保存图片
                    MediaStoreUtils.saveImage(activity, file);
                } else if (t == 2) {
                    // 保存视频
                    MediaStoreUtils.saveVideo(activity, file);
                }
            }
        }
        // The success toast and the resolve run after the loop no matter what happened to each
        // entry, even when nothing was saved or the array was empty.
        LuxToast.showText(LuxResourcesKt.getString(R.string.doriccommon_save_success));
        promise.resolve();
        AppMethodBeat.o(115657);
    }

    private void saveMedia(final Activity activity, final JSObject info,
                           final DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{activity, info, promise}, this, false, 3535, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(115662);
        saveMediaToGrally(activity, info, promise);
        AppMethodBeat.o(115662);
    }

    private void openAlbumPicker(JSValue needGif, JSValue skipCropImageReview, JSValue aspectRatio,
                                 JSValue hideRotate, JSValue hideCamera, final Activity activity, JSValue maxPickCount, final DoricPromise promise) {
        if (PatchDispatcher.dispatch(new Object[]{needGif, skipCropImageReview, aspectRatio, hideRotate, hideCamera, activity, maxPickCount, promise}, this, false, 3535, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(115658);
        LuxAlbumConfig.Builder builder = new LuxAlbumConfig.Builder();
        builder.setNeedGif(YPPDoricUtility.asBoolean(needGif, false));
        // The "skip" and "hide" flags are inverted before they are passed on. For example,
        // skipCropImageReview true gives cropImageReview false.
        builder.setCropImageReview(YPPDoricUtility.asBoolean(skipCropImageReview, false) == false);
        // A missing aspectRatio becomes 0.0.
        builder.setAspectRatio(YPPDoricUtility.asFloat(aspectRatio, 0.0F));
        // hideRotate defaults to false, so rotation is shown unless the page hides it.
        builder.setShowRotate(YPPDoricUtility.asBoolean(hideRotate, false) == false);
        // hideCamera defaults to true, so the camera entry stays hidden unless the page passes
        // false.
        builder.setShowCamera(YPPDoricUtility.asBoolean(hideCamera, true) == false);

        LuxAlbumConfig config = builder.build();

        // Picks up to maxPickCount images, or one when the value is absent. The promise is settled
        // only from the callbacks below.
        AlbumPicker.pickImages(activity, YPPDoricUtility.asInt(maxPickCount, 1), config).setLoadListener(new AlbumLoadListener.Callback<List<AlbumItem>>() {
            @Override
            public void onError(Throwable throwable) {
                if (PatchDispatcher.dispatch(new Object[]{throwable}, this, false, 3534, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(115642);
                // Rejects with an empty value; the throwable is not passed on to script.
                promise.reject(new JavaValue());
                AppMethodBeat.o(115642);
            }

            // onFinish has nothing to do, because onResult and onError already settle the promise.
            @Override
            public void onFinish() {
            }

            @Override
            public void onResult(List<AlbumItem> datas) {
                if (PatchDispatcher.dispatch(new Object[]{datas}, this, false, 3534, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(115640);
                List<JSONObject> results = new ArrayList<>();
                // A null or empty list resolves with an empty array.
                if (!CollectionUtils.isEmpty(datas)) {
                    for (AlbumItem album : datas) {
                        // Items that are null or have an empty path are dropped. For example,
                        // three picks with one empty path give two entries, each {"imagePath":
                        // path}.
                        if (album != null && !TextUtils.isEmpty(album.path)) {
                            JSONObject obj = new JSONObject();
                            try {
                                obj.put("imagePath", album.path);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            results.add(obj);
                        }
                    }
                }
                JSONArray output = new JSONArray(results);
                promise.resolve(new JavaValue(output));
                AppMethodBeat.o(115640);
            }
        });

        AppMethodBeat.o(115658);
    }
}

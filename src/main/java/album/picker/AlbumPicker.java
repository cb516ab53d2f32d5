/*
 * Opens the camera or an image or video picker screen from an Activity or Fragment, or reads
 * device media, and reports each outcome through an AlbumLoadListener that is handed back to the
 * caller at once. Every public method first asks PatchDispatcher; when it reports isSupported, its
 * result is returned and the body is skipped. Otherwise a host is chosen: an added Fragment first,
 * else an Activity that is neither finishing nor destroyed. Each screen is configured through an
 * ImagePickerBuilder and launched with request code 1005, and its result callback turns the
 * returned Intent into a path, AlbumItem list, AlbumItem or VideoItem before calling onSuccess or
 * onError. Album queries run on an RxJava io thread and are delivered on the main thread.
 */
package album.picker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.luxalbum.helper.EditType;
import com.velvatra.android.luxalbum.helper.LuxAlbumConfig;
import com.velvatra.android.luxalbum.helper.LuxAlbumVideoConfig;
import com.bx.imagepicker.imagepick.imagepicker.helper.MimeType;
import com.bx.imagepicker.imagepick.imagepicker.helper.SelectStyle;
import com.bx.imagepicker.imagepick.imagepicker.model.Album;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.velvatra.android.luxalbum.ui.ImagePickerActivity;
import com.velvatra.android.luxalbum.video.VideoItem;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;

import app.activityresult.ActivityResultHelper;
import app.meta.CollectionUtils;
import app.permission.PermissionRequester;
import lux.CaptureHelper;
import lux.LuxLog;
import lux.PermissionHelper;

import media.AlbumCursorLoader;
import media.MediaCursorLoader;
import loader.QueryArgsBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 常用的选择图片接口
 */
public class AlbumPicker {
    /**
     * 请求启动相机拍照获得图片
     */
    @SuppressLint("CheckResult")
    public static AlbumLoadListener<String> captureImage(@Nullable Activity activity) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{activity}, null, true, 4931, 9);
        if (result.isSupported) {
            return (AlbumLoadListener<String>) result.result;
        }
        // The AppMethodBeat i/o calls bracket the body, so each return path below closes with a
        // matching o call.
        AppMethodBeat.i(13038);
        // The listener is created first and returned on every path, so a dead activity and a
        // denied permission are both reported through it rather than thrown.
        AlbumLoadListener<String> notifyChange = new AlbumLoadListener<>();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            notifyChange.onError(new IllegalArgumentException("Activity is null"));
        } else {
            PermissionRequester.INSTANCE
                    .requestCameraPermission(activity, "unknown", b -> {
                        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{activity, notifyChange, b}, null, true, 4931, 23);
                        if (patchResult.isSupported) {
                            return (Unit) patchResult.result;
                        }
                        AppMethodBeat.i(13091);
                        if (b) {
                            // Passing a null fragment makes launchCamera take its Activity branch.
                            launchCamera(activity, null, notifyChange);
                        } else {
                            notifyChange.onError(new IllegalArgumentException("No Camera Permission"));
                        }
                        AppMethodBeat.o(13091);
                        return null;
                    });
        }
        AppMethodBeat.o(13038);
        return notifyChange;
    }

    /**
     * Launches the system camera to write into a new image file and reports that file's absolute
     * path on success. It does not ask for camera permission itself; captureImage does that before
     * calling it. The picker, result helper and capture helper are all built from the same host,
     * so the result is routed back to that host.
     */
    public static void launchCamera(@Nullable Activity activity, @Nullable Fragment fragment, @Nullable AlbumLoadListener<String> notifyChange) {
        if (PatchDispatcher.dispatch(new Object[]{activity, fragment, notifyChange}, null, true, 4931, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(13048);
        ImagePickerBuilder picker = null;
        ActivityResultHelper helper = null;
        CaptureHelper captureHelper = null;
        if (fragment != null && fragment.isAdded()) {
            picker = ImagePickerBuilder.forFragment(fragment);
            helper = ActivityResultHelper.forFragment(fragment);
            captureHelper = new CaptureHelper(fragment);
        } else if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            picker = ImagePickerBuilder.forActivity(activity);
            helper = ActivityResultHelper.forActivity(activity);
            captureHelper = new CaptureHelper(activity);
        }
        // All three helpers are non-null only when one of the host branches above ran; otherwise
        // the error at the bottom is reported.
        if (picker != null && helper != null && captureHelper != null) {
            picker.select(MimeType.ofImage())
                    .useCamera(true);
            // The capture strategy comes from the PickerConfig singleton, and its authority is
            // what FileProvider uses below to build the output URI.
            captureHelper.setCaptureStrategy(PickerConfig.getInstance().captureStrategy);
            // 隐式方法跳转相机
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The environment context, not the host, is used for the package manager query and for
            // FileProvider.
            Context mContext = EnvironmentService.getInstance().getContext();
            // 判断cameraIntent是否可以接收
            if (cameraIntent.resolveActivity(mContext.getPackageManager()) != null) {
                try {
                    // createImageFile may throw IOException, which is caught below and passed to
                    // onError.
                    File mFile = captureHelper.createImageFile();
                    if (mFile != null) {
                        // The path is taken before launching because the callback does not read
                        // the returned Intent; the camera writes to the URI for this file and the
                        // path is what onSuccess receives.
                        String absolutePath = mFile.getAbsolutePath();
                        final Uri uri = FileProvider.getUriForFile(mContext, captureHelper.getCaptureStrategy().authority, mFile);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        // The content URI belongs to this app's FileProvider, so the camera app
                        // needs this write grant to store the photo.
                        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        helper.startForResult(cameraIntent, 1005, (requestCode, resultCode, data) -> {
                            if (PatchDispatcher.dispatch(new Object[]{notifyChange, absolutePath, new Integer(requestCode),
                                    new Integer(resultCode), data}, null, true, 4931, 21).isSupported) {
                                return;
                            }
                            AppMethodBeat.i(13089);
                            // A cancelled capture or any other result code is reported as "No
                            // Result"; the callback does not check that the file was written.
                            if (requestCode != 1005 ||  resultCode != Activity.RESULT_OK) {
                                // notifyChange is nullable in this method, so every report is
                                // guarded.
                                if (notifyChange != null) {
                                    notifyChange.onError(new IllegalArgumentException("No Result"));
                                }
                            } else {
                                if (notifyChange != null){
                                    notifyChange.onSuccess(absolutePath);
                                }
                            }
                            AppMethodBeat.o(13089);
                        });
                    } else if (notifyChange != null) {
                        notifyChange.onError(new IllegalArgumentException("file not exit"));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (notifyChange != null) {
                        notifyChange.onError(e);
                    }
                }
            } else if (notifyChange != null) {
                notifyChange.onError(new IllegalArgumentException("captureIntent not exit"));
            }
        } else if (notifyChange != null) {
            notifyChange.onError(new RuntimeException("Activity or Fragment is not alive"));
        }
        AppMethodBeat.o(13048);
    }

    /**
     * Runs synchronously on the caller's thread and returns every row of the given album that
     * matches mimeTypes, in cursor order. PickerConfig.externalQuery is set for the duration of
     * the query, and PickerConfig.reset() runs on both the normal return and the rethrow path.
     */
    public static List<AlbumItem> queryAlbumItems(Context context, Album album, Set<MimeType> mimeTypes) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{context, album, mimeTypes}, null, true, 4931, 14);
        if (result.isSupported) {
            return (List<AlbumItem>) result.result;
        }
        AppMethodBeat.i(13059);
        List<AlbumItem> mAlbumItems = new ArrayList<>();
        PickerConfig.getInstance().externalQuery = true;

        // try-with-resources closes the cursor on every exit; a null cursor or one with no rows
        // leaves the list empty.
        try (Cursor cursor = MediaCursorLoader.newInstance(context, album, false, mimeTypes).loadCursor()) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        AlbumItem item = AlbumItem.valueOf(cursor);
                        mAlbumItems.add(item);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // An Exception is logged and reported but not rethrown, so the caller gets whatever
            // items were read before the failure, possibly none.
            e.printStackTrace();
            LuxLog.reportException("getAllPicture \u83b7\u53d6\u76f8\u518c\u51fa\u73b0\u5f02\u5e38:", e.getMessage());
        } catch (Throwable t) {
            // Non-Exception throwables reset the shared config and close the bracket before being
            // rethrown, so they never skip the cleanup below.
            PickerConfig.reset();
            AppMethodBeat.o(13059);
            throw t;
        }

        PickerConfig.reset();
        AppMethodBeat.o(13059);
        return mAlbumItems;
    }


    /**
     * Asks for storage permission first and loads albums only on grant; the listener is returned
     * before either result arrives.
     */
    @SuppressLint("CheckResult")
    public static AlbumLoadListener<List<AlbumItem>> requestAlbumItems(Activity activity, Set<MimeType> mimeTypes) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{activity, mimeTypes}, null, true, 4931, 12);
        if (result.isSupported) {
            return (AlbumLoadListener<List<AlbumItem>>) result.result;
        }
        AppMethodBeat.i(13052);
        AlbumLoadListener<List<AlbumItem>> notifyChange = new AlbumLoadListener<>();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            PermissionRequester.INSTANCE.requestStoragePermissionWithCheck(activity,
                    PermissionHelper.getStoragePermissions(), true,
                    b -> {
                        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{notifyChange, mimeTypes, b}, null, true, 4931, 20);
                        if (patchResult.isSupported) {
                            return (Unit) patchResult.result;
                        }
                        AppMethodBeat.i(13085);
                        if (b) {
                            // On grant the load continues asynchronously through loadAlbums.
                            loadAlbums(notifyChange, mimeTypes);
                        } else {
                            notifyChange.onError(new IllegalStateException("has no  storage permission"));
                        }
                        AppMethodBeat.o(13085);
                        return null;
                    });
        } else {
            notifyChange.onError(new IllegalStateException("activity not alive"));
        }
        AppMethodBeat.o(13052);
        return notifyChange;
    }

    /**
     * Lists the albums, picks the first one whose isAll() is true and emits that album's items, or
     * an empty list. The work runs on Schedulers.io and both outcomes reach the listener on the
     * main thread. The returned Disposable is not kept, which is what the CheckResult suppression
     * covers.
     */
    @SuppressLint("CheckResult")
    public static void loadAlbums(AlbumLoadListener<List<AlbumItem>> notifyChange, Set<MimeType> mimeTypes) {
        if (PatchDispatcher.dispatch(new Object[]{notifyChange, mimeTypes}, null, true, 4931, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(13053);
        // No host is passed in, so the environment context is used for the cursor queries.
        Context context = EnvironmentService.getInstance().getContext();
        // The list is created outside the emitter and filled inside it, so the list emitted is
        // this same instance.
        final List<AlbumItem> items = new ArrayList<>();
        Observable<List<AlbumItem>> observable = Observable.create(emitter -> {
            if (PatchDispatcher.dispatch(new Object[]{context, mimeTypes, items, emitter}, null, true, 4931, 19).isSupported) {
                return;
            }
            AppMethodBeat.i(13084);
            List<Album> mAlbums = new ArrayList<>();
            try (Cursor cursor = AlbumCursorLoader.newInstance(context, false).loadCursor()) {
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            Album album = Album.valueOf(cursor);
                            mAlbums.add(album);
                        } while (cursor.moveToNext());
                    }
                }
            } catch (Exception e) {
                // A failed album query is logged and reported, then processing continues with
                // whatever albums were read, so the listener gets an empty list rather than
                // onError.
                e.printStackTrace();
                LuxLog.reportException("getAllPicture \u83b7\u53d6\u76f8\u518c\u6587\u4ef6\u5939\u51fa\u73b0\u5f02\u5e38:", e.getMessage());
            }
            if (!CollectionUtils.isEmpty(mAlbums)) {
                for (Album album : mAlbums) {
                    // Only the first album flagged isAll is queried; the break stops the loop, and
                    // if no album is flagged the emitted list stays empty.
                    if (album.isAll()) {
                        List<AlbumItem> items1 = queryAlbumItems(context, album, mimeTypes);
                        if (!CollectionUtils.isEmpty(items1)) {
                            items.addAll(items1);
                        }
                        break;
                    }
                }
            }
            // The emitted list is never null, so onSuccess can receive an empty list but not null.
            emitter.onNext(items);
            emitter.onComplete();
            AppMethodBeat.o(13084);
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notifyChange::onSuccess, notifyChange::onError);
        AppMethodBeat.o(13053);
    }


    /**
     * 选择多张图片
     *
     * @param maxCount 最大选择的图片数
     */
    public static AlbumLoadListener<List<AlbumItem>> pickImages(@Nullable Activity activity, int maxCount, @Nullable LuxAlbumConfig config) {
        // Delegates with a null fragment, so the picker is hosted by the Activity.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{activity, new Integer(maxCount), config}, null, true, 4931, 2);
        if (result.isSupported) {
            return (AlbumLoadListener<List<AlbumItem>>) result.result;
        }
        AppMethodBeat.i(9964);
        AlbumLoadListener<List<AlbumItem>> listener = pickImagesIn(activity, null, maxCount, config);
        AppMethodBeat.o(9964);
        return listener;
    }


    /**
     * 选择多张图片
     *
     * @param maxCount 最大选择的图片数
     */
    public static AlbumLoadListener<List<AlbumItem>> pickImagesIn(@Nullable Activity activity,
                                                                  @Nullable Fragment fragment,
                                                                  int maxCount,
                                                                  @Nullable LuxAlbumConfig config) {
        // Opens the multi-image picker and reports the selected items as a list. The result format
        // the picker returns depends on whether the effective maximum is 1, so the callback parses
        // it in two different ways.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{activity, fragment, new Integer(maxCount), config}, null, true, 4931, 4);
        if (result.isSupported) {
            return (AlbumLoadListener<List<AlbumItem>>) result.result;
        }
        AppMethodBeat.i(9977);
        AlbumLoadListener<List<AlbumItem>> notifyChange = new AlbumLoadListener<>();
        // A null config is replaced by the Builder defaults, so every config field read below is
        // non-null-safe.
        if (config == null) {
            config = new LuxAlbumConfig.Builder().build();
        }
        ImagePickerBuilder picker;
        ActivityLauncher launcher;
        // When neither host is usable, the error is reported and the method returns early, still
        // closing its AppMethodBeat bracket.
        if (fragment != null && fragment.isAdded()) {
            picker = ImagePickerBuilder.forFragment(fragment);
            launcher = ActivityLauncher.forFragment(fragment);
        } else if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            picker = ImagePickerBuilder.forActivity(activity);
            launcher = ActivityLauncher.forActivity(activity);
        } else {
            notifyChange.onError(new RuntimeException("Activity or Fragment is not alive"));
            AppMethodBeat.o(9977);
            return notifyChange;
        }

        // The maximum is clamped to at least 1: 0 or -3 become 1, while 9 stays 9.
        int maxCount_ = Math.max(1, maxCount);

        Bundle defaultBundle = null;
        // A default-selection bundle is built only when config.data is non-empty; otherwise null
        // is passed both to the builder and as the launch extra.
        if (!CollectionUtils.isEmpty(config.data)) {
            QueryArgsBuilder args = new QueryArgsBuilder(EnvironmentService.getInstance().getContext());
            // onCreate(null) runs before setDefaultSelection, and the bundle is read only after
            // both calls.
            args.onCreate(null);
            args.setDefaultSelection(config.data);
            defaultBundle = args.getDataWithBundle();
        }
        // isShowGif picks both the MIME set and showGif; isCountable picks COUNTABLE over NORMAL;
        // isCrop picks MODE_CROP; edit picks FULL_EDIT, otherwise ONLY_CROP.
        picker.choose(config.isShowGif ? MimeType.ofImageIncludeGif() : MimeType.ofImage(), false)
                .showSingleMediaType(true)
                .spanCount(4)
                .selectStyle(config.isCountable ? SelectStyle.COUNTABLE : SelectStyle.NORMAL)
                .showGif(config.isShowGif)
                .maxSelectable(maxCount_)
                .cropRatio(config.cropRatio)
                .pageDispatcher(config.pageDispatcher)
                .defaultBundle(defaultBundle)
                .cropMode(config.isCrop ? PickerConfig.MODE_CROP : PickerConfig.MODE_NO_CROP)
                .editType(config.edit ? EditType.FULL_EDIT : EditType.ONLY_CROP)
                .original(config.original)
                .rotate(config.isRotate)
                .themeColor(config.themeColor)
                .sendBtnDrawable(config.sendBtnDrawable)
                .checkDrawable(config.checkDrawable)
                .sendBtnHeight(config.sendBtnHeight)
                .checkNumColor(config.checkNumColor)
                .nextStepColor(config.nextStepColor)
                .nextStepString(config.nextStepString)
                .useCamera(config.isUseCamera);
        // The callback captures this copy to decide which result format to parse.
        int finalMaxCount = maxCount_;
        // The default-selection bundle is also passed as the "extra_default_bundle" launch extra,
        // alongside the copy set on the builder.
        launcher.startActivity(ImagePickerActivity.class, 1005, Pair.create("extra_default_bundle", defaultBundle), (requestCode, resultCode, data) -> {
            if (PatchDispatcher.dispatch(new Object[]{new Integer(finalMaxCount), notifyChange, new Integer(requestCode),
                    new Integer(resultCode), data}, null, true, 4931, 26).isSupported) {
                return;
            }
            AppMethodBeat.i(13107);
            // Success needs request code 1005, result code 121 and non-null data; RESULT_OK is not
            // accepted here, unlike in the video picker.
            if (requestCode != 1005 || resultCode != 121 || data == null) {
                notifyChange.onError(new IllegalArgumentException("No Result"));
            } else {
                try {
                    // A maximum of 1 reads a Parcelable list stored directly under
                    // "extra_result_bundle"; any larger maximum, such as 9, reads a Bundle under
                    // that same key whose "state_selection" entry holds the items.
                    if (finalMaxCount == 1) {
                        ArrayList<Parcelable> parcelables = data.getParcelableArrayListExtra("extra_result_bundle");
                        // isValidIndex at 0 covers both a null list and an empty one.
                        if (CollectionUtils.isValidIndex(parcelables, 0)) {
                            Parcelable parcelable = parcelables.get(0);
                            if (parcelable instanceof AlbumItem) {
                                AlbumItem item = (AlbumItem) parcelable;
                                // The single item is wrapped in a list so both modes hand the
                                // listener the same type.
                                List<AlbumItem> tempList = new ArrayList<>();
                                tempList.add(item);
                                notifyChange.onSuccess(tempList);
                            } else {
                                notifyChange.onError(new RuntimeException("Result is Empty"));
                            }
                        } else {
                            notifyChange.onError(new RuntimeException("Result is Empty"));
                        }
                    } else {
                        Bundle bundle = data.getBundleExtra("extra_result_bundle");
                        if (bundle != null) {
                            ArrayList<AlbumItem> singleItems = bundle.getParcelableArrayList("state_selection");
                            // A missing or empty selection is reported as an error, so onSuccess
                            // here never gets an empty list.
                            if (!CollectionUtils.isEmpty(singleItems)) {
                                notifyChange.onSuccess(singleItems);
                            } else {
                                notifyChange.onError(new RuntimeException("Result is Empty"));
                            }
                        } else {
                            notifyChange.onError(new RuntimeException("Result is Empty"));
                        }
                    }
                } catch (Exception e) {
                    // Exceptions thrown while reading the extras, such as unparceling failures, go
                    // to onError instead of escaping the result callback.
                    notifyChange.onError(e);
                }
            }
            AppMethodBeat.o(13107);
        });
        AppMethodBeat.o(9977);
        return notifyChange;
    }


    /**
     * 选择图片
     */
    public static AlbumLoadListener<AlbumItem> pickSingleImageIn(@Nullable Activity activity,
                                                                 @Nullable Fragment fragment,
                                                                 @Nullable LuxAlbumConfig config) {
        // Opens the picker with at most one selection and reports that one AlbumItem. Because the
        // maximum is fixed at 1, the result is read only in the list form.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{activity, fragment, config}, null, true, 4931, 5);
        if (result.isSupported) {
            return (AlbumLoadListener<AlbumItem>) result.result;
        }
        AppMethodBeat.i(9980);
        AlbumLoadListener<AlbumItem> notifyChange = new AlbumLoadListener<>();
        if (config == null) {
            config = new LuxAlbumConfig.Builder().build();
        }
        ImagePickerBuilder picker;
        ActivityResultHelper helper;
        if (fragment != null && fragment.isAdded()) {
            picker = ImagePickerBuilder.forFragment(fragment);
            helper = ActivityResultHelper.forFragment(fragment);
        } else if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            picker = ImagePickerBuilder.forActivity(activity);
            helper = ActivityResultHelper.forActivity(activity);
        } else {
            notifyChange.onError(new RuntimeException("Activity or Fragment is not alive"));
            AppMethodBeat.o(9980);
            return notifyChange;
        }

        // Unlike pickImagesIn there is no countable style and no default selection; this path adds
        // the crop button, the interceptor and the square crop border type.
        picker.choose(config.isShowGif ? MimeType.ofImageIncludeGif() : MimeType.ofImage(), false)
                .showSingleMediaType(true)
                .spanCount(4)
                .showGif(config.isShowGif)
                .maxSelectable(1)
                .showCropBtn(config.isShowCropBtn)
                .interceptor(config.interceptor)
                .pageDispatcher(config.pageDispatcher)
                .cropMode(config.isCrop ? PickerConfig.MODE_CROP : PickerConfig.MODE_NO_CROP)
                .cropRatio(config.cropRatio)
                .squareRatioCropBorderType(config.squareRatioCropBorderType)
                .rotate(config.isRotate)
                .useCamera(config.isUseCamera);

        helper.startActivity(ImagePickerActivity.class, 1005, (requestCode, resultCode, data) -> {
            if (PatchDispatcher.dispatch(new Object[]{notifyChange, new Integer(requestCode), new Integer(resultCode), data},
                    null, true, 4931, 25).isSupported) {
                return;
            }
            AppMethodBeat.i(13100);
            // The acceptance rule matches pickImagesIn: request 1005, result 121 and non-null
            // data.
            if (requestCode != 1005 || resultCode != 121 || data == null) {
                notifyChange.onError(new IllegalArgumentException("No Result"));
            } else {
                try {
                    ArrayList<Parcelable> parcelables = data.getParcelableArrayListExtra("extra_result_bundle");
                    if (CollectionUtils.isValidIndex(parcelables, 0)) {
                        Parcelable parcelable = parcelables.get(0);
                        if (parcelable instanceof AlbumItem) {
                            // The item is delivered on its own, not wrapped in a list.
                            notifyChange.onSuccess((AlbumItem) parcelable);
                        } else {
                            notifyChange.onError(new RuntimeException("Result is Empty"));
                        }
                    } else {
                        notifyChange.onError(new RuntimeException("Result is Empty"));
                    }
                } catch (Exception e) {
                    notifyChange.onError(e);
                }
            }
            AppMethodBeat.o(13100);
        });
        AppMethodBeat.o(9980);
        return notifyChange;
    }

    /**
     * 选择图片
     */
    public static AlbumLoadListener<AlbumItem> pickSingleImage(@Nullable Activity activity,
                                                               @Nullable LuxAlbumConfig config) {
        // Delegates with a null fragment, so the Activity hosts the picker.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{activity, config}, null, true, 4931, 0);
        if (result.isSupported) {
            return (AlbumLoadListener<AlbumItem>) result.result;
        }
        AppMethodBeat.i(9962);
        AlbumLoadListener<AlbumItem> notifyChange = pickSingleImageIn(activity, null, config);
        AppMethodBeat.o(9962);
        return notifyChange;
    }


    /**
     * 选择视频
     */
    public static AlbumLoadListener<VideoItem> pickVideoIn(@Nullable Activity activity,
                                                           @Nullable Fragment fragment,
                                                           @Nullable LuxAlbumVideoConfig config) {
        // Opens the picker in video mode and reports one VideoItem built from the result extras.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{activity, fragment, config}, null, true, 4931, 8);
        if (result.isSupported) {
            return (AlbumLoadListener<VideoItem>) result.result;
        }
        AppMethodBeat.i(9985);
        AlbumLoadListener<VideoItem> notifyChange = new AlbumLoadListener<>();
        if (config == null) {
            config = new LuxAlbumVideoConfig.Builder().build();
        }
        ImagePickerBuilder picker;
        ActivityResultHelper helper;
        if (fragment != null && fragment.isAdded()) {
            picker = ImagePickerBuilder.forFragment(fragment);
            helper = ActivityResultHelper.forFragment(fragment);
        } else if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            picker = ImagePickerBuilder.forActivity(activity);
            helper = ActivityResultHelper.forActivity(activity);
        } else {
            notifyChange.onError(new RuntimeException("Activity or Fragment is not alive"));
            AppMethodBeat.o(9985);
            return notifyChange;
        }

        // Duration limits and video crop settings come from the config, which falls back to
        // Builder defaults when none is given.
        picker.choose(MimeType.ofVideo(), true)
                .showSingleMediaType(true)
                .videoMode(true)
                .spanCount(4)
                .useCamera(config.isUseCamera)
                .enableCropVideo(config.enableCropVideo)
                .selectMinDuration(config.selectMinDuration)
                .cropMinDuration(config.cropMinDuration)
                .cropMaxDuration(config.cropMaxDuration);

        helper.startActivity(ImagePickerActivity.class, 1005, (requestCode, resultCode, data) -> {
            if (PatchDispatcher.dispatch(new Object[]{notifyChange, new Integer(requestCode), new Integer(resultCode), data},
                    null, true, 4931, 24).isSupported) {
                return;
            }
            AppMethodBeat.i(13095);
            // Result code 122 or RESULT_OK is accepted; any other code, such as 121, is reported
            // as "No Result".
            if (requestCode != 1005 || (resultCode != 122 && resultCode != Activity.RESULT_OK) || data == null) {
                notifyChange.onError(new IllegalArgumentException("No Result"));
            } else {
                try {
                    // Missing int extras default to 0 and missing string or parcelable extras give
                    // null, so a result with no extras still reaches onSuccess with start 0, end 0
                    // and a null path.
                    VideoItem item = new VideoItem();
                    item.start = data.getIntExtra("start", 0);
                    item.end = data.getIntExtra("end", 0);
                    item.path = data.getStringExtra("videoUrl");
                    item.uri = data.getParcelableExtra("videoFileUri");
                    item.width = data.getIntExtra("videoWidth", 0);
                    item.height = data.getIntExtra("videoHeight", 0);
                    notifyChange.onSuccess(item);
                } catch (Exception e) {
                    notifyChange.onError(e);
                }
            }
            AppMethodBeat.o(13095);
        });
        AppMethodBeat.o(9985);
        return notifyChange;
    }

    public static AlbumLoadListener<VideoItem> pickVideo(@Nullable Activity activity,
                                                         @Nullable LuxAlbumVideoConfig config) {
        // Delegates with a null fragment, so the Activity hosts the video picker.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{activity, config}, null, true, 4931, 6);
        if (result.isSupported) {
            return (AlbumLoadListener<VideoItem>) result.result;
        }
        AppMethodBeat.i(9982);
        AlbumLoadListener<VideoItem> notifyChange = pickVideoIn(activity, null, config);
        AppMethodBeat.o(9982);
        return notifyChange;
    }
}

/*
 * Static helpers that load images from URLs, resource ids or other models through the request
 * manager returned by RequestManagers.with. Most of them load straight into an ImageView with a
 * crop, circle, rounded-corner, blur or border transformation. Most view-based methods first call
 * activityIsDestroyed on the view's context and return early when the hosting Activity is gone,
 * and most wrap the request in a try/catch that prints and swallows the exception. Three methods
 * instead return an RxJava Flowable that starts the load on each subscription and pushes the
 * result through the emitter; the two model-based ones take their context from getContext.
 */
package com.zalvozo.songroom.util.imgload;

import com.bumptech.glide.request.target.SimpleTarget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image2.RequestManagers;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.load.DecodeFormat;
import com.zalvozo.songroom.error.StateException;
import com.velvatra.environment.EnvironmentService;

import io.reactivex.BackpressureStrategy;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

import com.bumptech.glide.request.RequestListener;
import io.reactivex.FlowableEmitter;

public class ImageLoader {

    /**
     * Matching is by substring, so this upper-case key and the lower-case key below only catch
     * those two exact spellings.
     */
    public static final String KEY_GIF = ".GIF";

    public static final String KEY_SMALL_GIF = ".gif";
    private static final String TAG = "BannerDefaultImageLoader";

    /**
     * Private so the class is used only through its static methods.
     */
    private ImageLoader() {
    }

    /**
     * Context from the environment singleton, used by the Flowable loaders that have no view to
     * borrow a context from.
     */
    public static Context getContext() {
        return EnvironmentService.getInstance().getContext();
    }

    /**
     * Null or empty input returns false; otherwise the key can appear anywhere, e.g. "a.gif?x=1"
     * is true, "a.GIF" is true, but "a.Gif" is false because neither key matches mixed case.
     */
    public static boolean isGif(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return false;
        }
        return imgUrl.contains(KEY_GIF) || imgUrl.contains(KEY_SMALL_GIF);
    }

    /**
     * The listener sees the decoded Bitmap or the failure before the view is updated; a null url
     * or a dead Activity makes this a no-op and the listener is never called.
     */
    public static void displayBitmapCallBack(ImageView imageView, String url, RequestListener<Bitmap> listener) {
        if (url == null || activityIsDestroyed(imageView.getContext())) {
            return;
        }

        try {
            RequestManagers.with(imageView.getContext()).asBitmap().load(url).listener(listener).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no target view and no destroyed-Activity check; the future returned by submit() is
     * dropped, so the drawable, center-cropped only, reaches the caller solely through the
     * listener.
     */
    public static void acquireCircleDrawable(Context context, String picUrl, RequestListener<Drawable> listener) {
        try {
            RequestManagers.with(context).load(picUrl).centerCrop().listener(listener).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The placeholder shows while loading, and the loaded image is then cropped to a circle.
     */
    public static void showCircleAvatar(String picUrl, @NonNull ImageView imageView, int placeHolderId) {
        if (picUrl == null || activityIsDestroyed(imageView.getContext())) {
            return;
        }
        try {
            RequestManagers.with(imageView.getContext()).load(picUrl).placeholder(placeHolderId).circleCrop().into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showImage(@DrawableRes int srcId, ImageView imageView) {
        if (activityIsDestroyed(imageView.getContext())) {
            return;
        }
        try {
            RequestManagers.with(imageView.getContext()).load(srcId).centerCrop().into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts any model the request manager can load; only null and a dead Activity are rejected.
     */
    public static void showCircleAvatar(Object resUrl, @NonNull ImageView imageView) {
        if (resUrl == null || activityIsDestroyed(imageView.getContext())) {
            return;
        }
        try {
            RequestManagers.with(imageView.getContext()).load(resUrl).circleCrop().into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null context counts as destroyed so callers skip the load. Any context that is not itself
     * an Activity instance, including an application context or a wrapper around an Activity, is
     * treated as alive and returns false.
     */
    public static boolean activityIsDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return (activity.isDestroyed() || activity.isFinishing());
        }
        return false;
    }

    /**
     * Cancels any pending request for the view and releases what it loaded, unless the Activity is
     * already gone.
     */
    public static void clearLoad(ImageView imageView) {
        if (activityIsDestroyed(imageView.getContext())) {
            return;
        }
        try {
            RequestManagers.with(imageView.getContext()).clear(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No crop is requested, so the view's own scale type decides how the image fits.
     */
    public static void showImageNotCenterCrop(Object resUrl, ImageView imageView, int placeHolderId) {
        if (activityIsDestroyed(imageView.getContext())) {
            return;
        }
        try {
            RequestManagers.with(imageView.getContext()).load(resUrl).placeholder(placeHolderId).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for ARGB_8888 decoding and center-crops the result.
     */
    public static void showImage(Object resUrl, ImageView imageView, int placeHolderId) {
        if (activityIsDestroyed(imageView.getContext())) {
            return;
        }
        try {
            RequestManagers.with(imageView.getContext()).load(resUrl).format(DecodeFormat.PREFER_ARGB_8888).placeholder(placeHolderId).centerCrop().into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request as showImage(Object, ...) but without a crop, and with no try/catch, so an
     * exception from the request reaches the caller.
     */
    public static void showImageFree(Object resUrl, ImageView imageView, int placeHolderId) {
        if (activityIsDestroyed(imageView.getContext())) {
            return;
        }
        RequestManagers.with(imageView.getContext()).load(resUrl).format(DecodeFormat.PREFER_ARGB_8888).placeholder(placeHolderId).into(imageView);
    }

    public static void showBigImage(Object resUrl, ImageView imageView, int placeHolderId) {
        if (activityIsDestroyed(imageView.getContext())) {
            return;
        }
        try {
            RequestManagers.with(imageView.getContext()).load(resUrl).placeholder(placeHolderId).centerCrop().into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blurs with BlurTransformation radius 25 and sampling 4; dontAnimate skips the fade from
     * placeholder to result.
     */
    public static void showBlurImage(String resUrl, ImageView imageView) {
        if (activityIsDestroyed(imageView.getContext())) {
            return;
        }
        try {
            RequestManagers.with(imageView.getContext()).load(resUrl).dontAnimate().transform(new BlurTransformation(25, 4)).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The transformations run in the order listed: blur first, then corners rounded by pixel, then
     * a center crop.
     */
    public static void showBlurImageCenterCrop(String resUrl, ImageView imageView, int pixel) {
        if (activityIsDestroyed(imageView.getContext())) {
            return;
        }
        try {
            RequestManagers.with(imageView.getContext()).load(resUrl).centerCrop().transform(new MultiTransformation<>(new BlurTransformation(25, 4), new RoundedCorners(pixel), new CenterCrop()))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each subscription starts a new load of the resource id; the image view only supplies the
     * context and is not drawn into. Only onNext is ever called, so the Flowable never completes
     * or errors, and there is no destroyed-Activity check here.
     */
    public static Flowable<Drawable> showLocalBlurImage(final int srcId, final ImageView imageView) {
        return Flowable.create(emitter -> {
            RequestManagers.with(imageView.getContext()).load(srcId).dontAnimate().transform(new BlurTransformation(25, 4)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    emitter.onNext(resource);
                }
            });
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Center-crops, rounds the corners by radiusPixel, then applies CircleBorderTransform with the
     * given border width and colour, in that order.
     */
    public static void showCircleImageWithCircleBorder(ImageView imageView, String url,
                                                       int radiusPixel, int placeHolderId, int borderWidth, int borderColor) {
        if (url == null || activityIsDestroyed(imageView.getContext())) {
            return;
        }
        try {
            RequestManagers.with(imageView.getContext()).load(url).centerCrop()
                    .placeholder(placeHolderId)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radiusPixel), new CircleBorderTransform(borderWidth, borderColor)))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload without a placeholder; a null url is ignored.
     */
    public static void showCircleBorderWithColor(String url, @NonNull ImageView imageView,
                                                 float borderWidth, int borderColor) {
        if (url == null || activityIsDestroyed(imageView.getContext())) {
            return;
        }
        try {
            RequestManagers.with(imageView.getContext()).load(url).centerCrop().transform(new CircleBorderTransform(borderWidth, borderColor)).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the overload above, with a placeholder shown while loading.
     */
    public static void showCircleBorderWithColor(String url, @NonNull ImageView imageView,
                                                 float borderWidth, int borderColor, int placeHolderId) {
        if (url == null || activityIsDestroyed(imageView.getContext())) {
            return;
        }
        try {
            RequestManagers.with(imageView.getContext()).load(url).centerCrop().placeholder(placeHolderId).transform(new CircleBorderTransform(borderWidth, borderColor)).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads whatever meta.ResourceIds.getDrawable returns for the id; there is no null check on
     * the input, only the Activity check.
     */
    public static void showCircleBorderWithColor(int drawableId, @NonNull ImageView imageView,
                                                 float borderWidth, int borderColor) {
        if (activityIsDestroyed(imageView.getContext())) {
            return;
        }
        try {
            RequestManagers.with(imageView.getContext()).load(meta.ResourceIds.getDrawable(drawableId)).centerCrop().transform(new CircleBorderTransform(borderWidth, borderColor)).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Center-crops before rounding so that the corners are cut from the final visible area.
     */
    public static void showRoundImage(ImageView imageView, String url, int radiusPixel, int placeHolderId) {
        if (url == null || activityIsDestroyed(imageView.getContext())) {
            return;
        }
        try {
            RequestManagers.with(imageView.getContext()).load(url).placeholder(placeHolderId)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radiusPixel))).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns only when the view or its context is null; unlike the other methods it does not
     * check whether the Activity is destroyed.
     */
    public static void showRoundImage(Object url, int round, ImageView view) {
        if (view == null || view.getContext() == null) {
            return;
        }

        try {
            // Rounds all four corners by round pixels with zero margin; any exception while
            // building it is caught silently by the outer catch.
            RoundedCornersTransformation transformation
                    = new RoundedCornersTransformation(round, 0, RoundedCornersTransformation.CornerType.ALL);
            try {
                // RequestOptions.transform with two arguments applies the center crop first, then
                // the corner rounding.
                RequestManagers.with(view.getContext())
                        .load(url)
                        .apply(new RequestOptions().transform(new CenterCrop(), transformation))
                        .into(view);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {

        }
    }

    // Only http(s) urls are downloaded; anything else is reported as an error.
    public static Flowable<File> loadGifAsFile(String url) {

        return Flowable.create(new FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(FlowableEmitter<File> emitter) throws Exception {
                if (url.startsWith("http")) {
                    // Uses the environment context, so the download is not tied to any view's
                    // lifecycle.
                    RequestManagers.with(getContext())
                            .asFile()
                            .load(url).into(new SimpleTarget<File>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Failure is reported as a plain Exception, ending the stream.
                            emitter.onError(new Exception("load failed"));
                        }

                        @Override
                        public void onResourceReady(File resource,
                                                    Transition<? super File> transition) {
                            // The downloaded file is emitted once; onComplete is never called, so
                            // subscribers must dispose the stream themselves.
                            emitter.onNext(resource);
                        }
                    });
                } else {
                    emitter.onError(new StateException("40001", "img url is not valid"));
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    // A null model is loaded as an empty string.
    public static Flowable<Drawable> loadImageAsDrawable(Object model) {

        // Each subscription issues a fresh request; a load failure arrives as onError and a
        // success as a single onNext with no completion.
        return Flowable.create(new FlowableOnSubscribe<Drawable>() {
            @Override
            public void subscribe(FlowableEmitter<Drawable> emitter) throws Exception {
                RequestManagers.with(getContext())
                        .load(model == null ? "" : model).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        emitter.onError(new Exception("load failed"));
                    }

                    @Override
                    public void onResourceReady(@Nullable Drawable resource, Transition<? super Drawable> transition) {
                        emitter.onNext(resource);
                    }
                });
            }
        }, BackpressureStrategy.BUFFER);
    }
}

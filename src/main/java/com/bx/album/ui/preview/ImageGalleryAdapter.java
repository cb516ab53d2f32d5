/*
 * Supplies a ViewPager adapter for a full-screen media preview that shows each list item as either
 * a video page or a zoomable picture page. instantiateItem picks the page kind. Picture pages
 * download the file through Glide, check its format on a background thread, and then show it in a
 * subsampling view, or in a PhotoView for GIF/WebP files and subsampling load errors. Taps, long
 * presses, page changes and load results go to one OnImageActionListener. The adapter observes the
 * activity lifecycle so pending format checks are cleared on destroy. Almost every method first
 * asks PatchDispatcher and returns early when the dispatch result is supported, then brackets its
 * body with matching AppMethodBeat.i and AppMethodBeat.o calls.
 */
package com.bx.album.ui.preview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.request.transition.Transition;

import com.bx.album.ui.photo.zoom.PhotoView;
import com.bx.album.utils.MemoryUtils;
import com.bx.core.base.BaseActivity;
import com.bx.core.ui.DragViewPager;
import com.bx.media.BXPlayerView;
import com.mt.repository.model.PicUrlModel;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.animation.webp.decode.WebPParser;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.davemorrissey.labs.subscaleview.decoder.CompatDecoderFactory;
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageDecoder;
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageRegionDecoder;

import album.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import androidx.lifecycle.LifecycleObserver;

import app.text2.DensityUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.audio3.AudioFocusManager;

import app.meta.CollectionUtils;

import logging.Logger2;

import appcontext.AppContextHolder;

public class ImageGalleryAdapter extends PagerAdapter implements LifecycleObserver {

    /**
     * Items backing the pages; position in this list is the page index, and getCount returns 0
     * when it is null or empty.
     */
    public ArrayList<PicUrlModel> items;
    /**
     * Receives every tap, long press, page change and load result; each call site checks it for
     * null, so a missing listener only drops those events.
     */
    public OnImageActionListener listener;
    /**
     * View of the page last passed to setPrimaryItem, which is also handed to the pager as its
     * current view.
     */
    public View primaryItem;
    public final DragViewPager pager;
    /**
     * Page index treated as current; instantiateItem compares against it to decide which video
     * page starts playing on its own.
     */
    public int currentPosition;
    /**
     * Player views of video pages keyed by page position, in insertion order; playVideo and
     * pauseVideo look players up here by position.
     */
    public final LinkedHashMap<Integer, BXPlayerView> playerViews;
    public final BaseActivity activity;
    /**
     * Holds the format-check subscriptions created in checkImage so that onDestroy can clear them
     * together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    static {
        // The static initializer only opens and closes an AppMethodBeat section with the same id.
        AppMethodBeat.i(139106);
        AppMethodBeat.o(139106);
    }

    /**
     * Starts with currentPosition at 0, so when the first video page instantiated is page 0 it
     * starts playing by itself.
     */
    public ImageGalleryAdapter(BaseActivity activity, ArrayList<PicUrlModel> items, DragViewPager pager) {
        AppMethodBeat.i(139044);
        this.items = items;
        this.pager = pager;
        this.playerViews = new LinkedHashMap<>();
        this.activity = activity;
        // The pager change listener must be installed before any page is selected so that
        // onPageSelected reaches the listener.
        initPageListener();
        // Registers as a lifecycle observer so onDestroy runs when the activity is destroyed.
        activity.getLifecycle().addObserver(this);
        AppMethodBeat.o(139044);
    }

    /**
     * Same as the other constructor but seeds currentPosition, so the video page at the opening
     * position is the one that autoplays.
     */
    public ImageGalleryAdapter(BaseActivity activity, ArrayList<PicUrlModel> items, DragViewPager pager, int position) {
        AppMethodBeat.i(139046);
        this.items = items;
        this.pager = pager;
        this.playerViews = new LinkedHashMap<>();
        this.currentPosition = position;
        this.activity = activity;
        initPageListener();
        activity.getLifecycle().addObserver(this);
        AppMethodBeat.o(139046);
    }

    /**
     * Returns true only when the list is non-empty and 0 <= position < size; for example a list of
     * 3 accepts positions 0 to 2 and rejects 3 and -1.
     */
    public final boolean isValidPosition(List list, int position) {
        // When the dispatcher reports the call as supported, its boxed result is returned in place
        // of the check below.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{list, new Integer(position)}, this, false, 3235, 1);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(139049);
        if (CollectionUtils.isEmpty(list)) {
            AppMethodBeat.o(139049);
            return false;
        }
        boolean isInside = (position >= 0 && position < list.size());
        AppMethodBeat.o(139049);
        return isInside;
    }

    /**
     * Forwards page selections from the pager to the listener; with a null pager nothing is
     * installed and page changes are not reported.
     */
    public final void initPageListener() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3235, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(139048);
        if (pager == null) {
            AppMethodBeat.o(139048);
            return;
        }
        pager.setChangeListener(new DragViewPager.ChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The anonymous listener makes its own dispatch call before forwarding.
                if (PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 3231, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(138985);
                // The listener is read at selection time, so a listener set later through
                // setListener still gets later page changes.
                if (listener != null) {
                    listener.onPageSelected(position);
                }
                AppMethodBeat.o(138985);
            }
        });
        AppMethodBeat.o(139048);
    }

    public void setListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    /**
     * Restarts the video of page i from the start. It works only when the item exists and a player
     * has been registered for that position in instantiateItem; otherwise nothing happens.
     */
    public void playVideo(int i) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(i)}, this, false, 3235, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(139057);
        // Requires size greater than i; for 3 items, i = 3 is skipped.
        if (items != null && items.size() > i) {
            String videoUrl = items.get(i).videoUrl;
            // A position with no registered player, such as a picture page or a page not yet
            // instantiated, is skipped silently.
            if (playerViews != null && playerViews.containsKey(i)) {
                if (playerViews.get(i) == null) {
                    AppMethodBeat.o(139057);
                    return;
                }
                // The player is stopped and reset before play so a video already running at this
                // position starts again from the beginning rather than resuming.
                playerViews.get(i).stop();
                playerViews.get(i).reset();
                playerViews.get(i).play(videoUrl);
            }
        }
        AppMethodBeat.o(139057);
    }

    /**
     * Stops the player at position i only if one is registered and currently playing; a paused or
     * missing player is left alone.
     */
    public void pauseVideo(int i) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(i)}, this, false, 3235, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(139059);
        if (playerViews != null && playerViews.containsKey(i) && playerViews.get(i) != null
                && playerViews.get(i).isPlaying()) {
            playerViews.get(i).stop();
        }
        AppMethodBeat.o(139059);
    }

    /**
     * Pages are keyed by their own root view, since instantiateItem returns the view it added to
     * the container.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * 左右切换
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A supported dispatch result is returned as the page object, and then no view is inflated
        // or added here.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{container, new Integer(position)}, this, false, 3235, 2);
        if (result.isSupported) {
            return result.result;
        }
        AppMethodBeat.i(139053);
        View view;
        // A position outside the list, or an item that is not a video, falls through to the
        // picture layout.
        if (isValidPosition(items, position) && items.get(position).isVideo()) {
            // 视频页面
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.bx_item_photo_pager_video, container, false);
            BXPlayerView playerView = view.findViewById(R.id.bpv_view);

            // Autoplay happens only for the first player registered and only when it sits at
            // currentPosition, which is normally the opening page; players for other video pages
            // are stored but left idle until playVideo is called.
            if (playerViews.size() == 0 && position == currentPosition) {
                playerViews.put(position, playerView);
                playVideo(position);
                // Audio focus is requested only together with this automatic start.
                AudioFocusManager.requestFocus(false, null);
            } else {
                playerViews.put(position, playerView);
            }

            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // 图片页面
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.bx_item_photo_pager, container, false);
            // Views are set up before the page is added to the container.
            setupImageView(view, position);
            container.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        AppMethodBeat.o(139053);
        return view;
    }

    /**
     * 处理图片展示逻辑
     */
    public final void setupImageView(View view, int position) {
        // Configures one picture page: chooses decoder settings, sets zoom limits, starts the
        // matching download, and wires the tap listeners.
        if (PatchDispatcher.dispatch(new Object[]{view, new Integer(position)}, this, false, 3235, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(139062);
        PhotoView imageView = view.findViewById(R.id.bpv_photo_view);
        SubsamplingScaleImageView longImam = view.findViewById(R.id.bi_long_image);
        ProgressBar loading = view.findViewById(R.id.pb_loading);
        // The postponed enter transition is resumed before the empty or null checks below, so it
        // restarts even when the item cannot be shown. The view's context is cast to Activity
        // here.
        ActivityCompat.startPostponedEnterTransition((Activity) imageView.getContext());
        // An empty list or a negative position leaves the page blank and the spinner visible; no
        // load is started.
        if (CollectionUtils.isEmpty(items) || position < 0) {
            AppMethodBeat.o(139062);
            return;
        }
        if (items.get(position) == null) {
            AppMethodBeat.o(139062);
            return;
        }
        // Only at the BEST memory level are full-colour ARGB_8888 decoders installed for
        // whole-image and region decoding; otherwise the view keeps its default decoders.
        if (MemoryUtils.getLevel() == MemoryUtils.LEVEL.BEST) {
            longImam.setBitmapDecoderFactory(new CompatDecoderFactory<>(SkiaImageDecoder.class, Bitmap.Config.ARGB_8888));
            longImam.setRegionDecoderFactory(new CompatDecoderFactory<>(SkiaImageRegionDecoder.class, Bitmap.Config.ARGB_8888));
        }
        // -1 is the library's value for taking orientation from the file's EXIF data.
        longImam.setOrientation(-1);
        // Both branches start with the subsampling view visible and the PhotoView hidden; only the
        // zoom settings and the loader differ.
        if (items.get(position).isLongImage) {
            imageView.setVisibility(View.GONE);
            longImam.setVisibility(View.VISIBLE);
            // Long images may zoom up to 20x and double-tap to 10x.
            longImam.setMaxScale(20);
            longImam.setDoubleTapZoomScale(10);
            longImam.setDoubleTapZoomStyle(2);
            loadLongImage(longImam, imageView, position, loading);
        } else {
            imageView.setVisibility(View.GONE);
            longImam.setVisibility(View.VISIBLE);
            // Ordinary pictures get a minimum DPI of 50 rather than fixed maximum and double-tap
            // scales.
            longImam.setMinimumDpi(50);
            longImam.setDoubleTapZoomStyle(2);
            loadImage(longImam, imageView, position, loading);
        }

        // Taps on the PhotoView and clicks on the subsampling view all reach the listener through
        // the private tap handlers below.
        imageView.setOnPhotoTapListener((mView, x, y) -> onPhotoTap(mView, x, y));
        imageView.setOnViewTapListener((mView, x, y) -> onViewTap(mView, x, y));
        longImam.setOnClickListener(v -> onSingleTap(v));
        AppMethodBeat.o(139062);
    }

    /**
     * 加载图片
     */
    @SuppressLint("CheckResult")
    public final void loadImage(SubsamplingScaleImageView longImam, PhotoView imageView, int position, ProgressBar loading) {
        if (PatchDispatcher.dispatch(new Object[]{longImam, imageView, new Integer(position), loading}, this, false, 3235, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(139066);
        Glide.with(longImam.getContext())
                .download(items.get(position).picUrl)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource,
                                                @Nullable Transition<? super File> transition) {
                        // The target's own dispatch calls use a separate id range from the
                        // adapter's.
                        if (PatchDispatcher.dispatch(new Object[]{resource, transition}, this, false, 3233, 0).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(139011);
                        try {
                            // checkImage only schedules the background check here, so the catch
                            // handles exceptions thrown while setting it up; results arrive later
                            // through applyImage on the main thread.
                            checkImage(resource, isBigImage -> applyImage(longImam, imageView, position, loading, resource, isBigImage));
                        } catch (Exception ex) {
                            // Either failure path hides the spinner and reports an unsuccessful
                            // load for this position.
                            ImageGalleryAdapter.this.onLoadFailed(position, loading);
                            Logger2.log("BigImage:load image,An error occurred: " + ex.getMessage());
                        }
                        AppMethodBeat.o(139011);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (PatchDispatcher.dispatch(new Object[]{errorDrawable}, this, false, 3233, 1).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(139013);
                        // The base target handling runs first, then the adapter's shared failure
                        // handling.
                        super.onLoadFailed(errorDrawable);
                        ImageGalleryAdapter.this.onLoadFailed(position, loading);
                        AppMethodBeat.o(139013);
                    }

                    private void applyImage(SubsamplingScaleImageView longImam,
                                            PhotoView imageView,
                                            int position,
                                            ProgressBar loading, File resource,
                                            boolean isBigImage) {
                        if (PatchDispatcher.dispatch(new Object[]{longImam, imageView, new Integer(position), loading, resource,
                                new Boolean(isBigImage)}, this, false, 3233, 2).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(139017);
                        // isBigImage is true for GIF or WebP files. Those go to the PhotoView
                        // through showNormalImage, and every other format stays in the subsampling
                        // view. onBigImageReady runs only on the subsampling path.
                        if (isBigImage) {
                            showNormalImage(longImam, imageView, position, loading, resource);
                        } else {
                            // The local file is given to the subsampling view by URI; its event
                            // listener is attached right after so that later decode errors can
                            // fall back to the PhotoView.
                            longImam.setImage(ImageSource.uri(Uri.fromFile(resource)));
                            setupBigImageListener(longImam, imageView, position, loading, resource);
                            // The page is reported as loaded once the image source is set, before
                            // the subsampling view finishes decoding.
                            onBigImageReady(longImam, position, loading);
                        }
                        AppMethodBeat.o(139017);
                    }
                });
        AppMethodBeat.o(139066);
    }

    /**
     * 加载长图
     */
    @SuppressLint("CheckResult")
    public final void loadLongImage(SubsamplingScaleImageView longImam, PhotoView imageView, int position,
            ProgressBar loading) {
        if (PatchDispatcher.dispatch(new Object[]{longImam, imageView, new Integer(position), loading}, this, false, 3235, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(139067);
        Glide.with(longImam.getContext())
                .download(items.get(position).picUrl)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource,
                                                @Nullable Transition<? super File> transition) {
                        if (PatchDispatcher.dispatch(new Object[]{resource, transition}, this, false, 3234, 0).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(139023);
                        try {
                            // Same background format check as in loadImage; a GIF or WebP long
                            // image still ends in the PhotoView.
                            checkImage(resource, isBigImage -> applyImage(longImam, imageView, position, loading, resource, isBigImage));
                        } catch (Exception ex) {
                            ImageGalleryAdapter.this.onLoadFailed(position, loading);
                            Logger2.log("BigImage:load bigImage,An error occurred: " + ex.getMessage());
                        }
                        AppMethodBeat.o(139023);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (PatchDispatcher.dispatch(new Object[]{errorDrawable}, this, false, 3234, 1).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(139026);
                        super.onLoadFailed(errorDrawable);
                        ImageGalleryAdapter.this.onLoadFailed(position, loading);
                        AppMethodBeat.o(139026);
                    }

                    private void applyImage(SubsamplingScaleImageView longImam,
                                            PhotoView imageView,
                                            int position,
                                            ProgressBar loading, File resource,
                                            boolean isBigImage) {
                        if (PatchDispatcher.dispatch(new Object[]{longImam, imageView, new Integer(position), loading, resource,
                                new Boolean(isBigImage)}, this, false, 3234, 2).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(139028);
                        if (isBigImage) {
                            showNormalImage(longImam, imageView, position, loading, resource);
                        } else {
                            // 比较图片和屏幕的缩放比例
                            ImageSource imageSource = ImageSource.uri(Uri.fromFile(resource));
                            // With inJustDecodeBounds set, decodeFile only fills in the image size
                            // and allocates no pixels.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(resource.getAbsolutePath(), options);
                            int imageWith = options.outWidth;
                            // Scale is screen width over image width; for example a
                            // 1080-pixel-wide screen and a 540-pixel-wide image give 2.0, and a
                            // 2160-pixel-wide image gives 0.5.
                            float scale = 1.0f * DensityUtils.getScreenWidth(AppContextHolder.getContext()) / imageWith;
                            longImam.setMinimumScaleType(4);
                            // The initial view state uses that scale, the source origin (0, 0) as
                            // its point and orientation 0, so the view opens at the top of the
                            // long image filling the width.
                            longImam.setImage(imageSource, new ImageViewState(scale, new PointF(0, 0), 0));
                            setupBigImageListener(longImam, imageView, position, loading, resource);
                            onBigImageReady(longImam, position, loading);
                        }
                        AppMethodBeat.o(139028);
                    }
                });
        AppMethodBeat.o(139067);
    }

    /**
     * 判断图片资源类型
     */
    @SuppressLint("CheckResult")
    public final void checkImage(File imageFile, ResultCallback resultCallback) {
        if (PatchDispatcher.dispatch(new Object[]{imageFile, resultCallback}, this, false, 3235, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(139065);
        // The check runs in an Rx chain added to disposables; it is subscribed on one scheduler
        // and its result is delivered on another. onDestroy calls clear() on the same container.
        disposables.add(Observable.create(e -> {
            // The emitter lambda and both subscriber lambdas each have their own static dispatch
            // calls.
            if (PatchDispatcher.dispatch(new Object[]{imageFile, e}, null, true, 3235, 24).isSupported) {
                return;
            }
            AppMethodBeat.i(139090);
            // A null or missing file is reported as false, so the caller keeps the subsampling
            // path.
            if (imageFile != null && imageFile.exists()) {
                String filePath = imageFile.getPath();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // A bounds-only decode is enough to fill outMimeType; GIF is recognised by that
                // MIME type, WebP through WebPParser on the path.
                BitmapFactory.decodeFile(filePath, options);
                boolean isGif = TextUtils.equals("image/gif", options.outMimeType);
                boolean isWebp = WebPParser.isWebP(filePath);
                e.onNext(isGif || isWebp);
            } else {
                e.onNext(false);
            }

            // Exactly one value is emitted before completion, so the callback runs at most once
            // per check.
            e.onComplete();
            AppMethodBeat.o(139090);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    if (PatchDispatcher.dispatch(new Object[]{resultCallback, result}, null, true, 3235, 23).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(139088);
                    // A null callback is allowed and simply discards the result.
                    if (resultCallback != null) {
                        resultCallback.onResult((boolean) result);
                    }
                    AppMethodBeat.o(139088);
                }, error -> {
                    if (PatchDispatcher.dispatch(new Object[]{resultCallback, error}, null, true, 3235, 22).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(139087);
                    if (resultCallback != null) {
                        resultCallback.onResult(false);
                    }
                    AppMethodBeat.o(139087);
                }));
        AppMethodBeat.o(139065);
    }


    /**
     * Attaches error handling to the subsampling view. A whole-image decode error falls back to
     * the PhotoView with the same downloaded file, while tile and preview errors are only logged.
     */
    public final void setupBigImageListener(SubsamplingScaleImageView longImam, PhotoView imageView, int position,
            ProgressBar loading, File resource) {
        if (PatchDispatcher.dispatch(new Object[]{longImam, imageView, new Integer(position), loading, resource}, this, false, 3235, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(139064);
        longImam.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {

            // The ready, loaded and preview-released events are deliberately left empty; the page
            // was already reported as loaded in onBigImageReady.
            @Override
            public void onReady() {

            }

            @Override
            public void onImageLoaded() {
            }

            @Override
            public void onImageLoadError(Exception e) {
                if (PatchDispatcher.dispatch(new Object[]{e}, this, false, 3232, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(139001);
                Logger2.log("onImageLoadError: " + e.getMessage());
                // 加载有异常，显示预览图片
                if (activity == null || activity.isFinishing()) {
                    AppMethodBeat.o(139001);
                    return;
                }
                // The fallback hides the subsampling view, loads the file into the PhotoView, and
                // reports success again for this position.
                showNormalImage(longImam, imageView, position, loading, resource);
                AppMethodBeat.o(139001);
            }

            @Override
            public void onTileLoadError(Exception e) {
                if (PatchDispatcher.dispatch(new Object[]{e}, this, false, 3232, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(139003);
                Logger2.log("onTileLoadError: " + e.getMessage());
                AppMethodBeat.o(139003);
            }

            @Override
            public void onPreviewReleased() {
            }

            @Override
            public void onPreviewLoadError(Exception e) {
                if (PatchDispatcher.dispatch(new Object[]{e}, this, false, 3232, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(138997);
                Logger2.log("onPreviewLoadError: " + e.getMessage());
                AppMethodBeat.o(138997);
            }
        });
        AppMethodBeat.o(139064);
    }

    /**
     * A supported dispatch result is returned as the page count.
     */
    @Override
    public int getCount() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3235, 16);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(139073);
        int count = 0;
        if (items != null && !items.isEmpty()) {
            count = items.size();
        }
        AppMethodBeat.o(139073);
        return count;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (PatchDispatcher.dispatch(new Object[]{container, new Integer(position), object}, this, false, 3235, 18).isSupported) {
            return;
        }
        AppMethodBeat.i(139079);
        // Only the page view is removed; its entry in playerViews, if any, stays keyed by
        // position.
        container.removeView((View) object);
        AppMethodBeat.o(139079);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (PatchDispatcher.dispatch(new Object[]{container, new Integer(position), object}, this, false, 3235, 17).isSupported) {
            return;
        }
        AppMethodBeat.i(139076);
        primaryItem = (View) object;
        currentPosition = position;
        pager.setCurrentShowView(primaryItem);
        super.setPrimaryItem(container, position, object);
        AppMethodBeat.o(139076);
    }

    /**
     * Taps on the image area of the PhotoView become a plain onTap.
     */
    private void onPhotoTap(View view, float x, float y) {
        if (PatchDispatcher.dispatch(new Object[]{view, new Float(x), new Float(y)}, this, false, 3235, 27).isSupported) {
            return;
        }
        AppMethodBeat.i(139097);
        if (listener != null) {
            listener.onTap();
        }
        AppMethodBeat.o(139097);
    }

    /**
     * Taps anywhere on the PhotoView are forwarded with the view and tap coordinates.
     */
    private void onViewTap(View view, float x, float y) {
        if (PatchDispatcher.dispatch(new Object[]{view, new Float(x), new Float(y)}, this, false, 3235, 26).isSupported) {
            return;
        }
        AppMethodBeat.i(139095);
        if (listener != null) {
            listener.onViewTap(view, x, y);
        }
        AppMethodBeat.o(139095);
    }

    /**
     * Clicks on the subsampling view are treated the same way as photo taps.
     */
    private void onSingleTap(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 3235, 25).isSupported) {
            return;
        }
        AppMethodBeat.i(139091);
        if (listener != null) {
            listener.onTap();
        }
        AppMethodBeat.o(139091);
    }

    /**
     * Swaps a page from the subsampling view to the PhotoView and loads the local file with Glide,
     * which can play GIF and WebP animations.
     */
    public final void showNormalImage(SubsamplingScaleImageView longImam, PhotoView imageView, int position,
            ProgressBar loading, File resource) {
        if (PatchDispatcher.dispatch(new Object[]{longImam, imageView, new Integer(position), loading, resource}, this, false, 3235, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(139063);
        longImam.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(imageView.getContext())
                .load(resource)
                .into(imageView);
        // Success is reported as soon as the Glide request is issued, not when it completes.
        onNormalImageReady(imageView, position, loading);
        AppMethodBeat.o(139063);
    }

    /**
     * Hides the spinner and reports failure for the position; it is called from both download
     * targets.
     */
    public final void onLoadFailed(int position, ProgressBar loading) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(position), loading}, this, false, 3235, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(139068);
        loading.setVisibility(View.GONE);
        if (listener != null) {
            listener.onItemLoaded(false, position);
        }
        AppMethodBeat.o(139068);
    }

    /**
     * Hides the spinner and reports success; the long-press handler is attached only while a
     * listener is set, so a listener set later gets no long presses from pages already loaded.
     */
    public final void onNormalImageReady(PhotoView imageView, int position, ProgressBar loading) {
        if (PatchDispatcher.dispatch(new Object[]{imageView, new Integer(position), loading}, this, false, 3235, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(139070);
        loading.setVisibility(View.GONE);
        if (listener != null) {
            imageView.setOnLongClickListener(v -> onNormalLongPress(v));
            listener.onItemLoaded(true, position);
        }
        AppMethodBeat.o(139070);
    }

    /**
     * Returns false, so the long click is not consumed after the listener is told.
     */
    private boolean onNormalLongPress(View v) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{v}, this, false, 3235, 21);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(139085);
        if (listener != null) {
            listener.onLongPress();
        }
        AppMethodBeat.o(139085);
        return false;
    }

    /**
     * Subsampling-view counterpart of onNormalImageReady: hides the spinner, attaches a long-press
     * handler only when a listener exists, and reports success.
     */
    public final void onBigImageReady(SubsamplingScaleImageView longImam, int position, ProgressBar loading) {
        if (PatchDispatcher.dispatch(new Object[]{longImam, new Integer(position), loading}, this, false, 3235, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(139071);
        loading.setVisibility(View.GONE);
        if (listener != null) {
            longImam.setOnLongClickListener(v -> onBigLongPress(v));
            listener.onItemLoaded(true, position);
        }
        AppMethodBeat.o(139071);
    }

    /**
     * Also returns false, so the long click is not marked as consumed.
     */
    private boolean onBigLongPress(View v) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{v}, this, false, 3235, 20);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(139083);
        if (listener != null) {
            listener.onLongPress();
        }
        AppMethodBeat.o(139083);
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3235, 19).isSupported) {
            return;
        }
        AppMethodBeat.i(139081);
        // Runs on ON_DESTROY. checkImage adds its subscriptions to disposables, and clear() is called
        // on that container only here.
        disposables.clear();
        AppMethodBeat.o(139081);
    }

    // isBigImage is true when the file is a GIF or WebP image
    public interface ResultCallback {
        /**
         * Called on the main thread with false when the check fails or the file is missing.
         */
        void onResult(boolean isBigImage);
    }

    /**
     * Events the adapter sends out: page selection, taps, long presses, and per-position load
     * results.
     */
    public interface OnImageActionListener {
        void onPageSelected(int position);

        void onTap();

        void onViewTap(View mView, float x, float y);

        void onLongPress();

        /**
         * isSuccess is false only from onLoadFailed; it can arrive twice for one position when the
         * subsampling view falls back to the PhotoView.
         */
        void onItemLoaded(boolean isSuccess, int position);

    }

}

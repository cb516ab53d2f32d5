/*
 * Lets the user pick a still frame from a video as its cover. The video plays muted in a
 * two-second loop starting at startPosition, and a strip of ten thumbnails spans the timeline. A
 * fixed-width range bar scrolled over that strip moves startPosition by msPerPixel milliseconds
 * per pixel. Setup runs in initView and depends on the album item and start position that onCreate
 * reads from the intent; the thumbnail task feeds image paths back to the strip through
 * onThumbnailReady. Confirming renders the frame at startPosition on the shared executor and
 * returns its path, the position and the album item as the activity result.
 */
package com.bx.imagepicker.imagepick.video;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.slkmedia.mediaeditengine.MediaTranscoderGL;
import android.slkmedia.mediaeditengine.VideoFileUtils;
import android.slkmedia.mediaeditengine.VideoThumbnailTaskGL;
import android.slkmedia.mediaplayer.VideoTextureView;
import android.slkmedia.mediaplayer.VideoViewListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bx.imagepicker.R2;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.base.BaseAppCompatActivity;
import com.elralix.ui.recycleview.BaseQuickAdapter;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;
import com.velvatra.lux.utils.LuxResourcesKt;
import com.velvatra.lux.widget.button.LuxButton;
import com.velvatra.lux.widget.toolbar.LuxToolbar;
import com.velvatra.lux.widget.toolbar.ToolbarItem;

import app.lux2.LuxToast;

import app.media2.CachePaths;
import app.media2.PlayerOptionsFactory;

import res.LayoutIds;
import res.ResourceIds;
import res.StringIds;

import decoration.SpacingItemDecoration;

import app.permission.PermissionRequester;

import app.adapter.ViewHolder;

import app.media.playback.PlayerFactory;
import app.media.playback.VideoPlayerControl;
import app.media.playback.VideoSessionDelegate;

import app.text2.DensityUtils;
import app.text2.StatusBarUtil;

import files.FileUtils;

import analytics.UriChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 视频封面选择器
 */
public class VideoCoverActivity extends BaseAppCompatActivity {
    /**
     * Shared pool, sized at twice the processor count, on which onConfirmClick renders the cover
     * image; the instance field executor points at it.
     */
    private static final Executor EXECUTOR;
    private static final int MARGIN;
    /**
     * Pixel width of the timeline: the screen width minus MARGIN on each side.
     */
    private static final int TIMELINE_WIDTH;
    /**
     * One tenth of the timeline, so the ten thumbnails in the strip fill it.
     */
    private static final int THUMBNAIL_WIDTH;
    /**
     * Used both as the thumbnail task's last argument and as the pixel distance the seek bar must
     * move before the player seeks again.
     */
    private static final int SEEK_THRESHOLD;

    static {
        // Each AppMethodBeat.i call is paired with an AppMethodBeat.o call using the same id at
        // the end of the body.
        AppMethodBeat.i(148465);
        EXECUTOR = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2);
        MARGIN = DensityUtils.dp2px(20);
        // Example: on a 1080 px wide screen where dp2px(20) gives 60, TIMELINE_WIDTH is 960 and
        // THUMBNAIL_WIDTH is 96.
        TIMELINE_WIDTH = DensityUtils.getScreenWidth() - MARGIN * 2;
        THUMBNAIL_WIDTH = TIMELINE_WIDTH / 10;
        SEEK_THRESHOLD = DensityUtils.dp2px(36);
        AppMethodBeat.o(148465);
    }

    @BindView(R2.id.video_view)
    VideoTextureView videoTextureView;
    @BindView(R2.id.tv_time)
    TextView time;
    @BindView(R2.id.thumbnails)
    RecyclerView thumbnailView;
    @BindView(R2.id.range_seek_bar)
    FixedRangeSeekBarView rangeSeekBarView;
    @BindView(R2.id.titleBarView)
    LuxToolbar toolbar;

    private VideoThumbnailTaskGL thumbnailTask;
    private MediaTranscoderGL transcoder;
    private Disposable positionTimer;
    private VideoPlayerControl playerController;
    private AlbumItem albumItem;
    /**
     * Set to 10 in initView and also passed to SpacingItemDecoration.
     */
    private int thumbnailCount;
    private Executor executor = EXECUTOR;
    /**
     * Paths of the thumbnails produced so far, in arrival order; given to the adapter as its data.
     */
    private List<String> thumbnailPaths = new ArrayList<>();
    /**
     * Cover time in milliseconds: read from the intent, moved by the seek bar, looped from by the
     * position timer and returned on confirm.
     */
    private long startPosition;
    /**
     * Milliseconds of video per timeline pixel, set in initView from the item's duration.
     */
    private float msPerPixel;
    /**
     * Set by onPause, so onResume re-prepares playback only after a real pause and not on the
     * first resume.
     */
    private boolean wasPaused;

    public VideoCoverActivity() {
        AppMethodBeat.i(148434);
        // The controller is created along with the activity, so it exists before initPlayer hands
        // it the video view.
        playerController = PlayerFactory.createVideoDelegate();
        AppMethodBeat.o(148434);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the dispatcher reports the call as handled, the method returns without running its
        // body; most methods here open with the same check.
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 3970, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(148435);
        StatusBarUtil.setFullScreen(this);
        // Extras are read before super.onCreate, so the fields are set before the base class's
        // creation logic runs; without an intent, albumItem stays null and initView skips all
        // setup.
        if (getIntent() != null) {
            albumItem = getIntent().getParcelableExtra("DATA");
            transcoder = new MediaTranscoderGL(EnvironmentService.getInstance().getContext());
            startPosition = getIntent().getLongExtra("start_position_key", 0);
        }
        super.onCreate(savedInstanceState);
        AppMethodBeat.o(148435);
    }

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3970, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(148436);
        super.initView();
        if (null != albumItem) {
            // Example: a 9600 ms video on a 960 px timeline gives 10 ms per pixel.
            msPerPixel = (float) albumItem.duration / TIMELINE_WIDTH;
            thumbnailCount = 10;
            initToolBar();
            // Player initialization waits for storage permission, while the data source is set and
            // prepared right away in preparePlayback.
            PermissionRequester.INSTANCE.requestStoragePermissionWithCheck(this, "bxNormal", true, b -> onPermissionResult(b));
            preparePlayback();
            // The two-second loop depends on this timer, which is disposed in onDestroy.
            startPositionTimer();
            initRangeSeekBar();
            initThumbnailView();
            startThumbnailTask();
        }
        AppMethodBeat.o(148436);
    }

    private void initToolBar() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3970, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(148438);
        toolbar.setImmersionType(1);
        // The right-hand item is an inflated view whose button carries the confirm label; clicks
        // on the item go to onConfirmClick.
        View rightView = LayoutInflater.from(this).inflate(LayoutIds.toolbar_right_button, null);
        LuxButton btnConfirm = rightView.findViewById(ResourceIds.btn_confirm);
        btnConfirm.setText("完成");
        toolbar.addLeftItem(new ToolbarItem(1, StringIds.back_icon)
                .setText(LuxResourcesKt.getString(StringIds.back_text))
                .setOnClickListener(v -> {
                    onBackClick(v);
                }))
                .addRightItem(new ToolbarItem(2, rightView)
                        .setOnClickListener(v -> {
                            onConfirmClick(v);
                        }));
        AppMethodBeat.o(148438);
    }

    private void startThumbnailTask() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3970, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(148441);
        // Thumbnails go in a cache folder named after the video file; onConfirmClick builds the
        // same path for the cover image.
        String dirPath = CachePaths.getVideoThumbnailDir(this) + File.separator + FileUtils.toFolderName(FileUtils.getFileName(albumItem.getFilePath()));
        if (!FileUtils.exists(dirPath)) {
            FileUtils.createDir(dirPath);
        }
        // Asks for thumbnailCount frames at THUMBNAIL_WIDTH; results come back through the
        // listener as index, time and image path.
        thumbnailTask = new VideoThumbnailTaskGL(albumItem.getFilePath(), thumbnailCount, dirPath, THUMBNAIL_WIDTH, SEEK_THRESHOLD);
        thumbnailTask.setVideoThumbnailTaskListenr((idx, timeMs, imagePath) -> onThumbnailReady(idx, timeMs, imagePath));
        thumbnailTask.startWork();
        AppMethodBeat.o(148441);
    }

    private void initRangeSeekBar() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3970, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(148439);
        // Example: at 10 ms per pixel, a start position of 3000 ms places the window 300 px in,
        // and the 2000 ms window is 200 px wide, matching the length of the playback loop.
        rangeSeekBarView.setStartOffset((int) (startPosition / msPerPixel));
        rangeSeekBarView.setSelectedWidth(2000.0F / msPerPixel);
        rangeSeekBarView.setOnScrollBorderListener(new FixedRangeSeekBarView.OnScrollBorderListener() {
            // Offset of the last seek; it starts at 0 whatever the bar's initial offset is.
            float lastOffset;

            @Override
            public void onScrollOffset(float offset) {
                if (PatchDispatcher.dispatch(new Object[]{new Float(offset)}, this, false, 3967, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(148417);
                // startPosition follows every scroll event, but the player seeks only once the bar
                // has moved more than SEEK_THRESHOLD pixels since the last seek; for example, 108
                // px at 10 ms per pixel is about 1080 ms.
                startPosition = (long) (msPerPixel * offset);
                if (Math.abs(lastOffset - offset) > SEEK_THRESHOLD) {
                    videoTextureView.seekTo((int) startPosition);
                    lastOffset = offset;
                }
                AppMethodBeat.o(148417);
            }

            @Override
            public void onScrollStateChanged(int scrollState) {
                if (PatchDispatcher.dispatch(new Object[]{new Integer(scrollState)}, this, false, 3967, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(148418);
                // Playback runs while the bar is dragged or settling and pauses when scrolling
                // stops, leaving the chosen frame on screen.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    playerController.onPause();
                } else {
                    playerController.onPlay();
                }
                AppMethodBeat.o(148418);
            }
        });
        AppMethodBeat.o(148439);
    }

    private void initThumbnailView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3970, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(148440);
        thumbnailView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        thumbnailView.setAdapter(new ThumbnailAdapter(LayoutIds.item_video_thumbnail, thumbnailPaths));
        // MARGIN matches the gap subtracted on each side when computing TIMELINE_WIDTH.
        thumbnailView.addItemDecoration(new SpacingItemDecoration(MARGIN, thumbnailCount));
        AppMethodBeat.o(148440);
    }

    private void onThumbnailReady(int idx, int timeMs, String imagePath) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(idx), new Integer(timeMs), imagePath}, this, false, 3970, 16).isSupported) {
            return;
        }
        AppMethodBeat.i(148459);
        // Posting to the view moves the list change onto the UI thread, where the adapter may be
        // touched.
        if (thumbnailView != null) {
            thumbnailView.post(() -> addThumbnail(imagePath, idx));
        }
        AppMethodBeat.o(148459);
    }

    private void addThumbnail(String imagePath, int idx) {
        if (PatchDispatcher.dispatch(new Object[]{imagePath, new Integer(idx)}, this, false, 3970, 17).isSupported) {
            return;
        }
        AppMethodBeat.i(148460);
        // The path is appended while the insert is reported at idx, so list position and index
        // agree only if thumbnails arrive in index order starting at 0.
        thumbnailPaths.add(imagePath);
        if (thumbnailView.getAdapter() != null) {
            thumbnailView.getAdapter().notifyItemInserted(idx);
        }
        AppMethodBeat.o(148460);
    }


    /**
     * Shows each thumbnail path as a fixed-width image, so the strip lines up with the timeline
     * pixels.
     */
    private static class ThumbnailAdapter extends BaseQuickAdapter<String, ViewHolder> {

        public ThumbnailAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(ViewHolder holder, String item) {
            AppMethodBeat.i(148428);
            bindThumbnail(holder, item);
            AppMethodBeat.o(148428);
        }

        private void bindThumbnail(ViewHolder holder, String item) {
            if (PatchDispatcher.dispatch(new Object[]{holder, item}, this, false, 3969, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(148427);
            YppImageView thumbnailView = holder.getView(ResourceIds.iv_thumbnail);
            // The width is set on every bind, before loading, so each cell is THUMBNAIL_WIDTH wide
            // and ten cells span the timeline.
            thumbnailView.getLayoutParams().width = THUMBNAIL_WIDTH;
            thumbnailView.requestLayout();

            thumbnailView.setCenterCrop(true);

            // Images are kept in the disk cache but not the memory cache, and they fade in over
            // 200 ms.
            YppImageView imageView = thumbnailView.diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true);
            imageView.fadeDuration(200);
            imageView.load(item);
            AppMethodBeat.o(148427);
        }
    }

    private void onBackClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 3970, 19).isSupported) {
            return;
        }
        AppMethodBeat.i(148462);
        onBackPressed();
        AppMethodBeat.o(148462);
    }

    private void onConfirmClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 3970, 18).isSupported) {
            return;
        }
        AppMethodBeat.i(148461);
        // The loading dialog stays up until the worker thread posts its dismissal.
        Dialog dialog = LuxToast.createLoadingDialog(this, "生成中..");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 3966, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(148414);
                // Same folder as the thumbnails; any earlier coverImage.png is deleted first, so
                // the result reflects this selection.
                String filename = CachePaths.getVideoThumbnailDir(VideoCoverActivity.this) + File.separator + FileUtils.toFolderName(FileUtils.getFileName(albumItem.getFilePath()));
                if (!FileUtils.exists(filename)) {
                    FileUtils.createDir(filename);
                }
                String newImage = filename + "/coverImage.png";
                FileUtils.delete(new File(newImage));
                UriChecker.MediaInfo mediaInfo;
                // Dimensions come from the content URI when the item has one, and from the file
                // path otherwise.
                if (albumItem.uri != null) {
                    mediaInfo = UriChecker.fromUri(albumItem.uri);
                } else {
                    mediaInfo = UriChecker.fromPath(albumItem.getFilePath());
                }
                if (mediaInfo != null) {
                    int outputWidth = mediaInfo.width;
                    int outputHeight = mediaInfo.height;
                    int rotation = mediaInfo.rotation;
                    int width, height;
                    // For rotated video the stored width and height are swapped; for example, a
                    // 1920x1080 stream with rotation 90 is rendered at 1080x1920.
                    if (rotation == 90 || rotation == 270) {
                        width = outputHeight;
                        height = outputWidth;
                    } else {
                        width = outputWidth;
                        height = outputHeight;
                    }
                    VideoFileUtils.getScaledThumbnailImage(albumItem.getFilePath(), (int) startPosition, true, newImage, width, height);
                } else {
                    // Without media info, the frame is rendered as a 179 dp square.
                    VideoFileUtils.getScaledThumbnailImage(albumItem.getFilePath(), (int) startPosition, true, newImage, DensityUtils.dp2px(179), DensityUtils.dp2px(179));
                }
                // Dismissal is posted to the toolbar so that it runs on the UI thread.
                if (toolbar != null)
                    toolbar.post(() -> {
                        if (PatchDispatcher.dispatch(new Object[]{dialog}, null, true, 3966, 1).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(148415);
                        dialog.dismiss();
                        AppMethodBeat.o(148415);
                    });
                // The result carries the cover path, the chosen start position and the original
                // album item; setResult and finish are called from the worker thread.
                Intent data = new Intent();
                data.putExtra("cover_image_key", newImage);
                data.putExtra("start_position_key", startPosition);
                data.putExtra("DATA", albumItem);
                setResult(RESULT_OK, data);
                finish();
                AppMethodBeat.o(148414);
            }
        });
        AppMethodBeat.o(148461);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_video_cover;
    }

    @Override
    public boolean needFullScreen() {
        return true;
    }

    private void startPositionTimer() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3970, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(148456);
        // Any earlier subscription is disposed first, so at most one timer ticks.
        if (positionTimer != null) {
            positionTimer.dispose();
        }

        // Ticks every 100 ms and delivers on the main thread, where the player is read.
        positionTimer = Flowable.interval(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPositionTick);
        AppMethodBeat.o(148456);
    }

    private void onPositionTick(Long pos) throws Exception {
        if (PatchDispatcher.dispatch(new Object[]{pos}, this, false, 3970, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(148457);
        if (null != videoTextureView) {
            long playerPosition = videoTextureView.getCurrentPosition();
            // Once playback reaches 2000 ms past startPosition it jumps back, looping the window
            // the range bar shows; for example, a start of 3000 ms loops 3000 to 5000 ms, checked
            // to within 100 ms.
            if (playerPosition >= startPosition + 2000L) {
                videoTextureView.seekTo((int) startPosition);
            }
        }
        AppMethodBeat.o(148457);
    }

    @Override
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3970, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(148447);
        // Releases the transcoder, stops the position timer and releases the thumbnail task; each
        // is null-checked because setup may have been skipped.
        super.onDestroy();
        if (transcoder != null) {
            transcoder.release();
        }
        if (positionTimer != null) {
            positionTimer.dispose();
        }
        if (null != thumbnailTask)
            thumbnailTask.release();
        AppMethodBeat.o(148447);
    }

    @Override
    public void onResume() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3970, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(148452);
        super.onResume();
        // Runs only after onPause: permission is checked again and the data source re-prepared,
        // since onPause released the player.
        if (null != videoTextureView && wasPaused) {
            wasPaused = false;
            PermissionRequester.INSTANCE.requestStoragePermissionWithCheck(this, "bxNormal", true, b -> onResumePermissionResult(b));
            preparePlayback();
        }
        AppMethodBeat.o(148452);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (PatchDispatcher.dispatch(new Object[]{outState}, this, false, 3970, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(148449);
        super.onSaveInstanceState(outState);
        // The transcoder is released here as well as in onDestroy.
        if (transcoder != null) {
            transcoder.release();
        }
        AppMethodBeat.o(148449);
    }

    @Override
    public void onPause() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3970, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(148454);
        super.onPause();
        if (null != videoTextureView) {
            // Marks the pause so that onResume rebuilds playback.
            wasPaused = true;
            playerController.release();
        }
        AppMethodBeat.o(148454);
    }

    /**
     * Returns Unit so it can serve as the permission callback; the player is initialized only if
     * storage access was granted.
     */
    Unit onPermissionResult(boolean resultGranted) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{resultGranted}, this, false, 3970, 20);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        AppMethodBeat.i(148463);
        if (resultGranted) {
            initPlayer();
        }
        AppMethodBeat.o(148463);
        return null;
    }

    /**
     * Works like onPermissionResult but shows a toast when permission is refused.
     */
    Unit onResumePermissionResult(boolean isPermissionGranted) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{isPermissionGranted}, this, false, 3970, 15);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        AppMethodBeat.i(148458);
        if (isPermissionGranted)
            initPlayer();
        else LuxToast.showText("没有存储权限");

        AppMethodBeat.o(148458);
        return null;
    }

    private void initPlayer() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3970, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(148443);
        videoTextureView.initialize(PlayerOptionsFactory.createPlayerOptions());
        // Playback is muted, and audio focus handling is turned off when the controller is a
        // session delegate.
        videoTextureView.setVolume(0.0f);
        playerController.setPlayView(videoTextureView);
        if (playerController instanceof VideoSessionDelegate)
            ((VideoSessionDelegate) playerController).setFocusEnabled(false);
        videoTextureView.setVideoScalingMode(1);
        videoTextureView.setListener(new VideoViewListener() {
            @Override
            public void onError(int errorCode, int errorExtra) {
            }

            @Override
            public void onInfo(int what, int extra) {
                if (PatchDispatcher.dispatch(new Object[]{new Integer(what), new Integer(extra)}, this, false, 3968, 1).isSupported) {
                    return;
                }
                AppMethodBeat.i(148422);
                switch (what) {
                    case 401:
                        break;
                    case 402:
                        break;
                    case 403:
                        if (videoTextureView != null) {
                            videoTextureView.post(() -> {

                            });
                        }
                        break;
                }
                AppMethodBeat.o(148422);
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
            }

            @Override
            public void onPrepared() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 3968, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(148421);
                // runOnUiThread makes the start and seek run on the UI thread, whichever thread
                // reports readiness.
                runOnUiThread(() -> seekToStartPosition());
                AppMethodBeat.o(148421);
            }

            @Override
            public void onCompletion() {
            }

            @Override
            public void OnSeekComplete() {
            }

            @Override
            public void onBufferingUpdate(int percentage) {
            }

            private void seekToStartPosition() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 3968, 2).isSupported) {
                    return;
                }
                AppMethodBeat.i(148424);
                if (null != videoTextureView) {
                    playerController.onPlay();
                    // Position 0 needs no seek because playback starts at the beginning.
                    if (startPosition > 0) {
                        videoTextureView.seekTo((int) startPosition);
                    }
                }
                AppMethodBeat.o(148424);
            }
        });
        videoTextureView.setKeepScreenOn(true);
        // Looping keeps playback going if the file ends before the 2000 ms loop point.
        videoTextureView.setLooping(true);
        AppMethodBeat.o(148443);
    }

    private void preparePlayback() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3970, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(148445);
        // Skipped while playing, so a repeat call does not reset the source; once prepared, the
        // listener starts playback and seeks to startPosition.
        if (!videoTextureView.isPlaying()) {
            videoTextureView.setDataSource(albumItem.getFilePath(), 3);
            videoTextureView.prepareAsync();
        }
        AppMethodBeat.o(148445);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 3970, 21).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // Focus changes are also reported to AppMethodBeat.
        AppMethodBeat.at(this, hasFocus);
    }
}

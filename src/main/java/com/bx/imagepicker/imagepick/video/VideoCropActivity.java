/*
 * Lets the user choose a time window of a local video, no longer than the picker's configured
 * maximum, while it plays as a preview. A horizontal strip of thumbnails scrolls under a range
 * seek bar. Both convert pixels to milliseconds through msPerPixel, and the strip's scroll offset
 * (positionOffsetPx) is added to the bar's handle offsets to give startPosition and endPosition. A
 * 100 ms timer moves the playhead indicator and jumps playback back to the start once it passes
 * the end. Thumbnails are generated in the background after storage permission is granted and are
 * appended as each one arrives. The chosen window and offsets are returned in a result intent or
 * passed on to VideoEditActivity.
 */
package com.bx.imagepicker.imagepick.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.slkmedia.mediaeditengine.VideoThumbnailTaskGL;
import android.slkmedia.mediaplayer.VideoTextureView;
import android.slkmedia.mediaplayer.VideoViewListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bx.imagepicker.imagepick.ImagePicker;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.base.BaseAppCompatActivity;
import com.elralix.ui.recycleview.BaseQuickAdapter;
import com.elralix.ui.widget.yppmageview.YppImageView;

import app.adapter.ViewHolder;
import decoration.ThumbnailItemDecoration;
import files.FileUtils;
import app.media2.CachePaths;
import app.media2.PlayerOptionsFactory;
import app.permission.PermissionRequester;
import app.media.playback.PlayerFactory;
import app.media.playback.VideoPlayerControl;
import resources.LayoutIds;
import resources.ResourceIds;
import app.text2.DensityUtils;
import app.text2.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class VideoCropActivity extends BaseAppCompatActivity {

    private static final int sideMargin = DensityUtils.dp2px(30.0F);
    /**
     * The bar spans the screen minus sideMargin on each side, and ten thumbnails of thumbnailWidth
     * fill it, up to a few pixels lost to integer division.
     */
    private static final int seekBarWidth = DensityUtils.getScreenWidth() - sideMargin * 2;
    private static final int thumbnailWidth = seekBarWidth / 10;
    private static final int thumbnailHeight = DensityUtils.dp2px(36.0F);
    private static final int handlePadding = DensityUtils.dp2px(10.0F);

    @BindView(4882)
    View indicator;
    @BindView(5349)
    RecyclerView thumbnailView;
    @BindView(5464)
    VideoTextureView videoTextureView;
    @BindView(5128)
    ImageView playIcon;
    @BindView(5350)
    TextView time;
    @BindView(5168)
    TextView reset;
    @BindView(5153)
    RangeSeekBarView rangeSeekBarView;


    private AlbumItem albumItem;
    private long startPosition;
    private long endPosition;
    /**
     * For example, a 60 s window on a 1000 px bar gives 60 ms per pixel; every pixel-to-time
     * conversion in the activity divides or multiplies by this.
     */
    private float msPerPixel; // ms per pixel
    private int thumbnailCount;
    /**
     * The adapter holds this same list, so addThumbnail only appends to it and notifies the
     * adapter.
     */
    private List<String> thumbnailPaths = new ArrayList<String>();
    private Disposable progressDisposable;
    private boolean wasPaused;
    private VideoThumbnailTaskGL thumbnailTask;
    /**
     * Holds the bar's start and end handle offsets and the strip's scroll offset in pixels. It
     * travels through intents so a returning screen can restore the exact layout.
     */
    private VideoCropSeekBarBean seekBarBean = new VideoCropSeekBarBean();
    private final VideoPlayerControl playerControl;
    private final int maxDurationSec = ImagePicker.getInstance().getMaxVideoDuration();
    /**
     * The window limit in milliseconds, used to cap both the bar's time span and the default end
     * position.
     */
    private long maxDurationMs = maxDurationSec * 1000;

    public VideoCropActivity() {
        // The control is created once per activity and stays in use after onPause releases
        // playback, so onResume can reattach it to the view.
        playerControl = PlayerFactory.createVideoDelegate();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activityVideoCrop;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setFullScreen(this);
        if (albumItem != null) {

            final long durationMs = albumItem.duration;
            // The full bar stands for the shorter of the video and the limit. A 120 s video with a
            // 60 s limit on a 1000 px bar gives 60 ms/px, and a 30 s video gives 30 ms/px. Longer
            // videos are reached by scrolling the strip.
            msPerPixel = (float) (durationMs > maxDurationMs ? maxDurationMs : durationMs) / seekBarWidth;
            // Zero means no earlier selection came in the intent, so the default window is the
            // whole span the bar shows.
            if (endPosition == 0) {
                endPosition = Math.min(durationMs, maxDurationMs);
            }
            // A video over the limit gets one thumbnail per started tenth of the limit (90 s with a
            // 60 s limit gives 15). Otherwise it gets 10 thumbnails, each a tenth of the bar wide,
            // which together fill it.
            thumbnailCount = albumItem.duration > maxDurationMs ? (int) Math.ceil((double) durationMs * 10 / maxDurationMs) : 10;
            // 是否需要重置
            if (seekBarBean.positionOffsetPx != 0 || seekBarBean.seekBarStartOffset != 0 || seekBarBean.seekBarEndOffset != 0) {
                // Reset starts enabled only when restored offsets differ from the defaults.
                reset.setEnabled(true);
            }

            // The player must be configured before preparing. The timer needs msPerPixel, which is
            // already set above. Permission is requested last because its callback fills the
            // adapter that setupThumbnailList creates and uses thumbnailCount.
            setupVideoPlayer();
            preparePlayer();
            startProgressTimer();
            setupRangeSeekBar();
            setupThumbnailList();
            requestStoragePermission();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the fields already hold them when the base
        // class's creation code runs.
        if (getIntent() != null) {
            albumItem = getIntent().getParcelableExtra("DATA");
            startPosition = getIntent().getLongExtra("start_position_key", 0);
            endPosition = getIntent().getLongExtra("end_position_key", 0);
            if (getIntent().getParcelableExtra("crop_seekbar_offset") != null) {
                // The default bean is replaced only when the caller sent saved offsets.
                seekBarBean = getIntent().getParcelableExtra("crop_seekbar_offset");
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the tick timer so onTick no longer touches views after destruction.
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        if (thumbnailTask != null) {
            thumbnailTask.release();
            // Nulling the task keeps a later call from releasing it twice.
            thumbnailTask = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoTextureView != null) {
            // Playback is released, not merely paused. The flag tells onResume to rebuild the
            // player.
            wasPaused = true;
            playerControl.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoTextureView != null && wasPaused) {
            wasPaused = false;
            // Rebuilding repeats the same setup and prepare steps as initView, so the video
            // reloads and stops at startPosition.
            setupVideoPlayer();
            preparePlayer();
        }
    }


    private void requestStoragePermission() {
        // The result arrives in onStoragePermission, which starts thumbnail generation only when
        // access is granted.
        PermissionRequester.INSTANCE.requestStoragePermissionWithCheck(this, "bxNormal", true, this::onStoragePermission);
    }

    private void setupVideoPlayer() {
        videoTextureView.initialize(PlayerOptionsFactory.createPlayerOptions());
        playerControl.setPlayView(videoTextureView);
        videoTextureView.setVideoScalingMode(1);
        // The listener keeps the preview inside the selection. After loading or finishing,
        // playback is paused at startPosition instead of playing on.
        videoTextureView.setListener(new VideoViewListener() {
            private void seekToStartIfAttached() {
                // Guards against a view that is no longer bound by the time the posted runnable
                // runs.
                if (videoTextureView != null) {
                    setPlaying(false);
                    videoTextureView.seekTo((int) startPosition);
                }
            }

            private void seekToStartAndPause() {
                videoTextureView.seekTo((int) startPosition);
                setPlaying(false);
            }

            @Override
            public void onPrepared() {
                // Hops to the UI thread through runOnUiThread before touching the view and the
                // play icon.
                runOnUiThread(this::seekToStartIfAttached);
            }

            @Override
            public void onCompletion() {
                // When the file ends, the preview returns paused to the selection's start.
                runOnUiThread(this::seekToStartAndPause);
            }

            @Override
            public void OnSeekComplete() {

            }

            @Override
            public void onError(int what, int extra) {

            }

            @Override
            public void onInfo(int mp, int arg1) {
                if (mp == 403) {
                    if (videoTextureView != null) {
                        videoTextureView.post(() -> {
                        });
                    }
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {

            }

            @Override
            public void onBufferingUpdate(int percent) {

            }
        });
        videoTextureView.setKeepScreenOn(true);
        // Looping is off because onTick already loops inside the selected window and onCompletion
        // handles the file's end.
        videoTextureView.setLooping(false);
    }

    private void preparePlayer() {
        // The source is set only when nothing is playing. The icon stays hidden until onPrepared
        // pauses playback and updatePlayIcon shows it again.
        if (!videoTextureView.isPlaying()) {
            videoTextureView.setDataSource(albumItem.getFilePath(), 3);
            videoTextureView.prepareAsync();
            playIcon.setVisibility(View.GONE);
        }
    }

    private void startProgressTimer() {
        // Disposing any earlier subscription keeps a single timer running.
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        // Ticks on the io scheduler but is delivered on the main thread, because onTick moves
        // views.
        progressDisposable = Flowable.interval(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTick);
    }

    @OnClick({5464, 4674, 5168, 4722})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The annotation binds literal ids, while these branches compare against ResourceIds
        // constants.
        if (id == ResourceIds.videoTextureView) {
            if (videoTextureView != null) {
                // Tapping the video toggles playback. Pausing shows the icon directly, and playing
                // updates it through updatePlayIcon.
                if (videoTextureView.isPlaying()) {
                    playerControl.onPause();
                    playIcon.setVisibility(View.VISIBLE);
                } else {
                    setPlaying(true);
                }
            }
        } else if (id == ResourceIds.back) {
            finish();
        } else if (id == ResourceIds.reset) {
            resetCrop();
        } else if (id == ResourceIds.next) {
            Intent data = new Intent();
            data.putExtra("start_position_key", startPosition);
            data.putExtra("end_position_key", endPosition);
            if (getIntent() != null) {
                // Coming from the preview, the offsets go straight back as the result. Otherwise
                // the video and offsets move on to the edit screen, and onActivityResult relays
                // its outcome.
                if (getIntent().getBooleanExtra("is_from_preview", false)) {
                    //返回预览页面
                    data.putExtra("crop_seekbar_offset", seekBarBean);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    //到下一个页面
                    data.putExtra("DATA", albumItem);
                    data.putExtra("crop_seekbar_offset", seekBarBean);
                    data.setClass(this, VideoEditActivity.class);
                    // The request code 8193 is matched in onActivityResult.
                    this.startActivityForResult(data, 8193);
                }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private void resetCrop() {
        // Restores the default state: strip at the start, handles at the bar ends, window from 0
        // to the shorter of duration and limit.
        reset.setEnabled(false);
        thumbnailView.smoothScrollToPosition(0);
        rangeSeekBarView.reset();
        startPosition = 0;
        endPosition = Math.min(albumItem.duration, maxDurationMs);
        seekBarBean.seekBarEndOffset = 0;
        seekBarBean.seekBarStartOffset = 0;
        seekBarBean.positionOffsetPx = 0;
        // Integer division truncates, so a 45.8 s video shows 45.
        time.setText(String.format("时长%d秒", (albumItem.duration > maxDurationMs) ? maxDurationSec : (albumItem.duration / 1000)));
        videoTextureView.seekTo((int) startPosition);
    }

    private void setPlaying(boolean play) {
        // The player reports its new state to updatePlayIcon, which keeps the icon in step.
        playerControl.play(play, this::updatePlayIcon);
    }

    private Boolean updatePlayIcon(Boolean isPlaying) {
        if (playIcon != null) {
            playIcon.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
        }
        // Returns false whatever the state.
        return false;
    }

    private void setupRangeSeekBar() {
        // The handles must stay two paddings plus 3 s apart. At 60 ms/px, 3000 ms is 50 px, plus 2
        // × handlePadding.
        rangeSeekBarView.setMinInterval(handlePadding * 2 + (int) (3000.0f / msPerPixel));
        rangeSeekBarView.setOffsets(seekBarBean.seekBarStartOffset, seekBarBean.seekBarEndOffset);
        rangeSeekBarView.setOnScrollBorderListener(new RangeSeekBarView.OnScrollBorderListener() {

            @Override
            public void onScrollBorder(float startOffset, float endOffset) {
                // Example: 1000 px bar at 60 ms/px, startOffset 100, endOffset 200, scroll 500.
                // Start is (100+500)×60 = 36000 ms, end is (1000−200+500)×60 = 78000 ms, and the
                // label shows 700×60/1000 = 42 s.
                float seekBarWidthPx = seekBarWidth - startOffset - endOffset;
                startPosition = (long) (msPerPixel * (startOffset + seekBarBean.positionOffsetPx));
                endPosition = (long) ((seekBarWidth * 1.f - endOffset + seekBarBean.positionOffsetPx) * msPerPixel);
                seekBarBean.seekBarStartOffset = startOffset;
                seekBarBean.seekBarEndOffset = endOffset;
                // Reset is disabled when both ends lie within 50 ms of the default window. The
                // strip listener uses 10 ms instead.
                if ((int)(startPosition + 0.5f) < 50 && (int)(endPosition + 0.5f)  > (Math.min(albumItem.duration, maxDurationMs) - 50)) {
                    reset.setEnabled(false);
                } else {
                    reset.setEnabled(true);
                }
                time.setText(String.format("时长%d秒", Math.round(seekBarWidthPx * msPerPixel / 1000)));
            }

            @Override
            public void onScrollStateChanged(int state) {
                // State 0 just pauses. Any other state stops playback and seeks to the new start
                // so the frame follows the dragged handle.
                if (state == 0) {
                    playerControl.onPause();
                } else {
                    setPlaying(false);
                    videoTextureView.seekTo((int) startPosition);
                }
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void setupThumbnailList() {

        float startOffset = seekBarBean.seekBarStartOffset;
        // Untouched handles show the default duration, and moved handles show the selected pixel
        // span converted to seconds.
        if (startOffset == 0 && seekBarBean.seekBarEndOffset == 0) {
            time.setText(String.format("时长%d秒", (albumItem.duration > maxDurationMs) ? maxDurationSec : (albumItem.duration / 1000)));
        } else {
            time.setText(String.format("时长%d秒", Math.round((seekBarWidth - startOffset - seekBarBean.seekBarEndOffset) * msPerPixel / 1000)));
        }

        thumbnailView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The flag is set only by a user drag and stays true through settling until idle.
            // Programmatic scrolls, such as the restore in addThumbnail or the reset's smooth
            // scroll, therefore leave positionOffsetPx unchanged.
            boolean scrolling;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrolling = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false;
                    // Once the strip stops, the preview jumps to the shifted start.
                    videoTextureView.seekTo((int) startPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrolling) {
                    // Scrolling moves both ends by the same amount, using the mapping from
                    // onScrollBorder.
                    seekBarBean.positionOffsetPx = computeScrollOffset();
                    startPosition = (long) (msPerPixel * (seekBarBean.seekBarStartOffset + seekBarBean.positionOffsetPx));
                    endPosition = (long) ((seekBarWidth * 1.f - seekBarBean.seekBarEndOffset + seekBarBean.positionOffsetPx) * msPerPixel);
                    if ((int)(startPosition + 0.5f) < 10 && (int)(endPosition + 0.5f) > (Math.min(albumItem.duration, maxDurationMs) - 10)) {
                        reset.setEnabled(false);
                    } else {
                        reset.setEnabled(true);
                    }
                }
            }
        });
        thumbnailView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ThumbnailAdapter adapter = new ThumbnailAdapter(LayoutIds.itemVideoThumbnail, thumbnailPaths);
        thumbnailView.setAdapter(adapter);
        // The decoration receives the side margin and the expected thumbnail count, not the number
        // loaded so far.
        thumbnailView.addItemDecoration(new ThumbnailItemDecoration(sideMargin, thumbnailCount));
    }

    public static class ThumbnailAdapter extends BaseQuickAdapter {

        public ThumbnailAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(ViewHolder holder, Object item) {
            bindThumbnail(holder, (String) item);
        }

        public void bindThumbnail(ViewHolder viewHolder, String thumbnailPath) {
            YppImageView thumbnailImgView = (YppImageView) viewHolder.getView(ResourceIds.thumbnail);
            // Every cell is forced to a tenth of the bar width, matching the size the thumbnails
            // are generated at.
            thumbnailImgView.getLayoutParams().width = thumbnailWidth;
            thumbnailImgView.requestLayout();
            thumbnailImgView.setCenterCrop(true);
            // Images are cached on disk but skip the memory cache.
            YppImageView loader = thumbnailImgView.diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true);
            loader.fadeDuration(200);
            loader.load(thumbnailPath);
        }
    }

    private int computeScrollOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) thumbnailView.getLayoutManager();
        if (layoutManager != null) {
            int position = layoutManager.findFirstVisibleItemPosition();
            View firstView = layoutManager.findViewByPosition(position);
            // The formula assumes all cells share the first visible cell's width. Example: index
            // 3, width 100, left −40, sideMargin 30 gives 300+40+30 = 370 px.
            return position * firstView.getWidth() - firstView.getLeft() + sideMargin;
        }
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relays the edit screen's result to this screen's caller and finishes. Other result codes
        // leave the result unset but still finish.
        if (requestCode == 8193) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
            } else if (resultCode == RESULT_CANCELED) {
                setResult(RESULT_CANCELED);
            }
            finish();
        }

    }

    private Unit onStoragePermission(Boolean granted) {
        if (granted) {
            String baseDir = CachePaths.getVideoThumbnailDir(this);
            String videoName = FileUtils.toFolderName(FileUtils.getFileName(albumItem.getFilePath()));
            // Thumbnails go into a folder per video under the cache directory, created if missing.
            String videoThumbnail = baseDir + File.separator + videoName;
            if (!FileUtils.exists(videoThumbnail)) {
                FileUtils.createDir(videoThumbnail);
            }
            thumbnailTask = new VideoThumbnailTaskGL(albumItem.getFilePath(),
                    thumbnailCount,
                    videoThumbnail,
                    thumbnailWidth,
                    thumbnailHeight);
            // The task calls back once per thumbnail with its index and the total.
            thumbnailTask.setVideoThumbnailTaskListenr((position, total, path) -> onThumbnailReady(position, total, path));
            thumbnailTask.startWork();
        }
        // Returns null for the Kotlin Unit expected by the permission callback.
        return null;
    }

    private void onThumbnailReady(int position, int total, String thumbnail) {
        if (thumbnailView != null) {
            // Posting to the view moves the insertion onto the UI thread.
            thumbnailView.post(() -> addThumbnail(thumbnail, position, total));
        }
    }

    private void addThumbnail(String thumbnail, int index, int total) {
        // Skips late callbacks once the activity is finishing.
        if (!isFinishing()) {
            // Insertion at index assumes thumbnails arrive in index order, since the path is
            // always appended.
            thumbnailPaths.add(thumbnail);
            thumbnailView.getAdapter().notifyItemInserted(index);
            if (index == total - 1) {
                // After the last thumbnail, the strip scrolls to the saved offset. This restores
                // the earlier view without setting the drag flag.
                thumbnailView.scrollBy((int) seekBarBean.positionOffsetPx, 0);
            }
        }
    }

    private void onTick(Long aLong) throws Exception {
        if (videoTextureView != null) {
            // Example: 42000 ms at 60 ms/px is 700 px into the video, minus a 500 px scroll, so
            // the indicator sits at 200 px.
            indicator.setTranslationX(videoTextureView.getCurrentPosition() / msPerPixel - seekBarBean.positionOffsetPx);
            // Playback past the end of the window jumps back to its start, which is how the
            // preview loops.
            if (videoTextureView.getCurrentPosition() >= endPosition) {
                videoTextureView.seekTo((int) startPosition);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public boolean needFullScreen() {
        // Matches the full-screen status bar set in initView.
        return true;
    }
}

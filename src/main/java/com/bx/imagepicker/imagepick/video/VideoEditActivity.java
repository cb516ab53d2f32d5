/*
 * Plays a picked video in a loop between startPosition and endPosition (ms), lets the user change
 * that range in VideoCropActivity and pick a cover in VideoCoverActivity, and returns the result
 * on done. onCreate copies the extras into fields, initView builds the player and labels from
 * them, and onActivityResult merges each sub-screen's result back in. The same fields are what
 * openCrop, openCover and onDone send out. A 100 ms timer keeps playback inside the range, and the
 * lifecycle callbacks play, pause and release the single player control.
 */
package com.bx.imagepicker.imagepick.video;

import android.content.Intent;
import android.os.Bundle;
import android.slkmedia.mediaplayer.VideoTextureView;
import android.slkmedia.mediaplayer.VideoViewListener;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bx.imagepicker.R;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.elralix.ui.base.BaseAppCompatActivity;
import com.elralix.ui.widget.yppmageview.YppImageView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.media.playback.PlayerFactory;
import app.media.playback.VideoPlayerControl;
import app.media2.PlayerOptionsFactory;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The video picked for publishing ("DATA"), played within its range, with a crop (range) and a
 * cover to choose; done hands back the video with its range ("start_position_key",
 * "end_position_key", ms), the crop bar's state and the cover file ("cover_image_key").
 */
@Route(path = "/mediaPick/videoPreview")
public class VideoEditActivity extends BaseAppCompatActivity {
    /**
     * Request codes that tell crop results from cover results in onActivityResult.
     */
    private static final int REQUEST_CROP = 1;
    private static final int REQUEST_COVER = 2;

    /**
     * Created once with the activity. It is attached in initView, played in onResume and
     * onPrepared, paused in onPause and released in onDestroy.
     */
    private final VideoPlayerControl playerControl = PlayerFactory.createVideoDelegate();
    private AlbumItem albumItem;
    private long startPosition;
    private long endPosition;
    /**
     * Stays 0 until a cover result arrives. It is sent back to the cover screen so that screen can
     * reopen at the frame chosen last time.
     */
    private long coverPosition;
    private String coverImage;
    private VideoCropSeekBarBean seekBarBean;
    private VideoTextureView videoView;
    private TextView durationView;
    /**
     * Polling subscription that enforces the range end. It is disposed in onDestroy.
     */
    private Disposable rangeTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are copied before super.onCreate, so the fields are already set when the base
        // onCreate runs.
        Intent intent = getIntent();
        albumItem = intent.getParcelableExtra("DATA");
        startPosition = intent.getLongExtra("start_position_key", 0);
        endPosition = intent.getLongExtra("end_position_key", 0);
        seekBarBean = intent.getParcelableExtra("crop_seekbar_offset");
        coverImage = intent.getStringExtra("cover_image_key");
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bximagepicker_activity_video_edit;
    }

    @Override
    public boolean needFullScreen() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // With no video there is nothing to show, so the activity closes before any view is
        // touched.
        if (albumItem == null) {
            finish();
            return;
        }
        // An end of 0 means no range was given, so the whole video is used. For example, with a
        // duration of 15000 and end 0, the end becomes 15000 and the label reads 时长15秒.
        if (endPosition <= 0) {
            endPosition = albumItem.duration;
        }
        videoView = findViewById(R.id.edit_video_view);
        durationView = findViewById(R.id.edit_duration);
        findViewById(R.id.edit_back).setOnClickListener(v -> finish());
        findViewById(R.id.edit_done).setOnClickListener(this::onDone);
        findViewById(R.id.edit_crop).setOnClickListener(v -> openCrop());
        findViewById(R.id.edit_cover).setOnClickListener(v -> openCover());
        showRange();
        showCover();
        // The view is initialized before it is attached to the control, given a listener or given
        // a data source.
        videoView.initialize(PlayerOptionsFactory.createPlayerOptions());
        playerControl.setPlayView(videoView);
        videoView.setListener(new VideoViewListener() {
            @Override
            public void onPrepared() {
                runOnUiThread(() -> {
                    // Playback starts at the beginning of the range, not at 0. The long ms value
                    // is cast to int for seekTo.
                    videoView.seekTo((int) startPosition);
                    playerControl.onPlay();
                });
            }

            @Override
            public void onError(int what, int extra) {
            }

            @Override
            public void onInfo(int what, int extra) {
            }

            @Override
            public void onCompletion() {
                // The end of the file wraps back to the range start, not to the beginning of the
                // video.
                runOnUiThread(() -> videoView.seekTo((int) startPosition));
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
            }

            @Override
            public void OnSeekComplete() {
            }

            @Override
            public void onBufferingUpdate(int percent) {
            }
        });
        videoView.setLooping(true);
        videoView.setDataSource(albumItem.getFilePath(), 3);
        videoView.prepareAsync();
        // playback stays within the chosen range
        rangeTimer = Flowable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // Checked about every 100 ms on the main thread, so playback can run up to one
                    // tick past the end before it jumps back. For example, with a range of
                    // 2000–7000, a position of 7050 seeks to 2000.
                    if (videoView.getCurrentPosition() >= endPosition) {
                        videoView.seekTo((int) startPosition);
                    }
                });
    }

    private void showRange() {
        // Integer division truncates. A range of 2000–7900 gives 5900 / 1000 = 5, shown as 时长5秒.
        durationView.setText(String.format("时长%d秒", (endPosition - startPosition) / 1000));
    }

    private void showCover() {
        YppImageView cover = findViewById(R.id.edit_cover_image);
        // The cover is shown only if a path was given and the file still exists. Otherwise it is
        // hidden.
        if (!TextUtils.isEmpty(coverImage) && new File(coverImage).exists()) {
            cover.setVisibility(View.VISIBLE);
            cover.skipMemoryCache(true).load(coverImage);
        } else {
            cover.setVisibility(View.GONE);
        }
    }

    private void openCrop() {
        Intent intent = new Intent(this, VideoCropActivity.class);
        intent.putExtra("DATA", albumItem);
        intent.putExtra("is_from_preview", true);
        intent.putExtra("start_position_key", startPosition);
        intent.putExtra("end_position_key", endPosition);
        // The saved bar state is sent only when one exists, so the crop screen can reopen the bar
        // where it was left.
        if (seekBarBean != null) {
            intent.putExtra("crop_seekbar_offset", seekBarBean);
        }
        startActivityForResult(intent, REQUEST_CROP);
    }

    private void openCover() {
        Intent intent = new Intent(this, VideoCoverActivity.class);
        intent.putExtra("DATA", albumItem);
        // The last cover frame travels under the same key the crop screen uses for its range
        // start.
        intent.putExtra("start_position_key", coverPosition);
        startActivityForResult(intent, REQUEST_COVER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sub-screen, or one that returns no data, leaves every field unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CROP) {
            // A missing key keeps the current value, so a partial result cannot reset the range.
            startPosition = data.getLongExtra("start_position_key", startPosition);
            endPosition = data.getLongExtra("end_position_key", endPosition);
            VideoCropSeekBarBean bean = data.getParcelableExtra("crop_seekbar_offset");
            if (bean != null) {
                // A result with no bar state keeps the previous one.
                seekBarBean = bean;
            }
            showRange();
            // Jumps to the new start so the preview shows the new range at once.
            videoView.seekTo((int) startPosition);
        } else if (requestCode == REQUEST_COVER) {
            // Taken as returned. If the key is missing, coverImage becomes null and showCover
            // hides the image.
            coverImage = data.getStringExtra("cover_image_key");
            coverPosition = data.getLongExtra("start_position_key", coverPosition);
            showCover();
        }
    }

    private void onDone(View view) {
        // Returns the same keys this screen was opened with, so a later edit can pass them
        // straight back in.
        Intent data = new Intent();
        data.putExtra("DATA", albumItem);
        data.putExtra("start_position_key", startPosition);
        data.putExtra("end_position_key", endPosition);
        data.putExtra("cover_image_key", coverImage);
        if (seekBarBean != null) {
            data.putExtra("crop_seekbar_offset", seekBarBean);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback each time the screen comes back into view.
        playerControl.onPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        playerControl.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is stopped before the player is released, so no later tick reads a released
        // view.
        if (rangeTimer != null) {
            rangeTimer.dispose();
        }
        playerControl.release();
    }
}

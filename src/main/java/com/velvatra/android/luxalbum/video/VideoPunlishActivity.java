package com.velvatra.android.luxalbum.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvatra.android.luxalbum.R;

/**
 * The video publish screen (/luxalbum/publish, extra "videoUrl"): plays the video over and over;
 * publish hands the video back to the caller (RESULT_OK with "videoUrl"), back cancels. Without a
 * video there is nothing to publish and the screen closes.
 */
public class VideoPunlishActivity extends AppCompatActivity {
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoUrl = getIntent().getStringExtra("videoUrl");
        if (TextUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }
        setContentView(R.layout.lux_activity_video_publish);
        VideoView videoView = findViewById(R.id.lux_publish_video);
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.setOnPreparedListener(player -> {
            player.setLooping(true);
            videoView.start();
        });
        findViewById(R.id.lux_publish_back).setOnClickListener(v -> finish());
        findViewById(R.id.lux_publish_done).setOnClickListener(v -> {
            setResult(Activity.RESULT_OK, new Intent().putExtra("videoUrl", videoUrl));
            finish();
        });
    }
}

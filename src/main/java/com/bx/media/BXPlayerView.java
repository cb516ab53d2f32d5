package com.bx.media;

import android.content.Context;
import android.slkmedia.mediaplayer.VideoTextureView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * A video page's player: plays one url in its texture view. stop ends the playback, reset drops
 * the player so the next play starts from the beginning.
 */
public class BXPlayerView extends FrameLayout {
    private final VideoTextureView videoView;

    public BXPlayerView(Context context) {
        this(context, null);
    }

    public BXPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoTextureView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void play(String url) {
        videoView.setDataSource(url, 0);
        videoView.prepareAsyncToPlay();
    }

    public void stop() {
        videoView.stop(false);
    }

    public void reset() {
        videoView.release();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }
}

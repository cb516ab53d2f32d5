/*
 * Preview step after recording: reads the CropParam from its arguments, plays that file in a
 * VideoView, and reports the choice to the host through RecordVideoCallback (onRecordCompleted
 * after deleting the file, returnVideoResult to keep it, onCancel on back).
 */
package com.bx.album.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bx.album.R;
import com.bx.album.ui.CropParam;

import java.io.File;

import videorecord.RecordVideoCallback;

/**
 * Plays the take just recorded, looping, with "重拍" (drop it and record again) and "使用视频"
 * (hand it back to the caller).
 */
public class VideoPlayerFragment extends Fragment {
    private static final String ARG_CROP_PARAM = "crop_param";
    private RecordVideoCallback callback;
    private VideoView videoView;

    /**
     * The CropParam travels as a Parcelable argument so onViewCreated can read it back with
     * requireArguments(); a fragment built without newInstance has no arguments and fails there.
     */
    public static VideoPlayerFragment newInstance(CropParam cropParam) {
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_CROP_PARAM, cropParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof RecordVideoCallback) {
            callback = (RecordVideoCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.album_fragment_video_player, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CropParam cropParam = requireArguments().getParcelable(ARG_CROP_PARAM);
        videoView = view.findViewById(R.id.video_view);
        videoView.setVideoPath(cropParam.videoPath);
        // Looping is turned on and playback started only once the player is prepared, so the take
        // repeats until a button stops it.
        videoView.setOnPreparedListener(player -> {
            player.setLooping(true);
            videoView.start();
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            // Playback is stopped before the file is deleted so the player no longer reads it; the
            // callback then receives the path of a file that is gone.
            videoView.stopPlayback();
            new File(cropParam.videoPath).delete();
            if (callback != null) {
                callback.onRecordCompleted(cropParam.videoPath);
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            videoView.stopPlayback();
            if (callback != null) {
                // The duration is narrowed from long to int; values up to Integer.MAX_VALUE
                // milliseconds, about 24 days, pass through unchanged.
                callback.returnVideoResult(cropParam.videoPath, (int) cropParam.duration);
            }
        });
        view.findViewById(R.id.iv_back).setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }
}

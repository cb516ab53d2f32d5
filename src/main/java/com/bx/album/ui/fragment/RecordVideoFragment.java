/*
 * Bridges BaseCameraFragment's recording events to the hosting activity through
 * RecordVideoCallback: a finished take becomes a CropParam of its absolute path and length, and
 * closing becomes onCancel.
 */
package com.bx.album.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bx.album.ui.CropParam;
import com.bx.media.materialcamera.BaseCameraFragment;

import java.io.File;

import videorecord.RecordVideoCallback;

/**
 * The recording page of the record screen: a take of at most maxSeconds goes to the activity as
 * a CropParam (onCropFinished); closing cancels.
 */
public class RecordVideoFragment extends BaseCameraFragment {
    private RecordVideoCallback callback;

    /**
     * The cap is stored under the base class's ARG_MAX_SECONDS key, so it survives the fragment
     * being recreated from its arguments.
     */
    public static RecordVideoFragment newInstance(int maxSeconds) {
        RecordVideoFragment fragment = new RecordVideoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MAX_SECONDS, maxSeconds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The callback comes only from a host implementing RecordVideoCallback; otherwise it stays
        // null and onRecorded and onClose do nothing, and onDetach clears it so nothing reaches a
        // detached activity.
        if (context instanceof RecordVideoCallback) {
            callback = (RecordVideoCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    protected void onRecorded(File file, long durationMs) {
        if (callback != null) {
            callback.onCropFinished(new CropParam(file.getAbsolutePath(), durationMs), false);
        }
    }

    @Override
    protected void onClose() {
        if (callback != null) {
            callback.onCancel();
        }
    }
}

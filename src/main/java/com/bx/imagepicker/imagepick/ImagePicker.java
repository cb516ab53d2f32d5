package com.bx.imagepicker.imagepick;

/**
 * The picker's process-wide limits: how many images may be picked, and the video lengths (in
 * seconds) that may be picked as they are; a longer video goes through cropping first.
 */
public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();

    private final int selectLimit = 9;
    private final int minVideoDuration = 3;
    private final int maxVideoDuration = 60;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public int getMaxVideoDuration() {
        return maxVideoDuration;
    }

    /**
     * A duration (ms) that may be picked: longer than the minimum and no longer than ten minutes.
     */
    public boolean isDurationAllowed(long durationMs) {
        return durationMs > minVideoDuration * 1000L && durationMs < 10 * 60 * 1000L;
    }
}

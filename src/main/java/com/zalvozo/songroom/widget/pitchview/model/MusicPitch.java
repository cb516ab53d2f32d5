/*
 * Holds one note of a pitch track: its start time, duration and pitch value, built by parsePitch
 * from one response entry. The fields are public and also have setters, so callers can change a
 * note after it is created.
 */
package com.zalvozo.songroom.widget.pitchview.model;

/**
 * 音准接口数据类
 */
public class MusicPitch {

    /**
     * Argument order is start time, duration, pitch, and parsePitch passes its values in exactly
     * this order.
     */
    public MusicPitch(long beiginTime, long duration, int pitch) {
        this.startTime = beiginTime;
        this.duration = duration;
        this.pitch = pitch;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public int getPitch() {
        return pitch;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    // 音符起始时间
    public long startTime = 0;
    // 音符持续时间
    public long duration = 0;
    // 音符音高
    public int pitch = 0;
}

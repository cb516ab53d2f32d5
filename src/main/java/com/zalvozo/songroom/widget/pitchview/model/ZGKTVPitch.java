/*
 * Gson mapping of the pitch response: a top-level code, message and data object, where data.pitch
 * is a list of entries with duration, begin_time and value keys. Each SerializedName string ties a
 * field to its JSON key, so a Java field can be renamed safely, but changing a key string changes
 * what gets read. A key absent from the JSON leaves its field at the Java default: null for
 * objects, 0 for numbers. parsePitch reads code, data and data.pitch but never message.
 */
package com.zalvozo.songroom.widget.pitchview.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 音准接口返回的数据结构
 */
public class ZGKTVPitch {

    @SerializedName("data")
    private DataModel data;
    /**
     * parsePitch accepts only 0 here; any other value makes it return an empty list.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    /**
     getter and setter Method
     **/

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataModel getData() {
        return data;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel {

        /**
         * Stays null when the JSON has no "pitch" key, which is why parsePitch checks this list
         * before iterating it.
         */
        @SerializedName("pitch")
        private List<PitchModel> pitch;

        public List<PitchModel> getPitch() {
            return pitch;
        }

        public void setPitch(List<PitchModel> pitch) {
            this.pitch = pitch;
        }

        public static class PitchModel {

            @SerializedName("duration")
            private long duration;
            /**
             * The JSON key is begin_time, and parsePitch passes this value on as the note's start
             * time.
             */
            @SerializedName("begin_time")
            private long beginTime;
            @SerializedName("value")
            private int value;


            /**
             getter and setter method
             **/

            public long getDuration() {
                return duration;
            }

            public long getBeginTime() {
                return beginTime;
            }

            public int getValue() {
                return value;
            }


            public void setBeginTime(long beginTime) {
                this.beginTime = beginTime;
            }

            public void setDuration(long duration) {
                this.duration = duration;
            }

            public void setValue(int value) {
                this.value = value;
            }


        }
    }
}

/*
 * Gson model for lyric JSON carrying two forms: timed lines with per-word entries under "lines",
 * and a raw LRC string under "lrc_format". ZegoLyricViewHelper.parseKrcLyric reads the lines and
 * the offset, while parseLrcLyric reads the string. Keys absent from the JSON leave the initial
 * values below, so lines and lrcFormat can be null.
 */
package com.zalvozo.songroom.widget.lyricview.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZGKTVLyric {
    /**
     * Subtracted from each begin_time by parseKrcLyric.
     */
    @SerializedName("krc_format_offset")
    private long krcFormatOffset = 0;

    @SerializedName("lines")
    private List<LyricSingleLineModel> lines = null;

    @SerializedName("lrc_format")
    private String lrcFormat = null;

    /**
     * 是否含有逐字（krc）格式的歌词
     */
    private boolean hasKrcFormat = false;

    /**
     * One timed line: begin time and duration for the whole line, its text, and word entries timed
     * relative to the line.
     */
    public static class LyricSingleLineModel {
        @SerializedName("begin_time")
        private long beginTime = 0;

        @SerializedName("content")
        private String content = null;

        @SerializedName("duration")
        private long duration = 0;

        @SerializedName("words")
        private List<LyricWordsModel> words = null;


        public long getBeginTime() {
            return beginTime;
        }

        public String getContent() {
            return content;
        }

        public long getDuration() {
            return duration;
        }

        public List<LyricWordsModel> getWords() {
            return words;
        }


        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setWords(List<LyricWordsModel> words) {
            this.words = words;
        }

    }

    /**
     * One word with its offset inside the line and its duration; parseKrcLyric copies all three
     * fields into a WordInfo.
     */
    public static class LyricWordsModel {
        @SerializedName("duration")
        private long duration = 0;

        @SerializedName("offset")
        private long offset = 0;

        @SerializedName("word")
        private String word = null;

        public long getDuration() {
            return duration;
        }

        public long getOffset() {
            return offset;
        }

        public String getWord() {
            return word;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setOffset(long offset) {
            this.offset = offset;
        }

        public void setWord(String word) {
            this.word = word;
        }

    }

    public long getKrcFormatOffset() {
        return krcFormatOffset;
    }

    /**
     * Returns the stored list itself; parseKrcLyric expects it to be non-null.
     */
    public List<LyricSingleLineModel> getLines() {
        return lines;
    }

    public String getLrcFormat() {
        return lrcFormat;
    }

    public boolean isHasKrcFormat() {
        return hasKrcFormat;
    }

    public void setHasKrcFormat(boolean hasKrcFormat) {
        this.hasKrcFormat = hasKrcFormat;
    }

    public void setKrcFormatOffset(long krcFormatOffset) {
        this.krcFormatOffset = krcFormatOffset;
    }

    public void setLines(List<LyricSingleLineModel> lines) {
        this.lines = lines;
    }

    public void setLrcFormat(String lrcFormat) {
        this.lrcFormat = lrcFormat;
    }
}

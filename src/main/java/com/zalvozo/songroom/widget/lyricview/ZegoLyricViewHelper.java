/*
 * Turns lyric data into LyricInfo line lists and derives timing from those lines. parseKrcLyric
 * copies per-word timings out of a ZGKTVLyric model. parseLrcLyric splits plain LRC text into
 * lines and hands each to analyzeLyric, which reads tag lines and timestamped lines, the latter
 * through measureStartTimeMillis. calculateCurrentKrcProgress and getScrollDuration then read
 * parsed lines: the first gives a 0-to-1 fill fraction within one line, the second the gap before
 * the next line.
 */
package com.zalvozo.songroom.widget.lyricview;

import android.util.Log;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.widget.lyricview.model.LineInfo;
import com.zalvozo.songroom.widget.lyricview.model.LyricInfo;
import com.zalvozo.songroom.widget.lyricview.model.WordInfo;
import com.zalvozo.songroom.widget.lyricview.model.ZGKTVLyric;

import java.util.ArrayList;
import java.util.List;

public class ZegoLyricViewHelper {
    private final static String TAG = "ZegoLyricViewHelper";

    /**
     * Each word owns an equal share of the line, so progress is the share of finished words plus
     * the finished part of the current word. Example: line start 1000, words at offset 0 for 400
     * and offset 500 for 500; time 1250 gives 0/2 + 1/2 * 250/400 = 0.3125, time 1450 falls in the
     * gap and gives 1/2 = 0.5, and time 2000 reaches the total 1000 and gives 1. A time before the
     * line start matches no word and stays 0; with no words the total is 0, so any later time
     * gives 1.
     */
    public static float calculateCurrentKrcProgress(long absoluteTime, LineInfo line) {

        AppMethodBeat.i(27501);
        float currentTime = 0f;
        long currentLineTime = absoluteTime - line.start;
        List<WordInfo> listWord = line.words;
        int wordsSize = listWord.size();
        // 计算逐句歌词总时间
        long singleTotalTime = 0;
        if (listWord.size() > 0) {
            WordInfo wordInfo = listWord.get(wordsSize - 1);
            singleTotalTime = wordInfo.duration + wordInfo.offset;
        }
        // 歌词是否完整播放结束/若是，进度固定返回1
        if (currentLineTime >= singleTotalTime) {
            currentTime = 1f;
        } else {
            for (int i = 0; i < wordsSize; i++) {
                WordInfo wordInfo = listWord.get(i);
                // 如果当前时间正处于当前时间区间内
                if (currentLineTime >= wordInfo.offset && currentLineTime <= wordInfo.offset + wordInfo.duration) {
                    currentTime = (float) i / wordsSize + 1f / wordsSize * ((float) (currentLineTime - wordInfo.offset) / wordInfo.duration);
                    break;
                } else if (i < wordsSize - 1) {
                    WordInfo nextWordInfo = listWord.get(i + 1);
                    // 如果当前时间处于这个词末尾到下一个词的开始之间，时间为本词结束
                    if (currentLineTime > wordInfo.offset + wordInfo.duration && currentLineTime < nextWordInfo.offset) {
                        currentTime = (float) (i + 1) / wordsSize;
                    }
                }
            }
        }
        AppMethodBeat.o(27501);
        return currentTime;
    }

    /**
     * 计算戏词的滚动时间
     */
    public static long getScrollDuration(LyricInfo lyricInfo, int lineNumber, int nextLine) {
        // Example: a line starting at 10000 with duration 3000 and a next line starting at 14500
        // give 1500. Any exception, such as an index outside song_lines, leaves 0, and overlapping
        // lines are clamped to 0.
        AppMethodBeat.i(27512);
        long duration = 0l;
        try {
            LineInfo lineInfo = lyricInfo.song_lines.get(lineNumber);
            LineInfo nextLineInfo = lyricInfo.song_lines.get(nextLine);
            duration = nextLineInfo.start - (lineInfo.start + lineInfo.duration);
        }catch (Exception exception){
        }
        if (duration <= 0){
            duration = 0l;
        }
        AppMethodBeat.o(27512);
        return duration;
    }

    private static void analyzeLyric(LyricInfo lyricInfo, String lrcLine) {
        // 判断是否是空值
        AppMethodBeat.i(27510);
        if (lrcLine == null){
            Log.e(TAG, "analyzeLyric line = null ");
            AppMethodBeat.o(27510);
            return;
        }
        // The last ']' ends both tag values and the final timestamp; everything after it is the
        // line text. Lines starting with "[by:" are read and ignored.
        int index = lrcLine.lastIndexOf("]");
        if (lrcLine.startsWith("[offset:")) {
            // Eight characters skip "[offset:"; a non-numeric value throws NumberFormatException
            // out of parseLrcLyric.
            String offset = lrcLine.substring(8, index).trim();
            lyricInfo.song_offset = Long.parseLong(offset);
        } else if (lrcLine.startsWith("[ti:")) {
            lyricInfo.song_title = lrcLine.substring(4, index).trim();
        } else if (lrcLine.startsWith("[ar:")) {
            lyricInfo.song_artist = lrcLine.substring(4, index).trim();
        } else if (lrcLine.startsWith("[al:")) {
            lyricInfo.song_album = lrcLine.substring(4, index).trim();
        } else if (lrcLine.startsWith("[by:")) {

        } else if (index >= 9) {
            // Reached only when the last ']' sits at index 9 or later, enough room for
            // "[mm:ss.xx]"; a line with nothing after it adds no LineInfo.
            if (lrcLine.trim().length() > index + 1) {
                LineInfo lineInfo = new LineInfo();
                lineInfo.content = lrcLine.substring(index + 1);
                // For "[00:01.00][00:05.00]Hi" this yields "[00:01.00][00:05.00" and only the
                // first timestamp is read, giving one line at 1000 ms. Lines built here keep words
                // null and duration 0.
                String before = lrcLine.substring(lrcLine.indexOf("["), index);
                long startTime = measureStartTimeMillis(before);
                lineInfo.start = startTime;
                lyricInfo.song_lines.add(lineInfo);
            }
        }
        AppMethodBeat.o(27510);

    }

    /**
     * Reads fixed positions of "[mm:ss.xx". Example: "[01:23.45" gives 450 + 23*1000 + 60000 =
     * 83450. The two digits after the dot are hundredths of a second.
     */
    private static long measureStartTimeMillis(String start_time) {
        AppMethodBeat.i(27511);
        long min = Long.parseLong(start_time.substring(1, 3));
        long sec = Long.parseLong(start_time.substring(4, 6));
        long mills = Long.parseLong(start_time.substring(7, 9)) * 10;
        long startTimeMills = mills + sec * 1000 + min * 60 * 1000;
        AppMethodBeat.o(27511);
        return startTimeMills;
    }

    public static LyricInfo parseKrcLyric(ZGKTVLyric lyric) {
        AppMethodBeat.i(27506);
        LyricInfo lyricInfo = new LyricInfo();
        lyricInfo.song_lines = new ArrayList<>();
        // Each line start below has this offset subtracted, e.g. begin time 5000 with offset 200
        // gives start 4800. Word offsets are copied unchanged, relative to the line start, as
        // calculateCurrentKrcProgress expects.
        lyricInfo.song_offset = lyric.getKrcFormatOffset();
        // getLines() and every getWords() must be non-null, or the loops throw
        // NullPointerException.
        List<ZGKTVLyric.LyricSingleLineModel> ll = lyric.getLines();
        for (int i = 0; i < ll.size(); i++) {
            ZGKTVLyric.LyricSingleLineModel line = ll.get(i);
            LineInfo lineInfo = new LineInfo();
            long startTime = line.getBeginTime();
            lineInfo.start = startTime;
            lineInfo.start -= lyric.getKrcFormatOffset();
            lineInfo.duration = line.getDuration();
            lineInfo.content = line.getContent();
            lineInfo.words = new ArrayList<>();
            List<ZGKTVLyric.LyricWordsModel> wordsModels = line.getWords();
            for (int j = 0; j < wordsModels.size(); j++) {
                ZGKTVLyric.LyricWordsModel wordsModel = wordsModels.get(j);
                WordInfo wordInfo = new WordInfo();
                wordInfo.offset = wordsModel.getOffset();
                wordInfo.duration = wordsModel.getDuration();
                wordInfo.word = wordsModel.getWord();
                lineInfo.words.add(wordInfo);
            }
            lyricInfo.song_lines.add(lineInfo);
        }
        AppMethodBeat.o(27506);
        return lyricInfo;
    }

    public static LyricInfo parseLrcLyric(ZGKTVLyric lyric) {
        AppMethodBeat.i(27508);
        LyricInfo lyricInfo = new LyricInfo();
        lyricInfo.song_lines = new ArrayList<>();
        String content = lyric.getLrcFormat();
        // Only CRLF separates lines, so text using bare "\n" reaches analyzeLyric as one string.
        // Start times here are not shifted by any [offset:] value.
        String[] lrsLines = content.split("\r\n");
        for (String lrsLine : lrsLines) {
            analyzeLyric(lyricInfo, lrsLine);
        }
        AppMethodBeat.o(27508);
        return lyricInfo;
    }
}

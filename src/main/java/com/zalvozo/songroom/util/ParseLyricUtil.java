/*
 * Turns subtitle-style lyric files into KTV lyric models with timing for each word.
 * getLrcText(File) reads "start --> end" timestamp lines and puts "[startMs,endMs]" in front of
 * each following lyric line that has word tags. The two-argument overload may insert a countdown
 * line for a long prelude. parseKtv then turns each such line into a LyricSingleLineModel through
 * parseSingleLine, which splits the text on "<offset,duration,x>" word tags. The static delay
 * fields are in milliseconds and are read by all the prelude and interlude helpers, so changing
 * them changes every result.
 */
package com.zalvozo.songroom.util;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.widget.lyricview.model.ZGKTVLyric;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParseLyricUtil {
    /**
     * Prelude lead-in of 5000 ms, and also the threshold that each time helper compares against.
     */
    public static Long LrcDelayTime;
    /**
     * Lead-in of 2000 ms, subtracted only by getPatchStartTime.
     */
    public static Long PatchDelayTime;

    static {
        AppMethodBeat.i(23788);
        LrcDelayTime = 5000L;
        PatchDelayTime = 2000L;
        AppMethodBeat.o(23788);
    }

    /**
     * Parses "hh:mm:ss.fff" into milliseconds: "00:01:02.500" gives 60000 + 2000 + 500 = 62500.
     * The fraction is added as written, so it must already be in milliseconds (".5" adds only 5).
     * A missing fraction, or fewer than three colon-separated fields, throws.
     */
    private static Long formatTime(String time) {
        AppMethodBeat.i(23777);
        String[] times = time.split("\\.");
        String[] split = times[0].split(":");
        Long timeLong = Long.parseLong(split[0]) * 60 * 60 * 1000;
        timeLong += Long.parseLong(split[1]) * 60 * 1000;
        timeLong += Long.parseLong(split[2]) * 1000;
        timeLong += Long.parseLong(times[1].trim());
        AppMethodBeat.o(23777);
        return timeLong;
    }

    /**
     * 返回歌词
     *
     * @param file 文件
     * @param time 前奏时间
     */
    public static List<String> getLrcText(File file, String time) {
        AppMethodBeat.i(23775);
        // 判断是否要加上前奏5S
        List<String> lrcTextList = getLrcText(file);
        Long l = getPreludeInterval(time);
        // Time "8000" gives l = 8000 and inserts "[3000,8000]" followed by five one-second dots at
        // offsets 0 to 4000. Time "5000" or below leaves the list unchanged.
        if (needDelayTime(time)) {
            // 添加前奏5S字符
            Long PreludeStartTime = l - LrcDelayTime;
            StringBuilder o = new StringBuilder("[");
            o.append(PreludeStartTime);
            o.append(",");
            o.append(l);
            o.append("]<0,1000,0>● <1000,1000,0>● <2000,1000,0>● <3000,1000,0>● <4000,1000,0>●");
            // Inserted at index 1, or at index 0 when the file yields no tagged line.
            lrcTextList.add(Math.min(1, lrcTextList.size()), o.toString());
        }

        AppMethodBeat.o(23775);
        return lrcTextList;
    }

    //【前奏开始时间，前奏结束时间】
    public static Long getPIStartTime(String time) {
        AppMethodBeat.i(23771);
        // Returns time minus LrcDelayTime only when time is greater than LrcDelayTime, otherwise
        // 0: "8000" gives 3000 and "5000" gives 0. A null time gives 0, and a non-numeric time
        // throws NumberFormatException.
        Long StartTime = 0l;
        if (time != null && Long.parseLong(time) > LrcDelayTime) {
            StartTime = Long.parseLong(time) - LrcDelayTime;
        }
        AppMethodBeat.o(23771);
        return StartTime;
    }

    //【间奏开始时间，间奏结束时间】
    public static Long getPatchStartTime(String time) {
        AppMethodBeat.i(23772);
        Long StartTime = 0l;
        // The check compares against LrcDelayTime but the result subtracts PatchDelayTime: "6000"
        // gives 4000, and "5000" gives 0.
        if (time != null && Long.parseLong(time) > LrcDelayTime) {
            StartTime = Long.parseLong(time) - PatchDelayTime;
        }
        AppMethodBeat.o(23772);
        return StartTime;
    }

    public static Long getPreludeInterval(String time) {
        AppMethodBeat.i(23773);
        Long Interval = 0l;
        // Returns the time itself only when it is greater than LrcDelayTime, so every value up to
        // 5000 maps to 0.
        if (time != null && Long.parseLong(time) > LrcDelayTime) {
            Interval = Long.parseLong(time);
        }
        AppMethodBeat.o(23773);
        return Interval;
    }

    public static boolean needDelayTime(String time) {
        AppMethodBeat.i(23770);
        // getPreludeInterval yields either 0 or a value above LrcDelayTime, so this is true
        // exactly when time parses to more than 5000.
        boolean NeedDelayTime = getPreludeInterval(time) >= LrcDelayTime;
        AppMethodBeat.o(23770);
        return NeedDelayTime;
    }

    public static ZGKTVLyric parseKtv(List<String> lines) throws Exception {
        AppMethodBeat.i(23780);
        // Null or empty input returns null, not an empty lyric.
        if (lines == null || lines.isEmpty()) {
            AppMethodBeat.o(23780);
            return null;
        }

        ZGKTVLyric lyric = new ZGKTVLyric();
        ArrayList<ZGKTVLyric.LyricSingleLineModel> models = new ArrayList<>();
        lyric.setHasKrcFormat(true);
        // Each input line maps to one entry, in order. A line without a "[begin,end]" header adds
        // null, and a malformed word tag throws and aborts the whole parse.
        for (String line : lines) {
            models.add(parseSingleLine(line));
        }
        lyric.setLines(models);
        AppMethodBeat.o(23780);
        return lyric;
    }

    public static ZGKTVLyric.LyricSingleLineModel parseSingleLine(String line) throws Exception {
        AppMethodBeat.i(23787);
        // Only the first "[begin,end]" match is used. Text before it is ignored, and the lyric
        // body is whatever follows it.
        Pattern pattern = Pattern.compile("\\[\\d+,\\d+]");
        Matcher matcher = pattern.matcher(line);

        ArrayList<ZGKTVLyric.LyricWordsModel> wordModels = null;
        ZGKTVLyric.LyricSingleLineModel lineModel = null;
        if (matcher.find()) {
            lineModel = new ZGKTVLyric.LyricSingleLineModel();
            int start = matcher.start();
            int end = matcher.end();
            String group = line.substring(start + 1, end - 1);
            String[] items = group.split(",");
            int begin = Integer.parseInt(items[0]);
            // setDuration receives end minus start. "[1000,3500]" gives begin 1000 and duration
            // 2500.
            int duration = Integer.parseInt(items[1]);

            lineModel.setBeginTime(begin);
            lineModel.setDuration(duration - begin);

            // 处理歌词正文
            String realText = line.substring(end);
            Pattern finalP = Pattern.compile("<\\d+,\\d+,\\d+>");
            Matcher finalMatcher = finalP.matcher(realText);
            // Splitting on word tags leaves any text before the first tag in words[0], which is
            // skipped. For example, "<0,500,0>你<500,400,0>好" splits to ["", "你", "好"], which gives
            // two tag slots.
            String[] words = realText.split("<\\d+,\\d+,\\d+>");
            String[] tags = new String[words.length - 1];

            StringBuilder sb = new StringBuilder();
            int i = 0;
            // Collects the tag bodies in order. When the last tag has no word after it, split
            // drops that empty trailing piece, so there are more tags than slots and the exception
            // is thrown.
            while (finalMatcher.find()) {
                wordModels = new ArrayList<ZGKTVLyric.LyricWordsModel>();
                if (i >= tags.length) {
                    Exception t = new Exception("字标签个数与字时间标签个数不相符");
                    AppMethodBeat.o(23787);
                    throw t;
                }
                String tag = finalMatcher.group();
                tag = tag.substring(tag.indexOf('<') + 1, tag.lastIndexOf('>'));
                tags[i] = tag;
                i++;
            }

            ZGKTVLyric.LyricWordsModel model;
            for (int j = 1; j < words.length; j++) {
                model = new ZGKTVLyric.LyricWordsModel();
                // 设置标签
                String tagCon = tags[j - 1];
                String[] info = tagCon.split(",");

                // Only the first two numbers of a tag are read, as offset and duration.
                model.setOffset(Long.parseLong(info[0]));
                model.setDuration(Long.parseLong(info[1]));
                model.setWord(words[j]);
                // wordModels stays null when the text held no word tag; setWords then receives
                // null and the content is empty.
                if (wordModels != null) {
                    wordModels.add(model);
                }
                sb.append(words[j]);
            }

            lineModel.setWords(wordModels);
            lineModel.setContent(sb.toString());
        }
        AppMethodBeat.o(23787);
        return lineModel;
    }


    /**
     * 读取文件内容
     *
     * @param file 文件
     */
    public static String readFileText(File file) {
        AppMethodBeat.i(23769);
        String result;
        // Lines are appended without separators, so line breaks are lost. The reader uses the
        // platform default charset, and on an IOException the text read so far is returned.
        StringBuilder builder = new StringBuilder();
        InputStreamReader stream = null;
        BufferedReader reader = null;
        try {
            stream = new InputStreamReader(new FileInputStream(file));
            reader = new BufferedReader(stream);
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            // Closing the BufferedReader also closes the wrapped stream. The stream is closed
            // directly only when the reader was never built.
            closeQuietly(reader != null ? reader : stream);
        }
        result = builder.toString();
        AppMethodBeat.o(23769);
        return result;
    }

    /**
     * 格式化获取到的歌词
     *
     * @param file 文件地址
     */
    public static List<String> getLrcText(File file) {
        AppMethodBeat.i(23776);
        List<String> lrcTextList = new ArrayList<>();
        InputStreamReader stream = null;
        BufferedReader reader = null;
        // Holds the latest header. Lyric lines that come before any timestamp line get no prefix.
        String timeLine = "";
        try {
            stream = new InputStreamReader(new FileInputStream(file));
            reader = new BufferedReader(stream);
            String line;
            while ((line = reader.readLine()) != null) {
                // A line such as "00:00:01.000 --> 00:00:03.500" becomes "[1000,3500]" for the
                // lyric lines that follow it. A bad timestamp throws past the IOException catch,
                // and finally still closes the reader.
                if (line.contains("-->")) {
                    String[] split = line.split("-->");
                    String start = split[0].trim();
                    String end = split[1].trim();
                    timeLine = "[" + formatTime(start) + "," + formatTime(end) + "]";
                } else {
                    // 判断歌词内容有效性
                    Pattern finalP = Pattern.compile("\\<\\d+,\\d+,\\d+\\>");
                    Matcher matcher = finalP.matcher(line);
                    // Only lines with at least one word tag are kept, which drops cue numbers and
                    // blank lines.
                    if (matcher.find()) {
                        lrcTextList.add(timeLine + line);
                    }
                }

            }
        } catch (IOException e) {
            // The list gathered before the failure is still returned.
            e.printStackTrace();

        } finally {
            closeQuietly(reader != null ? reader : stream);
        }
        AppMethodBeat.o(23776);
        return lrcTextList;
    }

    /**
     * Does nothing for null, and prints a failure to close instead of throwing it.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}

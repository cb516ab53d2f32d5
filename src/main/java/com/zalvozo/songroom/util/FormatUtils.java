/*
 * Turns raw counts, seconds, byte sizes, timestamps, singer lists and image addresses into display
 * strings, using integer division for the numeric shortening and fixed zero padding for
 * clock-style output. Every public method is static and keeps no state of its own; the only field
 * is the avatar edge length. Each method brackets its work with AppMethodBeat.i and
 * AppMethodBeat.o under one shared id, and early returns also call o. formatNumber reuses
 * formatCharm, and formatterAvatar reuses formatterImageSize. The two second-to-clock paths split
 * work across private helpers.
 */
package com.zalvozo.songroom.util;


import android.util.Log;

import com.bx.soraka.trace.core.AppMethodBeat;

import image.ImageUrlUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

/**
 * Description:格式化工具类
 */
public class FormatUtils {

    //格式化魅力值:超过1k，保留小数点后面1位
    public static String formatCharm(long num) {
        // Non-positive input yields an empty string, unlike formatCharmW, which yields "0".
        String result = "";
        AppMethodBeat.i(23602);
        if (num <= 0) {
            AppMethodBeat.o(23602);
            return result;
        }
        if (num < 1000) {
            result = String.valueOf(num);
        } else {
            // Both digits are truncated, not rounded: 12345 gives 12 and (12345-12000)/100=3, so
            // "12.3k"; 1999 gives "1.9k"; 12050 has a zero tenth, so the dot is dropped and the
            // result is "12k".
            long value = num / 1000;
            result = String.valueOf(value);
            long value2 = (num - value * 1000) / 100;
            if (value2 > 0) {
                result = result + ".";
                result = result + String.valueOf(value2);
            }
            result = result + "k";
        }
        AppMethodBeat.o(23602);
        return result;
    }

    //格式化魅力值:超过1W，保留小数点后面1位
    public static String formatCharmW(long num) {
        String result = "";
        AppMethodBeat.i(23606);
        if (num <= 0) {
            AppMethodBeat.o(23606);
            return "0";
        }
        if (num < 10000) {
            result = String.valueOf(num);
        } else {
            // Same truncation at the ten-thousand scale: 125000 gives 12, then 5000/1000=5, so
            // "12.5w".
            long value = num / 10000;
            result = String.valueOf(value);
            long value2 = (num - value * 10000) / 1000;
            if (value2 > 0) {
                result = result + ".";
                result = result + String.valueOf(value2);
            }
            result = result + "w";
        }
        AppMethodBeat.o(23606);
        return result;
    }

    //格式化数字:同魅力值格式，超过1k保留小数点后面1位
    public static String formatNumber(int num) {
        AppMethodBeat.i(23608);
        String result = formatCharm(num);
        AppMethodBeat.o(23608);
        return result;
    }

    //格式化免费礼物倒计时,分:秒
    public static String formatFreeGiftTime(int second) {
        AppMethodBeat.i(23613);
        String result = "";
        // Minutes are not padded, but seconds are: 125 gives "2:05".
        int minute = second / 60;
        String minuteStr = String.valueOf(minute);
        int seconds = second % 60;
        String secondStr = String.valueOf(seconds);
        if (seconds < 10) {
            secondStr = "0" + secondStr;
        }
        result = minuteStr + ":" + secondStr;
        AppMethodBeat.o(23613);
        return result;
    }

    //格式化禮物連送倒計時,分:秒
    public static String formatCountDownTime(int second) {
        String result = "";
        AppMethodBeat.i(23617);
        int minute = second / 60;
        String minuteStr = String.valueOf(minute);
        // Both fields are padded to two digits: 65 gives "01:05". Minutes are not capped, so 6000
        // gives "100:00".
        if (minute < 10) {
            minuteStr = "0" + minuteStr;
        }
        int seconds = second % 60;
        String secondStr = String.valueOf(seconds);
        if (seconds < 10) {
            secondStr = "0" + secondStr;
        }
        result = minuteStr + ":" + secondStr;
        AppMethodBeat.o(23617);
        return result;
    }

    private static int PIC_SMALL_SIZE = 160;//小头像大小(160,160)

    /**
     * 头像图片地址大小转换(160,160)
     */
    public static String formatterAvatar(String orignalUrl) {
        AppMethodBeat.i(23618);
        String str = formatterImageSize(orignalUrl, PIC_SMALL_SIZE, PIC_SMALL_SIZE);
        AppMethodBeat.o(23618);
        return str;
    }

    /**
     * 网络图片大小转换
     */
    public static String formatterImageSize(String orignalUrl, int width, int height) {
        AppMethodBeat.i(23619);
        String str = ImageUrlUtils.resize(orignalUrl, width, height);
        AppMethodBeat.o(23619);
        return str;
    }

    //转换文件大小
    public static String formatFileSize(double fileS) {
        AppMethodBeat.i(23623);
        DecimalFormat df = new DecimalFormat("#0.00");
        String fileSizeString = "";
        // The thresholds are strict, so exactly 1048576 bytes stays in the K branch and gives
        // "1024.00K". 1536 gives "1.50K".
        if (fileS > 1024 * 1024 * 1024) {
            fileSizeString = df.format(fileS / (1024 * 1024 * 1024)) + "G";
        } else if (fileS > 1024 * 1024) {
            fileSizeString = df.format(fileS / (1024 * 1024)) + "M";
        } else {
            fileSizeString = df.format(fileS / 1024) + "K";
        }
        AppMethodBeat.o(23623);
        return fileSizeString;
    }

    // 按指定格式格式化时间(GMT+8)
    public static String formatCustomDate(long timeStamp, String format) {
        AppMethodBeat.i(23626);
        // The zone is fixed whatever the device zone is, and timeStamp is read as epoch
        // milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat(format, java.util.Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String str = sdf.format(timeStamp);
        AppMethodBeat.o(23626);
        return str;
    }

    /**
     * 将歌手列表格式化为   杨千嬅/杨千嬅/.....  形式
     */
    public static String formatSingers(List<String> singers) {
        AppMethodBeat.i(23597);
        if (singers == null) {
            AppMethodBeat.o(23597);
            return "";
        }

        StringBuilder singersBuilder = new StringBuilder();
        for (int i = 0; i < singers.size(); i++) {
            singersBuilder.append(singers.get(i));
            singersBuilder.append("/");
        }
        // This removes the trailing separator, so ["A","B"] gives "A/B"; an empty list leaves the
        // builder empty and yields "".
        if (singersBuilder.length() > 0) {
            singersBuilder.deleteCharAt(singersBuilder.length() - 1);
        }
        String str = singersBuilder.toString();
        AppMethodBeat.o(23597);
        return str;
    }

    //秒转时间格式 ：【00:00:00】
    public static String formatSecond(long second) {
        String result = "";
        AppMethodBeat.i(23628);
        long v3 = 3600L;   // 60 * 60;
        long v4 = 60L;
        // 3725 gives 1 hour and a remainder of 125, which splits into 2 minutes and 5 seconds, so
        // the result is "01:02:05". Hours are not capped.
        long v1 = second / v3;
        long v2 = (second % v3);
        long v12 = v2 / v4;
        long v22 = v2 % v4;

        result += unitFormat(v1) + ":" +
                unitFormat(v12) + ":" +
                unitFormat(v22);

        AppMethodBeat.o(23628);
        return result;
    }

    private static String unitFormat(long i) {
        AppMethodBeat.i(23632);
        String result = "";
        // Only 0 to 9 get a leading zero, so negatives such as -5 stay "-5".
        if (i >= 0 && i < 10) {
            result = "0" + i;
        } else {
            result = "" + i;
        }
        AppMethodBeat.o(23632);
        return result;
    }

    //秒转换为 时间
    public static String formatTimeSecond(long second) {
        AppMethodBeat.i(23635);
        long value = second;
        StringBuffer sb = new StringBuffer();
        // hour
        if (value >= 3600) {
            long hour = value / 3600;
            sb.append((hour < 10) ? "0" + hour + ":" : "" + hour + ":");
        }
        // minute
        value %= 3600;
        int minute = (int) (value / 60);
        // The full original second count is passed rather than the reduced value, so changeSeconds
        // strips the hours again itself.
        changeSeconds(second, minute, sb);
        String str = sb.toString();
        AppMethodBeat.o(23635);
        return str;
    }

    private static void changeSeconds(long value, int minute, StringBuffer buffer) {
        AppMethodBeat.i(23637);
        buffer.append((minute < 10) ? "0" + minute + ":" : "" + minute + ":");
        // second
        int second = (int) (value % 3600 % 60);
        buffer.append((second < 10) ? "0" + second : "" + second);
        AppMethodBeat.o(23637);
    }


    /**
     * 将给定的字符串添加逗号，例如 "100000"--> "100,000"
     *
     * @param string 待格式化的数字字符串，解析失败时原样返回
     */
    public static String addComma(String string) {
        AppMethodBeat.i(23639);
        // The pattern has no fraction digits, so "1234567.89" rounds to "1,234,568". The grouping
        // symbol comes from the default locale.
        DecimalFormat myformat = new DecimalFormat();
        myformat.applyPattern("#,###");
        try {
            string = myformat.format(Double.parseDouble(string)).toString();
        } catch (Exception e) {
            // When parsing fails, the input string is returned unchanged.
            Log.e("FormatUtils", e.getMessage());
        }
        AppMethodBeat.o(23639);
        return string;
    }

    //格式化时长
    public static String getClockwiseTime(long minute) {
        AppMethodBeat.i(23612);
        String res;
        // The argument is handled as a count of seconds. The tiers work like this: up to 60 gives
        // "45s"; up to 3600 gives mm:ss, so 3600 gives "60:00"; from 86400 the result is fixed at
        // "23:59"; anything in between gives hh:mm, so 7380 gives "02:03".
        if (minute <= 60) {
            res = minute + "s";
        } else if (minute <= 3600) {
            // 1小时内
            int min = (int) (minute / 60);
            int second = (int) (minute - min * 60);
            res = (min < 10 ? ("0" + min) : (min + "")) + ":" + (second < 10 ? ("0" + second) : (second + ""));
        } else if (minute >= 86400) {
            // 一天或以上
            res = "23:59";
        } else {
            // 一天内
            int hour = (int) (minute / (60 * 60));
            int min = (int) (minute - hour * 60 * 60) / 60;
            res = (hour < 10 ? ("0" + hour) : (hour + "")) + ":" + (min < 10 ? ("0" + min) : (min + ""));
        }
        AppMethodBeat.o(23612);
        return res;
    }

}

/*
 * Static helpers used across the song room code: map and JSON field fallbacks, stretchable bubble
 * and background drawables built from bitmaps, font loading, overlay and app settings navigation,
 * clipboard copy, string trimming, age formatting, and 16-bit sample packing. The drawable
 * builders all pass a stretch rectangle to getNinePatchChunk and wrap its byte array in a
 * NinePatchDrawable. The two check*Value pairs fall back to a second key, and the Map variants
 * read through getString. The overlay check routes its positive dialog action to
 * startOverlaySettingActivity. Apart from that, no state is kept, so calls can come in any order.
 */
package com.zalvozo.songroom.util;

import app.meta.ChatConvertUtil;
import app.meta.UsedTimeApi;
import meta.ResourceIds;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.model.PlayType;
import com.velvatra.environment.EnvironmentService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Calendar;
import java.util.Map;

import appcontext.AppContextHolder;

import app.text2.DensityUtils;


/**
 * Each method that opens with AppMethodBeat.i calls AppMethodBeat.o with the same id on every
 * return path, so any new early return needs the matching o call.
 */
public class CommonUtils {

    /**
     * 悬浮框权限设置
     */
    public static boolean checkFloatWindowPermission(Context context, boolean hasGuideTips, NewDialogUtil.DialogCallback callBack) {
        AppMethodBeat.i(23542);

        if (context == null) {
            AppMethodBeat.o(23542);
            return false;
        }

        boolean hasPermission = true;
        int sdk = Build.VERSION.SDK_INT;
        // Before Android M there is no runtime overlay grant, so hasPermission stays true and no
        // dialog can appear.
        if (sdk >= Build.VERSION_CODES.M) {
            hasPermission = Settings.canDrawOverlays(context);
        }

        // The dialog does not block: the method returns false at once, and the user's choice is
        // handled later in the lambda.
        if (!hasPermission && hasGuideTips) {

            NewDialogUtil.showDialog(context, "'K歌星球'需要悬浮窗权限", "用于聊天室小窗、直播间小窗播放等操作，请前往开启权限", "立即开启", "暂不开启", (dialog, action) -> {
                AppMethodBeat.i(23545);
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the positive action opens the overlay settings page; every other action is
                // passed to the caller's callback instead.
                if (action == NewDialogUtil.DialogAction.POSITIVE) {
                    startOverlaySettingActivity(context);
                } else {
                    callBack.onClick(dialog, action);
                }

                AppMethodBeat.o(23545);
            });
        }

        AppMethodBeat.o(23542);
        return hasPermission;
    }

    /**
     * Falls back to key2 when key is absent, empty, or converts to a number at or below zero; for
     * example {"a":"0","b":"5"} with keys a and b returns "5". The fallback value is returned as
     * is, even if it is empty too.
     */
    public static String checkIntValue(Map<String, Object> map, String key, String key2) {
        AppMethodBeat.i(23505);
        String value = getString(map, key);
        if (TextUtils.isEmpty(value) || ChatConvertUtil.toInt(value) <= 0) {
            value = getString(map, key2);
        }

        AppMethodBeat.o(23505);
        return value;
    }

    /**
     * Falls back to key2 only when key's value is null or empty; a value of "0" is kept, unlike
     * checkIntValue.
     */
    public static String checkValue(Map<String, Object> map, String key, String key2) {
        AppMethodBeat.i(23503);
        String value = getString(map, key);
        if (TextUtils.isEmpty(value)) {
            value = getString(map, key2);
        }
        AppMethodBeat.o(23503);
        return value;
    }

    /**
     * Same fallback rule as the Map version, but the value is parsed with Integer.valueOf, so a
     * non-numeric string for key throws NumberFormatException.
     */
    public static String checkIntValue(JSONObject jobj, String key, String key2) {
        AppMethodBeat.i(23500);
        String value = jobj.getString(key);
        if (TextUtils.isEmpty(value) || Integer.valueOf(value) <= 0) {
            value = jobj.getString(key2);
        }

        AppMethodBeat.o(23500);
        return value;
    }

    public static String checkValue(JSONObject jobj, String key, String key2) {
        AppMethodBeat.i(23494);
        String value = jobj.getString(key);
        if (TextUtils.isEmpty(value)) {
            value = jobj.getString(key2);
        }
        AppMethodBeat.o(23494);
        return value;
    }

    // 将下载的图片动态处理成9图(可以拉伸)
    public static NinePatchDrawable convertBitmap2NinePatchDrawable(Bitmap bmp) {
        AppMethodBeat.i(23519);
        if (bmp == null) {
            AppMethodBeat.o(23519);
            return null;
        }

        // The stretch area is the single centre pixel; a 200x100 bitmap gives the rect
        // (100,50,101,51), so only column 100 and row 50 stretch.
        int width = (int) (bmp.getWidth() * 0.5);
        int height = (int) (bmp.getHeight() * 0.5);
        Rect rect = new Rect(width, height, width + 1, height + 1);
        byte[] ninePatchChunk = getNinePatchChunk(rect);

        // Content padding is in raw pixels, not dp, so it stays the same on every screen density.
        Rect padding = new Rect();
        padding.left = 48;
        padding.top = 42;
        padding.right = 48;
        padding.bottom = 42;

        Resources resources = ResourceIds.getResources();

        NinePatchDrawable drawable = new NinePatchDrawable(resources, bmp, ninePatchChunk, padding, null);
        AppMethodBeat.o(23519);
        return drawable;
    }

    /**
     * Any failure while getting the clipboard service or setting the clip is reported as false
     * instead of being thrown.
     */
    public static boolean copy(String content) {
        AppMethodBeat.i(23538);
        try {
            ClipboardManager clipboard = (ClipboardManager) EnvironmentService.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", content);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            AppMethodBeat.o(23538);
            return false;
        }
        AppMethodBeat.o(23538);
        return true;
    }

    public static String formatterAge(String birthday) {
        AppMethodBeat.i(23489);
        Calendar calendar = UsedTimeApi.parseDate(birthday);
        // "18" is returned when the birthday cannot be parsed, and ages of 100 or more are capped
        // to "99".
        String age = "18";
        if (calendar != null) {
            int ageInt = UsedTimeApi.calculateAge(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            if (ageInt >= 100) {
                age = "99";
            } else {
                age = ageInt + "";
            }
        }

        AppMethodBeat.o(23489);
        return age;
    }

    public static Drawable generateNineDrawable(File f, int position, float percent) {
        AppMethodBeat.i(23522);
        Bitmap bitmap = null;
        // A missing file or a failed decode leaves bitmap null, and that leads to the plain colour
        // fallback below.
        if (f.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                bitmap = BitmapFactory.decodeStream(fis);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (bitmap == null) {
            Drawable drawable = new ColorDrawable(ResourceIds.getColor(R.color.ents_color_718CFF));
            AppMethodBeat.o(23522);
            return drawable;
        }

        // Only one column stretches, across the full height; with a 300px wide bitmap and percent
        // 0.25, column 75 stretches.
        int x = (int) (bitmap.getWidth() * percent);
        Rect rect = new Rect(x, 0, x + 1, bitmap.getHeight());
        byte[] chunk = getNinePatchChunk(rect);
        NinePatchDrawable pop = new NinePatchDrawable(EnvironmentService.getInstance().getContext().getResources(), bitmap, chunk, new Rect(), null);
        AppMethodBeat.o(23522);
        return pop;
    }

    /**
     * Each call reads the font asset again; nothing here caches the Typeface.
     */
    public static Typeface getDinBoldTypeface(Context context) {
        AppMethodBeat.i(23531);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DINCondensed-Bold.otf");
        AppMethodBeat.o(23531);
        return typeface;
    }

    /**
     * Strings longer than size are cut and get "..." added, so "abcdef" with size 3 gives
     * "abc...". Null or empty input gives "".
     */
    public static String getFormatName(String name, int size) {
        AppMethodBeat.i(23491);
        if (TextUtils.isEmpty(name)) {
            AppMethodBeat.o(23491);
            return "";
        }
        if (name.length() > size) {
            name = name.substring(0, size) + "...";
        }
        AppMethodBeat.o(23491);
        return name;
    }

    /**
     * RADIO maps to 1, the four social types to 2, SEND_ORDER to 3, and every other type to 0.
     */
    public static int getH5TemplateType(PlayType type) {
        AppMethodBeat.i(23534);
        int value;
        switch (type) {
            case RADIO:
                value = 1;
                break;
            case FUN:
            case BLIND_DATE:
            case PERSONAL:
            case TICK:
                value = 2;
                break;
            case SEND_ORDER:
                value = 3;
                break;
            default:
                value = 0;
                break;
        }
        AppMethodBeat.o(23534);
        return value;
    }

    public static Typeface getIconFontTypeface(Context context) {
        AppMethodBeat.i(23532);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/bxiconfont.ttf");
        AppMethodBeat.o(23532);
        return typeface;
    }

    public static String getMaxLengthString(String text, int length) {
        AppMethodBeat.i(23507);
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(23507);
            return text;
        }
        StringBuilder builder = new StringBuilder();
        int maxLength = length;
        int len = 0;
        int i = 0;
        // Full-width chars count as 2 and others as 1. With length 4, "ab中文" counts 1, 2, 4, 6, so
        // it returns "ab中..".
        while (i < text.length()) {
            if (isFullWidthCharacter(text.charAt(i))) {
                len += 2;
            } else {
                len++;
            }
            // The char that pushes the count past the limit is dropped, and ".." is added only
            // when truncation happens.
            if (len > maxLength) {
                builder.append("..");
                break;
            }
            builder.append(text.charAt(i));
            i++;
        }

        text = builder.toString();
        AppMethodBeat.o(23507);
        return text;
    }

    public static NinePatchDrawable getMsgBubbleNineDrawable(String filePath) {
        AppMethodBeat.i(23518);
        Resources res = AppContextHolder.getContext().getResources();
        Bitmap bitmap;
        // An empty path uses the bundled bubble image; otherwise the file is decoded, and a failed
        // decode returns null.
        if (TextUtils.isEmpty(filePath)) {
            bitmap = BitmapFactory.decodeResource(res, R.drawable.entp_msg_bg_pop);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 1 decodes at full resolution, so the stretch coordinates below
            // match the real pixel size.
            options.inSampleSize = 1;
            bitmap = BitmapFactory.decodeFile(filePath, options);
        }

        if (bitmap == null) {
            AppMethodBeat.o(23518);
            return null;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // Padding is given in dp: 12dp left and right, 10dp top and bottom.
        int yOffset = DensityUtils.dp2px(10.0F);
        int xOffset = DensityUtils.dp2px(12.0F);
        Rect padding = new Rect(xOffset, yOffset, xOffset, yOffset);
        int x = (int) (width * 0.5);
        int y = (int) (height * 0.5);
        Rect rect = new Rect(x, y, x + 1, y + 1);
        byte[] chunk = getNinePatchChunk(rect);
        NinePatchDrawable drawable = new NinePatchDrawable(res, bitmap, chunk, padding, null);
        AppMethodBeat.o(23518);
        return drawable;

    }

    /**
     * Two x divs and two y divs split the image into 3x3 regions, so nine colour entries are
     * needed.
     */
    private static final int COLOR_SIZE = 9;
    private static final int X_SIZE = 2;
    private static final int Y_SIZE = 2;
    /**
     * 4 header bytes + 28 skipped + 8 + 8 + 36 = 84 bytes in total.
     */
    private static final int BUFFER_SIZE =
            1/* was 9-patch */ + 1/* x size */ + 1/* y size */ + 1/* color size */ + 4 * 7/* skip */ + 4 * X_SIZE + 4 * Y_SIZE + 4 * COLOR_SIZE;
    /**
     * Every region is written with this marker, so no region is treated as a solid colour.
     */
    private static final int NO_COLOR = 0x00000001;

    public static byte[] getNinePatchChunk(Rect rec) {
        AppMethodBeat.i(23525);
        if (rec == null) {
            AppMethodBeat.o(23525);
            return null;
        }
        ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE).order(ByteOrder.nativeOrder());
        final byte WAS_9PATCH = 1;
        buffer.put(WAS_9PATCH);
        buffer.put((byte) X_SIZE);
        buffer.put((byte) Y_SIZE);
        buffer.put((byte) COLOR_SIZE);
        // Seven zero ints fill the rest of the fixed header before the div arrays.
        buffer.putInt(0);
        buffer.putInt(0); // skip 8 bytes
        buffer.putInt(0);
        buffer.putInt(0); // skip 8 bytes
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);

        // The x divs come from left and right, and the y divs from top and bottom, so the rect
        // marks the one stretchable band on each axis.
        buffer.putInt(rec.left);
        buffer.putInt(rec.right);
        buffer.putInt(rec.top);
        buffer.putInt(rec.bottom);
        for (int i = 0; i < COLOR_SIZE; i++) {
            buffer.putInt(NO_COLOR);
        }
        byte[] bytes = buffer.array();
        AppMethodBeat.o(23525);
        return bytes;
    }

    public static String getString(Map<String, Object> map, String key) {
        AppMethodBeat.i(23481);
        String value = null;
        // A key that is present but mapped to null, or to a type other than String, Integer or
        // Boolean (for example a Long), gives null.
        if (map != null && map.containsKey(key)) {
            Object o = map.get(key);
            if (o instanceof String) {
                value = "" + o;
            } else if (o instanceof Integer) {
                value = String.valueOf(o);
            } else if (o instanceof Boolean) {
                // Booleans become "1" or "0", which matches the "1" test used by isTrue(String).
                value = (boolean) o ? "1" : "0";
            }
        }

        AppMethodBeat.o(23481);
        return value;
    }

    /**
     * The cast is unchecked because of erasure, so a type mismatch throws ClassCastException where
     * the caller assigns the result, not here.
     */
    public static <T> T getValue(Map<String, Object> map, String key) {
        AppMethodBeat.i(23487);
        T value = null;
        if (map != null && map.containsKey(key)) {
            value = (T) map.get(key);
        }
        AppMethodBeat.o(23487);
        return value;
    }

    /**
     * Only the exact string "1" counts as man.
     */
    public static boolean isMan(String sex) {
        AppMethodBeat.i(23483);
        boolean result = "1".equals(sex);
        AppMethodBeat.o(23483);
        return result;
    }

    public static boolean isNetFile(String filePath) {
        AppMethodBeat.i(23536);
        if (!TextUtils.isEmpty(filePath) && (filePath.startsWith("http://") || filePath.startsWith("https://"))) {
            AppMethodBeat.o(23536);
            return true;
        }

        AppMethodBeat.o(23536);
        return false;
    }

    public static boolean isTopActivity(Activity activity, String topActivityName) {
        AppMethodBeat.i(23537);
        if (activity == null) {
            AppMethodBeat.o(23537);
            return false;
        }
        // Only the simple class name is compared, so the package is ignored; a null
        // topActivityName never matches.
        boolean isTop = TextUtils.equals(topActivityName, activity.getClass().getSimpleName());
        AppMethodBeat.o(23537);
        return isTop;
    }

    /**
     * The result is true only for exactly "1"; strings such as "true" or "01" give false.
     */
    public static boolean isTrue(String s) {
        AppMethodBeat.i(23474);
        boolean is = !TextUtils.isEmpty(s) && "1".equals(s);
        AppMethodBeat.o(23474);
        return is;
    }

    /**
     * This is the exact opposite of isMan, so null, empty or any other value counts as woman.
     */
    public static boolean isWoman(String sex) {
        AppMethodBeat.i(23485);
        boolean result = !"1".equals(sex);
        AppMethodBeat.o(23485);
        return result;
    }

    public static void launchAppDetailsSettings(Context context) {
        AppMethodBeat.i(23515);
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            // NEW_TASK lets a non-Activity context start the settings page; if it fails, a toast
            // tells the user to open the setting by hand.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("系统权限获取异常，请尝试在“系统设置”中手动开启");
        }
        AppMethodBeat.o(23515);
    }

    /**
     * 设置DINCondensed-Bold字体
     */
    public static void setFontDinCondensedBold(TextView textView) {
        AppMethodBeat.i(23526);
        Typeface typeFace = getDinBoldTypeface(textView.getContext());
        textView.setTypeface(typeFace);
        AppMethodBeat.o(23526);
    }

    /**
     * 设置字体样式给IconFont
     */
    public static void setIconFont(TextView textView) {
        AppMethodBeat.i(23527);
        // Passing 0 keeps the view's current text and changes only the typeface.
        setIconFont(textView, 0);
        AppMethodBeat.o(23527);
    }

    public static void setIconsFont(TextView... textViews) {
        AppMethodBeat.i(23529);
        for (TextView v : textViews) {
            setIconFont(v, 0);
        }
        AppMethodBeat.o(23529);
    }

    /**
     * 跳转android6.0浮窗权限设置页面
     */
    @TargetApi(23)
    public static void startOverlaySettingActivity(Context context) {
        AppMethodBeat.i(23513);
        try {
            // Opens the overlay permission page for this package. It is also reached from the
            // positive button in checkFloatWindowPermission.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("浮窗权限获取失败，请尝试在“系统设置”中手动开启");
        }
        AppMethodBeat.o(23513);
    }

    // 将short 转换为 byte[]
    public static byte[] toByteArray(short[] s) {
        byte bLength = 2;
        byte[] buf = new byte[s.length * bLength];
        for (int k = 0; k < s.length; k++) {
            // Bytes are written low byte first (little-endian), so 0x1234 becomes {0x34, 0x12}.
            buf[k * 2] = (byte) (s[k]);
            buf[k * 2 + 1] = (byte) (s[k] >> 8);
        }
        return buf;
    }

    // 将byte[] 转换为 short数组
    public static short[] toShortArray(byte[] b) {
        byte byteNum = (2 - 1);
        short byteBits = 8;
        // This is the inverse of toByteArray. An odd length drops the last byte, so 5 bytes give 2
        // shorts.
        short[] buf = new short[b.length >> byteNum];
        for (int i = 0; i < buf.length; i++) {
            // The 0xff mask stops sign extension; without it a byte such as 0xF0 would turn
            // negative and set all the high bits of the OR.
            short s1 = (short) (b[i * 2] & 0xff);
            short s2 = (short) (b[i * 2 + 1] & 0xff);
            s2 <<= byteBits;
            buf[i] = (short) (s1 | s2);
        }
        return buf;
    }

    public static boolean isTrue(Integer a) {
        AppMethodBeat.i(23477);
        // The result is true only for the value 1; null gives false and is never unboxed.
        boolean result = a != null && a == 1;
        AppMethodBeat.o(23477);
        return result;
    }

    /**
     * 设置字体样式给IconFont
     */
    public static void setIconFont(TextView textView, int stringRes) {
        AppMethodBeat.i(23530);
        Context context = textView.getContext();

        Typeface typeface = getIconFontTypeface(context);
        // Text is set only for a positive resource id, so 0 means the text stays as it is.
        if (stringRes > 0) {
            textView.setText(context.getString(stringRes));
        }
        textView.setTypeface(typeface);
        AppMethodBeat.o(23530);
    }

    private static boolean isFullWidthCharacter(char ch) {
        // Chars 32–127 and 65377–65439 count as narrow; everything else, including control chars
        // below 32, counts as wide.
        return !((ch >= 32 && ch <= 127) || (ch >= 65377 && ch <= 65439));
    }
}

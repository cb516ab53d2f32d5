/*
 * Caps EditText input by a weighted length rather than a char count. Characters outside 0x20–0x7F
 * and outside 0xFF61–0xFF9F, except newline, weigh 2, and the rest weigh 1. filter works out how
 * much weight the edit may add once the replaced text is removed. It then accepts, drops or trims
 * the edit, and tells an optional listener whether the field is full or the input was accepted.
 */
package app.util2;

import android.text.InputFilter;
import android.text.Spanned;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * EditText输入过滤器：ASCII及半角字符计1个字，其余字符计2个
 */
public class InputLengthFilter extends InputFilter.LengthFilter {

    public final int maxLength;

    // 添加回调监听
    public LengthListener listener;

    /**
     * 设置监听
     */
    public void setListener(LengthListener listener) {
        this.listener = listener;
    }

    /**
     * 输入框输入监听
     */
    public interface LengthListener{
        void isFull();
        void onAccepted();
    }

    public InputLengthFilter(int max) {
        super(max);
        maxLength = max;
    }

    /**
     * InputFilter的回调方法
     * @param source 新输入的字符串
     * @param start  新输入的字符串起始下标
     * @param end    新输入的字符串终点下标（不含）
     * @param dest   输入之前文本框内容
     * @param dstart 被替换内容的起始下标
     * @param dend   被替换内容的终点下标（不含）
     * @return null：不剔除字符   !=null：修改后的字符串
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        AppMethodBeat.i(53229);
        // 被替换内容长度
        int sourceDestLen = getByteLength(dest.subSequence(dstart, dend).toString());
        // 原内容总长度
        int destLen = getByteLength(dest.toString());
        // 新输入内容长度
        int sourceNeedLen = getByteLength(source.subSequence(start, end).toString());

        // 输入的时候剩下的可用长度
        int needInputLen = maxLength - (destLen - sourceDestLen);
        // Room is the limit minus the text that survives the edit; for example, with maxLength 10
        // and a dest weighing 8, 2 of which is being replaced, room is 10 - (8 - 2) = 4.
        if (needInputLen <= 0) {
            if (listener != null) {
                listener.isFull();
            }
            AppMethodBeat.o(53229);
            return "";
        }
        if (needInputLen >= sourceNeedLen) {
            // 不剔除字符，系统默认
            if (listener != null) {
                listener.onAccepted();
            }
            AppMethodBeat.o(53229);
            return null;
        }

        // Otherwise walk the new characters, summing weights, and stop at the first one that would
        // pass the room; with room 4 and two wide chars then one ASCII char, sums are 2, 4, 5, so
        // two are kept.
        int allPasteCount = 0;
        int i = start;
        while (i <= end) {
            char item = source.charAt(i);
            if (isWideChar(item)) {
                allPasteCount += 2;
            } else {
                allPasteCount += 1;
            }
            if (allPasteCount > needInputLen) {
                break;
            }
            i++;
        }
        // 剔除多余字符，返回剔除后的新字符串
        if (listener != null) {
            listener.isFull();
        }
        CharSequence result = source.subSequence(start, i);
        AppMethodBeat.o(53229);
        return result;
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isEmptyText(String text) {
        AppMethodBeat.i(53231);
        boolean r = text == null || "".equals(text);
        AppMethodBeat.o(53231);
        return r;
    }


    /**
     * 计算字符串长度，宽字符多计1
     */
    public static int getByteLength(String text) {
        AppMethodBeat.i(53233);
        if (isEmptyText(text)) {
            AppMethodBeat.o(53233);
            return 0;
        }
        int checkLen = text.length();
        // 宽字符个数
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char item = text.charAt(i);
            if (isWideChar(item)) {
                count += 1;
            }
        }
        // Each wide char adds one to the plain length, so two wide chars plus one ASCII char give
        // 3 + 2 = 5.
        int totalLen = (checkLen + count);
        AppMethodBeat.o(53233);
        return totalLen;
    }


    public static boolean isWideChar(char item) {
        return (item < 0x0020 || item > 0x007F) && (item < 0xFF61 || item > 0xFF9F) && item != '\n';
    }
}

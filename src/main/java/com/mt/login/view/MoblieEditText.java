/*
 * An EditText that formats a phone number with spaces as the user types, in groups of 3, 4 and 4.
 * Each constructor attaches its own PhoneTextWatcher. Before an edit it records the old length and
 * space count. During the edit it copies the new text and decides whether to reformat. After the
 * edit it strips the spaces, inserts them again and moves the cursor. The setText call in
 * afterTextChanged fires the watcher again, and the needsFormat flag makes that nested pass return
 * without reformatting.
 */
package com.mt.login.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.bx.soraka.trace.core.AppMethodBeat;

public class MoblieEditText extends AppCompatEditText {
    public MoblieEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(1012);
        addTextChangedListener(new PhoneTextWatcher());
        AppMethodBeat.o(1012);
    }

    public MoblieEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(1011);
        addTextChangedListener(new PhoneTextWatcher());
        AppMethodBeat.o(1011);
    }

    public MoblieEditText(Context context) {
        super(context);
        AppMethodBeat.i(1010);
        addTextChangedListener(new PhoneTextWatcher());
        AppMethodBeat.o(1010);
    }

    /**
     * Returns 0 for a null editable and otherwise min(length, selection). A negative value is not
     * raised to 0; afterTextChanged clamps that case before calling.
     */
    public int clampSelection(Editable editable, int selection) {
        AppMethodBeat.i(1013);
        int rtnSelection = 0;
        if (null == editable) {
            AppMethodBeat.o(1013);
            return rtnSelection;
        }

        rtnSelection = Math.min(editable.length(), selection);
        AppMethodBeat.o(1013);
        return rtnSelection;
    }

    public class PhoneTextWatcher implements TextWatcher {
        public int prevLength = 0;
        public int curLength = 0;
        public boolean needsFormat = false;
        public int cursorPosition = 0;
        /**
         * Cleared before each edit and refilled with the whole new text during it.
         * afterTextChanged then rebuilds the formatted string here.
         */
        public final StringBuffer digitBuffer = new StringBuffer();
        /**
         * Counts the spaces in the text before the edit. afterTextChanged compares this with the
         * spaces it inserts to decide how far to move the cursor.
         */
        public int spaceCount = 0;

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            AppMethodBeat.i(1004);
            prevLength = text.length();
            if (digitBuffer.length() > 0) {
                digitBuffer.delete(0, digitBuffer.length());
            }

            spaceCount = 0;
            for (int i = 0; i < text.length(); ++i) {
                if (' ' == text.charAt(i)) {
                    spaceCount++;
                }
            }
            AppMethodBeat.o(1004);
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before,
                                  int count) {
            AppMethodBeat.i(1005);
            curLength = text.length();
            digitBuffer.append(text.toString());

            // Skips formatting when the length did not change (such as a one-character
            // replacement), when the text has 3 characters or fewer, or when needsFormat is
            // already set, which is the nested call caused by setText. Each skip clears the flag.
            if (curLength == prevLength || curLength <= 3 || needsFormat) {
                needsFormat = false;
                AppMethodBeat.o(1005);
                return;
            }

            needsFormat = true;
            AppMethodBeat.o(1005);
        }

        @Override
        public void afterTextChanged(Editable edit) {
            AppMethodBeat.i(1006);
            if (!needsFormat) {
                AppMethodBeat.o(1006);
                return;
            }

            cursorPosition = MoblieEditText.this.getSelectionEnd();
            // Removes every space so grouping starts from bare characters, for example "138 0013"
            // becomes "1380013".
            for (int i = 0; i < digitBuffer.length(); ) {
                if (digitBuffer.charAt(i) == ' ') {
                    digitBuffer.deleteCharAt(i);
                } else {
                    ++i;
                }
            }

            int spaceAddCount = 0;
            // Insertions grow the buffer as it is scanned. For "13800138000", index 3 gives "138
            // 00138000" and index 8 gives "138 0013 8000". Index 13 is only reached when there are
            // more than 11 characters.
            for (int i = 0; i < digitBuffer.length(); ++i) {
                // 按 3-4-4 分组，在第 3、8、13 位插入空格
                if (3 == i || 8 == i || 13 == i) {
                    digitBuffer.insert(i, ' ');
                    ++spaceAddCount;
                }
            }

            // The cursor moves right only by the net number of new spaces. Typing a fourth digit
            // after "138" gives 0 spaces before and 1 added, so the cursor goes from 4 to 5, just
            // after the new digit. When spaces are lost, the cursor is not moved back.
            if (spaceAddCount > spaceCount) {
                cursorPosition += spaceAddCount - spaceCount;
            }

            char tmp[] = new char[digitBuffer.length()];
            digitBuffer.getChars(0, digitBuffer.length(), tmp, 0);
            String str = digitBuffer.toString();
            // Keeps the cursor within 0 and the new length before it is applied.
            if (cursorPosition > str.length()) {
                cursorPosition = str.length();
            } else if (cursorPosition < 0) {
                cursorPosition = 0;
            }
            MoblieEditText.this.setText(str);

            Editable etext = MoblieEditText.this.getText();
            Selection.setSelection(etext, clampSelection(etext, cursorPosition));
            needsFormat = false;
            AppMethodBeat.o(1006);
        }
    }

    /**
     * 设置使用此输入控件允许用户输入的最大长度
     */
    public void setMaxLength(int maxLength) {
        // Replaces any existing filters with this one. The limit counts the inserted spaces too,
        // so 11 digits shown as 3-4-4 take 13 characters.
        AppMethodBeat.i(1015);
        setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
        AppMethodBeat.o(1015);
    }
}

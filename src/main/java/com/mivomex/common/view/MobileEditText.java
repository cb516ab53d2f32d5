/*
 * Groups the text of an edit field with spaces: after each edit that changes the length and leaves
 * more than three characters, all spaces are removed and one is put back before the 4th, 8th and
 * 12th remaining characters, giving groups of 3, 4, 4 and the rest. Every constructor attaches a
 * SpacingTextWatcher, whose three callbacks share one buffer: beforeTextChanged clears it and
 * counts the old spaces, onTextChanged fills it and decides whether to reformat, and
 * afterTextChanged rewrites the text and the cursor.
 */
package com.mivomex.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.bx.soraka.trace.core.AppMethodBeat;

public class MobileEditText extends AppCompatEditText {

    /**
     * Called from onTextChanged with the new text each time a reformat pass starts.
     */
    public interface TextOverflowListener {
        void onTextOverflow(CharSequence text);
    }

    public TextOverflowListener overflowListener;

    public MobileEditText(Context context) {
        super(context);
        AppMethodBeat.i(147207);
        addTextChangedListener(new SpacingTextWatcher());
        AppMethodBeat.o(147207);
    }

    public MobileEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(147211);
        addTextChangedListener(new SpacingTextWatcher());
        AppMethodBeat.o(147211);
    }

    public MobileEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(147213);
        addTextChangedListener(new SpacingTextWatcher());
        AppMethodBeat.o(147213);
    }

    /**
     * Returns the smaller of the text length and maxLength, or 0 for null; e.g. length 13 and
     * maxLength 15 give 13, so a cursor index cannot pass the end.
     */
    public final int limitToLength(@Nullable final Editable editable, final int maxLength) {
        AppMethodBeat.i(147216);
        if(editable == null) {
            AppMethodBeat.o(147216);
            return 0;
        }

        if(editable.length() < maxLength) {
            final int editableLength = editable.length();
            AppMethodBeat.o(147216);
            return editableLength;
        } else {
            AppMethodBeat.o(147216);
            return maxLength;
        }
    }

    public void setMaxLength(final int maxLength) {
        AppMethodBeat.i(147218);
        // Replaces the whole filter array, so earlier filters are dropped; the limit also trims
        // the text set during reformatting.
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        AppMethodBeat.o(147218);
    }

    public class SpacingTextWatcher implements TextWatcher {

        public int previousLength=0, currentLength=0, cursorPosition=0, previousSpaces=0;
        public boolean reformatting=false;
        public final StringBuffer buffer = new StringBuffer();
        public char[] chars;

        public SpacingTextWatcher() {
            AppMethodBeat.i(147182);
            AppMethodBeat.o(147182);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int position, int count, int countAfter) {
            AppMethodBeat.i(147186);
            previousLength = charSequence.length();
            // Emptied here so that onTextChanged's append leaves nothing in the buffer but the new
            // text.
            if (buffer.length() > 0) {
                buffer.delete(0, buffer.length());
            }
            previousSpaces = 0;
            for(int i = 0; i < charSequence.length(); i++) {
                if(charSequence.charAt(i) == ' ') {
                    previousSpaces++;
                }
            }
            AppMethodBeat.o(147186);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int position, int count, int countBefore) {
            AppMethodBeat.i(147189);
            currentLength = charSequence.length();
            buffer.append(charSequence.toString());
            // No pass when the length is unchanged or at most three characters remain; the nested
            // change caused by setText in afterTextChanged arrives with the flag set, which resets
            // it instead of starting another pass.
            if(currentLength == previousLength || currentLength <= 3 || reformatting) {
                reformatting = false;
            } else {
                reformatting = true;
                if (getOverflowListener(MobileEditText.this) != null)
                    getOverflowListener(MobileEditText.this).onTextOverflow(charSequence);
            }
            AppMethodBeat.o(147189);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            AppMethodBeat.i(147194);
            if(reformatting) {
                cursorPosition = getSelectionEnd();
                int len = 0;
                // first remove all spaces
                for(int i = 0; i < buffer.length();) {
                    if(buffer.charAt(i) == ' ') {
                        buffer.deleteCharAt(i);
                    } else {
                        i++;
                    }
                }
                // then add a space at positions 3, 8 and 13
                for (int i = 0; i < buffer.length(); i++) {
                    if (i == 3 || i == 8 || i == 13) {
                        buffer.insert(i, ' ');
                        len++;
                    }
                }
                // update cursor position
                if(len != 0 && len > previousSpaces) {
                    cursorPosition += (len - previousSpaces);
                }
                chars = new char[buffer.length()];
                buffer.getChars(0, buffer.length(), chars, 0);
                String str = buffer.toString();
                if(cursorPosition > str.length()) {
                    cursorPosition = str.length();
                } else if(cursorPosition < 0) {
                    cursorPosition = 0;
                }
                setText(str);
                Editable editable1 = getText();
                // A length filter can leave the editable shorter than str, so the cursor is
                // limited to the editable's own length.
                Selection.setSelection(editable1, limitSelection(MobileEditText.this, editable1, cursorPosition));
                reformatting = false;
            }
            AppMethodBeat.o(147194);
        }
    }

    public static int limitSelection(@NonNull final MobileEditText et, @Nullable Editable editable, int cursorPosition) {
        AppMethodBeat.i(147220);
        int result = et.limitToLength(editable, cursorPosition);
        AppMethodBeat.o(147220);
        return result;
    }

    public static TextOverflowListener getOverflowListener(MobileEditText editText) {
        return editText.overflowListener;
    }
}

/*
 * Immutable holder of a text with its index and offset, exposed through getters. toString shows
 * the index and the text but not the offset, so index 3 with "ab" prints "[3]: ab".
 */
package app.zip;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * Content with index and offset
 */
public class IndexedText {
    public final int index;
    public final String text;
    public final int offset;

    public IndexedText(int index, int offset, int length, String text) {
        this.index = index;
        this.offset = offset;
        this.text = text;
    }

    public int getIndex() {
        return index;
    }

    public String getText() {
        return text;
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(116299);
        String format = String.format("[%d]: %s", index, text);
        AppMethodBeat.o(116299);
        return format;
    }
}

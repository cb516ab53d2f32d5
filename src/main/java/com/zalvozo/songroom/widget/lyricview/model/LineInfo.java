/*
 * One lyric line: its text, optional word timings, and start and duration in milliseconds as both
 * ZegoLyricViewHelper parsers fill them.
 */
package com.zalvozo.songroom.widget.lyricview.model;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.List;

public class LineInfo {
    public String content;
    public List<WordInfo> words;
    public long start;
    public long duration;

    @Override
    public String toString() {
        // Leaves out the word list.
        AppMethodBeat.i(27519);
        String toString = "LineInfo{" +
                "content='" + content + '\'' +
                ", start=" + start +
                ", duration=" + duration +
                '}';
        AppMethodBeat.o(27519);
        return toString;
    }
}

/*
 * Callback receiving a previous lyric line's index and a LineInfo.
 */
package com.zalvozo.songroom.widget.lyricview.listener;

import com.zalvozo.songroom.widget.lyricview.model.LineInfo;

public interface OnLyricLineFinishedListener {
    void onLyricLineFinished(int previousLineIndex, LineInfo lineInfo);
}

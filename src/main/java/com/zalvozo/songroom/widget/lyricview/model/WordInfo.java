/*
 * One timed word; offset counts from its line's start.
 */
package com.zalvozo.songroom.widget.lyricview.model;

public class WordInfo {
    public String word;
    public long offset;
    public long duration;
}

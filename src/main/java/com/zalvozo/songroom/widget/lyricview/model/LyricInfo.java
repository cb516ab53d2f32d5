/*
 * Parsed song: ordered lines plus offset, title, artist and album tags.
 */
package com.zalvozo.songroom.widget.lyricview.model;

import java.util.List;

public class LyricInfo {
    public List<LineInfo> song_lines;
    public long song_offset;
    public String song_title;
    public String song_artist;
    public String song_album;
}

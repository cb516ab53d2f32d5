// Stand-in for the karaoke audio base SDK (com.tencent.karaoke.audiobasesdk): one MIDI note of a song.
package com.tencent.karaoke.audiobasesdk;

public class NoteItem {
    public int startTime;
    public int duration;
    public int endTime;
    /** MIDI pitch of the note. */
    public int height;

    public NoteItem(int startTime, int duration, int height) {
        this.startTime = startTime;
        this.duration = duration;
        this.endTime = startTime + duration;
        this.height = height;
    }
}

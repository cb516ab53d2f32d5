/*
 * Holds six ARGB colour ints for a pitch view: standard bars, hit bars, the pitch indicator, the
 * staff, the vertical line and the score text. Each setter overwrites only its own field. A field
 * never set stays 0, which as an ARGB colour is fully transparent.
 */
package com.zalvozo.songroom.widget.pitchview;

/**
 * The colours of a pitch view, as ZegoPitchViewHelper's builder sets them (ARGB ints).
 */
public class ZegoPitchViewUIConfig {
    private int standardPitchColor;
    private int hitPitchColor;
    private int pitchIndicatorColor;
    private int staffColor;
    private int verticalLineColor;
    private int scoreTextColor;

    public void setStandardPitchColor(int standardPitchColor) {
        this.standardPitchColor = standardPitchColor;
    }

    public void setHitPitchColor(int hitPitchColor) {
        this.hitPitchColor = hitPitchColor;
    }

    public void setPitchIndicatorColor(int pitchIndicatorColor) {
        this.pitchIndicatorColor = pitchIndicatorColor;
    }

    public void setStaffColor(int staffColor) {
        this.staffColor = staffColor;
    }

    public void setVerticalLineColor(int verticalLineColor) {
        this.verticalLineColor = verticalLineColor;
    }

    public void setScoreTextColor(int scoreTextColor) {
        this.scoreTextColor = scoreTextColor;
    }
}

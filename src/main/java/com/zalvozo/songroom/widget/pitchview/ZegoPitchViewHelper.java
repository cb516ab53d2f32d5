/*
 * Converts a parsed pitch response into a flat list of note entries, and supplies a builder for
 * the pitch view's six colors. parsePitch walks data.pitch in order, copying each entry's begin
 * time, duration and value into a MusicPitch. getConfigBuilder hands out a builder preloaded with
 * default colors; callers override any of them through chained setters, then build copies all six
 * into a ZegoPitchViewUIConfig. The paired AppMethodBeat.i/o calls share one id per method and
 * bracket each body, so the o call must stay just before every return.
 */
package com.zalvozo.songroom.widget.pitchview;

import android.graphics.Color;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.widget.pitchview.model.MusicPitch;
import com.zalvozo.songroom.widget.pitchview.model.ZGKTVPitch;

import java.util.ArrayList;
import java.util.List;

public class ZegoPitchViewHelper {

    /**
     * A new builder is made on each call, so colors set on one builder never affect another.
     */
    public static ZegoPitchViewUIConfigBuilder getConfigBuilder() {
        AppMethodBeat.i(27824);
        ZegoPitchViewUIConfigBuilder builder = new ZegoPitchViewUIConfigBuilder();
        AppMethodBeat.o(27824);
        return builder;
    }

    /**
     * Never returns null: a null response, a code other than 0, or a missing data or pitch list
     * each give an empty list. Null entries are skipped and order is kept, so for code 0 with
     * entries [A, null, B] the result holds two notes, A then B.
     */
    public static List<MusicPitch> parsePitch(ZGKTVPitch pitch) {
        AppMethodBeat.i(27822);
        List<MusicPitch> pitchList = new ArrayList<>();
        if (pitch != null && pitch.getCode() == 0 && pitch.getData() != null && pitch.getData().getPitch() != null) {
            for (ZGKTVPitch.DataModel.PitchModel pitchModel : pitch.getData().getPitch()) {
                if (pitchModel != null) {
                    MusicPitch musicPitch = new MusicPitch(pitchModel.getBeginTime(), pitchModel.getDuration(), pitchModel.getValue());
                    pitchList.add(musicPitch);
                }
            }
        }
        AppMethodBeat.o(27822);
        return pitchList;
    }


    /**
     * Builder 设置参数对象
     */
    public static class ZegoPitchViewUIConfigBuilder {
        /**
         * Each color is a packed ARGB int as returned by Color.parseColor, not a resource id.
         */
        private int standardPitchColor;
        private int hitPitchColor;
        private int pitchIndicatorColor;
        private int staffColor;
        private int verticalLineColor;
        private int scoreTextColor;

        public ZegoPitchViewUIConfigBuilder() {
            AppMethodBeat.i(27797);
            // Eight-digit strings carry their own alpha, so "#33FFFFFF" is a translucent white.
            // Six-digit strings such as "#FF3751" are fully opaque.
            standardPitchColor = Color.parseColor("#FF5D3B94");
            hitPitchColor = Color.parseColor("#FF3751");
            pitchIndicatorColor = Color.parseColor("#FFFFFF");
            staffColor = Color.parseColor("#33FFFFFF");
            verticalLineColor = Color.parseColor("#FFA87BF1");
            scoreTextColor = Color.WHITE;
            AppMethodBeat.o(27797);
        }

        /**
         * Current values are copied into a new config on each call, so setter calls made after
         * build do not change configs that already exist.
         */
        public ZegoPitchViewUIConfig build() {
            AppMethodBeat.i(27809);
            ZegoPitchViewUIConfig config = new ZegoPitchViewUIConfig();
            config.setStandardPitchColor(this.standardPitchColor);
            config.setHitPitchColor(this.hitPitchColor);
            config.setPitchIndicatorColor(this.pitchIndicatorColor);
            config.setStaffColor(this.staffColor);
            config.setVerticalLineColor(this.verticalLineColor);
            config.setScoreTextColor(this.scoreTextColor);
            AppMethodBeat.o(27809);
            return config;
        }

        /**
         * Each setter stores any int without checking it and returns this, so calls can be chained
         * before build.
         */
        public ZegoPitchViewUIConfigBuilder setStandardPitchColor(int standardPitchColor) {
            this.standardPitchColor = standardPitchColor;
            return this;
        }

        public ZegoPitchViewUIConfigBuilder setHitPitchColor(int hitPitchColor) {
            this.hitPitchColor = hitPitchColor;
            return this;
        }

        public ZegoPitchViewUIConfigBuilder setPitchIndicatorColor(int pitchIndicatorColor) {
            this.pitchIndicatorColor = pitchIndicatorColor;
            return this;
        }

        public ZegoPitchViewUIConfigBuilder setStaffColor(int staffColor) {
            this.staffColor = staffColor;
            return this;
        }

        public ZegoPitchViewUIConfigBuilder setVerticalLineColor(int verticalLineColor) {
            this.verticalLineColor = verticalLineColor;
            return this;
        }

        public ZegoPitchViewUIConfigBuilder setScoreTextColor(int scoreTextColor) {
            this.scoreTextColor = scoreTextColor;
            return this;
        }

    }
}

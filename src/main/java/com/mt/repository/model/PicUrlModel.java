/*
 * Media item that is either a picture or a video. Each constructor sets picType from whether its
 * key URL is non-empty, and isVideo and isPicture compare picType against the two private
 * constants. Paired AppMethodBeat.i and o calls bracket each method body with a shared numeric id.
 */
package com.mt.repository.model;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.io.Serializable;

public class PicUrlModel implements Serializable {
    private static final String VIDEO = "video";
    private static final String PICTURE = "picture";

    public String picType;
    public String picUrl;
    public String videoUrl;
    public String downloadUrl; // 视频下载地址
    public boolean isLongImage;

    /**
     * Leaves picType null, so both isVideo and isPicture return false for an instance built this
     * way.
     */
    private PicUrlModel() {
    }

    public PicUrlModel(String picUrl) {
        AppMethodBeat.i(52841);
        this.picUrl = picUrl;
        // A null or empty URL leaves picType null, so the model counts as neither a picture nor a
        // video.
        if (!TextUtils.isEmpty(picUrl)) {
            picType = PICTURE;
        }
        AppMethodBeat.o(52841);
    }

    public PicUrlModel(String picUrl, String videoUrl) {
        AppMethodBeat.i(52844);
        this.picUrl = picUrl;
        this.videoUrl = videoUrl;
        // The type depends only on videoUrl. With an empty videoUrl, picType stays null even when
        // picUrl is set, so new PicUrlModel("a.jpg", null).isPicture() returns false.
        if (!TextUtils.isEmpty(videoUrl)) {
            picType = VIDEO;
        }
        AppMethodBeat.o(52844);
    }


    public boolean isVideo() {
        AppMethodBeat.i(52845);
        // TextUtils.equals accepts null, so a null picType simply yields false.
        boolean video = TextUtils.equals(picType, VIDEO);
        AppMethodBeat.o(52845);
        return video;
    }

    public boolean isPicture() {
        AppMethodBeat.i(52847);
        boolean picture = TextUtils.equals(picType, PICTURE);
        AppMethodBeat.o(52847);
        return picture;
    }
}

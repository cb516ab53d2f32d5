/*
 * Turns a media-description JSON object into fields holding basic video info, the playable stream
 * with its sub-streams, image-sprite URLs and key-frame notes. parse is the only entry point: it
 * walks the "media" object and hands the stream and key-frame parts to private helpers that write
 * into the shared fields. A plain output is parsed first and each DRM output after it, and every
 * one replaces stream, so a later DRM entry overwrites an earlier plain one. Sections absent from
 * the JSON leave their field as it was.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaInfoParser {
    private List<KeyFrameDescInfo> keyFrames;
    public StreamingInfo stream;
    private String streamType;
    private VideoBasicInfo basicInfo;
    private ImageSpriteInfo spriteInfo;

    private static String applyDrmToken(String url, String token) {
        AppMethodBeat.i(124295);
        if (url != null) {
            String[] split = url.split("/");
            if (split.length > 0) {
                // lastIndexOf is used so that a segment name that also occurs earlier in the URL
                // still resolves to its final occurrence.
                int lastIndexOf = url.lastIndexOf(split[split.length - 1]);
                url = url.substring(0, lastIndexOf) + "voddrm.token." + token + "." + url.substring(lastIndexOf);
            }
        }
        AppMethodBeat.o(124295);
        return url;
    }

    /**
     * Fills subStreams on the StreamingInfo that parseStream has just created; when the array is
     * null or empty, subStreams is left at its default.
     */
    private void parseSubStreams(JSONArray array) {
        AppMethodBeat.i(124291);
        if (array != null && array.length() > 0) {
            this.stream.subStreams = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                SubStreamInfo subStreamInfo = new SubStreamInfo();
                subStreamInfo.width = item.optInt("width");
                subStreamInfo.height = item.optInt("height");
                subStreamInfo.resolutionName = item.optString("resolutionName");
                subStreamInfo.type = item.optString("type");
                this.stream.subStreams.add(subStreamInfo);
            }
        }
        AppMethodBeat.o(124291);
    }

    /**
     * Replaces stream and streamType on every call; an empty token keeps the URL as given, and
     * otherwise applyDrmToken rewrites it.
     */
    private void parseStream(JSONObject output, String drmToken) {
        AppMethodBeat.i(124293);
        if (output != null) {
            this.stream = new StreamingInfo();
            this.stream.playUrl = !TextUtils.isEmpty(drmToken) ? applyDrmToken(output.optString("url"), drmToken) : output.optString("url");
            this.streamType = output.optString("type");
            parseSubStreams(output.optJSONArray("subStreams"));
        }
        AppMethodBeat.o(124293);
    }

    /**
     * A present info object always resets keyFrames to a new list, which stays empty when
     * keyFrameDescList is missing or empty; a null info leaves the previous list.
     */
    private void parseKeyFrames(JSONObject info) {
        AppMethodBeat.i(124298);
        if (info != null) {
            this.keyFrames = new ArrayList<>();
            JSONArray list = info.optJSONArray("keyFrameDescList");
            if (list != null && list.length() > 0) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    KeyFrameDescInfo keyFrameDescInfo = new KeyFrameDescInfo();
                    keyFrameDescInfo.timeOffset = item.optLong("timeOffset");
                    keyFrameDescInfo.content = item.optString("content");
                    this.keyFrames.add(keyFrameDescInfo);
                }
            }
        }
        AppMethodBeat.o(124298);
    }

    public final void parse(JSONObject json) {
        AppMethodBeat.i(124289);
        try {
            // getJSONObject throws JSONException when "media" is missing or not an object, which
            // skips every section below.
            JSONObject media = json.getJSONObject("media");
            if (media != null) {
                JSONObject basic = media.optJSONObject("basicInfo");
                if (basic != null) {
                    this.basicInfo = new VideoBasicInfo();
                    this.basicInfo.name = basic.optString("name");
                    // optDouble yields NaN for a missing duration, and the value is narrowed to
                    // float.
                    this.basicInfo.duration = (float) basic.optDouble("duration");
                    this.basicInfo.description = basic.optString("description");
                    this.basicInfo.coverUrl = basic.optString("coverUrl");
                }
                JSONObject streaming = media.optJSONObject("streamingInfo");
                if (streaming != null) {
                    JSONObject plainOutput = streaming.optJSONObject("plainOutput");
                    if (plainOutput != null) {
                        // The empty token means the plain URL is stored without the DRM rewrite.
                        parseStream(plainOutput, "");
                    }
                    JSONArray drmOutputs = streaming.optJSONArray("drmOutput");
                    if (drmOutputs != null && drmOutputs.length() > 0) {
                        // Every entry runs parseStream with the same top-level drmToken, so only
                        // the last entry remains in stream.
                        for (int i = 0; i < drmOutputs.length(); i++) {
                            parseStream(drmOutputs.optJSONObject(i), streaming.optString("drmToken"));
                        }
                    }
                }
                JSONObject sprite = media.optJSONObject("imageSpriteInfo");
                if (sprite != null) {
                    this.spriteInfo = new ImageSpriteInfo();
                    this.spriteInfo.webVttUrl = sprite.optString("webVttUrl");
                    JSONArray imageUrls = sprite.optJSONArray("imageUrls");
                    if (imageUrls != null && imageUrls.length() > 0) {
                        List<String> urls = new ArrayList<>();
                        for (int i = 0; i < imageUrls.length(); i++) {
                            urls.add(imageUrls.optString(i));
                        }
                        this.spriteInfo.imageUrls = urls;
                    }
                }
                parseKeyFrames(media.optJSONObject("keyFrameDescInfo"));
            }
        } catch (JSONException e) {
            // input without a "media" object is ignored
        }
        AppMethodBeat.o(124289);
    }
}

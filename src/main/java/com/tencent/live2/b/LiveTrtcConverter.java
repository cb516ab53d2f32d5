/*
 * Translates between the V2TXLive enums and objects and the integer codes and objects of the TRTC
 * cloud API, using static methods that keep no state. The enum-to-code tables for pixel format
 * (Unknown 0, I420 1, Texture2D 2) and buffer type (Unknown 0, ByteBuffer 1, ByteArray 2, Texture
 * 3) are written out again in each method that needs them, so changing a code means editing every
 * copy. Frame conversions copy scalar fields and pass array and buffer references along, so both
 * frames then point at the same pixel memory. Every exit path of each method calls AppMethodBeat.o
 * with the same id its entry passed to AppMethodBeat.i.
 */
package com.tencent.live2.b;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;

public class LiveTrtcConverter {

    public static int convertRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        // Any new early return must also call AppMethodBeat.o with this id before returning, as
        // the null branch below does.
        AppMethodBeat.i(149512);
        // A null rotation is treated like V2TXLiveRotation0 and yields 0.
        if (rotation == null) {
            AppMethodBeat.o(149512);
            return 0;
        }
        int trtcRotation;
        switch (rotation) {
            case V2TXLiveRotation90:
                trtcRotation = 1;
                break;
            case V2TXLiveRotation180:
                trtcRotation = 2;
                break;
            case V2TXLiveRotation270:
                trtcRotation = 3;
                break;
            // The default branch also maps any constant not listed here to 0, so for example
            // V2TXLiveRotation180 yields 2 but an unlisted value yields 0.
            case V2TXLiveRotation0:
            default:
                trtcRotation = 0;
        }
        AppMethodBeat.o(149512);
        return trtcRotation;
    }

    /**
     * Maps Fit to 1, and maps Fill, null and any other constant to 0.
     */
    public static int convertFillMode(V2TXLiveDef.V2TXLiveFillMode fillMode) {
        AppMethodBeat.i(149513);
        if (fillMode == null) {
            AppMethodBeat.o(149513);
            return 0;
        }
        int trtcFillMode;
        switch (fillMode) {
            case V2TXLiveFillModeFit:
                trtcFillMode = 1;
                break;
            case V2TXLiveFillModeFill:
            default:
                trtcFillMode = 0;
        }
        AppMethodBeat.o(149513);
        return trtcFillMode;
    }

    /**
     * Builds a new TRTC frame. Returns null only when the whole frame is null.
     */
    public static TRTCCloudDef.TRTCVideoFrame toTrtcVideoFrame(V2TXLiveDef.V2TXLiveVideoFrame liveVideoFrame) {
        AppMethodBeat.i(149514);
        if (liveVideoFrame == null) {
            AppMethodBeat.o(149514);
            return null;
        }
        TRTCCloudDef.TRTCVideoFrame videoFrame = new TRTCCloudDef.TRTCVideoFrame();
        // Switching on an enum throws NullPointerException when it is null, so pixelFormat and
        // bufferType must be set before this call. A constant with no case leaves the field as the
        // constructor set it.
        switch (liveVideoFrame.pixelFormat) {
            case V2TXLivePixelFormatUnknown:
                videoFrame.pixelFormat = 0;
                break;
            case V2TXLivePixelFormatI420:
                videoFrame.pixelFormat = 1;
                break;
            case V2TXLivePixelFormatTexture2D:
                videoFrame.pixelFormat = 2;
                break;
        }
        // The codes here are not in enum order: Texture gives 3, ByteArray gives 2 and ByteBuffer
        // gives 1.
        switch (liveVideoFrame.bufferType) {
            case V2TXLiveBufferTypeUnknown:
                videoFrame.bufferType = 0;
                break;
            case V2TXLiveBufferTypeTexture:
                videoFrame.bufferType = 3;
                break;
            case V2TXLiveBufferTypeByteArray:
                videoFrame.bufferType = 2;
                break;
            case V2TXLiveBufferTypeByteBuffer:
                videoFrame.bufferType = 1;
                break;
        }
        // A fresh TRTCTexture is made, and only the two EGL contexts and the texture id are
        // carried over. Without a source texture the new frame keeps whatever texture the
        // constructor gave it.
        if (liveVideoFrame.texture != null) {
            videoFrame.texture = new TRTCCloudDef.TRTCTexture();
            videoFrame.texture.eglContext10 = liveVideoFrame.texture.eglContext10;
            videoFrame.texture.eglContext14 = liveVideoFrame.texture.eglContext14;
            videoFrame.texture.textureId = liveVideoFrame.texture.textureId;
        }
        // Plain reference assignment, so the source and the result share the same byte array and
        // buffer, and writes through one show in the other.
        videoFrame.data = liveVideoFrame.data;
        videoFrame.buffer = liveVideoFrame.buffer;
        videoFrame.width = liveVideoFrame.width;
        videoFrame.height = liveVideoFrame.height;
        videoFrame.rotation = liveVideoFrame.rotation;
        AppMethodBeat.o(149514);
        return videoFrame;
    }

    /**
     * Fills an existing TRTC frame in place instead of allocating one. Neither argument is checked
     * for null, so a null frame throws NullPointerException.
     */
    public static void copyToTrtcVideoFrame(V2TXLiveDef.V2TXLiveVideoFrame liveVideoFrame, TRTCCloudDef.TRTCVideoFrame videoFrame) {
        AppMethodBeat.i(149516);
        // Any constant with no case leaves the target's previous value, so a reused frame can keep
        // a stale format from an earlier call.
        switch (liveVideoFrame.pixelFormat) {
            case V2TXLivePixelFormatUnknown:
                videoFrame.pixelFormat = 0;
                break;
            case V2TXLivePixelFormatI420:
                videoFrame.pixelFormat = 1;
                break;
            case V2TXLivePixelFormatTexture2D:
                videoFrame.pixelFormat = 2;
                break;
        }
        switch (liveVideoFrame.bufferType) {
            case V2TXLiveBufferTypeUnknown:
                videoFrame.bufferType = 0;
                break;
            case V2TXLiveBufferTypeTexture:
                videoFrame.bufferType = 3;
                break;
            case V2TXLiveBufferTypeByteArray:
                videoFrame.bufferType = 2;
                break;
            case V2TXLiveBufferTypeByteBuffer:
                videoFrame.bufferType = 1;
                break;
        }
        // Texture fields are copied only when the target already owns a texture object. None is
        // created here, so a target with a null texture gets no texture data even when the source
        // has one.
        if (liveVideoFrame.texture != null && videoFrame.texture != null) {
            videoFrame.texture.eglContext10 = liveVideoFrame.texture.eglContext10;
            videoFrame.texture.eglContext14 = liveVideoFrame.texture.eglContext14;
            videoFrame.texture.textureId = liveVideoFrame.texture.textureId;
        }
        videoFrame.data = liveVideoFrame.data;
        videoFrame.buffer = liveVideoFrame.buffer;
        videoFrame.width = liveVideoFrame.width;
        videoFrame.height = liveVideoFrame.height;
        videoFrame.rotation = liveVideoFrame.rotation;
        AppMethodBeat.o(149516);
    }

    /**
     * Reverse of toTrtcVideoFrame: each code maps back to the constant it came from. For example,
     * bufferType 3 becomes Texture, which toTrtcVideoFrame turns back into 3.
     */
    public static V2TXLiveDef.V2TXLiveVideoFrame toLiveVideoFrame(final TRTCCloudDef.TRTCVideoFrame trtcVideoFrame) {
        AppMethodBeat.i(149517);
        if (trtcVideoFrame == null) {
            AppMethodBeat.o(149517);
            return null;
        }
        V2TXLiveDef.V2TXLiveVideoFrame liveVideoFrame = new V2TXLiveDef.V2TXLiveVideoFrame();
        //像素格式相关
        switch (trtcVideoFrame.pixelFormat) {
            // Codes outside 0 to 2 match no case, so pixelFormat stays as the new
            // V2TXLiveVideoFrame set it.
            case 0:
                liveVideoFrame.pixelFormat = V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatUnknown;
                break;
            case 1:
                liveVideoFrame.pixelFormat = V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatI420;
                break;
            case 2:
                liveVideoFrame.pixelFormat = V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D;
                break;
        }
        //数据格式相关
        switch (trtcVideoFrame.bufferType) {
            case 0:
                liveVideoFrame.bufferType = V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeUnknown;
                break;
            case 1:
                liveVideoFrame.bufferType = V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeByteBuffer;
                break;
            case 2:
                liveVideoFrame.bufferType = V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeByteArray;
                break;
            case 3:
                liveVideoFrame.bufferType = V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeTexture;
                break;
        }
        // As in the other direction, data and buffer are shared references, not copies.
        liveVideoFrame.width = trtcVideoFrame.width;
        liveVideoFrame.height = trtcVideoFrame.height;
        liveVideoFrame.rotation = trtcVideoFrame.rotation;
        liveVideoFrame.data = trtcVideoFrame.data;
        liveVideoFrame.buffer = trtcVideoFrame.buffer;
        // A new texture wrapper is made only when the source has one, and only these three fields
        // are copied.
        if (trtcVideoFrame.texture != null) {
            liveVideoFrame.texture = new V2TXLiveDef.V2TXLiveTexture();
            liveVideoFrame.texture.eglContext10 = trtcVideoFrame.texture.eglContext10;
            liveVideoFrame.texture.eglContext14 = trtcVideoFrame.texture.eglContext14;
            liveVideoFrame.texture.textureId = trtcVideoFrame.texture.textureId;
        }
        AppMethodBeat.o(149517);
        return liveVideoFrame;
    }

    /**
     * Same table as the inline pixel-format switches above. A null or unlisted format gives 0, the
     * code for Unknown.
     */
    public static int convertPixelFormat(V2TXLiveDef.V2TXLivePixelFormat pixelFormat) {
        AppMethodBeat.i(149519);
        if (pixelFormat == null) {
            AppMethodBeat.o(149519);
            return 0;
        }
        int trtcPixelFormat;
        switch (pixelFormat) {
            case V2TXLivePixelFormatI420:
                trtcPixelFormat = 1;
                break;
            case V2TXLivePixelFormatTexture2D:
                trtcPixelFormat = 2;
                break;
            case V2TXLivePixelFormatUnknown:
            default:
                trtcPixelFormat = 0;
        }
        AppMethodBeat.o(149519);
        return trtcPixelFormat;
    }

    /**
     * Same table as the inline buffer-type switches. Null and Unknown both give 0, and Texture
     * gives 3.
     */
    public static int convertBufferType(V2TXLiveDef.V2TXLiveBufferType bufferType) {
        AppMethodBeat.i(149520);
        if (bufferType == null) {
            AppMethodBeat.o(149520);
            return 0;
        }
        int trtcBufferType;
        switch (bufferType) {
            case V2TXLiveBufferTypeByteArray:
                trtcBufferType = 2;
                break;
            case V2TXLiveBufferTypeByteBuffer:
                trtcBufferType = 1;
                break;
            case V2TXLiveBufferTypeTexture:
                trtcBufferType = 3;
                break;
            case V2TXLiveBufferTypeUnknown:
            default:
                trtcBufferType = 0;
        }
        AppMethodBeat.o(149520);
        return trtcBufferType;
    }

    /**
     * Copies the output video and audio settings one field at a time, then builds one TRTC mix
     * user per non-null mix stream. Returns null only for a null config.
     */
    public static TRTCCloudDef.TRTCTranscodingConfig toTrtcTranscodingConfig(V2TXLiveDef.V2TXLiveTranscodingConfig liveTranscodingConfig) {
        AppMethodBeat.i(149523);
        if (liveTranscodingConfig == null) {
            AppMethodBeat.o(149523);
            return null;
        }
        TRTCCloudDef.TRTCTranscodingConfig transcodingConfig = new TRTCCloudDef.TRTCTranscodingConfig();
        transcodingConfig.videoWidth = liveTranscodingConfig.videoWidth;
        transcodingConfig.videoHeight = liveTranscodingConfig.videoHeight;
        transcodingConfig.videoBitrate = liveTranscodingConfig.videoBitrate;
        transcodingConfig.videoFramerate = liveTranscodingConfig.videoFramerate;
        transcodingConfig.videoGOP = liveTranscodingConfig.videoGOP;
        transcodingConfig.backgroundColor = liveTranscodingConfig.backgroundColor;
        transcodingConfig.backgroundImage = liveTranscodingConfig.backgroundImage;
        transcodingConfig.audioSampleRate = liveTranscodingConfig.audioSampleRate;
        transcodingConfig.audioBitrate = liveTranscodingConfig.audioBitrate;
        transcodingConfig.audioChannels = liveTranscodingConfig.audioChannels;
        // The live field outputStreamId is stored in the TRTC field streamId.
        transcodingConfig.streamId = liveTranscodingConfig.outputStreamId;
        // When mixStreams is null, mixUsers is not assigned and keeps the value the
        // TRTCTranscodingConfig constructor gave it. An empty list yields a new empty mixUsers.
        if (liveTranscodingConfig.mixStreams != null) {
            transcodingConfig.mixUsers = new ArrayList<>();
            for (V2TXLiveDef.V2TXLiveMixStream mixStream : liveTranscodingConfig.mixStreams) {
                // Null entries are skipped, so mixUsers can be shorter than mixStreams. For
                // example, [a, null, b] yields two users for a and b, in that order.
                if (mixStream == null) {
                    continue;
                }
                TRTCCloudDef.TRTCMixUser trtcMixUser = new TRTCCloudDef.TRTCMixUser();
                trtcMixUser.userId = mixStream.userId;
                // The live streamId is written into the TRTC roomId field, not into a stream
                // field.
                trtcMixUser.roomId = mixStream.streamId;
                trtcMixUser.x = mixStream.x;
                trtcMixUser.y = mixStream.y;
                trtcMixUser.width = mixStream.width;
                trtcMixUser.height = mixStream.height;
                trtcMixUser.zOrder = mixStream.zOrder;
                // A null inputType leaves trtcMixUser.inputType as the TRTCMixUser constructor set
                // it. The default branch is used only for a non-null constant with no case.
                if (mixStream.inputType != null) {
                    switch (mixStream.inputType) {
                        case V2TXLiveMixInputTypeAudioVideo:
                            trtcMixUser.inputType = 1;
                            break;
                        case V2TXLiveMixInputTypePureVideo:
                            trtcMixUser.inputType = 2;
                            break;
                        case V2TXLiveMixInputTypePureAudio:
                            trtcMixUser.inputType = 3;
                            break;
                        // Unlisted input types fall back to 1, the same code as AudioVideo.
                        default:
                            trtcMixUser.inputType = 1;
                            break;
                    }
                }
                // Users are added in the order of mixStreams.
                transcodingConfig.mixUsers.add(trtcMixUser);
            }
        }
        AppMethodBeat.o(149523);
        return transcodingConfig;
    }
}

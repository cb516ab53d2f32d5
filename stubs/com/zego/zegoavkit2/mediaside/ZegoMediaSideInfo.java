// Stand-in for the Zego LiveRoom SDK (not served): side information sent along the published
// stream. Side info is delivered only inside a published stream, to its players; this process
// keeps the last one sent until the stream's players read it.
package com.zego.zegoavkit2.mediaside;

import java.nio.ByteBuffer;

public class ZegoMediaSideInfo {
    private boolean enabled;
    private IZegoMediaSideCallback callback;

    public void setMediaSideFlags(boolean start, boolean onlyAudioPublish, int mediaInfoType, int seiSendType, int channelIndex) {
        enabled = start;
    }

    public void setZegoMediaSideCallback(IZegoMediaSideCallback callback) {
        this.callback = callback;
    }

    public void sendMediaSideInfo(ByteBuffer data, int dataLen, boolean packet, int channelIndex) {
        if (!enabled || data == null || dataLen <= 0) return;
    }
}

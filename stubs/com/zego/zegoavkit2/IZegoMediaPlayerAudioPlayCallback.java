// Stand-in for the Zego LiveRoom SDK (not served): each frame of PCM a media player plays; the
// app may rewrite the buffer.
package com.zego.zegoavkit2;

import java.nio.ByteBuffer;

public interface IZegoMediaPlayerAudioPlayCallback {
    void onPlayAudioData(ByteBuffer buffer, int dataLength, int sampleRate, int channelCount, int bitDepth);
}

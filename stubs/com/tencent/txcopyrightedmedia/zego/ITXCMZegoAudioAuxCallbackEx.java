// Stand-in for the copyrighted-music SDK (com.tencent.txcopyrightedmedia): the Zego aux pull callback.
package com.tencent.txcopyrightedmedia.zego;

public interface ITXCMZegoAudioAuxCallbackEx {
    TXCMAuxDataEx onAuxCallback();
}

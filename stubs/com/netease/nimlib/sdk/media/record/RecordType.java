/* Stand-in for the NetEase NIM (Yunxin) IM SDK: the audio record formats. */
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AAC, AMR
}

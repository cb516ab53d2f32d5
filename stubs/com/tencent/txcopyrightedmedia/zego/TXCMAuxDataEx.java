// Stand-in for the copyrighted-music SDK (com.tencent.txcopyrightedmedia): audio handed to the Zego aux input.
package com.tencent.txcopyrightedmedia.zego;

import com.tencent.txcopyrightedmedia.TXCMAudioFrameInfo;

public class TXCMAuxDataEx {
    public TXCMAudioFrameInfo auxDataInfo;
    public boolean packet;
}

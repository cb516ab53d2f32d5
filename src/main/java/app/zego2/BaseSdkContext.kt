/*
 * Base SDK context that returns null for both the library path and the log path.
 */
package app.zego2

import com.zego.zegoliveroom.ZegoLiveRoom

abstract class BaseSdkContext : ZegoLiveRoom.SDKContext {
    override fun getSoFullPath(): String? {
        return null
    }

    override fun getLogPath(): String? {
        return null
    }
}

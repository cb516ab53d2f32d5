/*
 * Keeps only appId as a property, while appKey and mainProcess are plain constructor parameters.
 * The deprecated four-argument constructor delegates to the primary one.
 */
package app.sdk

import channel.state.ChannelType
import com.bx.soraka.trace.core.AppMethodBeat

class SdkConfig(appKey: String, mainProcess: Boolean, val appId: String) {
    @Deprecated(message = "改ChannelType 已废弃不再使用")
    constructor(appKey: String, type: ChannelType?, mainProcess: Boolean, appId: String)
            : this(appKey, mainProcess, appId) {
        AppMethodBeat.i(83232)

        AppMethodBeat.o(83232)
    }
}

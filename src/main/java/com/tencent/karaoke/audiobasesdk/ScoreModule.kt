/*
 * Singleton whose initScoreModule passes the given ILog to LogUtil.setLog.
 */
package com.tencent.karaoke.audiobasesdk

import com.tencent.karaoke.audiobasesdk.util.ILog
import com.tencent.karaoke.audiobasesdk.util.LogUtil

object ScoreModule {
    fun initScoreModule(log: ILog) {
        LogUtil.setLog(log)
    }
}

// Stand-in for the karaoke audio base SDK (com.tencent.karaoke.audiobasesdk): the log sink LogUtil writes to.
package com.tencent.karaoke.audiobasesdk.util

interface ILog {
    fun v(tag: String?, msg: String?)
    fun d(tag: String?, msg: String?)
    fun i(tag: String?, msg: String?)
    fun w(tag: String?, msg: String?)
    fun e(tag: String?, msg: String?)
    fun e(tag: String?, msg: String?, t: Throwable?)
    fun flush()
}

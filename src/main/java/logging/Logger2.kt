/*
 * Many public overloads differ only in name, priority and whether they take a tag or business
 * type; nearly all funnel into the private write, which resolves the tag through tagOf and builds
 * the message text before one Log.println call. The throwable overload calls Log.e directly
 * instead. The object holds no mutable state, so calls need no ordering.
 */
package logging

import android.util.Log
import com.dianping.logan.LoganBusinessType

/**
 * The app's log facade: every call is written to android.util.Log. Calls without a tag (or with an
 * empty one) log under "Logger2"; a null message is written as "null". The forms that take a
 * LoganBusinessType write the type's key in front of the message.
 */
object Logger2 {
    private const val DEFAULT_TAG = "Logger2"

    @JvmStatic
    fun log(msg: String?) = write(Log.INFO, null, msg)

    @JvmStatic
    fun log(tag: String?, msg: String?) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun log(tag: String?, msg: String?, type: LoganBusinessType?) = write(Log.INFO, tag, msg, type)

    @JvmStatic
    fun logVerbose(tag: String?, msg: String?, type: LoganBusinessType?) = write(Log.VERBOSE, tag, msg, type)

    @JvmStatic
    fun logError(msg: String?) = write(Log.ERROR, null, msg)

    @JvmStatic
    fun logError(tag: String?, msg: String?, type: LoganBusinessType?) = write(Log.ERROR, tag, msg, type)

    @JvmStatic
    fun v(msg: String?) = write(Log.VERBOSE, null, msg)

    @JvmStatic
    fun d(msg: String?) = write(Log.DEBUG, null, msg)

    @JvmStatic
    fun debug(msg: String?) = write(Log.DEBUG, null, msg)

    @JvmStatic
    fun debug(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun logd(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun i(msg: String?) = write(Log.INFO, null, msg)

    @JvmStatic
    fun i(tag: String?, msg: String?) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun logi(msg: String?) = write(Log.INFO, null, msg)

    @JvmStatic
    fun logI(tag: String?, msg: String?) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun logWithTag(tag: String?, msg: String?) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun info(msg: String?) = write(Log.INFO, null, msg)

    @JvmStatic
    fun info(tag: String?, msg: String?) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun warn(msg: String?) = write(Log.WARN, null, msg)

    @JvmStatic
    fun warn(tag: String?, msg: String?) = write(Log.WARN, tag, msg)

    @JvmStatic
    fun e(msg: String?) = write(Log.ERROR, null, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?) = write(Log.ERROR, tag, msg)

    @JvmStatic
    fun error(msg: String?) = write(Log.ERROR, null, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?) = write(Log.ERROR, tag, msg)

    /**
     * Goes straight to Log.e rather than write so the throwable's stack trace is printed with the
     * message; no business-type prefix applies here.
     */
    @JvmStatic
    fun error(tag: String?, msg: String?, throwable: Throwable?) {
        Log.e(tagOf(tag), msg.toString(), throwable)
    }

    @JvmStatic
    fun errorWithTag(tag: String?, msg: String?) = write(Log.ERROR, tag, msg)

    @JvmStatic
    fun logTaggedError(tag: String?, msg: String?) = write(Log.ERROR, tag, msg)

    /**
     * Only null and "" fall back: a whitespace-only tag such as " " is passed through unchanged.
     */
    private fun tagOf(tag: String?): String = if (tag.isNullOrEmpty()) DEFAULT_TAG else tag

    /**
     * The type defaults to null, so overloads without a business type print the message bare.
     */
    private fun write(priority: Int, tag: String?, msg: String?, type: LoganBusinessType? = null) {
        // String interpolation also renders a null msg as "null", so a key of K with a null
        // message prints "[K] null".
        Log.println(priority, tagOf(tag), if (type == null) msg.toString() else "[${type.key}] $msg")
    }
}

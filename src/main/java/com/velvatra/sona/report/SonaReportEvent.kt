/*
 * Holds one engine report, fixed at build time, and renders it as JSON. Builder collects values
 * through many alias setters. build hands the builder to the private constructor, which reads each
 * value once, so changing the builder afterwards does not change events already built. level,
 * bizId and subId are derived on each read, and toJson writes only the values that were set.
 */
package com.velvatra.sona.report

import org.json.JSONObject

/**
 * One report of the voice-room engine. [type] is the bit mask of the report handlers it goes to
 * (1 logcat, 2 room log, 4 remote log, 8 Demeter, 0x10 SONA log); callers set it through level,
 * setLevel, type(Int) or setType. type(String) names the area (the tag), messageKey and
 * setEventName the event.
 */
class SonaReportEvent private constructor(b: Builder) {
    val code: Int = b.code
    val type: Int = b.type
    /**
     * An unset tag or message becomes "", so readers never see null for either.
     */
    val tag: String = b.tag ?: ""
    val name: String? = b.name
    val message: String = b.message ?: ""
    val title: String? = b.title
    val detail: String? = b.detail
    val description: String? = b.description
    val reason: String? = b.reason
    val sdk: String? = b.sdk
    val sdkCode: Int = b.sdkCode
    val resultCode: Int = b.resultCode
    val subCode: Int = b.subCode
    val index: Int = b.index
    val extra: Map<String, Any?>? = b.extras

    /** "E" for an event that carries a failure code, else "I". */
    val level: String
        get() = if (code < 0 || resultCode != 0 || sdkCode != 0) "E" else "I"

    val bizId: String
        get() = if (tag.isEmpty()) "sona" else tag

    val subId: Int
        get() = code

    fun toJson(): String {
        val o = JSONObject()
        o.put("code", code)
        fun put(k: String, v: Any?) {
            // Skips null and "", so the default empty tag and message are left out; code, by
            // contrast, is always written.
            if (v != null && v != "") o.put(k, v)
        }
        put("tag", tag)
        put("name", name)
        put("message", message)
        put("title", title)
        put("detail", detail)
        put("description", description)
        put("reason", reason)
        put("sdk", sdk)
        if (sdkCode != 0) o.put("sdkCode", sdkCode)
        if (resultCode != 0) o.put("resultCode", resultCode)
        if (subCode != 0) o.put("subCode", subCode)
        if (index != 0) o.put("index", index)
        // The map becomes a nested object; an event with code 0 and only message "hi" yields an
        // object holding just code 0 and message "hi".
        extra?.let { put("extra", JSONObject(it)) }
        return o.toString()
    }

    class Builder {
        internal var code = 0
        internal var type = 0
        internal var tag: String? = null
        internal var name: String? = null
        internal var message: String? = null
        internal var title: String? = null
        internal var detail: String? = null
        internal var description: String? = null
        internal var reason: String? = null
        internal var sdk: String? = null
        internal var sdkCode = 0
        internal var resultCode = 0
        internal var subCode = 0
        internal var index = 0
        internal var extras: Map<String, Any?>? = null

        fun code(code: Int) = apply { this.code = code }
        fun setCode(code: Int) = code(code)
        fun level(mask: Int) = apply { this.type = mask }
        fun setLevel(mask: Int) = level(mask)
        /**
         * type(Int) sets the handler mask just like level, while type(String) below sets the tag;
         * only the argument's type decides which.
         */
        fun type(mask: Int) = level(mask)
        fun setType(mask: Int) = level(mask)
        fun type(tag: String?) = apply { this.tag = tag }
        fun message(message: String?) = apply { this.message = message }
        fun setMessage(message: String?) = message(message)
        fun messageKey(name: String?) = apply { this.name = name }
        fun setEventName(name: String?) = messageKey(name)
        fun title(title: String?) = apply { this.title = title }
        fun detail(detail: String?) = apply { this.detail = detail }
        fun description(description: String?) = apply { this.description = description }
        fun desc(description: String?) = description(description)
        /**
         * desc and reasonDesc both fill description, not reason.
         */
        fun reasonDesc(description: String?) = description(description)
        fun reason(reason: String?) = apply { this.reason = reason }
        /**
         * A numeric reason is stored as its decimal text, so 3 becomes "3".
         */
        fun reason(reason: Int) = reason(reason.toString())
        fun sdk(sdk: String?) = apply { this.sdk = sdk }
        fun sdkCode(code: Int) = apply { this.sdkCode = code }
        /**
         * errorCode, setErrorCode, resultCode and setResultCode all fill resultCode, which level
         * checks.
         */
        fun errorCode(code: Int) = apply { this.resultCode = code }
        fun setErrorCode(code: Int) = errorCode(code)
        fun resultCode(code: Int) = errorCode(code)
        fun setResultCode(code: Int) = errorCode(code)
        fun subCode(code: Int) = apply { this.subCode = code }
        fun index(index: Int) = apply { this.index = index }
        fun setExtras(extras: Map<String, Any?>?) = apply { this.extras = extras }
        fun build() = SonaReportEvent(this)
    }
}

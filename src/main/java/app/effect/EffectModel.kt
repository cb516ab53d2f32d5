/*
 * Describes an animation effect to play for a session, with optional SVGA settings in config.
 * Equality and hashing use only sessionId, url, type and playImmediate.
 */
package app.effect

/**
 * 特效 model
 *
 * [url] 文件路径
 * [type] 动画类型
 * [playImmediate] 动画是否立即播放，默认true
 */
class EffectModel(
    val sessionId: String,
    val url: String,
    val type: Int,
    var playImmediate: Boolean = true
) {
    companion object
    
    /**
     * Left out of equals, hashCode and toString, so models that differ only here compare equal.
     */
    var config: SvgaExtra? = null
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EffectModel) return false
        
        if (sessionId != other.sessionId) return false
        if (url != other.url) return false
        if (type != other.type) return false
        return playImmediate == other.playImmediate
    }
    
    /**
     * Uses the usual 31-multiplier hash over the same four fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + type
        result = 31 * result + if (playImmediate) 1 else 0
        return result
    }
    
    override fun toString(): String {
        return "EffectModel(sessionId=$sessionId, url=$url, type=$type, playImmediate=$playImmediate)"
    }
    
}

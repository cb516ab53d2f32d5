package app.chat

import com.bx.baseim.model.gift.BxGifTip

/**
 * 消息体-礼物（新）
 */
data class DescNoticeNew(
    var typeString: String,
    val gifTip: BxGifTip,
    var themeMode: Boolean = false,
    var schemeType: Int = 1,
    var scheme: String?,
    val token: String?,
    val emojiType: Int? = null,
)

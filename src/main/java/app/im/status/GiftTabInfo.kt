/*
 * Holds a gift tab id together with a call gift flag and a call type number.
 */
package app.im.status

class GiftTabInfo(
    giftTabId: String?,
    /**
     * 是否是audio-call或video-call
     */
    val callGift: Boolean,
    val callType: Int,
    ) {
    val giftTabId: String? = giftTabId
}

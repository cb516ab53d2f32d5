package com.bx.im.repository.model

/**
 * What the user may send in a session, section by section; a section says whether it is allowed, why not, and whether it shows.
 */
class AllMessageAuthority {
    var sessionType: Int = 0
    var anotherUid: String? = null
    var sayHiWithGift: Boolean = false
    var sayHiWithGiftType: Int = 0
    var blackOpposite: AuthorityInfo? = null
    var canChatAuthority: AuthorityInfo? = null
    var voiceAuthority: AuthorityInfo? = null
    var pictureAuthority: AuthorityInfo? = null
    var photographAuthority: AuthorityInfo? = null
    var giftAuthority: AuthorityInfo? = null
    var gameAuthority: AuthorityInfo? = null
    var voiceCallAuthority: AuthorityInfo? = null
    var videoCallAuthority: AuthorityInfo? = null
    var cardAuthority: AuthorityInfo? = null
    var positionAuthority: AuthorityInfo? = null
    var orderAuthority: AuthorityInfo? = null
    var gameCardAuthority: AuthorityInfo? = null
    var inviteOrderAuthority: AuthorityInfo? = null
    var couponAuthority: AuthorityInfo? = null
    var intimacyPropAuthority: AuthorityInfo? = null

    class AuthorityInfo {
        var hasAuthority: Boolean = false
        var errorMsg: String? = null
        var show: Boolean = false
    }
}

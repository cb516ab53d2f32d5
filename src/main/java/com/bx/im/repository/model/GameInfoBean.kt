package com.bx.im.repository.model

/**
 * A game that can be played in chat.
 */
class GameInfoBean {
    var gameId: String? = null
    var gameName: String? = null
    var iconUrl: String? = null
    var battleMode: Int = 0
}

/*
 * Mutable holder for a superKindNo, defaulting to 0, and nullable tail text.
 */
package com.zalvozo.songroom.model

class EnterContentEntity {
    var superKindNo: Int? = 0
    var tailContent: String? = null
}

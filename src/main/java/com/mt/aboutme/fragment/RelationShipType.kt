package com.mt.aboutme.fragment

/**
 * The two relation lists; index is the tab (and pager page) of each.
 */
enum class RelationShipType(val index: Int) {
    Follow(0),
    Fan(1)
}

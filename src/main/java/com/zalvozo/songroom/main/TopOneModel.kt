package com.zalvozo.songroom.main

/**
 * <p>
 *
 * @Package com.zalvozo.songroom.main
 * @ClassName: TopOneModel
 */
data class TopOneModel(val uid: String)

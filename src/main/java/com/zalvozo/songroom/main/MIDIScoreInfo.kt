package com.zalvozo.songroom.main

/**
 * All fields are mutable, so equality and hash change after any update.
 */
data class MIDIScoreInfo(
    var currentScore: Int, //当前分数
    var totalScore: Int, //总分
    var curIndex: Int //当前下标
)

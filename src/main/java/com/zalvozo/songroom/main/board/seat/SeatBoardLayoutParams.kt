package com.zalvozo.songroom.main.board.seat

/**
 * 麦位的相关高度参数
 *
 * @param top 头部距离顶部的距离
 * @param bottom 麦位距离底部的距离
 * @param cowSize 牛角区域的高度， 如果没有牛角区域则该值为0
 */
data class SeatBoardLayoutParams(val top:Int = 0,val bottom:Int = 0,val cowSize:Int = 0)

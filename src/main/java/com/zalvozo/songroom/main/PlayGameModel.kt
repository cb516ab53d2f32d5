package com.zalvozo.songroom.main

/**
 * @explain:游戏模型的一些信息
 **/
data class PlayGameModel(
    var gameIng: Boolean = false,        //是不是游戏中
    var meIsGamePlayer: Boolean = false, //我是不是玩家
    var teamIng: Boolean = false,        //游戏模型是不是组队
    var gameId: String? = "",            //游戏的ID
    var gameName: String? = "",           //游戏名
    var mode : Int = 0
)

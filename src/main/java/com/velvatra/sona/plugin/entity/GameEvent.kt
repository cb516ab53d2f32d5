package com.velvatra.sona.plugin.entity

/** What happens in a room's game, as the game plugin tells its listener. */
enum class GameEvent { GAME_TEAM_ING, GAME_TEAM_END, GAME_START, GAME_END, GAME_RENDER_START, GAME_RENDER_END }

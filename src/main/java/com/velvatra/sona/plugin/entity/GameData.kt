package com.velvatra.sona.plugin.entity

/** The data a room's game event carries (its JSON). */
class GameData(val data: String?)

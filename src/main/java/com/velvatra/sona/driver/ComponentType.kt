package com.velvatra.sona.driver

/** The kinds of component a room driver holds. */
enum class ComponentType { AUDIO, IM, VIDEO_CHAT, GAME }

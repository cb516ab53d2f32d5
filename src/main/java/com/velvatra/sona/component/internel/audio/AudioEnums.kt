package com.velvatra.sona.component.internel.audio

/** Which streams an audio call acts on, and how a stream list changes. */
enum class SteamType { ADD, ALL, AREMOTE, DELETE, DREMOTE, LOCAL, MAIN, MIX, OVERWRITE, REMOTE, SECONDARY }

/** How the room's audio is carried: mixed by the server, mixed by the app's own mixer, or multi-stream. */
enum class AudioSession { MIX, MIX_BX, MULTI }

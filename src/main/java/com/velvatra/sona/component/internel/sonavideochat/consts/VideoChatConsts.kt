package com.velvatra.sona.component.internel.sonavideochat.consts

/** Which video chat streams a call acts on, and how the stream list changes. */
enum class SteamType { ADD_STREAM, AREMOTE, DREMOTE, LOCAL, MAIN_STREAM, MIX, REMOTE, REMOVE_STREAM, STREAM_LIST, SUB_STREAM }

/** Mixed or multi-stream video chat. */
enum class VideoChatSession { MIX, MULTI }

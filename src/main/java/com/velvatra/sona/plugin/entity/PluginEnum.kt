package com.velvatra.sona.plugin.entity

/** The plugins a room can carry; each plugin interface names its own with SonaPluginAnnotation. */
enum class PluginEnum {
    ADMIN, AMIX, APLAYER, AUDIO, AUDIO_KTV, AUDIO_MUSIC_PLAYER, AUDIO_PCM_PLAYER, CONNECT, GAME, REWARD,
    TF_NOISE_SUPPRESSION, TG_AMIX, VIDEO, VIDEO_CHAT, VIDEO_PLAYER, VIDEO_TYPE, VPLAYER
}

package app.sona.listener

import app.audio2.AudioPlayListener

/**
 * 媒体播放状态监听
 */
interface MediaSessionListener : AudioPlayListener, ListenerAttachable

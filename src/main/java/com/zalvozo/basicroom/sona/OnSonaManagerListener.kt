/*
 * Callbacks the room layer sends to its owner for plugin loading, audio, connection and room state
 * changes. Among the shown classes, AudioChannel sends the audio, sound level and observer events,
 * and IMChannel sends the connection error and disconnect events.
 */
package com.zalvozo.basicroom.sona

import app.audio2.AudioMixBuffer
import app.stream.RoomBase
import app.stream.SoundLevelInfoEntity as SoundLevelInfo

/**
 * Arguments arrive as given: codes are passed on unchanged, and lists or entities may be null, so
 * implementations must handle null.
 */
interface OnSonaManagerListener {
    /**
     * Sona插件加载失败
     */
    fun onSonaPluginLoadFailed()

    /**
     * Sona插件加载成功
     */
    fun onSonaPluginLoadSuccess()

    /**
     * 麦克风被打断
     */
    fun onMicrophoneInterrupt(interrupt: Boolean)

    /**
     * 音频错误
     */
    fun onAudioError(code: Int)

    /**
     * 音频插件回调事件
     */
    fun onAddAudioObserver()

    /**
     * im 连接错误
     */
    fun onConnectError(code: Int)

    /**
     * im 断开连接
     */
    fun onConnectDisconnect()

    /**
     * 房间被关闭
     */
    fun onRoomClose()

    /**
     * 被踢出房间
     */
    fun onUserKick(entity: RoomBase?)

    /**
     * 拉黑状态变化
     */
    fun onUserBlockChange(block: Int, entity: RoomBase?)

    /**
     * 音量
     */
    fun onSoundLevelInfo(soundLevelInfoList: List<SoundLevelInfo>?)

    /**
     * 音频返回数据
     */
    fun onAudioFrameDetected(audioMixBuffer: AudioMixBuffer?)

    /**
     * 房间界面被释放
     */
    fun onActivityDestory()
}

package audio

import com.velvatra.sona.component.internel.audio.AudioSession

//用于audio session操作的内部接口，即需要操作audiocore事件的抽象
interface AudioSessionController {
    //获取当前audiosession
    val audioSession: AudioSession
    //设置audio的音频流开关
    fun setStreamEnabled(streamName: String?, isOn: Boolean): Boolean
    //删除一个音频流
    fun removeStream(streamName: String?): Boolean
    //添加一个音频流
    fun addStream(streamName: String?): Boolean

    //获取当前audiocore是否已初始化
    fun isInitialized(): Boolean
    //获取当前audiocore是否正在录音
    fun isRecording(): Boolean
    //获取当前audiocore是否正在播放音频
    fun isPlaying(): Boolean
    //当前audiocore是否包含指定的stream
    fun containsStream(streamName: String): Boolean
}

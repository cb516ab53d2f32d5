package com.tencent.karaoke.audiobasesdk

/**
 * MIDI scoring contract for one song. Call init before seek or process, and pair it with a single
 * unInit. Timestamps are floats relative to the start point zero.
 */
interface IMIDIScore {
    /**
     * 初始化MIDI组件，
     *
     * @param note 一整首歌的midi内容
     */
    fun init(note: ByteArray, times: IntArray): Int

    /**
     * 对外提供seek接口
     * @param timeStamp: 相对于系统状态的位置
     */
    fun seek(timeStamp: Float)

    /**
     * process 提供PCM，驱动MIDI计算，
     *
     * @param pcmData   原始pcm数据
     * @param dataLen   pcm数据长度
     * @param timeStamp 目前播放到的时间, 相对于起始点 0
     */
    fun process(pcmData: ByteArray, dataLen: Int, timeStamp: Float)

    /**
     * 获得所有的音符
     */
    fun getAllGrove(callback: ((Array<NoteItem>) -> Unit)? = null)

    /**
     * 设置升降key
     */
    fun setKeyShift(shiftValue: Int)

    /**
     * 结束评分服务
     */
    fun finish()

    /**
     * 釋放内存，整个生命周期只调用一次，与init函数对应，一般在退出的时候调用
     */
    fun unInit()

    /**
     * 评分更新回到
     *
     * @param callback 更新回到接口
     */
    fun setUpdateScoreCallback(callback: IMIDIScoreUpdateCallback)

    /**
     * 设置结束评分回调
     */
    fun setFinishScoreCallback(result: IMIDIScoreFinishCallback)

    /**
     * 设置粒子级别的评分回调接口用于展示
     */
    fun setMIDIGroveAndHintCallback(callback: IMIDIGroveAndHitCallback)
}

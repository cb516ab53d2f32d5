package app.stream

/**
 * 所有推流用户的音量信息
 */
data class SoundLevelInfoEntity constructor(

    var userId: String?,

    var uid: String?,

    /**
     * 音量
     */
    var soundLevel: Float?
 )

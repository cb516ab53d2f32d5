package audio.player;

/**
 * BaseAudioPlayer.play() refuses an empty getPath() and treats isSameMessage on the active message as
 * stop.
 */
public interface AudioMessage {
    /**
     * 获取语音播放地址
     *
     * @return 语音播放地址
     */
    String getPath();

    /**
     * 判断是否为同一消息
     */
    boolean isSameMessage(AudioMessage message);

    /**
     * 获取语音消息的播放时长
     *
     * @return 播放时长
     */
    long getDuration();
}

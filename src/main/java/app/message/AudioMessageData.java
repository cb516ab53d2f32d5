package app.message;

/**
 * A frame of PCM audio handed from a room's PCM player to its plugin: the bytes and how many of
 * them are audio.
 */
public class AudioMessageData {
    private final byte[] data;
    private final int extra;

    public AudioMessageData(byte[] data, int extra) {
        this.data = data;
        this.extra = extra;
    }

    public byte[] getData() { return data; }

    public int getExtra() { return extra; }
}

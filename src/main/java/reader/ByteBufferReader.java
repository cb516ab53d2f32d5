package reader;

import java.nio.ByteBuffer;

/**
 * Reads an image's bytes from the start of a buffer, leaving the buffer's own position alone.
 */
public class ByteBufferReader {
    private final ByteBuffer buffer;
    private int position;

    public ByteBufferReader(ByteBuffer buffer) {
        this.buffer = buffer.duplicate();
        this.buffer.position(0);
    }

    public int available() {
        return buffer.limit() - position;
    }

    /** The next n bytes as ISO-8859-1 text (shorter at the end of the data). */
    public String readString(int n) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < n && position < buffer.limit(); i++) {
            text.append((char) (buffer.get(position++) & 0xff));
        }
        return text.toString();
    }

    public int readByte() {
        return position < buffer.limit() ? buffer.get(position++) & 0xff : -1;
    }

    public long readIntBigEndian() {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (readByte() & 0xff);
        }
        return value;
    }

    public long readIntLittleEndian() {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (long) (readByte() & 0xff) << (8 * i);
        }
        return value;
    }

    public void skip(long n) {
        position = (int) Math.min(buffer.limit(), position + n);
    }
}

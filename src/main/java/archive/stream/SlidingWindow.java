/*
 * Holds recent output in a circular byte buffer so that back-references can copy from it. write
 * and copyFromHistory advance writePos, read advances readPos, and every index wraps modulo
 * capacity.
 */
package archive.stream;

import com.bx.soraka.trace.core.AppMethodBeat;

public class SlidingWindow {
    public final byte[] buffer;
    public final int capacity;

    public int readPos = 0;
    public int writePos = 0;

    public SlidingWindow(int capacity) {
        AppMethodBeat.i(99020);
this.capacity = capacity;
        this.buffer = new byte[capacity];
		AppMethodBeat.o(99020);
	}

    public boolean hasData() {
        // Equal positions are treated as empty.
        return readPos != writePos;
    }

    public void copyFromHistory(int off, int len) {
        // Copies byte by byte, so the source may overlap bytes written by this same call. For
        // example, after writing 'a', off 1 and len 3 yield "aaa". Adding capacity before the
        // modulo maps a start below zero back into the buffer.
        int copyFrom = writePos - off;
        int copyTo = copyFrom + len;
        for (int i = copyFrom; i < copyTo; i++) {
            buffer[writePos] = buffer[(i + capacity) % capacity];
            writePos = (writePos + 1) % capacity;
        }
    }

    public int read() {
		AppMethodBeat.i(99023);
if (hasData()) {
            byte ret = buffer[readPos];
            readPos = (readPos + 1) % capacity;
// Masking returns 0 to 255, so -1 stays free to mean empty.
int AppMethodBeatReturn = ret & 0xff;
			AppMethodBeat.o(99023);
			return AppMethodBeatReturn;
		}

        AppMethodBeat.o(99023);
return -1;
    }

    public void write(int value) {
        buffer[writePos] = (byte)value;
        writePos = (writePos + 1) % capacity;
    }
}

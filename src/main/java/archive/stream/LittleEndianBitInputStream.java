/*
 * Reads bits least significant first from a byte stream through the commons-compress
 * BitInputStream. It exposes single bits, arbitrary bit counts and whole bytes, each as a thin
 * wrapper over readBits.
 */
package archive.stream;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

import org.apache.commons.compress.utils.BitInputStream;

public class LittleEndianBitInputStream extends BitInputStream {

    public LittleEndianBitInputStream(InputStream in) {
        super(in, ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * At end of stream readBits returns -1, and the int cast keeps it as -1; otherwise the result
     * is 0 or 1.
     */
    public int readBit() throws IOException {
		AppMethodBeat.i(95176);
int AppMethodBeatReturn = (int)readBits(1);
		AppMethodBeat.o(95176);
		return AppMethodBeatReturn;
	}

    public long readBits2(int count) throws IOException {
		AppMethodBeat.i(95177);
long AppMethodBeatReturn = readBits(count);
		AppMethodBeat.o(95177);
		return AppMethodBeatReturn;
	}

    public int readByte() throws IOException {
		AppMethodBeat.i(95179);
// Yields 0 to 255, or -1 at end of stream.
int AppMethodBeatReturn = (int)readBits(8);
		AppMethodBeat.o(95179);
		return AppMethodBeatReturn;
	}
}

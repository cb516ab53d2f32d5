/*
 * Buffers writes in memory and reads them back from a copy of the bytes.
 */
package app.io.stream;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MemoryCacheStream extends BufferedOutputStreamBase {

    public MemoryCacheStream() {
        super(new ByteArrayOutputStream());
        AppMethodBeat.i(117219);
        AppMethodBeat.o(117219);
    }

    @Override
    public InputStream createInputStream() throws IOException {
        AppMethodBeat.i(117221);
        // toByteArray copies the buffer as it is now, so bytes written after the first
        // getInputStream are absent from the cached stream. For example, write 10 bytes, get the
        // stream, write 5 more, and the stream still yields 10.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(((ByteArrayOutputStream)this.out).toByteArray());
        AppMethodBeat.o(117221);
        return inputStream;
    }
}

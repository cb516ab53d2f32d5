/*
 * Buffers writes in a temporary file and reads them back from it. The file is removed when the
 * returned stream is closed, or else at JVM exit.
 */
package app.io.stream;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class TempFileStream extends BufferedOutputStreamBase {

    public final File tempFile;

    public TempFileStream() throws IOException {
        // The superclass gets a null sink; out is assigned below once the temp file exists.
        super();
        AppMethodBeat.i(117208);
        tempFile =  File.createTempFile("commons-compress", "packtemp");
        tempFile.deleteOnExit();
        out = Files.newOutputStream(tempFile.toPath());
        AppMethodBeat.o(117208);
    }

    @Override
    public InputStream createInputStream() throws IOException {
        AppMethodBeat.i(117210);
        // Closing the writer flushes everything to the file first, so all writes must be finished
        // before the first getInputStream.
        out.close();
        FilterInputStream inputStream = new FilterInputStream(Files.newInputStream(tempFile.toPath())) {
            @Override
            public void close() throws IOException {
                AppMethodBeat.i(117200);
                try {
                    super.close();
                } finally {
                    // In finally, the file is deleted even if closing the stream throws.
                    tempFile.delete();
                    AppMethodBeat.o(117200);
                }
            }
        };
        AppMethodBeat.o(117210);
        return inputStream;
    }
}

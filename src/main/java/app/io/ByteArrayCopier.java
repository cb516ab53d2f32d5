/*
 * Wraps a byte-array output stream as an IOFunction. When applied to a thresholding stream, it
 * passes both streams to IOUtils.b and then returns the same buffer instance it was built with.
 */
package app.io;

import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

public final class ByteArrayCopier implements IOFunction<ThresholdingOutputStream, UnsynchronizedByteArrayOutputStream> {

    /**
     * Each call to apply returns this same buffer object, never a new one.
     */
    public final UnsynchronizedByteArrayOutputStream buffer;

    public ByteArrayCopier(final UnsynchronizedByteArrayOutputStream buffer) {
        this.buffer = buffer;
    }

    @Override
    public UnsynchronizedByteArrayOutputStream apply(final ThresholdingOutputStream os) throws IOException {
        // The buffer is passed first and the stream second.
        IOUtils.b(buffer, os);
        return buffer;
    }
}

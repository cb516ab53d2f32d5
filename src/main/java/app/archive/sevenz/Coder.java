package app.archive.sevenz;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A 7z compression method: streams that decode and encode it, and its options as the property
 * bytes an archive stores for it. optionClasses are the option types the method takes.
 */
public abstract class Coder {
    public final Class<?>[] optionClasses;

    protected Coder(Class<?>... optionClasses) {
        this.optionClasses = optionClasses;
    }

    /** A Number option as an int, else the default. */
    public static int numberOptionOrDefault(Object options, int defaultValue) {
        return options instanceof Number ? ((Number) options).intValue() : defaultValue;
    }

    public abstract InputStream getInputStream(String methodName, InputStream in, long uncompressedLength, CoderProperties coderProperties, byte[] password) throws IOException;

    public abstract OutputStream getOutputStream(OutputStream out, Object opts) throws IOException;

    public abstract byte[] getOptionsAsProperties(Object options) throws IOException;

    public abstract Object getOptionsFromCoder(CoderProperties coderProperties, InputStream in) throws IOException;
}

/*
 * An IOConsumer for thresholding streams. Its accept never returns normally.
 */
package app.io;

import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.ThresholdingOutputStream;

public final class SneakyConsumer implements IOConsumer<ThresholdingOutputStream> {

    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final SneakyConsumer INSTANCE = new SneakyConsumer();

    @Override
    public void accept(final ThresholdingOutputStream t) throws IOException {
        IOUtils.a(t);
        throw null;
    }
}

/*
 * Reads byte ranges from a file that the constructor opens read-only once, and every readBytes
 * call shares that RandomAccessFile.
 */
package app.file;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.logging.Logger;

public class RandomFileReader {

    public final RandomAccessFile rf;
    public final File file;

    static {
        AppMethodBeat.i(81347);
        Logger.getLogger(RandomFileReader.class.getName());
        AppMethodBeat.o(81347);
    }

    public RandomFileReader(File file, String name) throws FileNotFoundException {
        AppMethodBeat.i(81344);
        this.file = file;
        // Opening in mode r throws FileNotFoundException if the file is missing or cannot be read.
        rf = new RandomAccessFile(file, "r");
        if (name == null || name.trim().length() <= 0) {
            name = file.getName();
        }
        AppMethodBeat.o(81344);
    }

    public final byte[] readBytes(long offset, int count) throws IOException {
        AppMethodBeat.i(81346);
        byte[] ret = null;
        // Returns null when offset is at or past the end, except for this empty-file case.
        // Otherwise a single read fills up to count bytes and any rest stays zero: length 10,
        // offset 8, count 4 gives 4 bytes, of which only the first 2 come from the file.
        if (offset == 0 && count == 0 && file.length() == 0) {
            ret = new byte[0];
        } else if (offset < file.length()) {
            ret = new byte[count];
            rf.seek(offset);
            rf.read(ret);
        }
        AppMethodBeat.o(81346);
        return ret;
    }

}

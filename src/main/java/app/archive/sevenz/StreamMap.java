/*
 * Holds four arrays of folder indices, file indices and packed stream offsets for a 7z archive.
 * toString reports only their lengths and needs all four arrays to be non-null.
 */
package app.archive.sevenz;

import com.bx.soraka.trace.core.AppMethodBeat;

public class StreamMap {
    public int[] fileFolderIndices;
    public int[] firstFileIndices;
    public int[] folderIndices;
    public long[] packedStreamOffsets;

    @Override
    public String toString() {
        AppMethodBeat.i(119691);
        String str = "StreamMap with indices of " + this.folderIndices.length + " folders, offsets of " + this.packedStreamOffsets.length + " packed streams, first files of " + this.firstFileIndices.length + " folders and folder indices for " + this.fileFolderIndices.length + " files";
        AppMethodBeat.o(119691);
        return str;
    }
}

/*
 * Holds one archive input in one of two fixed forms. The path form has a caller-chosen type and no
 * stream. The entry form pairs an ArchiveEntry with its open InputStream, always has type 2 and
 * has no name. The getters return the final fields unchanged.
 */
package app.archive;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.io.InputStream;

import org.apache.commons.compress.archivers.ArchiveEntry;

public class ArchiveInput  {
    public final String name;
    public final int type;
    public final InputStream stream;
    public final ArchiveEntry entry;
    public final boolean keepOpen;

    /**
     * Path form: entry and stream stay null and keepOpen is always true. A null path throws
     * NullPointerException, after AppMethodBeat.o closes the i call above.
     */
    public ArchiveInput(String path,int type){
        AppMethodBeat.i(116589);
        if (path == null) {
            NullPointerException nullPointerException = new NullPointerException();
            AppMethodBeat.o(116589);
            throw nullPointerException;
        }
        this.name = path;
        this.type = type;
        this.stream = null;
        this.entry = null;
        this.keepOpen = true;
        AppMethodBeat.o(116589);
    }

    /**
     * Entry form: both arguments must be non-null, type is fixed at 2, and keepOpen comes from the
     * caller.
     */
    public ArchiveInput(ArchiveEntry entry,InputStream stream,boolean keepOpen){
        AppMethodBeat.i(116590);
        if (entry == null || stream == null) {
            NullPointerException nullPointerException = new NullPointerException();
            AppMethodBeat.o(116590);
            throw nullPointerException;
        }
        this.entry = entry;
        this.stream = stream;
        this.type = 2;
        this.name = null;
        this.keepOpen = keepOpen;
        AppMethodBeat.o(116590);
    }

    public ArchiveEntry getEntry() {
        return this.entry;
    }

    public InputStream getStream() {
        return this.stream;
    }

    public boolean isKeepOpen(){
        return this.keepOpen;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }
}

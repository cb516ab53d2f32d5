package file.comparator;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

/**
 * Reverses the result of comparing two {@link File}s using
 * the specified {@link java.util.Comparator}.
 *
 */
public class ReversedFileComparator extends FileComparator implements Serializable {


    /**  Serialization version */
    private static final long serialVersionUID = -4808255005272229056L;

    /** The comparator whose result is reversed */
    public final Comparator<File> delegate;

    /**
     * Constructs an instance using the specified comparator.
     *
     * @param delegate Comparator to reverse
     * @throws IllegalArgumentException when delegate is {@code null}
     */
    public ReversedFileComparator(final Comparator<File> delegate) {
        // Each i(106852) is matched by o(106852) on every exit path, including the throw below.
        AppMethodBeat.i(106852);
        if (delegate == null) {
            // Rejecting null here means compare and toString never need their own null check on
            // delegate.
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Delegate comparator is missing");
            AppMethodBeat.o(106852);
            throw illegalArgumentException;
        }
        this.delegate = delegate;
        AppMethodBeat.o(106852);
    }

    /**
     * Compares two {@link File}
     * using the delegate {@link Comparator}.
     * The result is reversed.
     *
     */
    @Override
    public int compare(final File file1, final File file2) {
        AppMethodBeat.i(106853);
        // The arguments are swapped rather than the result negated, because negating
        // Integer.MIN_VALUE overflows back to itself. If the delegate returns -1 for (a, b), this
        // returns whatever the delegate returns for (b, a).
        final int result = delegate.compare(file2, file1);
        AppMethodBeat.o(106853);
        return result;
    }

    /**
     * Returns the superclass description followed by the
     * delegate comparator's <code>toString</code> in brackets.
     *
     * @return a string description of this object
     */
    @Override
    public String toString() {
        AppMethodBeat.i(106854);
        String string = super.toString() + "[" +
                delegate.toString() +
                "]";
        AppMethodBeat.o(106854);
        return string;
    }

}

/*
 * Immutable pair of ints with value equality and a text form.
 */
package barcode.rss;

import com.bx.soraka.trace.core.AppMethodBeat;

public class IntPair {

    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int getFirst() {
        return first;
    }

    public final int getSecond() {
        return second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof IntPair)) {
            return false;
        }
        IntPair other = (IntPair) o;
        // Equal only when both fields match, and any IntPair subclass instance can compare equal.
        return first == other.first && second == other.second;
    }

    @Override
    public final int hashCode() {
        // XOR means (1, 2) and (2, 1) share hash 3.
        return first ^ second;
    }

    @Override
    public final String toString() {
        AppMethodBeat.i(30698);
        StringBuilder sb = new StringBuilder();
        // Formats as first(second), for example 7(2).
        sb.append(first).append('(').append(second).append(')');
        String obj = sb.toString();
        AppMethodBeat.o(30698);
        return obj;
    }
}

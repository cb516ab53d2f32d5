/*
 * Compares two SparseStringMap entries by the long stored under key 0, used by SortedPacketList to
 * sort its packets.
 */
package sorted;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.sparse.SparseStringMap;

import java.util.Comparator;

// Orders entries ascending by the long value stored under key 0
public final class TimeComparator implements Comparator {
    public TimeComparator(SortedPacketList sortedPacketList) {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        AppMethodBeat.i(93295);
        SparseStringMap sparseStringMap1 = (SparseStringMap) o1;
        SparseStringMap sparseStringMap2 = (SparseStringMap) o2;
        long time1 = sparseStringMap1.getLong(0);
        long time2 = sparseStringMap2.getLong(0);
        // Equal times return 0 straight away; otherwise only the sign of the difference matters,
        // so times 10 and 4 give 1.
        if (time1 == time2) {
            AppMethodBeat.o(93295);
            return 0;
        }
        AppMethodBeat.o(93295);
        return time1 - time2 > 0 ? 1 : -1;
    }
}

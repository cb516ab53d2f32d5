/*
 * Compares two SparseStringMap entries by the long stored under key 7, used by SeqPacketList to
 * sort its packets.
 */
package sorted;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.sparse.SparseStringMap;

import java.util.Comparator;

// Orders entries ascending by the long value stored under key 7
public final class SeqComparator implements Comparator {
    public SeqComparator(SeqPacketList seqPacketList) {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        AppMethodBeat.i(93302);
        SparseStringMap sparseStringMap1 = (SparseStringMap) o1;
        SparseStringMap sparseStringMap2 = (SparseStringMap) o2;
        long num1 = sparseStringMap1.getLong(7);
        long num2 = sparseStringMap2.getLong(7);
        // The difference is reduced to -1, 0 or 1; for seq values 5 and 9 it is -4, so the result
        // is -1 and 5 sorts first.
        long ck = num1 - num2;
        int n;
        if (ck == 0) {
            n = 0;
        } else {
            if (ck > 0) {
                n = 1;
            } else {
                n = -1;
            }
        }
        AppMethodBeat.o(93302);
        if (n == 0) {
            return 0;
        }
        return n;
    }
}

package util;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CollectionUtils {
    /**
     * Copies into a LinkedHashSet, so duplicates drop and first-seen order is kept. Later changes
     * to the input do not show in the result.
     */
    public static <T> Set<T> toUnmodifiableSet(Collection<T> collection) {
        AppMethodBeat.i(1592);
        Set<T> unmodifiableSet = Collections.unmodifiableSet(new LinkedHashSet(collection));
        AppMethodBeat.o(1592);
        return unmodifiableSet;
    }

    /** The first element, or null for a null or empty list. */
    public static <T> T firstOf(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** The last element, or null for a null or empty list. */
    public static <T> T lastOf(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }
}

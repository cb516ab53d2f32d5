/*
 * Construction only records trace entry and exit around allocating a HashMap.
 */
package config;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.HashMap;

public class MapCache {

    public MapCache() {
        AppMethodBeat.i(52402);
        new HashMap<>();
        AppMethodBeat.o(52402);
    }
}

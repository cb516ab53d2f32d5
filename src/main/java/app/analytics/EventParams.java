/*
 * Holds one key-value pair plus a map of extras, with setters that return the same object so calls
 * can be chained.
 */
package app.analytics;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class EventParams {
    public String key;
    public String value;
    public Map<String, String> extras;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public EventParams setKey(String key) {
        this.key = key;
        return this;
    }

    public EventParams setValue(String value) {
        this.value = value;
        return this;
    }

    public EventParams setExtras(Map<String, String> extras) {
        this.extras = extras;
        return this;
    }

    /**
     * extras starts as an empty map, so getExtras returns a non-null map until setExtras replaces
     * it.
     */
    public EventParams() {
        AppMethodBeat.i(134171);
        extras = new HashMap<>();
        AppMethodBeat.o(134171);
    }

    public EventParams(String key, String value) {
        AppMethodBeat.i(134172);
        extras = new HashMap<>();
        this.key = key;
        this.value = value;
        AppMethodBeat.o(134172);
    }

    /**
     * Keeps the passed extras map itself, so later changes to it by the caller show up here, and a
     * null argument leaves extras null.
     */
    public EventParams(String key, String value, Map<String, String> extras) {
        AppMethodBeat.i(134173);
        this.extras = new HashMap<>();
        this.key = key;
        this.value = value;
        this.extras = extras;
        AppMethodBeat.o(134173);
    }

}

/*
 * Drives the shared ExceptionReporter singleton with an in-memory KeyValueStore. It checks that
 * flush stores only the latest record under KEY_LAST_REPORT, that a second flush with nothing new
 * writes nothing, and that a disabled reporter stores nothing. Because INSTANCE is shared, the
 * test re-enables it before its last assertion so later tests find it enabled.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import monitor.data.KeyValueStore;
import org.junit.Test;

public class ExceptionReporterTest {

    private static class MapStore implements KeyValueStore {
        final Map<String, Object> values = new HashMap<>();

        @SuppressWarnings("unchecked")
        @Override
        public <T> T get(String key, T defaultValue) {
            // containsKey, not a null check, so a key stored with a null value returns null rather
            // than the default.
            return values.containsKey(key) ? (T) values.get(key) : defaultValue;
        }

        @Override
        public <T> void put(String key, T value) {
            values.put(key, value);
        }
    }

    @Test
    public void flushKeepsTheLastRecordAndADisabledReporterRecordsNothing() {
        MapStore store = new MapStore();
        ExceptionReporter reporter = ExceptionReporter.INSTANCE;
        reporter.setKeyValueStore(store);
        reporter.report("Scene", "first", "content one");
        reporter.reportError("Scene", "second", "reason", "content two");
        reporter.flush();
        // Only the second record survives the flush, formatted as scene/name, then reason= and
        // content=.
        assertEquals("Scene/second reason=reason content=content two", store.values.get(ExceptionReporter.KEY_LAST_REPORT));

        store.values.clear();
        reporter.flush();
        assertNull(store.values.get(ExceptionReporter.KEY_LAST_REPORT));

        reporter.setEnabled(false);
        reporter.report("Scene", "third", "content three");
        reporter.flush();
        reporter.setEnabled(true);
        assertNull(store.values.get(ExceptionReporter.KEY_LAST_REPORT));
    }
}

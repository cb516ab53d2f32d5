package app.lifecycle2;

import java.util.LinkedHashMap;
import java.util.Map;

import ks.LogFileUtils;

/**
 * Reads a crash log (tombstone) into its fields. A line "name: 'value'" is one field (quotes
 * dropped); a line "name:" alone starts a section ("java stacktrace", "logcat") that runs to the
 * next blank line, its lines kept as the field's value.
 */
public class CrashLogParser {

    public static Map<String, String> parse(String filePath, String fileName) {
        Map<String, String> fields = new LinkedHashMap<>();
        String text = LogFileUtils.readFile(filePath);
        if (text == null) {
            return fields;
        }
        String section = null;
        StringBuilder body = new StringBuilder();
        for (String line : text.split("\n", -1)) {
            if (section != null) {
                if (line.trim().isEmpty()) {
                    fields.put(section, body.toString());
                    section = null;
                } else {
                    if (body.length() > 0) body.append('\n');
                    body.append(line);
                }
                continue;
            }
            int colon = line.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = line.substring(0, colon).trim();
            String value = line.substring(colon + 1).trim();
            if (value.isEmpty()) {
                section = name;
                body.setLength(0);
            } else {
                if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
                    value = value.substring(1, value.length() - 1);
                }
                fields.put(name, value);
            }
        }
        if (section != null) {
            fields.put(section, body.toString());
        }
        return fields;
    }
}

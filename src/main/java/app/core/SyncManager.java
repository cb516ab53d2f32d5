package app.core;

import com.qiyukf.nimlib.a.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the link's sync packets bring: syncTags keeps the tags the server sent last, in the order
 * received, in place of the ones before.
 */
public final class SyncManager {
    private static volatile List<a_2> tags = Collections.emptyList();

    private SyncManager() {
    }

    public static void syncTags(List<a_2> synced) {
        tags = Collections.unmodifiableList(new ArrayList<>(synced));
    }

    public static List<a_2> getTags() {
        return tags;
    }
}

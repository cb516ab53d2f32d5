/*
 * Main-thread runnable that passes a downloaded length to onProgress of each uncancelled task with
 * a listener, then records that length on the URL's DownloadRecord.
 */
package net.download;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.List;

public final class NotifyProgress implements Runnable {
    public final List tasks;
    public final long length;
    public final String url;

    public NotifyProgress(ResourceNotifier notifier, List list, long j, String str) {
        this.tasks = list;
        this.length = j;
        this.url = str;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(77043);
        for (ResourceTask t : (List<ResourceTask>) this.tasks) {
            if (!t.isCancelled() && t.getListener() != null) {
                t.getListener().onProgress(this.length);
            }
        }
        // Looked up after the listeners run; if the download has ended and its record was removed,
        // the length is dropped.
        DownloadRecord r = DownloadManager.getInstance().getRecord(this.url);
        if (r != null) {
            r.bytesDone = this.length;
        }
        AppMethodBeat.o(77043);
    }
}
